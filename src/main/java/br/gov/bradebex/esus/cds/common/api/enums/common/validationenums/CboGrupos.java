package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) of atenção básica, by group, from which the
 * ficha validation groups are made.
 */
final class CboGrupos {

    /** Médico clínico, da estratégia de saúde da família, de família e comunidade, generalista, pediatra, ginecologista e obstetra. */
    static final String[] MEDICOS = { "225125", "225142", "225130", "225170", "225124", "225250" };

    /** Enfermeiro, enfermeiro da estratégia de saúde da família. */
    static final String[] ENFERMEIROS = { "223505", "223565" };

    /** Técnico e auxiliar de enfermagem, também da estratégia de saúde da família. */
    static final String[] TECNICOS_AUXILIARES_ENFERMAGEM = { "322205", "322245", "322230", "322250" };

    /** Cirurgião-dentista clínico geral, da estratégia de saúde da família. */
    static final String[] CIRURGIOES_DENTISTAS = { "223208", "223293" };

    /** Técnico e auxiliar em saúde bucal, também da estratégia de saúde da família. */
    static final String[] TECNICOS_AUXILIARES_SAUDE_BUCAL = { "322405", "322425", "322415", "322430" };

    /** Agente comunitário de saúde, agente de combate às endemias, técnico em agente comunitário de saúde. */
    static final String[] AGENTES = { "515105", "515140", "322255" };

    /**
     * Fisioterapeuta, nutricionista, psicólogo clínico, assistente social, fonoaudiólogo, terapeuta
     * ocupacional, profissional de educação física na saúde, farmacêutico.
     */
    static final String[] MULTIPROFISSIONAIS = { "223605", "223710", "251510", "251605", "223810", "223905", "224140", "223405" };

    private CboGrupos() {
    }

    static Set<String> unir(final String[]... grupos) {
        final Set<String> cbos = new LinkedHashSet<String>();
        for (final String[] grupo : grupos) {
            Collections.addAll(cbos, grupo);
        }
        return Collections.unmodifiableSet(cbos);
    }
}

package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) of atenção básica, by group, from which the
 * ficha validation groups are made.
 */
final class CboGrupos {

    /**
     * Physicians: clinician, of the estratégia de saúde da família, family and community,
     * generalist, pediatrician, gynecologist and obstetrician.
     */
    static final String[] MEDICOS = { "225125", "225142", "225130", "225170", "225124", "225250" };

    /** Nurse, nurse of the estratégia de saúde da família. */
    static final String[] ENFERMEIROS = { "223505", "223565" };

    /** Nursing technician and assistant, also of the estratégia de saúde da família. */
    static final String[] TECNICOS_AUXILIARES_ENFERMAGEM = { "322205", "322245", "322230", "322250" };

    /** Dental surgeon: general practitioner, of the estratégia de saúde da família. */
    static final String[] CIRURGIOES_DENTISTAS = { "223208", "223293" };

    /** Oral health technician and assistant, also of the estratégia de saúde da família. */
    static final String[] TECNICOS_AUXILIARES_SAUDE_BUCAL = { "322405", "322425", "322415", "322430" };

    /**
     * Agente comunitário de saúde, agente de combate às endemias and técnico em agente comunitário
     * de saúde.
     */
    static final String[] AGENTES = { "515105", "515140", "322255" };

    /**
     * Physiotherapist, nutritionist, clinical psychologist, social worker, speech therapist,
     * occupational therapist, physical education profissional in health, pharmacist.
     */
    static final String[] MULTIPROFISSIONAIS = { "223605", "223710", "251510", "251605", "223810", "223905", "224140", "223405" };

    private CboGrupos() {
    }

    /**
     * Joins the groups in argument order into a set that can't be changed. Codes keep first-seen
     * order, and a code repeated across groups is kept once. The arrays are read at the call, so a
     * set already built doesn't follow later writes to them. No groups gives an empty set.
     */
    static Set<String> unir(final String[]... grupos) {
        final Set<String> cbos = new LinkedHashSet<String>();
        for (final String[] grupo : grupos) {
            Collections.addAll(cbos, grupo);
        }
        return Collections.unmodifiableSet(cbos);
    }
}

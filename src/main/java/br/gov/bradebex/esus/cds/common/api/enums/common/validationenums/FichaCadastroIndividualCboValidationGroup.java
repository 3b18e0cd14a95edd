package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) allowed to fill in the cadastro individual.
 * LATEST is the group of the current version of the ficha.
 */
public enum FichaCadastroIndividualCboValidationGroup {

    /**
     * Every code of the seven CboGrupos groups. Adding a code to one of them allows it here too,
     * and in every other set built from it.
     */
    LATEST(CboGrupos.unir(CboGrupos.AGENTES, CboGrupos.MEDICOS, CboGrupos.ENFERMEIROS,
            CboGrupos.TECNICOS_AUXILIARES_ENFERMAGEM, CboGrupos.CIRURGIOES_DENTISTAS,
            CboGrupos.TECNICOS_AUXILIARES_SAUDE_BUCAL, CboGrupos.MULTIPROFISSIONAIS));

    private final Set<String> values;

    FichaCadastroIndividualCboValidationGroup(final Set<String> values) {
        this.values = values;
    }

    /**
     * The CBO 2002 codes allowed.
     */
    public Set<String> getValues() {
        return values;
    }
}

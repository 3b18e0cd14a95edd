package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) allowed to fill in a ficha de atendimento
 * individual. LATEST is the group of the current version of the ficha.
 */
public enum FichaAtendimentoIndividualCboValidationGroup {

    /**
     * Physicians, nurses and multiprofissionais only, in that order. The set is built once at
     * class load and can't be changed.
     */
    LATEST(CboGrupos.unir(CboGrupos.MEDICOS, CboGrupos.ENFERMEIROS, CboGrupos.MULTIPROFISSIONAIS));

    private final Set<String> values;

    FichaAtendimentoIndividualCboValidationGroup(final Set<String> values) {
        this.values = values;
    }

    /**
     * The CBO 2002 codes allowed.
     */
    public Set<String> getValues() {
        return values;
    }
}

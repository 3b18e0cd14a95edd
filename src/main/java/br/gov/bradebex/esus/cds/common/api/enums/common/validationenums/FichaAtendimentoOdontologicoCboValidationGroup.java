package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) allowed to fill in a ficha de atendimento
 * odontológico individual. LATEST is the group of the current version of the ficha.
 */
public enum FichaAtendimentoOdontologicoCboValidationGroup {

    /**
     * Only the dental surgeon codes; oral health technicians and assistants are not allowed. The
     * set can't be changed.
     */
    LATEST(CboGrupos.unir(CboGrupos.CIRURGIOES_DENTISTAS));

    private final Set<String> values;

    FichaAtendimentoOdontologicoCboValidationGroup(final Set<String> values) {
        this.values = values;
    }

    /**
     * The CBO 2002 codes allowed.
     */
    public Set<String> getValues() {
        return values;
    }
}

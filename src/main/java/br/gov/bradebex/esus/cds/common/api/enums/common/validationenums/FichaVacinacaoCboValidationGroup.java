package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) allowed to fill in a ficha de vacinação. LATEST is
 * the group of the current version of the ficha.
 */
public enum FichaVacinacaoCboValidationGroup {

    /**
     * Nurses and nursing technicians and assistants only; physicians are not allowed. The set
     * can't be changed.
     */
    LATEST(CboGrupos.unir(CboGrupos.ENFERMEIROS, CboGrupos.TECNICOS_AUXILIARES_ENFERMAGEM));

    private final Set<String> values;

    FichaVacinacaoCboValidationGroup(final Set<String> values) {
        this.values = values;
    }

    /**
     * The CBO 2002 codes allowed.
     */
    public Set<String> getValues() {
        return values;
    }
}

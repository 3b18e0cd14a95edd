package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) allowed to fill in a ficha de visita domiciliar e
 * territorial. LATEST is the group of the current version of the ficha.
 */
public enum FichaVisitaDomiciliarCboValidationGroup {

    /**
     * All three codes of CboGrupos.AGENTES, including 515140, which AcsCboValidationGroup leaves
     * out.
     */
    LATEST(CboGrupos.unir(CboGrupos.AGENTES));

    private final Set<String> values;

    FichaVisitaDomiciliarCboValidationGroup(final Set<String> values) {
        this.values = values;
    }

    /**
     * The CBO 2002 codes allowed.
     */
    public Set<String> getValues() {
        return values;
    }
}

package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums;

import java.util.Set;

/**
 * The professional occupations (CBO 2002 codes) allowed to fill in a ficha de avaliação de
 * elegibilidade e admissão. LATEST is the group of the current version of the ficha.
 */
public enum FichaAvaliacaoElegibilidadeCboValidationGroup {

    /**
     * Same codes and order as FichaAtendimentoIndividualCboValidationGroup: physicians, nurses and
     * multiprofissionais. Built once at class load and can't be changed.
     */
    LATEST(CboGrupos.unir(CboGrupos.MEDICOS, CboGrupos.ENFERMEIROS, CboGrupos.MULTIPROFISSIONAIS));

    private final Set<String> values;

    FichaAvaliacaoElegibilidadeCboValidationGroup(final Set<String> values) {
        this.values = values;
    }

    /**
     * The CBO 2002 codes allowed.
     */
    public Set<String> getValues() {
        return values;
    }
}

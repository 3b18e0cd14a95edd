package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.procedimento;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The occupations (CBO 2002 codes) of agentes comunitários de saúde, whose fichas de procedimentos
 * follow rules of their own. LATEST is the group of the current version of the ficha.
 */
public enum AcsCboValidationGroup {

    /** Agente comunitário de saúde and técnico em agente comunitário de saúde. */
    LATEST("515105", "322255");

    private final Set<String> values;

    AcsCboValidationGroup(final String... cbos) {
        // Copied into an insertion-ordered set that can't be changed; a repeated code is kept
        // once. This leaves out 515140, which CboGrupos.AGENTES has.
        this.values = Collections.unmodifiableSet(new LinkedHashSet<String>(Arrays.asList(cbos)));
    }

    public Set<String> getValues() {
        return values;
    }
}

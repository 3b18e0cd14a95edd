package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The práticas em saúde that an educational action of the Programa Saúde na Escola (PSE educação)
 * cannot record: the clinical and collective procedures. LATEST is the group of the current version
 * of the ficha.
 */
public enum PsePraticasSaudeValidationGroup {

    /**
     * Kept as a list of invalid values, so a prática not named here is allowed by default. A new
     * procedure must be added here to be barred.
     */
    LATEST(EnumSet.of(CdsPraticasTemaSaudeDbEnum.ANTROPOMETRIA, CdsPraticasTemaSaudeDbEnum.APLICACAO_TOPICA_DE_FLUOR,
            CdsPraticasTemaSaudeDbEnum.DESENVOLVIMENTO_LINGUAGEM, CdsPraticasTemaSaudeDbEnum.ESCOVACAO_DENTAL_SUPERVISIONADA,
            CdsPraticasTemaSaudeDbEnum.PNCT_SESSAO_1, CdsPraticasTemaSaudeDbEnum.PNCT_SESSAO_2, CdsPraticasTemaSaudeDbEnum.PNCT_SESSAO_3,
            CdsPraticasTemaSaudeDbEnum.PNCT_SESSAO_4, CdsPraticasTemaSaudeDbEnum.SAUDE_AUDITIVA, CdsPraticasTemaSaudeDbEnum.SAUDE_OCULAR,
            CdsPraticasTemaSaudeDbEnum.VERIFICACAO_SITUACAO_VACINAL, CdsPraticasTemaSaudeDbEnum.OUTRO_PROCEDIMENTO_COLETIVO));

    private final Set<CdsPraticasTemaSaudeDbEnum> invalidValues;

    PsePraticasSaudeValidationGroup(final Set<CdsPraticasTemaSaudeDbEnum> invalidValues) {
        // Add or remove through getInvalidValues throws UnsupportedOperationException. The EnumSet
        // is reachable only through this wrapper.
        this.invalidValues = Collections.unmodifiableSet(invalidValues);
    }

    public Set<CdsPraticasTemaSaudeDbEnum> getInvalidValues() {
        return invalidValues;
    }
}

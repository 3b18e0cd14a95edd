package br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The tipos of atividade coletiva that an educational action of the Programa Saúde na Escola (PSE
 * educação) cannot be: the reuniões and the avaliação / procedimento coletivo. LATEST is the group
 * of the current version of the ficha.
 */
public enum PseAtividadeValidationGroup {

    /**
     * EnumSet iterates these in the declaration order of CdsTipoAtividadeColetivaDbEnum, not the
     * order written here.
     */
    LATEST(EnumSet.of(CdsTipoAtividadeColetivaDbEnum.REUNIAO_EQUIPE, CdsTipoAtividadeColetivaDbEnum.REUNIAO_OUTRAS_EQUIPES,
            CdsTipoAtividadeColetivaDbEnum.REUNIAO_INTERSETORIAL, CdsTipoAtividadeColetivaDbEnum.AVALIACAO_PROCEDIMENTO_COLETIVO));

    private final Set<CdsTipoAtividadeColetivaDbEnum> invalidValues;

    PseAtividadeValidationGroup(final Set<CdsTipoAtividadeColetivaDbEnum> invalidValues) {
        // Add or remove through getInvalidValues throws UnsupportedOperationException. The EnumSet
        // is reachable only through this wrapper.
        this.invalidValues = Collections.unmodifiableSet(invalidValues);
    }

    public Set<CdsTipoAtividadeColetivaDbEnum> getInvalidValues() {
        return invalidValues;
    }
}

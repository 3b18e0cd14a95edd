/*
 * Lists six findings of vigilância em saúde bucal plus NAO_IDENTIFICADO, each with a fixed label
 * that getDescricao returns.
 */
package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

/**
 * Findings of vigilância em saúde bucal at the atendimento odontológico.
 */
public enum VigilanciaEmSaudeBucalDbEnum implements EnumDescription {

    ABSCESSO_DENTOALVEOLAR("Abscesso dentoalveolar"),
    ALTERACAO_TECIDOS_MOLES("Alteração em tecidos moles"),
    DOR_DE_DENTE("Dor de dente"),
    FENDAS_FISSURAS_LABIO_PALATAIS("Fendas ou fissuras lábio palatais"),
    FLUOROSE_DENTARIA("Fluorose dentária moderada ou severa"),
    TRAUMATISMO_DENTOALVEOLAR("Traumatismo dentoalveolar"),
    NAO_IDENTIFICADO("Não identificado");

    /**
     * Set once per constant by the constructor. The label of FLUOROSE_DENTARIA adds "moderada ou
     * severa", which the constant name leaves out.
     */
    private final String descricao;

    VigilanciaEmSaudeBucalDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }
}

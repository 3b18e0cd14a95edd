/*
 * Keys for the two lotações of VariasLotacoesHeaderForm. Each method returns a new
 * MUnicaLotacaoHeaderForm whose parent is this, so its fields address that lotação's properties.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link VariasLotacoesHeaderForm}.
 */
public class MVariasLotacoesHeaderForm extends MetaField<VariasLotacoesHeaderForm> {

    public static final MVariasLotacoesHeaderForm meta = new MVariasLotacoesHeaderForm(null, null);

    public MVariasLotacoesHeaderForm(MetaField<?> parent, String name) {
        super(parent, name, VariasLotacoesHeaderForm.class);
    }

    /**
     * Builds a fresh child key on every call.
     */
    public MUnicaLotacaoHeaderForm lotacaoFormPrincipal() {
        return new MUnicaLotacaoHeaderForm(this, "lotacaoFormPrincipal");
    }

    public MUnicaLotacaoHeaderForm lotacaoFormAtendimentoCompartilhado() {
        return new MUnicaLotacaoHeaderForm(this, "lotacaoFormAtendimentoCompartilhado");
    }
}

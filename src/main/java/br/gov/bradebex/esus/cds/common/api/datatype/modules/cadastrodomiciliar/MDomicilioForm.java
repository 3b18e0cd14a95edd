/*
 * Exposes DomicilioForm's two property keys through methods, each building a fresh key under this
 * parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.endereco.MEnderecoForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link DomicilioForm}.
 */
public class MDomicilioForm extends MetaField<DomicilioForm> {

    public static final MDomicilioForm meta = new MDomicilioForm(null, null);

    public MDomicilioForm(MetaField<?> parent, String name) {
        super(parent, name, DomicilioForm.class);
    }

    public MetaField<TipoImovelSelectDto> tipoDeImovel() {
        return new MetaField<TipoImovelSelectDto>(this, "tipoDeImovel", TipoImovelSelectDto.class);
    }

    /**
     * Returns a new MEnderecoForm on each call, named enderecoForm to match DomicilioForm's
     * property, so address keys chain under the household section.
     */
    public MEnderecoForm enderecoForm() {
        return new MEnderecoForm(this, "enderecoForm");
    }
}

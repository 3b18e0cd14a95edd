/*
 * Typed keys for the four properties of SaidaCidadaoCadastroForm, each built with this instance as
 * parent and the property's name; meta is the root, with no parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link SaidaCidadaoCadastroForm}.
 */
public class MSaidaCidadaoCadastroForm extends MetaField<SaidaCidadaoCadastroForm> {

    public static final MSaidaCidadaoCadastroForm meta = new MSaidaCidadaoCadastroForm(null, null);

    public final MetaField<PerguntaDetalheDbEnum> motivoSaidaCidadao = new MetaField<PerguntaDetalheDbEnum>(this, "motivoSaidaCidadao", PerguntaDetalheDbEnum.class);
    public final MetaField<Date> dataObito = new MetaField<Date>(this, "dataObito", Date.class);
    public final MetaField<String> numeroDO = new MetaField<String>(this, "numeroDO", String.class);
    /**
     * dataObitoRequired has a key so it can be bound, yet SaidaCidadaoCadastroForm.equals and
     * hashCode leave it out, so a change to it alone does not make two forms differ.
     */
    public final MetaField<Boolean> dataObitoRequired = new MetaField<Boolean>(this, "dataObitoRequired", Boolean.class);

    public MSaidaCidadaoCadastroForm(MetaField<?> parent, String name) {
        super(parent, name, SaidaCidadaoCadastroForm.class);
    }
}

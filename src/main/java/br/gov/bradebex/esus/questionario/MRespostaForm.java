/*
 * Describes the properties of RespostaForm as typed keys under the root meta. It has a key for
 * every field except the four has* markers.
 */
package br.gov.bradebex.esus.questionario;

import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link RespostaForm}.
 */
public class MRespostaForm extends MetaField<RespostaForm> {

    public static final MRespostaForm meta = new MRespostaForm(null, null);

    public final MetaField<TipoOpcaoPergunta> tipoOpcaoPergunta = new MetaField<TipoOpcaoPergunta>(this, "tipoOpcaoPergunta", TipoOpcaoPergunta.class);
    public final MetaList<OpcaoPerguntaDto> opcoesDeRespostas = new MetaList<OpcaoPerguntaDto>(this, "opcoesDeRespostas", OpcaoPerguntaDto.class);
    public final MetaField<String> perguntaDescricao = new MetaField<String>(this, "perguntaDescricao", String.class);
    public final MetaField<String> respostaTexto = new MetaField<String>(this, "respostaTexto", String.class);
    public final MetaField<Integer> respostaNumero = new MetaField<Integer>(this, "respostaNumero", Integer.class);
    /**
     * The two choice fields differ here: respostaMultiplaEscolha is a MetaList field, while
     * respostaUnicaEscolha is built by a method.
     */
    public final MetaList<OpcaoPerguntaDto> respostaMultiplaEscolha = new MetaList<OpcaoPerguntaDto>(this, "respostaMultiplaEscolha", OpcaoPerguntaDto.class);
    public final MetaField<String> orientacaoProfissional = new MetaField<String>(this, "orientacaoProfissional", String.class);

    public MRespostaForm(MetaField<?> parent, String name) {
        super(parent, name, RespostaForm.class);
    }

    /**
     * Returns a new key on every call, with this as parent and the name respostaUnicaEscolha,
     * which must match the field of RespostaForm.
     */
    public MetaField<OpcaoPerguntaDto> respostaUnicaEscolha() {
        return new MetaField<OpcaoPerguntaDto>(this, "respostaUnicaEscolha", OpcaoPerguntaDto.class);
    }
}

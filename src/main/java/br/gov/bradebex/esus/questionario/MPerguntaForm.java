/*
 * Describes each property of PerguntaForm as a typed key built on MetaField. The static meta is
 * the root, with no parent or name.
 */
package br.gov.bradebex.esus.questionario;

import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link PerguntaForm}.
 */
public class MPerguntaForm extends MetaField<PerguntaForm> {

    public static final MPerguntaForm meta = new MPerguntaForm(null, null);

    /**
     * Each name string must match its field in PerguntaForm, so renaming a field there means
     * changing the string here too.
     */
    public final MetaField<Long> perguntaId = new MetaField<Long>(this, "perguntaId", Long.class);
    public final MetaField<Long> questionarioPerguntaId = new MetaField<Long>(this, "questionarioPerguntaId", Long.class);
    public final MetaField<TipoOpcaoPergunta> tipoOpcaoPergunta = new MetaField<TipoOpcaoPergunta>(this, "tipoOpcaoPergunta", TipoOpcaoPergunta.class);
    public final MetaList<AssociacaoPerguntaForm> associacaoPerguntaFormList = new MetaList<AssociacaoPerguntaForm>(this, "associacaoPerguntaFormList", AssociacaoPerguntaForm.class);
    public final MetaField<String> descricao = new MetaField<String>(this, "descricao", String.class);

    public MPerguntaForm(MetaField<?> parent, String name) {
        super(parent, name, PerguntaForm.class);
    }

    /**
     * Builds a new MRespostaForm child named respostaForm on every call, with this key as its
     * parent.
     */
    public MRespostaForm respostaForm() {
        return new MRespostaForm(this, "respostaForm");
    }
}

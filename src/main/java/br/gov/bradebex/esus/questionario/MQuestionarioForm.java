/*
 * Describes the properties of QuestionarioForm as typed keys. meta is the root, built with a null
 * parent and name.
 */
package br.gov.bradebex.esus.questionario;

import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link QuestionarioForm}.
 */
public class MQuestionarioForm extends MetaField<QuestionarioForm> {

    public static final MQuestionarioForm meta = new MQuestionarioForm(null, null);

    public final MetaField<Long> id = new MetaField<Long>(this, "id", Long.class);
    public final MetaField<String> descricao = new MetaField<String>(this, "descricao", String.class);
    /**
     * A MetaList of PerguntaForm, whose name must match the list field of QuestionarioForm.
     */
    public final MetaList<PerguntaForm> perguntaFormList = new MetaList<PerguntaForm>(this, "perguntaFormList", PerguntaForm.class);

    public MQuestionarioForm(MetaField<?> parent, String name) {
        super(parent, name, QuestionarioForm.class);
    }
}

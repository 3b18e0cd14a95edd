/*
 * Builds one PerguntaPanel per PerguntaForm in the list, passing the owning QuestionarioPanel so
 * that each row can find its sibling rows and enable, disable or clear them.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.braretro.view.impl.widget.flexlist.widgetlist.WidgetList;
import br.gov.bradebex.esus.questionario.PerguntaForm;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.core.api.WidgetFormField;

/**
 *     Widget list de perguntas.
 *
 */
public class PerguntaWidgetList extends WidgetList<PerguntaForm>{

    private QuestionarioPanel parent;

    private Boolean renderOrientacaoButton;

    public PerguntaWidgetList(Attributes attributes, QuestionarioPanel parent, boolean renderOrientacaoButton) {
        super(attributes);
        this.parent = parent;
        this.renderOrientacaoButton = renderOrientacaoButton;
    }

    @Override
    protected WidgetFormField<PerguntaForm> createRow(PerguntaForm entry) {
        // New rows are 15 high and take the list's current enabled state.
        PerguntaPanel panel = new PerguntaPanel(this.parent,entry.getAssociacaoPerguntaFormList(), renderOrientacaoButton);
        PeComposite.Attributes attrs = new PeComposite.Attributes();
        attrs.setHeight(15);
        panel.setAttributes(attrs);
        panel.setEnable(enabled);
        return panel;
    }

    @Override
    protected void updateRow(WidgetFormField<PerguntaForm> row, PerguntaForm entry) {
        // Existing rows only receive the new value; the association map built when the row was
        // constructed is kept.
        row.setFieldValue(entry);
    }

}

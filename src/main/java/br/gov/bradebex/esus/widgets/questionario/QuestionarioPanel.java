/*
 * Lays out a questionnaire: an optional centered description label above a list of question rows,
 * bound to a QuestionarioForm. After a value is set, it walks every row to reapply the
 * associations of each stored single-choice answer and to show the stored guidance, so which rows
 * are enabled matches the saved answers. On validation it first resets every row's fonts, then
 * forwards per-row errors from an indexed exception to the matching rows. Rows reach one another
 * through this panel's getRowByEntry.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.flexlist.widgetlist.WidgetList;
import br.gov.bradebex.esus.questionario.MQuestionarioForm;
import br.gov.bradebex.esus.questionario.PerguntaForm;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10IndexedException;

import java.util.List;
import java.util.Map;

/**
 * Conjunto de perguntas de um questionário.
 *
 */
public class QuestionarioPanel extends AbstractVerticalCompositeFormField<QuestionarioForm>{

    private PeLabel descricaoLabel;
    private PerguntaWidgetList perguntasWidgetList;
    private Boolean renderOrientacaoButton;

    /**
     * Defaults to showing both the description label and the guidance buttons.
     */
    public QuestionarioPanel() {
        this(true, true);
    }

    /**
     * renderOrientacaoButton is set before initComponents, which passes it on to the list and so
     * to each row.
     */
    public QuestionarioPanel(boolean renderDescricaoLabel, boolean renderOrientacaoButton) {
        this.renderOrientacaoButton = renderOrientacaoButton;
        initComponents();
        // When false, the label is still bound to the description but never added to the layout.
        if (renderDescricaoLabel) {
            add((PeWidget) descricaoLabel, new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.FILL));
        }
        add(perguntasWidgetList,new PeVerticalData(PeHorizontalAlignment.FILL,PeVerticalAlignment.FILL));
    }

    protected void initComponents() {
        descricaoLabel = new PeLabel("", EsusFonte.NORMAL);
        WidgetList.Attributes attrs = new WidgetList.Attributes();
        attrs.setRowSeparatorLine(true);
        attrs.setAlternateRowColor(false);
        perguntasWidgetList = new PerguntaWidgetList(attrs, this, renderOrientacaoButton);
        binder.stash(MQuestionarioForm.meta.id);
        binder.bind(MQuestionarioForm.meta.descricao, (FormField) descricaoLabel);
        binder.bind(MQuestionarioForm.meta.perguntaFormList, perguntasWidgetList);
    }

    public Class<QuestionarioForm> getTypeClass() {
        return QuestionarioForm.class;
    }

    public WidgetFormField<PerguntaForm> getRowByEntry(PerguntaForm form){
        return perguntasWidgetList.getRowByEntry(form);
    }

    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        this.perguntasWidgetList.setEnable(enabled);
    }

    /**
     * Each row is cast to PerguntaPanel and its respostaForm is read without a null check. Rows
     * are processed in list order, each applying the associations of its own stored single choice.
     */
    @Override
    public void setFieldValue(QuestionarioForm value) {
        super.setFieldValue(value);
        List<WidgetFormField<PerguntaForm>> widgets = this.perguntasWidgetList.getWidgets();
        for(WidgetFormField<PerguntaForm> widgetFormField : widgets){
            ((PerguntaPanel)widgetFormField).refreshAssociacoes(widgetFormField.getFieldValue().getRespostaForm().getRespostaUnicaEscolha());
         // exibe a orientação profissional da resposta, se houver
            if(widgetFormField.getFieldValue().getRespostaForm().getOrientacaoProfissional() != null){
            	((PerguntaPanel)widgetFormField).setLabelOrientacaoProfissional(widgetFormField.getFieldValue().getRespostaForm().getOrientacaoProfissional());
            	((PerguntaPanel)widgetFormField).enableRespostaPanelButtonOrientacao();
            } else {
            	((PerguntaPanel)widgetFormField).disableRespostaPanelButtonOrientacao();
            }
        }
    }

    @Override
    public void markInvalid(Map<String, Exception> errors) {
        // First every row's description and option texts go back to the normal font, so that only
        // rows named in this error set end up red.
        super.markInvalid(errors);
        List<WidgetFormField<PerguntaForm>> widgets = this.perguntasWidgetList.getWidgets();
        for(WidgetFormField<PerguntaForm> widgetFormField : widgets){
            if(widgetFormField instanceof PerguntaPanel){
                ((PerguntaPanel)widgetFormField).setBlackColorDescricao();
                ((PerguntaPanel)widgetFormField).setBlackColorPeRadioInput();
            }
        }

        // Per-row errors come under the list's alias as a T10IndexedException mapping row index to
        // that row's own error map; for example {2: errors} marks only the third row red. Any
        // other exception type under that key marks no rows.
        String perguntaFormListKey = MQuestionarioForm.meta.perguntaFormList.getAlias();
        if (errors.containsKey(perguntaFormListKey) && errors.get(perguntaFormListKey) instanceof T10IndexedException) {
            Map<Integer, Map<String, Exception>> indexedErrorMap = ((T10IndexedException) errors.get(perguntaFormListKey)).getIndexedErrorMap();
            for (Integer key : indexedErrorMap.keySet()) {
                WidgetFormField<PerguntaForm> widget = this.perguntasWidgetList.getRowAtIndex(key.intValue());
                if (widget instanceof CompositeFormField) {
                    ((CompositeFormField) widget).markInvalid(indexedErrorMap.get(key));
                }
            }
        }
    }

    public PeLabel getDescricaoLabel() {
        return descricaoLabel;
    }

    public PerguntaWidgetList getPerguntasWidgetList() {
        return perguntasWidgetList;
    }

	public Boolean getRenderOrientacaoButton() {
		return renderOrientacaoButton;
	}
}

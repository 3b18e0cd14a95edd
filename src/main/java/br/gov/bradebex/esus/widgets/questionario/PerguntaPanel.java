/*
 * Shows one questionnaire question as a row: a description label on the left and an answer panel
 * on the right, both bound to a PerguntaForm. From the question's associations it builds a map
 * from answer options to the sibling questions each option turns off. When the single-choice
 * answer changes, it disables those siblings and clears their answers through the parent
 * QuestionarioPanel, or re-enables every associated question when the chosen option maps to none.
 * It also shows or hides the chosen option's professional guidance, and switches the description
 * font between normal and red to show or clear validation errors.
 */
package br.gov.bradebex.esus.widgets.questionario;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.bradebex.esus.questionario.AssociacaoPerguntaForm;
import br.gov.bradebex.esus.questionario.MPerguntaForm;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.questionario.PerguntaForm;
import br.gov.bradebex.esus.questionario.TipoOpcaoPergunta;
import br.gov.bradebex.esus.widgets.checkgroupinput.OpcaoRespostaQuestionarioPeCheckBooleanGroupInput;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;
import br.gov.bradebex.esus.widgets.radiogroupinput.OpcaoRespostaQuestionarioPeRadioBooleanGroupInput;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Painel de pergunta (descrição + resposta).
 *
 */
public class PerguntaPanel extends AbstractHorizontalCompositeFormField<PerguntaForm>{

    private PeLabel descricao;
    private DefaultRespostaPanel respostaPanel;
    /**
     * Every question named by an association, in list order and with repeats kept; the whole list
     * is re-enabled when the chosen option disables nothing.
     */
    private List<PerguntaForm> perguntas = new ArrayList<PerguntaForm>();
    /**
     * Option to the questions it disables; for example an association for question Q2 with options
     * X and Y gives X→[Q2] and Y→[Q2]. Lookups rely on OpcaoPerguntaDto equality and hashing.
     */
    private Map<OpcaoPerguntaDto, List<PerguntaForm>> associacoesDesabilitar = new HashMap<OpcaoPerguntaDto, List<PerguntaForm>>();
    /**
     * Used to find sibling rows by their PerguntaForm so they can be enabled, disabled or cleared.
     */
    private QuestionarioPanel parent;
    /**
     * Mirrors the last setEnable call; radio changes made while this is false do not touch other
     * questions.
     */
    private boolean enabled;

    /**
     * se vai ser renderizado o button orientacao de cada pergunta.
     */
    private Boolean renderOrientacaoButton;

    /**
     * Fields are assigned before initComponents because it reads renderOrientacaoButton to build
     * the answer panel.
     */
    public PerguntaPanel(QuestionarioPanel parent, List<AssociacaoPerguntaForm> associacaoPerguntaFormList, boolean renderOrientacaoButton) {
        this.parent = parent;
        this.renderOrientacaoButton = renderOrientacaoButton;
        initComponents(associacaoPerguntaFormList);

        // The description takes the spare width (grab 100) at a height of 35, with 3 of margin on
        // each outer side; the answer panel sits against the right edge.
        PeHorizontalData leftLayoutData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
        leftLayoutData.grabWidth = 100d;
        leftLayoutData.marginLeft = 3;
        leftLayoutData.height = 35;
        PeHorizontalData rightLayoutData = new PeHorizontalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE);
        rightLayoutData.marginRight = 3;
        add((PeWidget) descricao, leftLayoutData);
        add(respostaPanel, rightLayoutData);
    }

    protected void initComponents(List<AssociacaoPerguntaForm> associacaoPerguntaFormList) {
        enabled = true;
        descricao = new PeLabel("");
        descricao.setFont(EsusFonte.NORMAL);
        respostaPanel = new DefaultRespostaPanel(renderOrientacaoButton);
        // Both the single- and the multiple-answer inputs report changes to slotOnValueChange,
        // which PeDelegate is given by name as a string, so renaming that method breaks this
        // wiring.
        respostaPanel.getSingleAnswerWidget().addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnValueChange"));
        respostaPanel.getMultipleAnswerWidget().addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnValueChange"));
        // Associations are read only here, so a row keeps the map built from the list it was
        // constructed with.
        montarAssociacoes(associacaoPerguntaFormList);
        // These form fields have no widget in this row, so they are stashed on the binder instead
        // of bound.
        binder.stash(MPerguntaForm.meta.perguntaId);
        binder.stash(MPerguntaForm.meta.questionarioPerguntaId);
        binder.stash(MPerguntaForm.meta.tipoOpcaoPergunta);
        binder.stash(MPerguntaForm.meta.associacaoPerguntaFormList);
        binder.bind(MPerguntaForm.meta.descricao, (FormField) descricao);
        // All answer data goes through respostaPanel as one sub-form.
        binder.bind((MetaField) MPerguntaForm.meta.respostaForm(), respostaPanel);
    }

    /**
     * A null list or a null option list adds nothing; a question listed under several options is
     * added to each of those options' lists.
     */
    private void montarAssociacoes(List<AssociacaoPerguntaForm> associacaoPerguntaFormList) {
        if(associacaoPerguntaFormList!=null){
            for(AssociacaoPerguntaForm associacao:associacaoPerguntaFormList){
                this.perguntas.add(associacao.getPerguntaAssociada());
                if(associacao.getOpcoesDesabilitar()!=null){
                    for(OpcaoPerguntaDto opcao:associacao.getOpcoesDesabilitar()){
                        if(!associacoesDesabilitar.containsKey(opcao)){
                            associacoesDesabilitar.put(opcao, new ArrayList<PerguntaForm>());
                        }
                        associacoesDesabilitar.get(opcao).add(associacao.getPerguntaAssociada());
                    }
                }
            }
        }
    }

    public Class<PerguntaForm> getTypeClass() {
        return PerguntaForm.class;
    }

    /**
     * Keeps enabled in step so slotOnValueChange knows whether to apply associations.
     */
    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        this.enabled = enabled;
        respostaPanel.setEnable(enabled);
    }

    /**
     * Radio changes use only the first selected option, and act only while this row is enabled and
     * something is selected: they reapply the associations, clear the error mark and show or hide
     * that option's guidance. Checkbox changes only clear the error mark.
     */
    protected void slotOnValueChange(PeEventObject event){
        if(event.getSource() instanceof OpcaoRespostaQuestionarioPeRadioBooleanGroupInput){
            List<OpcaoPerguntaDto> selectedValues = ((OpcaoRespostaQuestionarioPeRadioBooleanGroupInput)event.getSource()).getFieldValue();
            if(!selectedValues.isEmpty()){
                if(this.enabled){
                    refreshAssociacoes(selectedValues.get(0));
                    this.clearInvalid();

                    // exibe a orientação profissional da opção selecionada, se houver
                    if(selectedValues.get(0).getOrientacaoProfissional() != null){
                        this.setLabelOrientacaoProfissional(selectedValues.get(0).getOrientacaoProfissional());
                        this.enableRespostaPanelButtonOrientacao();
                    }  else {
                        this.setLabelOrientacaoProfissional(null);
                        this.disableRespostaPanelButtonOrientacao();
                    }
                }
            }
        } else if(event.getSource() instanceof OpcaoRespostaQuestionarioPeCheckBooleanGroupInput
        		|| event.getSource() instanceof PeCheckInput){
        	this.clearInvalid();
        }
    }



    /**
     * If the chosen option disables questions, each sibling row found is disabled, its five answer
     * fields are set to null and its guidance button is turned off; otherwise every associated
     * question is re-enabled. A null value takes the else branch unless a null option was put in
     * the map.
     */
    public void refreshAssociacoes(OpcaoPerguntaDto value) {
        List<PerguntaForm> list = associacoesDesabilitar.get(value);
        if(list!=null){
            for(PerguntaForm perguntaForm:list){
                // Questions with no row in the parent list give null and are skipped; found rows
                // are cast to PerguntaPanel because PerguntaWidgetList only creates that type.
                WidgetFormField<PerguntaForm> rowByEntry = parent.getRowByEntry(perguntaForm);
                if(rowByEntry!=null){
                    rowByEntry.setEnable(false);
                    // Clears the row's stored form directly, so the disabled question keeps no
                    // answer.
                    rowByEntry.getFieldValue().getRespostaForm().setRespostaMultiplaEscolha(null);
                    rowByEntry.getFieldValue().getRespostaForm().setRespostaNumero(null);
                    rowByEntry.getFieldValue().getRespostaForm().setRespostaTexto(null);
                    rowByEntry.getFieldValue().getRespostaForm().setRespostaUnicaEscolha(null);
                    rowByEntry.getFieldValue().getRespostaForm().setOrientacaoProfissional(null);
                    ((PerguntaPanel)rowByEntry).disableRespostaPanelButtonOrientacao();
                }
            }
        } else {
            setEnablePerguntaFormList(perguntas);
        }
    }

    /**
     * Re-enables each listed row and turns its guidance button off; answers cleared earlier are
     * not restored.
     */
    protected void setEnablePerguntaFormList(List<PerguntaForm> perguntas) {
        for(PerguntaForm perguntaForm:perguntas){
            WidgetFormField<PerguntaForm> rowByEntry = parent.getRowByEntry(perguntaForm);
            if(rowByEntry!=null){
                rowByEntry.setEnable(true);
                ((PerguntaPanel)rowByEntry).disableRespostaPanelButtonOrientacao();
            }
        }
    }



    @Override
    public void markInvalid(Map<String, Exception> errors) {
        super.markInvalid(errors);
        this.descricao.setFont(EsusFonte.LABEL_RED);
    }

    /**
     * Undoes markInvalid's red label and clears the error marks of both answer inputs.
     */
    public void clearInvalid(){
        this.descricao.setFont(EsusFonte.NORMAL);
        this.respostaPanel.getSingleAnswerWidget().clearInvalid();
        this.respostaPanel.getMultipleAnswerWidget().clearInvalid();
    }

    public void setBlackColorDescricao(){
        this.descricao.setFont(EsusFonte.NORMAL);
    }

    /**
     * Resets checkbox texts as well as radio texts to the normal font.
     */
    public void setBlackColorPeRadioInput(){
        for(PeRadioInput peRadioInput : this.respostaPanel.getSingleAnswerWidget().getWidgets()){
            peRadioInput.setTextFont(EsusFonte.NORMAL);
        }
        for(PeCheckInput peCheckInput : this.respostaPanel.getMultipleAnswerWidget().getWidgets()){
        	peCheckInput.setTextFont(EsusFonte.NORMAL);
        }
    }

    /**
     * seta label orientacao profissional.
     *
     * @param orientacao
     */
    public void setLabelOrientacaoProfissional(String orientacao){
        this.respostaPanel.setLabelOrientacaoProfissional(orientacao);
    }

    public void enableRespostaPanelButtonOrientacao(){
        this.respostaPanel.enableButtonOrientacao();
    }

    public void disableRespostaPanelButtonOrientacao(){
        this.respostaPanel.disableButtonOrientacao();
    }

    @Override
    public void setFieldValue(PerguntaForm value) {
        super.setFieldValue(value);

        if (value.getTipoOpcaoPergunta() == TipoOpcaoPergunta.SEM_RESPOSTA) {
            this.setBackgroundColor("#DDDDDD");
        }
        this.setAlias(getClass().getSimpleName()+"."+value.getPerguntaId());
    }

}

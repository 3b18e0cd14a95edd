package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.atividadecoletiva.PsePraticasSaudeValidationGroup;
import br.gov.bradebex.esus.widgets.typedcombo.ProcedimentoSelectDtoTypedCombo;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.List;

public class PraticasSaudeFieldSetPanel extends AbstractFieldSetPanel<List<CdsPraticasTemaSaudeDbEnum>> {

    public static String LABEL = "Práticas em saúde";

    private PeHorizontalPanel hPanel;
    private RespostaFormularioCheckGroupFieldSetPanel<CdsPraticasTemaSaudeDbEnum> praticasEmSaude;

    private Boolean readOnly;

    private ProcedimentoSelectDtoTypedCombo procedimentoSelectDtoTypedCombo;

    public PraticasSaudeFieldSetPanel(Attributes panelAttrs) {
        super(LABEL, Boolean.FALSE);

        this.readOnly = panelAttrs.getReadOnly();

        praticasEmSaude = new RespostaFormularioCheckGroupFieldSetPanel<>();

        // The argument 1 and the margin of 3 are passed through unchanged to the check group and
        // its layout.
        GroupFieldSetPanelBooleanInput.Attributes<CdsPraticasTemaSaudeDbEnum> attrs = new GroupFieldSetPanelBooleanInput.Attributes<>(1);
        attrs.setValues(CdsPraticasTemaSaudeDbEnum.getPraticasEmSaude());
        // Both listeners are attached to the same event; the internal slot is added first so the
        // combo state is updated before the caller's listener runs.
        attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnPraticaChanged"));
        attrs.addEventListener(PeInput.VALUE_CHANGED, panelAttrs.getEventListener());
        attrs.setMargin(new int[]{3});

        praticasEmSaude.render(attrs);

        hPanel = new PeHorizontalPanel();
        hPanel.add(praticasEmSaude);

        PeVerticalPanel vPanel = new PeVerticalPanel();
        vPanel.setHeight(panelAttrs.getHeight());
        vPanel.add(hPanel);

        this.procedimentoSelectDtoTypedCombo = panelAttrs.getProcedimentoSelectDtoTypedCombo();
        vPanel.add(procedimentoSelectDtoTypedCombo);

        vPanel.add(new PeLabel("*Programa Nacional de Controle do Tabagismo", EsusFonte.NORMAL),
                new PeVerticalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.BOTTOM));

        // The two practices below are disabled only after the group is rendered, because
        // getWidgetFormField reaches widgets that render creates.
        setContent(vPanel);

        ((PeWidget) praticasEmSaude.getWidgetFormField(CdsPraticasTemaSaudeDbEnum.APLICACAO_TOPICA_DE_FLUOR)).setEnable(false);
        ((PeWidget) praticasEmSaude.getWidgetFormField(CdsPraticasTemaSaudeDbEnum.ESCOVACAO_DENTAL_SUPERVISIONADA)).setEnable(false);

    }

    /**
     * Runs on every change in the practice checkboxes so the procedure combo follows the current
     * selection.
     */
    protected void slotOnPraticaChanged(PeEventObject event) {
        updateOutroProcedimentoColetivo();
    }

    /**
     * super.setEnable would otherwise re-enable the procedure combo along with the rest of the
     * panel; recomputing afterwards keeps it tied to the checked practices and to readOnly, and
     * it stays disabled while the panel is disabled.
     */
    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        updateOutroProcedimentoColetivo();
    }

    private void updateOutroProcedimentoColetivo() {
        List<CdsPraticasTemaSaudeDbEnum> fieldValue = getFieldValue();
        boolean outroProcedimentoColetivo = fieldValue.contains(CdsPraticasTemaSaudeDbEnum.OUTRO_PROCEDIMENTO_COLETIVO);
        // The combo is enabled only when the panel is editable and enabled and "outro procedimento
        // coletivo" is checked; readOnly is a Boolean, so a null value from Attributes fails here
        // when unboxed.
        procedimentoSelectDtoTypedCombo.setEnable(!readOnly && isEnabled() && outroProcedimentoColetivo);

        // Unchecking "outro procedimento coletivo" also discards the chosen procedure, so no
        // procedure is kept for an option that is no longer selected.
        if (!outroProcedimentoColetivo) {
            procedimentoSelectDtoTypedCombo.clearFieldValue();
        }
    }

    /**
     * Habilita ou desabilita as práticas conforme o tipo de atividade.
     *
     * Em atividade de grupo, "Aplicação Tópica de Flúor" e "Escovação Dental
     * Supervisionada" são desabilitadas e limpas. Em PSE educação, as práticas
     * inválidas para o PSE são desabilitadas e limpas. Nos demais casos, essas
     * práticas são habilitadas.
     *
     * @param isPseEducacao {@code true} se a atividade for de PSE educação.
     * @param isAtividadeGrupo {@code true} se for uma atividade coletiva de
     * grupo; tem precedência sobre {@code isPseEducacao}.
     */
    public void updatePraticasFields(boolean isPseEducacao, boolean isAtividadeGrupo) {
        // The group branch is checked first, so when both flags are true only fluoride and
        // supervised brushing are disabled and cleared, and the PSE list is not applied.
        if (isAtividadeGrupo) {
            // se for atividade de grupo, não pode preencher
            // esse procedimento, independentemente de estar vinculado a uma
            // ficha de Ação PSE.
            praticasEmSaude.getWidgetFormField(
                    CdsPraticasTemaSaudeDbEnum.APLICACAO_TOPICA_DE_FLUOR)
                    .disable();
            // A disabled box could still hold a checked value from before; clearing it keeps a
            // hidden practice out of getFieldValue.
            praticasEmSaude.getWidgetFormField(
                    CdsPraticasTemaSaudeDbEnum.APLICACAO_TOPICA_DE_FLUOR)
                    .clearFieldValue();

            // Caso seja um grupo Coletivo, "Escovação supervisionada" não pode
            // ser usada.
            praticasEmSaude.getWidgetFormField(
                    CdsPraticasTemaSaudeDbEnum.ESCOVACAO_DENTAL_SUPERVISIONADA)
                    .disable();
            praticasEmSaude.getWidgetFormField(
                    CdsPraticasTemaSaudeDbEnum.ESCOVACAO_DENTAL_SUPERVISIONADA)
                    .clearFieldValue();

        } else if (isPseEducacao) {
            for (CdsPraticasTemaSaudeDbEnum cdsPraticasTemaSaudeDbEnum : PsePraticasSaudeValidationGroup.LATEST
                    .getInvalidValues()) {
                // Each invalid practice is disabled and then cleared, so switching to PSE
                // education drops values the user had already checked.
                WidgetFormField<Boolean> field = praticasEmSaude.getWidgetFormField(cdsPraticasTemaSaudeDbEnum);
                field.disable();
                field.clearFieldValue();
            }
        } else {
            // Only the PSE-invalid practices are re-enabled here; fluoride and supervised brushing
            // stay disabled unless they are in that list, since the constructor starts them
            // disabled.
            for (CdsPraticasTemaSaudeDbEnum cdsPraticasTemaSaudeDbEnum : PsePraticasSaudeValidationGroup.LATEST
                    .getInvalidValues()) {
                praticasEmSaude.getWidgetFormField(cdsPraticasTemaSaudeDbEnum).enable();
            }
        }
    }

    @Override
    public List<CdsPraticasTemaSaudeDbEnum> getFieldValue() {
        return praticasEmSaude.getFieldValue();
    }

    @Override
    public void setFieldValue(List<CdsPraticasTemaSaudeDbEnum> value) {
        praticasEmSaude.setFieldValue(value);
    }

    @Override
    public void clearFieldValue() {
        praticasEmSaude.clearFieldValue();
    }

    @SuppressWarnings("unchecked")
    public Class<List<CdsPraticasTemaSaudeDbEnum>> getTypeClass() {
        // The double cast is needed because a class literal cannot carry a type argument; the
        // result is the raw List class.
        return (Class<List<CdsPraticasTemaSaudeDbEnum>>) (Class<?>) List.class;
    }

    /**
     * Settings read once by the constructor; readOnly, the combo and the listener are used there
     * without null checks.
     */
    public static class Attributes {

        private Boolean readOnly;
        private Integer height;
        private ProcedimentoSelectDtoTypedCombo procedimentoSelectDtoTypedCombo;
        private IPeEventListener eventListener;

        public Boolean getReadOnly() {
            return readOnly;
        }

        public Integer getHeight() {
            return height;
        }

        public ProcedimentoSelectDtoTypedCombo getProcedimentoSelectDtoTypedCombo() {
            return procedimentoSelectDtoTypedCombo;
        }

        public IPeEventListener getEventListener() {
            return eventListener;
        }

        public void setReadOnly(final Boolean readOnly) {
            this.readOnly = readOnly;
        }

        public void setHeight(final Integer height) {
            this.height = height;
        }

        public void setProcedimentoSelectDtoTypedCombo(final ProcedimentoSelectDtoTypedCombo procedimentoSelectDtoTypedCombo) {
            this.procedimentoSelectDtoTypedCombo = procedimentoSelectDtoTypedCombo;
        }

        public void setEventListener(final IPeEventListener eventListener) {
            this.eventListener = eventListener;
        }
    }

}

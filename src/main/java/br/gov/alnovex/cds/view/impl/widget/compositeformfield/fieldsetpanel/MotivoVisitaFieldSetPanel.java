/*
 * Builds a composite field for picking the reasons for a home visit, grouped as five check groups
 * (visit type, active search, follow-up, environmental or vector control, and other reasons)
 * stacked in one vertical container. The panel's value is the union of the choices in all groups,
 * and setting a value hands the same list to every group. Callers keep the groups in step with
 * other form data through updateFieldsState (property type and refused or absent visit) and
 * updateFieldsOnSexoChange (enables the pregnancy and postpartum boxes). Every group reports value
 * changes both to this panel, which clears its invalid mark, and to the caller's delegate.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.common.validation.exception.CoreEmptyValueRequiredException;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.MFichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.List;
import java.util.Map;

public class MotivoVisitaFieldSetPanel extends AbstractFieldSetPanel<List<MotivoVisitaDbEnum>> {

    /**
     * Outer container, set as this fieldset's content, that holds the five group panels in display
     * order.
     */
    private RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum> panel;

    private RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum> respostaFormularioCheckGroupFieldSetPanelTipoVisita;
    private RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum> respostaFormularioCheckGroupFieldSetPanelBuscaAtiva;
    private RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum> respostaFormularioCheckGroupFieldSetPanelAcompanhamento;
    private RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum> respostaFormularioCheckGroupFieldSetPanelControleAmbiental;

    private RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum> respostaFormularioCheckGroupFieldSetPanelMotivoVisita;

    private static final String HINT_SEXO_NAO_INFORMADO = "Campo desabilitado pois o sexo não foi informado";

    /**
     * Groups are rendered in display order: visit type, active search, follow-up, environmental
     * control, then other reasons.
     */
    public MotivoVisitaFieldSetPanel(Attributes attrs) {
        super(attrs.getCaption(), attrs.getRequired());
        setEnable(!attrs.getReadOnly());

        // Layout used for the captioned groups so they fill the full width and sit vertically
        // centred; the two uncaptioned groups use the default layout.
        PeVerticalData horizontalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);

        PeVerticalPanel.Attributes panelFormulario = new PeVerticalPanel.Attributes();
        panelFormulario.setSpacing(10);
        panel = new RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum>(panelFormulario);

        setContent(panel);

        // Tipo da Visita
        GroupFieldSetPanelBooleanInput.Attributes<MotivoVisitaDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<MotivoVisitaDbEnum>(1);
        groupAttrs.setValues(MotivoVisitaDbEnum.getTipoVisita());
        groupAttrs.setEnable(!attrs.getReadOnly());
        groupAttrs.setCaption(null);
        // The internal slot is registered before the caller's delegate, so the invalid mark is
        // cleared before outside listeners run.
        groupAttrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnMotivoVisitaClicked"));
        groupAttrs.addEventListener(PeInput.VALUE_CHANGED, attrs.getValueChangedEvent());
        groupAttrs.setGroupRadioName("motivoVisitaCheck");

        respostaFormularioCheckGroupFieldSetPanelTipoVisita = new RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum>();
        respostaFormularioCheckGroupFieldSetPanelTipoVisita.render(groupAttrs);

        panel.add(respostaFormularioCheckGroupFieldSetPanelTipoVisita);

        // Busca Ativa
        groupAttrs.setValues(MotivoVisitaDbEnum.getBuscaAtiva());
        groupAttrs.setCaption("Busca ativa");

        respostaFormularioCheckGroupFieldSetPanelBuscaAtiva = new RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum>();
        respostaFormularioCheckGroupFieldSetPanelBuscaAtiva.render(groupAttrs);

        panel.add(respostaFormularioCheckGroupFieldSetPanelBuscaAtiva, horizontalData);

        // Acompanhamento
        groupAttrs.setValues(MotivoVisitaDbEnum.getAcompanhamento());
        groupAttrs.setCaption("Acompanhamento");

        respostaFormularioCheckGroupFieldSetPanelAcompanhamento = new RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum>();
        respostaFormularioCheckGroupFieldSetPanelAcompanhamento.render(groupAttrs);

        // The gestante and puerpera boxes start disabled because no sex is known yet;
        // updateFieldsOnSexoChange enables them later.
        PeCheckInput gestanteCheckbox = (PeCheckInput) respostaFormularioCheckGroupFieldSetPanelAcompanhamento.getWidgetFormField(MotivoVisitaDbEnum.GESTANTE);
        PeCheckInput puerperaCheckbox = (PeCheckInput) respostaFormularioCheckGroupFieldSetPanelAcompanhamento.getWidgetFormField(MotivoVisitaDbEnum.PUERPERA);

        gestanteCheckbox.setEnable(false);
        puerperaCheckbox.setEnable(false);
        // The explanatory hint is shown only when the form is editable, since in read-only mode
        // every box is disabled anyway.
        if (!attrs.getReadOnly()) {
            gestanteCheckbox.setHint(HINT_SEXO_NAO_INFORMADO);
            puerperaCheckbox.setHint(HINT_SEXO_NAO_INFORMADO);
        }

        panel.add(respostaFormularioCheckGroupFieldSetPanelAcompanhamento, horizontalData);

        // Controle Ambiental / Vetorial
        groupAttrs.setValues(MotivoVisitaDbEnum.getControleAmbientalVetorial());
        groupAttrs.setCaption("Controle ambiental / vetorial");

        respostaFormularioCheckGroupFieldSetPanelControleAmbiental = new RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum>();
        respostaFormularioCheckGroupFieldSetPanelControleAmbiental.render(groupAttrs);

        panel.add(respostaFormularioCheckGroupFieldSetPanelControleAmbiental, horizontalData);

        // Motivo da Visita
        groupAttrs.setValues(MotivoVisitaDbEnum.getMotivoVisita());
        // Resets the caption left over from the environmental control group so the last group is
        // uncaptioned, like the first.
        groupAttrs.setCaption(null);

        respostaFormularioCheckGroupFieldSetPanelMotivoVisita = new RespostaFormularioCheckGroupFieldSetPanel<MotivoVisitaDbEnum>();
        respostaFormularioCheckGroupFieldSetPanelMotivoVisita.render(groupAttrs);

        panel.add(respostaFormularioCheckGroupFieldSetPanelMotivoVisita);
    }

    /**
     * Listener for every group's VALUE_CHANGED: once at least one reason is checked, the
     * required-field error is removed; an empty selection does not re-mark the field, that only
     * happens through markInvalid.
     */
    public void slotOnMotivoVisitaClicked(PeEventObject event) {
        List<MotivoVisitaDbEnum> fieldValue = getFieldValue();

        if (!fieldValue.isEmpty()) {
            clearInvalid();
        }
    }

    /**
     * Clears the base field, the outer container and each group individually.
     */
    @Override
    public void clearFieldValue() {
        super.clearFieldValue();
        panel.clearFieldValue();
        respostaFormularioCheckGroupFieldSetPanelTipoVisita.clearFieldValue();
        respostaFormularioCheckGroupFieldSetPanelBuscaAtiva.clearFieldValue();
        respostaFormularioCheckGroupFieldSetPanelAcompanhamento.clearFieldValue();
        respostaFormularioCheckGroupFieldSetPanelControleAmbiental.clearFieldValue();
        respostaFormularioCheckGroupFieldSetPanelMotivoVisita.clearFieldValue();
    }

    /**
     * Concatenates the groups in the order follow-up, active search, other reasons, environmental
     * control, visit type, which differs from display order; e.g. GESTANTE checked plus
     * VISITA_PERIODICA gives [GESTANTE, VISITA_PERIODICA]. The follow-up group's returned list is
     * extended in place with the others.
     */
    @Override
    public List<MotivoVisitaDbEnum> getFieldValue() {
        List<MotivoVisitaDbEnum> fieldValue = respostaFormularioCheckGroupFieldSetPanelAcompanhamento.getFieldValue();

        fieldValue.addAll(respostaFormularioCheckGroupFieldSetPanelBuscaAtiva.getFieldValue());
        fieldValue.addAll(respostaFormularioCheckGroupFieldSetPanelMotivoVisita.getFieldValue());
        fieldValue.addAll(respostaFormularioCheckGroupFieldSetPanelControleAmbiental.getFieldValue());
        fieldValue.addAll(respostaFormularioCheckGroupFieldSetPanelTipoVisita.getFieldValue());

        return fieldValue;
    }

    /**
     * Every group receives the whole list rather than a slice of it.
     */
    @Override
    public void setFieldValue(List<MotivoVisitaDbEnum> value) {
        respostaFormularioCheckGroupFieldSetPanelAcompanhamento.setFieldValue(value);
        respostaFormularioCheckGroupFieldSetPanelBuscaAtiva.setFieldValue(value);
        respostaFormularioCheckGroupFieldSetPanelMotivoVisita.setFieldValue(value);
        respostaFormularioCheckGroupFieldSetPanelControleAmbiental.setFieldValue(value);
        respostaFormularioCheckGroupFieldSetPanelTipoVisita.setFieldValue(value);
    }

    /**
     * A raw cast is needed because Java has no class literal for a parameterised List.
     */
    public Class<List<MotivoVisitaDbEnum>> getTypeClass() {
        return (Class) List.class;
    }

    /**
     * Does nothing for an empty error map. A required-value error stored under the
     * motivoVisitaDbEnum alias shows its own message; any other error, or none under that alias,
     * marks the panel invalid without a message.
     */
    @Override
    public void markInvalid(Map<String, Exception> errors) {
        if (errors.size() > 0) {
            Exception exception = errors.get(MFichaVisitaDomiciliarChildForm.meta.motivoVisitaDbEnum.getAlias());
            if (exception != null && exception instanceof CoreEmptyValueRequiredException) {
                markInvalid(exception.getMessage());
            } else {
                markInvalid();
            }
        }
    }

    /**
     * A refused or absent visit disables and empties the whole panel. Otherwise the panel is
     * enabled, and for a commercial property the follow-up and active-search groups plus the
     * EGRESSO_INTERNACAO and VISITA_PERIODICA boxes are disabled and emptied, while a
     * non-commercial property re-enables them.
     */
    public void updateFieldsState(boolean imovelComercial, boolean visitaRecusadaOuAusente) {
        if (visitaRecusadaOuAusente) {
            disable();
            clearFieldValue();
        } else {
            enable();
            respostaFormularioCheckGroupFieldSetPanelAcompanhamento.setEnable(!imovelComercial);
            respostaFormularioCheckGroupFieldSetPanelBuscaAtiva.setEnable(!imovelComercial);

            ((PeWidget) respostaFormularioCheckGroupFieldSetPanelMotivoVisita.getWidgetFormField(MotivoVisitaDbEnum.EGRESSO_INTERNACAO)).setEnable(!imovelComercial);

            ((PeWidget) respostaFormularioCheckGroupFieldSetPanelTipoVisita.getWidgetFormField(MotivoVisitaDbEnum.VISITA_PERIODICA)).setEnable(!imovelComercial);

            // Values are cleared only for a commercial property; switching back to non-commercial
            // just re-enables the boxes without restoring earlier choices.
            if (imovelComercial) {
                respostaFormularioCheckGroupFieldSetPanelAcompanhamento.clearFieldValue();
                respostaFormularioCheckGroupFieldSetPanelBuscaAtiva.clearFieldValue();
                respostaFormularioCheckGroupFieldSetPanelMotivoVisita.getWidgetFormField(MotivoVisitaDbEnum.EGRESSO_INTERNACAO).setFieldValue(false);
                respostaFormularioCheckGroupFieldSetPanelTipoVisita.getWidgetFormField(MotivoVisitaDbEnum.VISITA_PERIODICA).setFieldValue(false);
            }
        }
    }

    /**
     * The gestante and puerpera boxes are enabled only when sex is informed and not male. With no
     * sex informed, or a male sex, both are unchecked and get a hint giving the reason. With a
     * non-male informed sex, the hints are removed.
     */
    public void updateFieldsOnSexoChange(boolean isSexoMasculino, boolean sexoInformado) {
        PeCheckInput gestanteCheck = (PeCheckInput) respostaFormularioCheckGroupFieldSetPanelAcompanhamento.getWidgetFormField(MotivoVisitaDbEnum.GESTANTE);
        PeCheckInput puerperioCheck = (PeCheckInput) respostaFormularioCheckGroupFieldSetPanelAcompanhamento.getWidgetFormField(MotivoVisitaDbEnum.PUERPERA);

        if (!sexoInformado) {
            gestanteCheck.setHint(HINT_SEXO_NAO_INFORMADO);
            puerperioCheck.setHint(HINT_SEXO_NAO_INFORMADO);
            gestanteCheck.clearFieldValue();
            puerperioCheck.clearFieldValue();
        } else if (isSexoMasculino) {
            String hintMsg = "Campo desabilitado pois o sexo informado é masculino";
            gestanteCheck.setHint(hintMsg);
            puerperioCheck.setHint(hintMsg);
            gestanteCheck.clearFieldValue();
            puerperioCheck.clearFieldValue();
        } else {
            gestanteCheck.setHint(null);
            puerperioCheck.setHint(null);
        }

        gestanteCheck.setEnable(sexoInformado && !isSexoMasculino);
        puerperioCheck.setEnable(sexoInformado && !isSexoMasculino);
    }

    /**
     * Construction settings read only by the panel's constructor; readOnly disables both the panel
     * and every group, and valueChangedEvent is attached to every group.
     */
    public static class Attributes {

        String caption;

        Boolean required;

        Boolean readOnly;

        PeDelegate valueChangedEvent;

        public String getCaption() {
            return caption;
        }

        public Boolean getRequired() {
            return required;
        }

        public Boolean getReadOnly() {
            return readOnly;
        }

        public PeDelegate getValueChangedEvent() {
            return valueChangedEvent;
        }

        public void setCaption(final String caption) {
            this.caption = caption;
        }

        public void setRequired(final Boolean required) {
            this.required = required;
        }

        public void setReadOnly(final Boolean readOnly) {
            this.readOnly = readOnly;
        }

        public void setValueChangedEvent(final PeDelegate valueChangedEvent) {
            this.valueChangedEvent = valueChangedEvent;
        }
    }
}

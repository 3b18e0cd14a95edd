/*
 * Wraps a radio group of TipoConsultaOdontoDbEnum options in a titled, gray-bordered field set
 * whose value is the list of selected options. The constructor builds the group from the caller's
 * Attributes and wires two VALUE_CHANGED listeners: the caller's, then this panel's own slot.
 * Enabling, disabling and clearing the CONSULTA_DE_RETORNO option go through that option's own
 * widget, so these calls need it to be among the rendered values.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.bradebex.esus.model.res.enums.TipoConsultaOdontoDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.List;

public class TipoConsultaFieldSetPanel extends AbstractFieldSetPanel<List<TipoConsultaOdontoDbEnum>>{
	
	private RespostaFormularioRadioGroupFieldSetPanel<TipoConsultaOdontoDbEnum> radioGroupTipoDeConsulta;
		
	public TipoConsultaFieldSetPanel(final Attributes attrs) {
		super("Tipo de consulta", false);
		
		final PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
		radioGroupTipoDeConsulta = new RespostaFormularioRadioGroupFieldSetPanel<TipoConsultaOdontoDbEnum> (panelAttrs);
		this.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);	
		
		final GroupFieldSetPanelBooleanInput.Attributes<TipoConsultaOdontoDbEnum> attrsGroup
			= new GroupFieldSetPanelBooleanInput.Attributes<TipoConsultaOdontoDbEnum>(1);
		attrsGroup.setValues(attrs.getTipoConsulta());
		attrsGroup.setEnable(attrs.isEnabled());
		attrsGroup.setGroupRadioName("tipoConsultaRadio");
		// The caller's listener is registered before this panel's slot, so outside code sees the
		// change first. The slot is found by its name string, which must stay equal to
		// slotOnTipoConsultaClicked.
		attrsGroup.addEventListener(PeInput.VALUE_CHANGED, attrs.getEventListener(PeInput.VALUE_CHANGED));
		attrsGroup.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTipoConsultaClicked"));
		radioGroupTipoDeConsulta.render(attrsGroup);
	
		this.setContent(radioGroupTipoDeConsulta);
		// This runs after render because the overridden setEnable looks up the rendered
		// CONSULTA_DE_RETORNO widget.
		this.setEnable(attrs.isEnabled());
		
	}

	/**
	 * Turns off only the CONSULTA_DE_RETORNO option and leaves the rest of the group as it is.
	 */
	public void disableSpecificFields(){
		@SuppressWarnings("unchecked")
		final PeWidget widget = (PeWidget) radioGroupTipoDeConsulta.getWidgetFormField(
				TipoConsultaOdontoDbEnum.CONSULTA_DE_RETORNO);
		widget.setEnable(false);
	}
	
	@Override
	public List<TipoConsultaOdontoDbEnum> getFieldValue() {
		return radioGroupTipoDeConsulta.getFieldValue();
	}
	
	@Override
	public void setEnable(boolean enabled) {
		// The CONSULTA_DE_RETORNO widget is switched explicitly so it follows this state,
		// including after disableSpecificFields turned it off.
		super.setEnable(enabled);
		@SuppressWarnings("unchecked")
		final PeWidget widget = (PeWidget) radioGroupTipoDeConsulta.getWidgetFormField(
				TipoConsultaOdontoDbEnum.CONSULTA_DE_RETORNO);
		widget.setEnable(enabled);
	}
	
	@Override
	public void setFieldValue(List<TipoConsultaOdontoDbEnum> value) {
		radioGroupTipoDeConsulta.setFieldValue(value);
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public Class<List<TipoConsultaOdontoDbEnum>> getTypeClass() {
		// Java has no class literal for List<TipoConsultaOdontoDbEnum>, so the raw List class is
		// cast through Class<?>.
		return (Class<List<TipoConsultaOdontoDbEnum>>) (Class<?>) List.class;
	}
	
	public void slotOnTipoConsultaClicked(final PeEventObject event){
		// Only a non-empty selection clears the error mark. A change that leaves nothing selected
		// keeps it.
		if(!radioGroupTipoDeConsulta.getFieldValue().isEmpty()){
			clearInvalid();
		}
	}
	
	@Override
	public void clearFieldValue() {
		radioGroupTipoDeConsulta.clearFieldValue();
	}
	
	public static class Attributes extends  PeVerticalPanel.Attributes {
		List<TipoConsultaOdontoDbEnum> tipoConsulta;

		public List<TipoConsultaOdontoDbEnum> getTipoConsulta() {
			return tipoConsulta;
		}

		public void setTipoConsulta(final List<TipoConsultaOdontoDbEnum> tipoConsulta) {
			this.tipoConsulta = tipoConsulta;
		}
	}

	public void clearSpecificFields() {
		// Unchecks only CONSULTA_DE_RETORNO by setting its boolean field to false, so other
		// selections stay.
		radioGroupTipoDeConsulta.getWidgetFormField(
			TipoConsultaOdontoDbEnum.CONSULTA_DE_RETORNO).setFieldValue(false);
	}
	   
}

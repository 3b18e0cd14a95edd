/*
 * Builds a single checkbox field for procedures by filling one check group with three option
 * lists: first the plain list with no caption, then "Teste rápido", then "Administração de
 * medicamentos". The check group holds all the selected values, and get and set only forward to
 * it. Any checkbox change runs procedimentoValueChange, which fires PROBLEMAS_CHANGED as this
 * panel's own event, so the listener supplied in Attributes is told about it.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.List;

public class ProblemasPequenasCirurgiasFieldSetPanel extends AbstractVerticalCompositeFormField<List<ProcedimentoDbEnum>> {
	
	private PeVerticalPanel panel = new PeVerticalPanel();
	private RespostaFormularioCheckGroupFieldSetPanel<ProcedimentoDbEnum> checkProcedimentos;
	public static final String LABEL = "Procedimentos / Pequenas cirurgias";
	private static final Integer PROBLEMAS_CHANGED = 13555;
	
	public ProblemasPequenasCirurgiasFieldSetPanel(Attributes attributes){
		
		// The spacing is written into the caller's Attributes object, and that same object is then
		// handed to the check group, so the caller's instance changes too.
		attributes.setSpacing(10);
		this.checkProcedimentos = new RespostaFormularioCheckGroupFieldSetPanel<ProcedimentoDbEnum>(attributes);
		// Each call renders one more group into checkProcedimentos, so the groups show in call
		// order, and a null caption leaves the first group without a title.
		renderInternalPanelCheckBoolean(ProcedimentoDbEnum.getProcedimentosPequenasCirurgias(), null);
		renderInternalPanelCheckBoolean(ProcedimentoDbEnum.getTesteRapido(), "Teste rápido");
		renderInternalPanelCheckBoolean(ProcedimentoDbEnum.getAdministracaoDeMedicamentos(), "Administração de medicamentos");
		
		panel.add(this.checkProcedimentos);
		
		// Ties the delegate taken from Attributes to PROBLEMAS_CHANGED, the same id that
		// procedimentoValueChange fires.
		setEventListener(PROBLEMAS_CHANGED, attributes.getProblemasChanged());
		
		this.add((PeWidget) panel);
		
	}

	private void renderInternalPanelCheckBoolean(List<ProcedimentoDbEnum> ciaps,
			String caption) {
		GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum> attrsGroup = new GroupFieldSetPanelBooleanInput.Attributes<ProcedimentoDbEnum>(1);
		attrsGroup.setValues(ciaps);
		if (caption != null) {
			attrsGroup.setCaption(caption);
		}
		
		// The delegate names the handler by string, so procedimentoValueChange must keep exactly
		// this name and stay public.
		attrsGroup.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "procedimentoValueChange"));
		
		
		this.checkProcedimentos.render(attrsGroup);
	}
	
	@Override
	public List<ProcedimentoDbEnum> getFieldValue() {
		return this.checkProcedimentos.getFieldValue();
	}

	@Override
	public void setFieldValue(List<ProcedimentoDbEnum> value) {
		this.checkProcedimentos.setFieldValue(value);
	}

	public void procedimentoValueChange(PeEventObject event) {
		fireEvent(PROBLEMAS_CHANGED);
	}

	public Class<List<ProcedimentoDbEnum>> getTypeClass() {
		// List<ProcedimentoDbEnum>.class cannot be written in Java, so the raw List class is cast
		// through Class<?>, and the element type is not checked at runtime.
		return (Class<List<ProcedimentoDbEnum>>) (Class<?>) List.class;
	}
	
	public static class Attributes extends PeVerticalPanel.Attributes {

		/**
		 * Listener that receives PROBLEMAS_CHANGED each time any procedure checkbox changes.
		 */
		private PeDelegate problemasChanged;

		public PeDelegate getProblemasChanged() {
			return problemasChanged;
		}

		public void setProblemasChanged(PeDelegate problemasChanged) {
			this.problemasChanged = problemasChanged;
		}
		
	}
}

/*
 * Lists health themes as one column of checkboxes inside a fieldset titled LABEL, taking its
 * options from CdsPraticasTemaSaudeDbEnum.getTemasParaSaude(). Its height comes from Attributes,
 * value calls are forwarded to the check group, and any change clears the invalid mark.
 * getTemasParaSaude hands out the group itself, so whatever a caller does to it acts on this
 * field's value.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;

import java.util.List;

public class TemasSaudeFieldSetPanel extends AbstractFieldSetPanel<List<CdsPraticasTemaSaudeDbEnum>> {

	private RespostaFormularioCheckGroupFieldSetPanel<CdsPraticasTemaSaudeDbEnum> temasParaSaude;
	
	public static String LABEL = "Temas para saúde";

	public TemasSaudeFieldSetPanel(Attributes panelAttrs) {
		super(LABEL);
		temasParaSaude = new RespostaFormularioCheckGroupFieldSetPanel<CdsPraticasTemaSaudeDbEnum>();
		
		GroupFieldSetPanelBooleanInput.Attributes<CdsPraticasTemaSaudeDbEnum> attrs = new GroupFieldSetPanelBooleanInput.Attributes<CdsPraticasTemaSaudeDbEnum>(1);
		attrs.setValues(CdsPraticasTemaSaudeDbEnum.getTemasParaSaude());
		attrs.setMargin(new int[]{3});
		// The height is passed through unchanged, including null when Attributes never had it set.
		attrs.setHeight(panelAttrs.getHeight());
		// The handler is named by string, so temaSaudeChanged must keep this exact name and stay
		// public.
		attrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "temaSaudeChanged"));
		
		temasParaSaude.render(attrs);
		setContent(temasParaSaude);
	}
	
	public void temaSaudeChanged(PeEventObject event) {
		clearInvalid();
	}

	@Override
	public List<CdsPraticasTemaSaudeDbEnum> getFieldValue() {
		return temasParaSaude.getFieldValue();
	}

	@Override
	public void setFieldValue(List<CdsPraticasTemaSaudeDbEnum> value) {
		temasParaSaude.setFieldValue(value);
	}

	@Override
	public void clearFieldValue() {
		temasParaSaude.clearFieldValue();
	}

	public Class<List<CdsPraticasTemaSaudeDbEnum>> getTypeClass() {
		// List<CdsPraticasTemaSaudeDbEnum>.class cannot be written in Java, so the raw List class
		// is cast through Class<?>.
		return (Class<List<CdsPraticasTemaSaudeDbEnum>>) (Class<?>) List.class;
	}
	
	public RespostaFormularioCheckGroupFieldSetPanel<CdsPraticasTemaSaudeDbEnum> getTemasParaSaude() {
		return temasParaSaude;
	}

	public static class Attributes {
		/**
		 * Package-visible height for the check group; it stays null unless setHeight is called.
		 */
		Integer height;

		public Integer getHeight() {
			return height;
		}

		public void setHeight(Integer height) {
			this.height = height;
		}
		
	}
}

/*
 * Shows a required "Vigilância em saúde bucal" field set holding a check group built from the
 * caller's VigilanciaEmSaudeBucalDbEnum list, so several options can be marked at once. It exposes
 * them as a list. The enabled flag from the attributes is applied both to the field set and to the
 * group. Checking at least one option clears the invalid mark left by validation.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.bradebex.esus.model.res.enums.VigilanciaEmSaudeBucalDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.List;

/**
 * Widget de marcação do registro Odonto referente as vigilancias em Saude
 * Bucal.
 * */
public class VigilanciaSaudeBucalFieldSetPanel extends AbstractFieldSetPanel<List<VigilanciaEmSaudeBucalDbEnum>> {

	private RespostaFormularioCheckGroupFieldSetPanel<VigilanciaEmSaudeBucalDbEnum> radioGroupVigilanciaSaudeBucal;

	public VigilanciaSaudeBucalFieldSetPanel(final Attributes attrs) {
		super("Vigilância em saúde bucal", true);
		// This is applied before the content exists. The group receives the same flag through its
		// own attributes below.
		this.setEnable(attrs.isEnabled());
		this.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);

		final PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
		radioGroupVigilanciaSaudeBucal = new RespostaFormularioCheckGroupFieldSetPanel<VigilanciaEmSaudeBucalDbEnum>(
				panelAttrs);

		final GroupFieldSetPanelBooleanInput.Attributes<VigilanciaEmSaudeBucalDbEnum> attrsGroup =
				new GroupFieldSetPanelBooleanInput.Attributes<VigilanciaEmSaudeBucalDbEnum>(1);
		// Only the options in the caller's list are rendered.
		attrsGroup.setValues(attrs.getVigilanciSaudeBucal());
		attrsGroup.setEnable(attrs.isEnabled());
		attrsGroup.setEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnVigilanciaSaudeBucalClicked"));
		radioGroupVigilanciaSaudeBucal.render(attrsGroup);

		this.setContent(radioGroupVigilanciaSaudeBucal);
	}

	@Override
	public List<VigilanciaEmSaudeBucalDbEnum> getFieldValue() {
		return this.radioGroupVigilanciaSaudeBucal.getFieldValue();
	}

	@Override
	public void setFieldValue(final List<VigilanciaEmSaudeBucalDbEnum> value) {
		// A null value is ignored and the current selection is kept instead of clearing the group.
		if (value != null) {
			this.radioGroupVigilanciaSaudeBucal.setFieldValue(value);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class<List<VigilanciaEmSaudeBucalDbEnum>> getTypeClass() {
		// List<VigilanciaEmSaudeBucalDbEnum> has no class literal, so the raw List class is cast
		// through Class<?>.
		return (Class<List<VigilanciaEmSaudeBucalDbEnum>>) (Class<?>) List.class;
	}

	public void slotOnVigilanciaSaudeBucalClicked(final PeEventObject event) {
		// Unchecking the last option leaves any error mark in place.
		if (this.radioGroupVigilanciaSaudeBucal.getFieldValue().size() > 0) {
			this.clearInvalid();
		}
	}

	/**
	 * Carries the option list. The constructor also reads the inherited enabled flag from it.
	 */
	public static class Attributes extends PeVerticalPanel.Attributes {
		List<VigilanciaEmSaudeBucalDbEnum> vigilanciSaudeBucal;

		public List<VigilanciaEmSaudeBucalDbEnum> getVigilanciSaudeBucal() {
			return vigilanciSaudeBucal;
		}

		public void setVigilanciSaudeBucal(final List<VigilanciaEmSaudeBucalDbEnum> vigilanciSaudeBucal) {
			this.vigilanciSaudeBucal = vigilanciSaudeBucal;
		}

	}
}

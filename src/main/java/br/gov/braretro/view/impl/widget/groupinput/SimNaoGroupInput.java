/*
 * A yes-or-no field made of a label and two radios that share a group name built from this
 * widget's id, so checking one unchecks the other. The value is read from the radios: Sim checked
 * gives true, otherwise Não checked gives false, otherwise null. setFieldValue writes both radios,
 * so only the matching one stays checked, or neither for null. Each radio change is refired as a
 * single VALUE_CHANGED on the field, where the listeners given through Attributes are registered.
 */
package br.gov.braretro.view.impl.widget.groupinput;

import br.gov.braretro.view.impl.enums.style.EsusFonte;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;

/**
 * Yes-or-no question: the label and the "Sim" and "Não" radios. The value is true, false, or null
 * when none is checked; choosing a radio fires VALUE_CHANGED on the field.
 */
public class SimNaoGroupInput extends PeVerticalPanel implements WidgetFormField<Boolean>, SimpleFormField<Boolean> {

	/**
	 * Added after the label text when the field is required.
	 */
	private static final String OBRIGATORIO = "&nbsp;\u263C";
	private static final String COR_INVALIDO = "#FFB2B2";

	public static class Attributes extends PeVerticalPanel.Attributes {
		private final String label;
		private boolean required;

		public Attributes(String label, boolean required) {
			this.label = label;
			this.required = required;
		}

		public Attributes(String label, boolean required, IPeEventListener valueChangeEvent) {
			this(label, required);
			setValueChangeEvent(valueChangeEvent);
		}

		public String getLabel() {
			return label;
		}

		public boolean isRequired() {
			return required;
		}

		public void setRequired(boolean required) {
			this.required = required;
		}

		/**
		 * Listener of the value change of the field.
		 */
		public void setValueChangeEvent(IPeEventListener valueChangeEvent) {
			// A null listener is skipped, so the three-argument constructor accepts null for no
			// listener.
			if (valueChangeEvent != null) {
				addEventListener(PeInput.VALUE_CHANGED, valueChangeEvent);
			}
		}
	}

	private final PeLabel label;
	private final PeRadioInput radioSim;
	private final PeRadioInput radioNao;

	public SimNaoGroupInput(String label, boolean required) {
		this(new Attributes(label, required));
	}

	/**
	 * With delegateEventToParent, the events the field does not listen to go to the parent panel.
	 */
	public SimNaoGroupInput(String label, boolean required, boolean delegateEventToParent) {
		this(atributos(label, required, delegateEventToParent));
	}

	/**
	 * The attributes have to be ready before the this(...) call, which must come first, so a
	 * static helper builds them.
	 */
	private static Attributes atributos(String label, boolean required, boolean delegateEventToParent) {
		Attributes attrs = new Attributes(label, required);
		attrs.setDelegateEventToParent(delegateEventToParent);
		return attrs;
	}

	public SimNaoGroupInput(Attributes attrs) {
		super(attrs);
		// A text that is one identifier ("pesquisaClinica") names the group of a screen that shows
		// a label of its own beside it; it is not shown.
		String texto = attrs.getLabel().matches("\\w+") ? "" : attrs.getLabel();
		// For example, "Fuma?" is shown as is, while "pesquisaClinica" gives an empty text, so a
		// required field of that kind shows only the required mark.
		label = new PeLabel(texto + (attrs.isRequired() ? OBRIGATORIO : ""), EsusFonte.LABEL);
		add(label);
		PeHorizontalPanel.Attributes radiosAttrs = new PeHorizontalPanel.Attributes();
		radiosAttrs.setSpacing(10);
		PeHorizontalPanel radios = new PeHorizontalPanel(radiosAttrs);
		// The radios are made after super(attrs), so getId() already returns this widget's id when
		// their group name is built.
		radioSim = criarRadio("Sim");
		radioNao = criarRadio("Não");
		radios.add(radioSim);
		radios.add(radioNao);
		add(radios);
	}

	private PeRadioInput criarRadio(String texto) {
		PeRadioInput.Attributes attrs = new PeRadioInput.Attributes();
		attrs.setText(texto);
		// The "simNao" prefix keeps this name apart from a group name that is a bare widget id, as
		// the radio group panel uses.
		attrs.setGroupName("simNao" + getId());
		PeRadioInput radio = new PeRadioInput(attrs);
		// The delegate names the slot by a string, so the method below must keep that name.
		radio.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnRadioChanged"));
		return radio;
	}

	protected void slotOnRadioChanged(PeEventObject event) {
		// The radio's own event is not passed on, unlike the group panels, which put it in
		// "actualsource". Listeners read the new value with getFieldValue.
		fireEvent(PeInput.VALUE_CHANGED, new PeEventObject(this, PeInput.VALUE_CHANGED, null));
	}

	public void setLabel(String text) {
		label.setHtml(text);
	}

	@Override
	public Boolean getFieldValue() {
		// Sim is checked first, so if both radios were ever true the value would be true.
		if (Boolean.TRUE.equals(radioSim.getFieldValue())) {
			return Boolean.TRUE;
		}
		return Boolean.TRUE.equals(radioNao.getFieldValue()) ? Boolean.FALSE : null;
	}

	@Override
	public void setFieldValue(Boolean value) {
		// For example, false unchecks Sim and checks Não, while null unchecks both.
		radioSim.setFieldValue(Boolean.TRUE.equals(value));
		radioNao.setFieldValue(Boolean.FALSE.equals(value));
	}

	@Override
	public void clearFieldValue() {
		setFieldValue(null);
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		// The radios are enabled or disabled along with the panel itself.
		radioSim.setEnable(enabled);
		radioNao.setEnable(enabled);
	}

	@Override
	public void markInvalid(String message) {
		// A null message leaves no hint, but the field still gets the invalid colour.
		setHint(message);
		setBackgroundColor(COR_INVALIDO);
	}

	@Override
	public void clearInvalid() {
		setHint(null);
		setBackgroundColor(null);
	}
}

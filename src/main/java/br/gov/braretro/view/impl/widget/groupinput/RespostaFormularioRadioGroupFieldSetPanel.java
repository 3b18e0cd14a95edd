package br.gov.braretro.view.impl.widget.groupinput;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.panels.PeVerticalPanel;

/**
 * Group of single-choice answers: one radio per value, with the description of the value. Radios
 * with the same group name exclude each other, also across groups; without a name, those of the
 * panel exclude each other.
 */
public class RespostaFormularioRadioGroupFieldSetPanel<T> extends GroupFieldSetPanelBooleanInput<T> {

	public RespostaFormularioRadioGroupFieldSetPanel() {
		super();
	}

	public RespostaFormularioRadioGroupFieldSetPanel(PeVerticalPanel.Attributes attrs) {
		super(attrs);
	}

	@Override
	public WidgetFormField<Boolean> createWidget(T entry, Attributes<T> attrs) {
		PeRadioInput.Attributes radioAttrs = new PeRadioInput.Attributes();
		radioAttrs.setText(getEntryDescription(entry));
		// getId() is this panel's id, so groups rendered without a name form a single choice.
		// Groups that share a name are linked even across panels.
		radioAttrs.setGroupName(attrs.getGroupRadioName() != null ? attrs.getGroupRadioName() : getId());
		// These listeners go on each radio, before render adds the panel's own delegate to it.
		for (IPeEventListener listener : getValueChangedListeners(attrs)) {
			radioAttrs.addEventListener(PeInput.VALUE_CHANGED, listener);
		}
		return new PeRadioInput(radioAttrs);
	}
}

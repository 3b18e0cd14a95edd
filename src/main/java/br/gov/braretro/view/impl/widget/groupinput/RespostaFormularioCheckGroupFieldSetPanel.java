/*
 * Makes the check-box option for each value that the base class renders in a group. Each box holds
 * a Boolean of its own, so any number of values can be checked at once, and the base class reads
 * them back as the list of checked values.
 */
package br.gov.braretro.view.impl.widget.groupinput;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

/**
 * Group of multiple-choice answers: one check box per value, with the description of the value.
 */
public class RespostaFormularioCheckGroupFieldSetPanel<T> extends GroupFieldSetPanelBooleanInput<T> {

	public RespostaFormularioCheckGroupFieldSetPanel() {
		super();
	}

	public RespostaFormularioCheckGroupFieldSetPanel(PeVerticalPanel.Attributes attrs) {
		super(attrs);
	}

	@Override
	public WidgetFormField<Boolean> createWidget(T entry, Attributes<T> attrs) {
		PeCheckInput.Attributes checkAttrs = new PeCheckInput.Attributes();
		checkAttrs.setText(getEntryDescription(entry));
		// The group's VALUE_CHANGED listeners go into the box's attributes before it is built, so
		// they are registered ahead of the delegate that render adds to the returned box.
		for (IPeEventListener listener : getValueChangedListeners(attrs)) {
			checkAttrs.addEventListener(PeInput.VALUE_CHANGED, listener);
		}
		return new PeCheckInput(checkAttrs);
	}
}

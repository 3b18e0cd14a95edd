/*
 * Radio group of questionnaire answer options. Its widgets are built by renderEntries right after
 * the parent constructor, each through createWidget, which, when the group is enabled, hooks the
 * value-change slot and shows the full option description. A radio switching on is passed to
 * setOtherFieldsValueOnChange with false. markInvalid and clearInvalid change the hint and the
 * font of every radio together.
 */
package br.gov.bradebex.esus.widgets.radiogroupinput;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;
import br.gov.bradebex.esus.widgets.questionario.OpcaoPerguntaDtoPeRadioBooleanGroupInput;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeRadioInput;

import java.util.List;

public class OpcaoRespostaQuestionarioPeRadioBooleanGroupInput extends OpcaoPerguntaDtoPeRadioBooleanGroupInput {

	public OpcaoRespostaQuestionarioPeRadioBooleanGroupInput(final BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs) {

		super(attrs);

		renderEntries(attrs);
	}

	public OpcaoRespostaQuestionarioPeRadioBooleanGroupInput(final int columns, final List<OpcaoPerguntaDto> opcaoRespostaDto) {

		this(getDefaultAttributes(columns, opcaoRespostaDto));

	}

	public static BooleanGroupInput.Attributes<OpcaoPerguntaDto> getDefaultAttributes(final int columns, final List<OpcaoPerguntaDto> opcaoRespostaDto) {

		BooleanGroupInput.Attributes<OpcaoPerguntaDto> attrs = new BooleanGroupInput.Attributes<OpcaoPerguntaDto>(columns);
		attrs.addAllEntries(opcaoRespostaDto);
		attrs.setHorizontalSpacing(10);
		attrs.setGrabHorizontalSpace(false);

		return attrs;
	}

	@Override
	protected PeRadioInput createWidget(final OpcaoPerguntaDto entry, final Boolean value) {

		PeRadioInput widget = super.createWidget(entry, value);
		if (enabled) {
			// The string must match the name of slotOnValueChange below, since the delegate refers
			// to that method by name; disabled radios get no listener.
			widget.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnValueChange"));
			// Replaces the text set by the parent with the untruncated description; a disabled
			// radio keeps the parent's text.
			widget.setText(getEntryDescription(entry));
		}
		widget.setEnable(enabled);
		widget.setTextFont(EsusFonte.NORMAL);

		return widget;
	}

	@Override
	public void markInvalid(String message) {

		// clearInvalid undoes both steps: an empty hint and the NORMAL font on every radio.
		setHint(message);
		for (PeRadioInput input : getWidgets()) {
			input.setTextFont(EsusFonte.LABEL_RED);
		}
	}

	@Override
	public void clearInvalid() {

		setHint("");
		for (PeRadioInput peRadioInput : getWidgets()) {
			peRadioInput.setTextFont(EsusFonte.NORMAL);
		}
	}

	protected void slotOnValueChange(PeEventObject event) {

		// Only a radio switching on triggers the update; turning one off leaves the others as they
		// are.
		if (((PeRadioInput) event.getSource()).getFieldValue()) {
			setOtherFieldsValueOnChange((PeRadioInput) event.getSource(), false);
		}
	}
}

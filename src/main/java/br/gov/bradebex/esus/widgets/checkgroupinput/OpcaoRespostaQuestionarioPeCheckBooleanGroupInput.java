/*
 * A checkbox group for questionnaire option DTOs that renders its entries in its own constructor.
 * When the group is enabled, each checkbox's value change is forwarded to the CLICK listener
 * registered on the group. Invalid state is shown by switching every checkbox's text font to red
 * instead of tinting backgrounds, and clearing restores the normal font.
 */
package br.gov.bradebex.esus.widgets.checkgroupinput;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.widgets.questionario.OpcaoPerguntaDtoPeCheckBooleanGroupInput;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeComposite;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;

import java.util.List;

public class OpcaoRespostaQuestionarioPeCheckBooleanGroupInput extends OpcaoPerguntaDtoPeCheckBooleanGroupInput {

	public OpcaoRespostaQuestionarioPeCheckBooleanGroupInput(Attributes<OpcaoPerguntaDto> attrs) {
		super(attrs);
		// Must run after the base constructor, since createWidget reads the enabled flag that
		// constructor sets.
		renderEntries(attrs);
	}

	public OpcaoRespostaQuestionarioPeCheckBooleanGroupInput(int columns, List<OpcaoPerguntaDto> opcaoRespostaDto) {
		this(getDefaultAttributes(columns, opcaoRespostaDto));
	}

	/**
	 * Every option starts unchecked, because addAllEntries adds each one with false.
	 */
	public static Attributes<OpcaoPerguntaDto> getDefaultAttributes(int columns, List<OpcaoPerguntaDto> opcaoRespostaDto) {
		Attributes<OpcaoPerguntaDto> attrs = new Attributes<OpcaoPerguntaDto>(columns);
		attrs.addAllEntries(opcaoRespostaDto);
		attrs.setHorizontalSpacing(10);
		attrs.setGrabHorizontalSpace(false);
		return attrs;
	}

	@Override
	protected PeCheckInput createWidget(OpcaoPerguntaDto entry, Boolean value) {
		PeCheckInput widget = super.createWidget(entry, value);
		// Disabled widgets get no listener and keep the text set by the parent createWidget.
		// Enabled ones are relabelled with the full description.
		if (enabled) {
			// The handler is referenced by its method name as a string, so renaming
			// slotOnValueChange silently detaches it.
			widget.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnValueChange"));
			widget.setText(getEntryDescription(entry));
		}
		widget.setEnable(enabled);
		widget.setTextFont(EsusFonte.NORMAL);
		return widget;
	}

	@Override
	public void markInvalid(String message) {
		setHint(message);
		for (PeCheckInput input : getWidgets()) {
			input.setTextFont(EsusFonte.LABEL_RED);
		}
	}

	@Override
	public void clearInvalid() {
		setHint("");
		for (PeCheckInput peCheckInput : getWidgets()) {
			peCheckInput.setTextFont(EsusFonte.NORMAL);
		}
	}

	protected void slotOnValueChange(PeEventObject event) {
		IPeEventListener listener;
		// Forwards only when the VALUE_CHANGED and CLICK codes share a bit and a CLICK listener is
		// registered. The listener receives the checkbox's own event object.
		if (((PeInput.VALUE_CHANGED.intValue() & PeComposite.CLICK.intValue()) != 0) && ((listener = getEventListener(PeComposite.CLICK)) != null)) {
			listener.handleEvent(event);
		}
	}

}

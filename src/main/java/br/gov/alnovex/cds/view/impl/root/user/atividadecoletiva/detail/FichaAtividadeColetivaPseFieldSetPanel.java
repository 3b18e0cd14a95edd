/*
 * Renders two check inputs, Educação and Saúde, bound to the pseEducacao and pseSaude fields of
 * the form through the given FieldBinder. A change to either box clears the invalid state and
 * fires PSE_CHANGED to listeners. Callers read the current selection through isPseEducacao and
 * hasSomeSelected.
 */
package br.gov.alnovex.cds.view.impl.root.user.atividadecoletiva.detail;

import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.MFichaAtividadeColetivaForm;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.panels.PeHorizontalPanel;

public class FichaAtividadeColetivaPseFieldSetPanel extends FieldSetPanel {
	
	/**
	 * Event id fired by slotOnPseChanged; listeners must register with this same value.
	 */
	public static final int PSE_CHANGED = 1101; 
	private PeCheckInput pseEducacao;
	private PeCheckInput pseSaude;

	public FichaAtividadeColetivaPseFieldSetPanel(String caption, FieldBinder<FichaAtividadeColetivaForm> binder) {
		super(caption);
		render(binder);
	}

	private void render(FieldBinder<FichaAtividadeColetivaForm> binder) {
		PeHorizontalPanel.Attributes pseAttrs = new PeHorizontalPanel.Attributes();
		pseAttrs.setMargin(new int[]{2});
		pseAttrs.setSpacing(5);
		PeHorizontalPanel psePanel = new PeHorizontalPanel(pseAttrs);
		PeCheckInput.Attributes pseCheckAttrs = new PeCheckInput.Attributes();
		// The delegate names the slot as a string, so renaming slotOnPseChanged must be matched
		// here.
		pseCheckAttrs.addEventListener(PeCheckInput.VALUE_CHANGED, new PeDelegate(this, "slotOnPseChanged"));
		pseCheckAttrs.setText("Educação");
		this.pseEducacao = new PeCheckInput(pseCheckAttrs);
		binder.bind(MFichaAtividadeColetivaForm.meta.pseEducacao, pseEducacao);
		psePanel.add(pseEducacao);
		// The same Attributes object, listener included, is reused for the second input; only the
		// text changes between the two constructions.
		pseCheckAttrs.setText("Saúde");
		this.pseSaude = new PeCheckInput(pseCheckAttrs);
		binder.bind(MFichaAtividadeColetivaForm.meta.pseSaude, pseSaude);
		psePanel.add(pseSaude);
		super.setContent(psePanel);
	}
	
	protected void slotOnPseChanged(PeEventObject eventObject) {
		// Clears any earlier validation error before listeners are notified, so they see a fresh
		// state.
		clearInvalid();
		fireEvent(PSE_CHANGED);
	}

	public boolean isPseEducacao() {
		// True only when Educação is checked and Saúde is not: both checked gives false. A null
		// field value counts as unchecked.
		return Boolean.TRUE.equals(pseEducacao.getFieldValue()) && !Boolean.TRUE.equals(pseSaude.getFieldValue());
	}
	
	public boolean hasSomeSelected() {
		// True if either box holds Boolean.TRUE; a null value on both gives false.
		return Boolean.TRUE.equals(pseEducacao.getFieldValue()) || Boolean.TRUE.equals(pseSaude.getFieldValue());
	}

}

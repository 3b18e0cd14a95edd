/*
 * Lays out seven whole-number inputs in a vertical fieldset, one for each consolidated procedure
 * total. Each input is bound to its ProcedimentosConsolidadosForm property through a
 * LongDoubleFieldConverter. Both create helpers add the input to the inner panel before returning
 * it, so that panel must be set before any input is made. A value change on the fieldset clears
 * its error state, and markInvalid maps validation errors back onto single inputs or onto the
 * whole fieldset. updateAcsFields disables and empties five of the seven inputs and leaves height
 * and weight untouched.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.gov.braretro.view.impl.databinding.converter.LongDoubleFieldConverter;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MProcedimentosConsolidadosForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.ProcedimentosConsolidadosForm;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Map;

public class AtendimentoProcedimentosConsolidadosPanel extends AbstractFieldSetPanel<ProcedimentosConsolidadosForm> {
	
	/**
	 * Public caption text passed to the fieldset constructor.
	 */
	public static final String LABEL = "Procedimentos consolidados (total no período)";
	private final PeVerticalPanel panel;
	private final PeNumberInput edtAfericaoDePA;
	private final PeNumberInput edtGlicemiaCapilar;
	private final PeNumberInput edtAfericaoDeTemperatura;
	private final PeNumberInput edtMedicaoDeAltura;
	private final PeNumberInput edtCurativoSimples;
	private final PeNumberInput edtMedicaoDePeso;
	private final PeNumberInput edtColetaDeMaterialParaExameLaboratorial;
	
	public AtendimentoProcedimentosConsolidadosPanel(boolean readOnly) {
		super(LABEL, true);
		
		this.setEnable(!readOnly);
		
		PeVerticalPanel.Attributes attributes = new PeVerticalPanel.Attributes();
		attributes.setMargin(new int[] { 2 });
		attributes.setEnable(!readOnly);
		attributes.setSpacing(10);

		// Must be assigned before the first create call, because create adds each input to this
		// panel.
		this.panel = new PeVerticalPanel(attributes);
		this.setContent(this.panel);
		
		// Inputs are added in call order, so this sequence sets the on-screen order, which differs
		// from the field declaration order.
		this.edtAfericaoDePA = create("Aferição de PA", readOnly);
		// The converter translates between the form's property value and the Double held by the
		// number input.
		this.binder.bind(MProcedimentosConsolidadosForm.meta.afericaoPa, this.edtAfericaoDePA, new LongDoubleFieldConverter());
		
		this.edtAfericaoDeTemperatura = create("Aferição de temperatura", readOnly);
		this.binder.bind(MProcedimentosConsolidadosForm.meta.afericaoTemperatura, this.edtAfericaoDeTemperatura, new LongDoubleFieldConverter());
		
		this.edtCurativoSimples = create("Curativo simples", readOnly);
		this.binder.bind(MProcedimentosConsolidadosForm.meta.curativoSimples, this.edtCurativoSimples, new LongDoubleFieldConverter());
		
		this.edtColetaDeMaterialParaExameLaboratorial = create("Coleta de material para exame laboratorial", readOnly);
		this.binder.bind(MProcedimentosConsolidadosForm.meta.coletaMaterialParaExameLaboratorial, this.edtColetaDeMaterialParaExameLaboratorial, new LongDoubleFieldConverter());
		
		this.edtGlicemiaCapilar = create("Glicemia capilar", readOnly);
		this.binder.bind(MProcedimentosConsolidadosForm.meta.glicemiaCapilar, this.edtGlicemiaCapilar, new LongDoubleFieldConverter());
		
		this.edtMedicaoDeAltura = create("Medição de altura", readOnly);
		this.binder.bind(MProcedimentosConsolidadosForm.meta.medicaoAltura, this.edtMedicaoDeAltura, new LongDoubleFieldConverter());
		
		this.edtMedicaoDePeso = create("Medição de peso", readOnly);
		this.binder.bind(MProcedimentosConsolidadosForm.meta.medicaoPeso, this.edtMedicaoDePeso, new LongDoubleFieldConverter());

		// Registered on the fieldset itself, so any VALUE_CHANGED dispatched on this panel clears
		// the fieldset's error state through procedimentosConsolidadosValueChange.
		addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "procedimentosConsolidadosValueChange")); //$NON-NLS-1$
	}
	
	
	protected void procedimentosConsolidadosValueChange(final PeEventObject event) {
		this.clearInvalid();
	}
	
	
	private PeNumberInput create(String label, boolean readOnly) {
		final PeNumberInput.Attributes attributes = new PeNumberInput.Attributes();
		attributes.setLabel(label, true);
		attributes.setEnable(!readOnly);
		// Three characters with no decimals or sign limit each total to the range 0 through 999.
		attributes.setMaxLength(3);
		attributes.setWidth(300);
		attributes.setAllowDecimals(false);
		attributes.setAllowNegative(false);
		return this.create(attributes);
	}

	private PeNumberInput create(final PeNumberInput.Attributes attributes) {
		final PeNumberInput textField = new PeNumberInput(attributes);
		// Every input gets the same left-aligned, middle layout, stacked in the vertical panel.
		this.panel.add(textField,
				new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
		return textField;
	}
	
	public Class<ProcedimentosConsolidadosForm> getTypeClass() {
		return ProcedimentosConsolidadosForm.class;
	}
	
	/**
	 * An error under an input's property marks that input, and a set exception fans its
	 * per-property errors out to the bound inputs. A required-value exception marks the whole
	 * fieldset with its message. Other exception types are ignored.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void markInvalid(Map<String, Exception> errors) {
		// The whole map goes to the binder first, and then each entry is checked again for the two
		// special exception types.
		binder.markInvalid(errors);
		for(String propertyName : errors.keySet()) {
			Exception e = errors.get(propertyName);
			
			if(e instanceof T10SetException) {
				Map<String, Exception> exceptions = ((T10SetException)errors.get(propertyName)).getErrors();
				binder.markInvalid(exceptions);
			}
			
			if(e instanceof CoreValueRequiredException) {
				// Calls the string overload of markInvalid, not this map-based method, so this
				// does not recurse.
				this.markInvalid(e.getMessage());
			}
		}
	}
	
	/**
	 * For ACS, five inputs are disabled and emptied. When isAcs is false they are re-enabled, even
	 * if the panel was built read-only, but keep their current values.
	 */
	public void updateAcsFields(boolean isAcs) {
		this.edtAfericaoDePA.setEnable(!isAcs);
		this.edtAfericaoDeTemperatura.setEnable(!isAcs);
		this.edtCurativoSimples.setEnable(!isAcs);
		this.edtColetaDeMaterialParaExameLaboratorial.setEnable(!isAcs);
		this.edtGlicemiaCapilar.setEnable(!isAcs);
		clearAcsFields(isAcs);
	}
	
	private void clearAcsFields(boolean isAcs) {
		// Clearing happens only when switching to ACS; switching back never restores earlier
		// values.
		if (isAcs) {
			edtAfericaoDePA.clearFieldValue();
			edtAfericaoDeTemperatura.clearFieldValue();
			edtCurativoSimples.clearFieldValue();
			edtColetaDeMaterialParaExameLaboratorial.clearFieldValue();
			edtGlicemiaCapilar.clearFieldValue();
		}
	}
	
}

/*
 * Shows one row that pairs a whole-number quantity input with a procedure combo and binds both to
 * a SiaQuantidadeForm through a FieldBinder. getFieldValue builds the form from the widgets, and
 * setFieldValue pushes a form back into them. Blur and value-changed events from either widget
 * drive two checks. On blur, checkSiaLabels marks both labels as required once either widget holds
 * a value. On value change, checkSiaValueValid clears the error mark on each widget that now has a
 * value. The combo's items come from the presenter passed in through setPresenter.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.databinding.converter.IntegerDoubleFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.combo.SiaSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.panel.FormPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MSiaQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.SiaQuantidadeForm;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Map;

public class SiaQuantidadeRow extends FormPanel
		implements CompositeFormField<SiaQuantidadeForm>, WidgetFormField<SiaQuantidadeForm> {

	/**
	 * Maps form properties to widgets; every read, write and error mark of the row goes through
	 * it.
	 */
	private final FieldBinder<SiaQuantidadeForm> fieldBinder;
	
	private SiaSelectDtoTypedCombo siaCombo;
	private PeNumberInput quantidade;
	
	public SiaQuantidadeRow() {
		fieldBinder = new FieldBinder<SiaQuantidadeForm>(SiaQuantidadeForm.class);
		
		PeHorizontalPanel.Attributes panelAttrs = new PeHorizontalPanel.Attributes();
		panelAttrs.setSpacing(30);
		PeHorizontalPanel panel = new PeHorizontalPanel(panelAttrs);
		
		PeHorizontalData horizontalData = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM);
		
		PeNumberInput.Attributes numberAttributes = new PeNumberInput.Attributes();
		numberAttributes.setAllowDecimals(false);
		numberAttributes.setAllowNegative(false);
		numberAttributes.setWidth(90);
		// With decimals and negatives off and at most two characters, the quantity can only be 0
		// through 99.
		numberAttributes.setMaxLength(2);
		numberAttributes.setLabel("Quantidade", true);
		
		quantidade = new PeNumberInput(numberAttributes);
		panel.add( quantidade, horizontalData ) ;		
	    // The converter translates between the form property and the input's Double value, which
	    // getQuantidadeValue returns unconverted.
	    fieldBinder.bind( MSiaQuantidadeForm.meta.quantidade, quantidade, new IntegerDoubleFieldConverter());
	    // Leaving either widget re-evaluates whether the labels show the required marker, while
	    // changing a value only clears an existing error mark.
	    quantidade.addEventListener(PeInput.BLUR, new PeDelegate( this, "checkSiaValueRequired" ) );
	    quantidade.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate( this, "checkSiaValueValid" ) );	    
	    
		SiaSelectDtoTypedCombo.Attributes siaComboAttrs = new SiaSelectDtoTypedCombo.Attributes();
		siaCombo = new SiaSelectDtoTypedCombo(siaComboAttrs);
		siaCombo.setLabel("Procedimento", true);
		siaCombo.setWidth(630);
		// The same layout object is reused, switched to FILL before the combo is added so the
		// combo can take the row's spare width.
		horizontalData.horizontalAlignment = PeHorizontalAlignment.FILL;					
		panel.add( siaCombo, horizontalData ) ;			
	    fieldBinder.bind( MSiaQuantidadeForm.meta.siaSelectDto(), siaCombo );
		siaCombo.addEventListener(PeInput.BLUR, new PeDelegate( this, "checkSiaValueRequired" ) );
	    siaCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate( this, "checkSiaValueValid" ) );
	    	    
	    
		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM);
		verticalData.marginBottom = 15;
	    add(panel, verticalData);		    
	}
	
	public SiaQuantidadeForm getFieldValue() {
		// Builds a new form from the widgets' current values rather than returning a stored one.
		return fieldBinder.fillOut();
	}

	public void setFieldValue(SiaQuantidadeForm value) {
		fieldBinder.fillIn(value);
	}

	public void clearFieldValue() {
		// Clearing fills in a freshly built form, so each bound widget takes whatever value that
		// new form holds.
		setFieldValue(new SiaQuantidadeForm());
	}
	
	public Class<SiaQuantidadeForm> getTypeClass() {
		return SiaQuantidadeForm.class;
	}
	
	@Override
	public void markInvalid(Map<String, Exception> errors) {
		// Errors are keyed by form property name, and the binder marks the widget bound to each
		// key.
		fieldBinder.markInvalid(errors);
	}
	
	public void setPresenter(TypedComboPresenter<SiaSelectDto> presenter) {
		this.siaCombo.setPresenter(presenter);
	}
	
	
	public Double getQuantidadeValue(){
		return this.quantidade.getFieldValue();
	}
	
	public SiaSelectDto getSiaComboValue(){
		return this.siaCombo.getFieldValue();
	}
	
	
	/**
	 * Both labels always change together: required appends a marker character to each, and not
	 * required restores the plain text.
	 */
	public void setLabelsRequired(boolean required){
		if (required){
			this.siaCombo.setLabel("Procedimento \u263c", true);
			this.quantidade.setLabel("Quantidade \u263c", true);
		} else {
			this.siaCombo.setLabel("Procedimento", true);
			this.quantidade.setLabel("Quantidade", true);
		}
	}	
	
	public void checkSiaValueRequired(PeEventObject eventObject){			
		this.checkSiaLabels();
	}
	
	/**
	 * Only clears marks, so a widget without a value keeps any error it has, and no new error is
	 * raised here.
	 */
	public void checkSiaValueValid(PeEventObject eventObject){
		Double quantidade = this.getQuantidadeValue();
		SiaSelectDto sia = this.getSiaComboValue();

		if (quantidade != null){
			this.quantidade.clearInvalid();
		}
		if (sia != null){
			this.siaCombo.clearInvalid();
		}				
	}	
	
	public void checkSiaLabels(){
		Double quantidade = this.getQuantidadeValue();
		SiaSelectDto sia = this.getSiaComboValue();
		
		// Labels become required as soon as either field has a value. For example, a quantity of 3
		// with no procedure makes both required, while both empty makes the row optional again.
		if (quantidade == null && sia == null){
			this.setLabelsRequired(false);
		} else {
			this.setLabelsRequired(true);
		}
	}	
}

/*
 * Builds one titled row for recording an exam on the Zika/microcephaly complementary form: a date
 * input capped at today and a radio group of result options. The inherited binder binds both to
 * FichaComplementarZikaMicrocefaliaResultadoExameForm fields, and the results go through a list
 * converter. A StashField bound to groupRequired records whether the row must be completed. The
 * two slots set it and append a marker to both labels once a date or a result is entered. Date
 * errors go to the date input, while result errors show as a hint and highlight on the panel
 * around the result label. In read-only mode the inputs are disabled and the slots skip all label
 * and requirement updates, but they still forward VALUE_CHANGED.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.common.utils.date.EsusDataUtil;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.ResultadoExameFichaComplementarListFieldConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaResultadoExameForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.MFichaComplementarZikaMicrocefaliaResultadoExameForm;
import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TipoExameZikaMicrocefaliaFieldSetPanel
		extends AbstractFieldSetPanel<FichaComplementarZikaMicrocefaliaResultadoExameForm> {

	private PeDateInput peDateInput;
	private RespostaFormularioRadioGroupFieldSetPanel<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> fieldSetPanel;
	private PeLabel resultadoLabel;
	private PeLabel labelData;
	/**
	 * This field is never added to the layout. It exists so the binder can write the requirement
	 * flag that the slots compute into the form.
	 */
	private StashField<Boolean> groupRequired;
	/**
	 * Set once from the attributes. It drives enabling and decides whether the slots touch the
	 * labels and groupRequired.
	 */
	private boolean readOnly = false;
	
	/**
	 * Holds the result label and also receives the result error hints and the highlight
	 * background.
	 */
	private PeVerticalPanel resultadoLabelVerticalPanel;

	public TipoExameZikaMicrocefaliaFieldSetPanel(
			final TipoExameZikaMicrocefaliaFieldSetPanel.Attributes attributes) {
		super(attributes.getCaption());
		this.readOnly = attributes.isReadOnly();
		this.groupRequired = new StashField<Boolean>(Boolean.class);
		this.binder.bind(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.groupRequired, groupRequired);
		
		final PeDateInput.Attributes dateAttributes = new PeDateInput.Attributes();
		dateAttributes.setWidth(120);
		dateAttributes.setEnable(!readOnly);
		// The maximum is the current date at construction time, so future exam dates are rejected.
		dateAttributes.setMaxValue(EsusDataUtil.getDataAtual());
		dateAttributes.addEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnDataChange"));
		peDateInput = new PeDateInput(dateAttributes);

		GroupFieldSetPanelBooleanInput.Attributes<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> groupAttrs = 
				new GroupFieldSetPanelBooleanInput.Attributes<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum>(attributes.getValues().size());
		groupAttrs.setValues(attributes.getValues());
		groupAttrs.setEnable(!readOnly);
		groupAttrs.setGroupRadioName(attributes.getCaption());
		groupAttrs.setHorizontalSpacing(15);
		groupAttrs.addEventListener(PeInput.VALUE_CHANGED,
				new PeDelegate(this, "slotOnExameChange"));
		
		this.fieldSetPanel = new RespostaFormularioRadioGroupFieldSetPanel<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> ();
		this.fieldSetPanel.render(groupAttrs);

		resultadoLabel = new PeLabel("Resultado");
		resultadoLabel.setFont(EsusFonte.LABEL);
		resultadoLabel.setWidth(65);
		resultadoLabel.setEnable(!attributes.isReadOnly());

		labelData = new PeLabel("Data de realização");
		labelData.setFont(EsusFonte.LABEL);
		labelData.setWidth(110);
		labelData.setEnable(!attributes.isReadOnly());

		resultadoLabelVerticalPanel = new PeVerticalPanel();
		resultadoLabelVerticalPanel.setWidth(80);
		final PeVerticalData layoutData = new PeVerticalData((PeHorizontalAlignment.RIGHT),
				(PeVerticalAlignment.MIDDLE));

		layoutData.marginLeft = 15;
		resultadoLabelVerticalPanel.add(resultadoLabel, layoutData);

		final FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		attrs.setSpacing(10);
		attrs.setMargin(new int[] { 10 });

		final FormComponentRow row = new FormComponentRow(attrs);
		// The widths 110, 120 and 80 given here match the widths already set on the date label,
		// the date input and the label panel.
		row.addComponent(labelData, PeHorizontalAlignment.RIGHT, 110);
		row.addComponent(peDateInput, PeHorizontalAlignment.LEFT, 120);
		row.addComponent(resultadoLabelVerticalPanel, PeHorizontalAlignment.RIGHT, 80);
		row.addComponent(fieldSetPanel, PeHorizontalAlignment.LEFT);


		this.binder.bind(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.dataRealizacaoExame,
				peDateInput);
		// The converter translates between the group's selected list and the form's resultadoExame
		// value.
		this.binder.bind(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.resultadoExame,
				fieldSetPanel, new ResultadoExameFichaComplementarListFieldConverter());

		final FieldSetPanel fieldSetPanelGeral = new FieldSetPanel(attributes.getCaption());
		fieldSetPanelGeral.setContent(row);
		fieldSetPanelGeral.setEnable(!this.readOnly);

		final PeVerticalData verticalData = new PeVerticalData();
		verticalData.horizontalAlignment = (PeHorizontalAlignment.FILL);
		this.add(fieldSetPanelGeral, verticalData);
	}

	@Override
	public Class<FichaComplementarZikaMicrocefaliaResultadoExameForm> getTypeClass() {
		return FichaComplementarZikaMicrocefaliaResultadoExameForm.class;
	}

	/**
	 * Reacts only while no result is selected. A date then makes the row required, and clearing
	 * the date makes it optional again and removes any result error. For example, if you enter a
	 * date, pick a result and then clear the date, the result is still selected, so the labels
	 * keep their markers and groupRequired stays true.
	 */
	protected void slotOnDataChange(final PeEventObject event) {
		
		if (!readOnly && fieldSetPanel.getFieldValue().isEmpty()){
			
			final Date date = peDateInput.getFieldValue();
			if (date != null) {
				resultadoLabel.setHtml("Resultado&nbsp;☼");
				labelData.setHtml("Data de realização&nbsp;☼");
				groupRequired.setFieldValue(true);
			} else {
				resultadoLabel.setHtml("Resultado");
				labelData.setHtml("Data de realização");
				groupRequired.setFieldValue(false);
				resultadoLabelVerticalPanel.setHint("");
				resultadoLabelVerticalPanel.setBackgroundColor("#FFF");
			}
		}
		
		// Fired in every case, including read-only mode, so listeners on this panel see each date
		// change.
		this.fireEvent(PeInput.VALUE_CHANGED);
	}
	
	/**
	 * Selecting a result marks the row as required, but deselecting never resets it here. Only the
	 * date slot can set groupRequired back to false. The result error hint is cleared on every
	 * change while the panel is editable.
	 */
	protected void slotOnExameChange(final PeEventObject event) {
		
		if (!readOnly){
			
			final int size = this.fieldSetPanel.getFieldValue().size(); 
			if(size>0){
				resultadoLabel.setHtml("Resultado&nbsp;☼");
				labelData.setHtml("Data de realização&nbsp;☼");
				groupRequired.setFieldValue(true);
			}
			
			resultadoLabelVerticalPanel.setHint("");
			resultadoLabelVerticalPanel.setBackgroundColor("#FFF");
			
		}
		
		this.fireEvent(PeInput.VALUE_CHANGED);
	}

	@Override
	public void markInvalid(Map<String, Exception> errors) {
		// Each error is looked up by the binder alias of its form field.
		if (errors.containsKey(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.dataRealizacaoExame.getAlias())) {
			peDateInput.markInvalid(errors.get(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.dataRealizacaoExame.getAlias()).getMessage());
		}

		if (errors.containsKey(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.resultadoExame.getAlias())) {
			resultadoLabelVerticalPanel.setHint(errors.get(MFichaComplementarZikaMicrocefaliaResultadoExameForm.meta.resultadoExame.getAlias()).getMessage());
			resultadoLabelVerticalPanel.setBackgroundColor("#FFB2B2");
		}

		super.markInvalid(errors);
	}

	@Override
	public void clearInvalid() {
		// Clears the parent state first, then the date input's mark and the result hint and
		// highlight that markInvalid set.
		super.clearInvalid();
		peDateInput.clearInvalid();
		resultadoLabelVerticalPanel.setHint("");
		resultadoLabelVerticalPanel.setBackgroundColor("#FFF");
	}

	/**
	 * Configures the panel before construction: the result options, the caption that serves as
	 * both title and radio group name, and read-only mode.
	 */
	public static class Attributes extends PeVerticalPanel.Attributes {
		List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> values;
		String caption;
		boolean readOnly;

		public List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> getValues() {
			return values;
		}

		public String getCaption() {
			return caption;
		}
		
		public boolean isReadOnly() {
        	return readOnly;
        }
		
		public void setValues(final List<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> values) {
			this.values = values;
		}

		public void setCaption(final String caption) {
			this.caption = caption;
		}

		public void setReadOnly(final boolean readOnly) {
			this.readOnly = readOnly;
		}
	}
}

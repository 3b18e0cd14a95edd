/*
 * Presents a yes/no question as two radio buttons, "Sim" and "Não", in a grid inside a bordered
 * fieldset, and maps them to a Boolean in which null means neither is chosen. Attributes carries
 * the caption, the required flag, the column count and an optional listener that both radios
 * receive on value change. The radios are created in getPanel, so get, set and clear need getPanel
 * to have run, as the Attributes-based constructor does.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.layouts.PeGridData;
import com.lantanor.faces.panels.PeGridPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class SimNaoFieldSetPanel extends AbstractFieldSetPanel<Boolean> {
	
	private PeRadioInput radioSim;
	private PeRadioInput radioNao;
	
	public SimNaoFieldSetPanel(String caption, Boolean required) {
		this(new Attributes(caption, required));
	}

	public SimNaoFieldSetPanel(Attributes attrs) {
		// The required flag is passed to the base fieldset, which deals with it there.
		super(attrs.getCaption(), attrs.getRequired());
		super.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		super.setContent((PeWidget) getPanel(attrs));
	}

	public SimNaoFieldSetPanel(String caption) {
		super(caption);
	}

	public PeGridPanel getPanel(Attributes attrs) {
		// The column count decides the layout: with 1 column Não sits below Sim, and with 2 they
		// sit side by side.
		PeGridPanel.Attributes attributes = new PeGridPanel.Attributes(attrs.getColumns());
		attributes.setMargin(new int[]{2});
		attributes.setHorizontalSpacing(5);
		PeGridPanel verticalPanel = new PeGridPanel(attributes);
		
		
		PeRadioInput.Attributes radioAttrs = new PeRadioInput.Attributes();
		radioAttrs.setText("Sim");
		// The caption doubles as the radio group name, which ties Sim and Não into one exclusive
		// choice; any other radios that use the same caption join that group.
		radioAttrs.setGroupName(attrs.getCaption());
		
		radioSim = new PeRadioInput(radioAttrs );
		// Both radios get the same listener, so a handler is called for whichever button changes.
		radioSim.setEventListener(PeInput.VALUE_CHANGED, attrs.getValueChange());
		verticalPanel.add((PeWidget) radioSim, new PeGridData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));
		
		
		PeRadioInput.Attributes radioNaoAttrs = new PeRadioInput.Attributes();
		radioNaoAttrs.setText("Não");
		radioNaoAttrs.setGroupName(attrs.getCaption());
		radioNao = new PeRadioInput(radioNaoAttrs );
		radioNao.setEventListener(PeInput.VALUE_CHANGED, attrs.getValueChange());
		verticalPanel.add((PeWidget) radioNao, new PeGridData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));
		
		
		return verticalPanel;
	}

	public Class<Boolean> getTypeClass() {
		return Boolean.class;
	}

	@Override
	public Boolean getFieldValue() {
		// Sim is checked first: Sim selected gives true, Não selected gives false, and neither
		// selected gives null.
		if(radioSim.getFieldValue()){
			return true;
		}else if(radioNao.getFieldValue()){
			return false;
		}
		return null;
	}

	@Override
	public void setFieldValue(Boolean value) {
		// Comparing through Boolean.TRUE/FALSE.equals copes with null; a null value matches
		// neither branch and leaves both radios as they are, so clearFieldValue is the way to
		// empty the field.
		if(Boolean.TRUE.equals(value)){
			radioSim.setFieldValue(true);
		}else if(Boolean.FALSE.equals(value)){
			radioNao.setFieldValue(true);
		}
	}

	@Override
	public void clearFieldValue() {
		// Both radios are cleared, so getFieldValue returns null afterwards.
		radioSim.clearFieldValue();
		radioNao.clearFieldValue();
	}
	
	public static class Attributes {
		
		private String caption;
		
		private Boolean required;
		
		private IPeEventListener valueChange;

		private int columns;
		
		public Attributes(String caption, Boolean required) {
			super();
			this.caption = caption;
			this.required = required;
			// Defaults to one column, so Sim and Não stack vertically.
			this.columns = 1;
		}

		public void setCaption(String caption) {
			this.caption = caption;
		}

		public void setRequired(Boolean required) {
			this.required = required;
		}

		public void setValueChange(IPeEventListener valueChange) {
			this.valueChange = valueChange;
		}

		public void setColumns(int columns) {
			this.columns = columns;
		}

		public String getCaption() {
			return caption;
		}

		public Boolean getRequired() {
			return required;
		}

		public IPeEventListener getValueChange() {
			return valueChange;
		}

		public int getColumns() {
			return columns;
		}

		/**
		 * The no-arg form leaves caption and required null and columns at 0 until the setters are
		 * called.
		 */
		public Attributes() {
			super();
		}
		
	}	
}

/*
 * Links a controlling field to a yes/no target. getSourceFieldValue turns a text, check-group,
 * radio-group or yes/no source into an answered flag; other sources give the caller's default.
 * changeTargetFieldValue writes that flag into the target and fires VALUE_CHANGED.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.bradebex.esus.handler.BooleanGroupEventHandler;

import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeRadioInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.util.StringUtils;

public class CdsBooleanGroupEventHandler extends BooleanGroupEventHandler {
	
	public static final String BOOLEAN_GROUP_EVENT_NAME = "slotOnCheckBooleanGroup";
	
	public CdsBooleanGroupEventHandler() {}

	/**
	 * If analyzeParentSource is true and parentSource is not the matching input type, a group
	 * source returns defaultTargetValue.
	 */
	public boolean getSourceFieldValue(Object source, Object parentSource, boolean analyzeParentSource, boolean defaultTargetValue) {
		boolean sourceValue = defaultTargetValue;
		
		if (source instanceof PeTextInput) {
			String textInputValue = ((PeTextInput) source).getFieldValue();
			sourceValue =  StringUtils.isNotBlank(textInputValue);
			
		} else if (source instanceof RespostaFormularioCheckGroupFieldSetPanel) {
			RespostaFormularioCheckGroupFieldSetPanel checkGroupPanel = ((RespostaFormularioCheckGroupFieldSetPanel<?>) source);
			// Invalid marks are cleared before the parent check, so they are cleared even when the
			// method returns early.
			checkGroupPanel.clearInvalid();

			if (analyzeParentSource && !(parentSource instanceof PeCheckInput)) {
				return sourceValue;			
			}
			
			int size = checkGroupPanel.getFieldValue().size();
			// Any selected option counts as true; for example, two checked boxes give size 2, so
			// the result is true.
			sourceValue = size > 0;
			
		} else if (source instanceof RespostaFormularioRadioGroupFieldSetPanel) {
			RespostaFormularioRadioGroupFieldSetPanel radioGroupPanel = ((RespostaFormularioRadioGroupFieldSetPanel<?>) source);
			radioGroupPanel.clearInvalid();

			if (analyzeParentSource && !(parentSource instanceof PeRadioInput)) {
				return sourceValue;			
			}
			
			int size = radioGroupPanel.getFieldValue().size();
			sourceValue = size > 0;

		} else if (source instanceof SimNaoGroupInput) {
			SimNaoGroupInput simNaoGroupInput = ((SimNaoGroupInput) source);
			simNaoGroupInput.clearInvalid();

			if (analyzeParentSource && !(parentSource instanceof PeRadioInput)) {
				return sourceValue;			
			}
			
			// Either yes or no counts as answered. Only an unset value gives false.
			sourceValue = simNaoGroupInput.getFieldValue() != null;
		}
		
		return sourceValue;
	}

	public void changeTargetFieldValue(Object target, Boolean fieldValue) {

		// The inherited check can veto the change; if it does, nothing is set and no event fires.
		if (!checkCanEditParentComponent(target, fieldValue)) {
			return;
		}
		
		if (target instanceof SimNaoGroupInput) {
			SimNaoGroupInput simNaoGroupInput = ((SimNaoGroupInput) target);
			
			// Only a true flag sets yes, and only when the current value is not an explicit no:
			// null becomes true and false stays false.
			if (!Boolean.FALSE.equals(simNaoGroupInput.getFieldValue()) 
					&& Boolean.TRUE.equals(fieldValue)) {
				simNaoGroupInput.setFieldValue(Boolean.TRUE);
				simNaoGroupInput.fireEvent(PeInput.VALUE_CHANGED);		
			}
			
		} else if (target instanceof SimNaoFieldSetPanel) {
			SimNaoFieldSetPanel simNaoFieldSetPanel = ((SimNaoFieldSetPanel) target);
			// True sets yes; false or null clears the panel to null. The event fires in either
			// case.
			simNaoFieldSetPanel.setFieldValue(Boolean.TRUE.equals(fieldValue) ? Boolean.TRUE : (Boolean) null);
			simNaoFieldSetPanel.fireEvent(PeInput.VALUE_CHANGED);
		}
	}
	
}

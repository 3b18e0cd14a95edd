/*
 * Builds one check box per procedure entry for a boolean group panel, labelled with a fixed prefix
 * and the entry's description. When the group has a value-changed listener, every box gets that
 * same listener, so a toggle on any box reaches one handler.
 */
package br.gov.alnovex.cds.view.impl.widget.groupinput;

import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

@SuppressWarnings("unchecked")
public class ExamesAvaliadosCheckBooleanGroupInput extends GroupFieldSetPanelBooleanInput<ProcedimentoDbEnum>
{

    public ExamesAvaliadosCheckBooleanGroupInput(PeVerticalPanel.Attributes attrs) {
        super(attrs);
    }


    @Override
    public WidgetFormField<Boolean> createWidget(ProcedimentoDbEnum entry, Attributes<ProcedimentoDbEnum> attrs) {

        PeCheckInput.Attributes checkAttrs = new PeCheckInput.Attributes();
        // The label is the prefix followed by the description, e.g. an entry described as "X"
        // shows "A - X".
        checkAttrs.setText("A - " + entry.getDescricao());

        if(attrs.hasEventListener(PeInput.VALUE_CHANGED)) {
            checkAttrs.addEventListener(PeInput.VALUE_CHANGED, attrs.getEventListener(PeInput.VALUE_CHANGED));
        }

        // The raw cast returns the check input as the group's boolean form field type.
        return (WidgetFormField) new PeCheckInput(checkAttrs);
    }
}

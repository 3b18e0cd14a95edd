/*
 * Check-box group over described enum entries that renders its boxes as soon as it is built. Each
 * box shows the entry's description cut to a word-based limit, starts with the given value, and on
 * any change clears the group's invalid marker.
 */
package br.gov.alnovex.cds.view.impl.widget.groupinput;

import br.gov.bradebex.esus.widgets.checkgroupinput.BooleanGroupInput;
import br.gov.bradebex.esus.widgets.checkgroupinput.PeCheckBooleanGroupInput;
import br.ufsc.bridge.pec.model.common.EnumDescription;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.util.StringUtils;

public class RespostaFormularioPeCheckBooleanGroupInput<T extends EnumDescription> extends PeCheckBooleanGroupInput<T> {

    public RespostaFormularioPeCheckBooleanGroupInput(BooleanGroupInput.Attributes<T> attrs) {
        super(attrs);
        // Entries are rendered with the same attributes once the parent constructor has finished.
        renderEntries(attrs);
    }

    @Override
    protected String getEntryDescription(EnumDescription entry) {
        return entry.getDescricao();
    }

    @Override
    protected PeCheckInput createWidget(T entry, Boolean value) {
        PeCheckInput.Attributes checkAttrs = new PeCheckInput.Attributes();
        // The description is shortened by truncateWords with a limit of 100 and "..." as the
        // marker.
        checkAttrs.setText(StringUtils.truncateWords(getEntryDescription(entry), 100,"..."));
        checkAttrs.setValue(value);
        // The delegate names the handler by string, so the compiler will not catch a rename of
        // slotOnValueChange.
        checkAttrs.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnValueChange"));
        return new PeCheckInput(checkAttrs);
    }

    /**
     * Any edit of a box removes the invalid state, so a shown validation error goes away as soon
     * as the user changes a choice.
     */
    protected void slotOnValueChange(PeEventObject e) {
        clearInvalid();
    }
}

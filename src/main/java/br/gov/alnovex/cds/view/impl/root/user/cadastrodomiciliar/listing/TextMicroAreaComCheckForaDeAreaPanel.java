/*
 * Composite filter field for a MicroAreaSeletor: a numeric text input for the micro-area, followed
 * on the same line by a "Fora da área" check. Both inputs are bound through the inherited binder
 * to the selector's microArea and foraDaArea properties. Toggling the check drives the text input,
 * which is disabled and given the fixed marker when the check is ticked, and re-enabled and
 * cleared when it is unticked.
 */
package br.gov.alnovex.cds.view.impl.root.user.cadastrodomiciliar.listing;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MMicroAreaSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MicroAreaSeletor;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class TextMicroAreaComCheckForaDeAreaPanel extends AbstractHorizontalCompositeFormField<MicroAreaSeletor> {

    protected PeTextInput edtMicroArea;

    protected PeCheckInput chkForaDaArea;

    public TextMicroAreaComCheckForaDeAreaPanel() {
        // initComponents must run before addComponents, because addComponents adds the two fields
        // that initComponents creates; in the reverse order, add would receive null.
        initComponents();
        addComponents();
    }

    private void addComponents() {
        this.add(this.edtMicroArea);

        final PeHorizontalData hd = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
        // The check is aligned left and centred vertically, and a left margin of 6 keeps it apart
        // from the text input.
        hd.marginLeft = 6;
        this.add(this.chkForaDaArea, hd);
    }

    protected void initComponents() {
        this.chkForaDaArea = new PeCheckInput("");
        this.chkForaDaArea.setTextFont(EsusFonte.LABEL);
        this.chkForaDaArea.setText("Fora da área");
        // The delegate names slotOnForaDaAreaChanged by a string, so renaming that method also
        // requires changing this literal.
        this.chkForaDaArea.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnForaDaAreaChanged"));
        this.binder.bind(MMicroAreaSeletor.meta.foraDaArea, this.chkForaDaArea);

        this.edtMicroArea = this.binder.novoTextInputOnlyNumber("", MMicroAreaSeletor.meta.microArea, false);
        // A maximum length of two also fits the two-letter marker written by
        // slotOnForaDaAreaChanged.
        this.edtMicroArea.setMaxLength(2);
        this.edtMicroArea.setWidth(200);
    }

    protected void slotOnForaDaAreaChanged(final PeEventObject event) {

        // Only an explicit FALSE re-enables and clears the input; both TRUE and a null check value
        // take the else branch.
        if (Boolean.FALSE.equals(this.chkForaDaArea.getFieldValue())) {
            this.edtMicroArea.enable();
            this.edtMicroArea.setFieldValue("");
        } else {
            // Out-of-area records use the "FA" marker instead of a number
            this.edtMicroArea.disable();
            this.edtMicroArea.setFieldValue("FA");
        }
    }

}

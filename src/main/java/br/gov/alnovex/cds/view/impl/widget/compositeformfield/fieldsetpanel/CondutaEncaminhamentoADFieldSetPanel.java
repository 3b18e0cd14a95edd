/*
 * Presents one conduct or outcome choice as two stacked radio groups inside a field set, the first
 * without a caption and the second captioned Encaminhamento, and maps them to a single
 * CondutaDesfechoDbEnum value. The constructor builds both groups from one shared attributes
 * object, so every setting made for the first group carries over to the second unless it is
 * overwritten. A value change registered on those attributes calls slotOncondutaChanged by name,
 * which clears the invalid mark. Reading merges both groups' selections and returns the first one,
 * and writing hands the same value to both groups.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.bradebex.esus.model.res.enums.CondutaDesfechoDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CondutaEncaminhamentoADFieldSetPanel extends AbstractFieldSetPanel<CondutaDesfechoDbEnum> {

    private RespostaFormularioRadioGroupFieldSetPanel<CondutaDesfechoDbEnum> mainPanel;
    private RespostaFormularioRadioGroupFieldSetPanel<CondutaDesfechoDbEnum> condutaDesfechoRadioGroupFieldSetPanel;
    private RespostaFormularioRadioGroupFieldSetPanel<CondutaDesfechoDbEnum> encaminhamentoRadioGroupFieldSetPanel;

    public CondutaEncaminhamentoADFieldSetPanel(final String caption, final Boolean required, final Boolean readOnly) {
        super(caption, required);
        setEnable(!readOnly);
        // Children stretch to the full width and are centred vertically, with a margin of 4 on the
        // right, bottom and left; the top margin keeps its default.
        PeVerticalData horizontalData = new PeVerticalData(PeHorizontalAlignment.FILL,
                PeVerticalAlignment.MIDDLE);

        horizontalData.marginRight = 4;
        horizontalData.marginBottom = 4;
        horizontalData.marginLeft = 4;

        final PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
        mainPanel = new RespostaFormularioRadioGroupFieldSetPanel<>(panelAttrs);
        setContent(mainPanel);

        // The second group reuses this same object, so it inherits the enable state, the group
        // radio name and the listener; only its values and caption are replaced.
        final GroupFieldSetPanelBooleanInput.Attributes<CondutaDesfechoDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<>(1);

        // Cria o grupo de radios Conduta / Desfecho
        groupAttrs.setValues(CondutaDesfechoDbEnum.getCondutaDesfechoFichaAtendimentoAd());
        groupAttrs.setEnable(!readOnly);
        groupAttrs.setCaption(null);
        groupAttrs.setGroupRadioName("condutaDesfechoEncaminhamentoGroup");
        // The delegate finds its target by method name, so renaming slotOncondutaChanged silently
        // stops the invalid mark from clearing.
        groupAttrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOncondutaChanged"));
        condutaDesfechoRadioGroupFieldSetPanel = new RespostaFormularioRadioGroupFieldSetPanel<>();
        condutaDesfechoRadioGroupFieldSetPanel.render(groupAttrs);
        mainPanel.add(condutaDesfechoRadioGroupFieldSetPanel, horizontalData);

        // Cria o grupo de radios Encaminhamento
        groupAttrs.setValues(CondutaDesfechoDbEnum.getEncaminhamentoFichaAtendimentoAd());
        groupAttrs.setCaption("Encaminhamento");
        encaminhamentoRadioGroupFieldSetPanel = new RespostaFormularioRadioGroupFieldSetPanel<>();
        encaminhamentoRadioGroupFieldSetPanel.render(groupAttrs);
        mainPanel.add(encaminhamentoRadioGroupFieldSetPanel, horizontalData);
    }

    protected void slotOncondutaChanged(final PeEventObject event) {
        clearInvalid();
    }

    @Override
    public CondutaDesfechoDbEnum getFieldValue() {
        final List<CondutaDesfechoDbEnum> values = new ArrayList<>();
        // The conduct group is added first, so its selection wins: with X chosen there and Y under
        // Encaminhamento, values is [X, Y] and X is returned.
        values.addAll(condutaDesfechoRadioGroupFieldSetPanel.getFieldValue());
        values.addAll(encaminhamentoRadioGroupFieldSetPanel.getFieldValue());

        if (!values.isEmpty()) {
            // pega valor radioCondutaEncaminhamento se houver caso contrario pega
            // encaminhamento
            return values.get(0);
        }
        // Neither group has a selection, so there is no value.
        return null;
    }

    @Override
    public void setFieldValue(final CondutaDesfechoDbEnum value) {
        // Arrays.asList(null) gives a one-element list holding null, not an empty list, and that
        // list goes to both groups.
        condutaDesfechoRadioGroupFieldSetPanel.setFieldValue(Arrays.asList(value));
        encaminhamentoRadioGroupFieldSetPanel.setFieldValue(Arrays.asList(value));
    }

    public Class<CondutaDesfechoDbEnum> getTypeClass() {
        return CondutaDesfechoDbEnum.class;
    }

}

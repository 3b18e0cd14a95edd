/*
 * Shows a required Conduta / Desfecho field set whose value is the list of options checked across
 * two check groups rendered into one panel: an uncaptioned conduct group and a group captioned
 * Encaminhamento. Both groups come from renderGroupInput and share a value-changed listener that
 * clears the invalid mark once anything is checked. Reading and writing go straight to that single
 * panel, so the two groups act as one list.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.ufsc.bridge.pec.model.common.EnumDescription;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.List;

public class CondutaEncaminhamentoFieldSetPanel<TYPE extends EnumDescription>
        extends AbstractFieldSetPanel<List<TYPE>> {

    private RespostaFormularioCheckGroupFieldSetPanel<TYPE> panel;

    public CondutaEncaminhamentoFieldSetPanel(final Attributes<TYPE> attrs) {
        super("Conduta / Desfecho", true);
        setEnable(attrs.isEnabled());
        setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        final PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
        panelAttrs.setSpacing(10);
        panelAttrs.setEnable(attrs.isEnabled());
        // Both render calls below target this single panel, so getFieldValue returns the checked
        // items of both groups together.
        panel = new RespostaFormularioCheckGroupFieldSetPanel<>(panelAttrs);

        // A null caption leaves the conduct group without a heading, and the option lists are
        // passed through from attrs without any check.
        panel.render(renderGroupInput(attrs.isEnabled(), null, attrs.getCondutas()));
        panel.render(renderGroupInput(attrs.isEnabled(), "Encaminhamento", attrs.getEncaminhamentos()));

        setContent(panel);
    }

    public GroupFieldSetPanelBooleanInput.Attributes<TYPE> renderGroupInput(final boolean enable, final String caption,
            final List<TYPE> values) {
        // Each call builds fresh attributes, so the two groups share no settings apart from the
        // listener target.
        final GroupFieldSetPanelBooleanInput.Attributes<TYPE> attrs = new GroupFieldSetPanelBooleanInput.Attributes<>(1);
        attrs.setCaption(caption);
        attrs.setValues(values);
        attrs.setEnable(enable);
        // The delegate binds by method name, so slotOnCondutaClicked must keep that exact name.
        attrs.setEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnCondutaClicked"));
        return attrs;
    }

    public void slotOnCondutaClicked(final PeEventObject event) {
        // The mark is cleared only while at least one option is checked; unchecking the last one
        // leaves the current invalid state unchanged.
        if (panel.getFieldValue().size() > 0) {
            clearInvalid();
        }
    }

    @Override
    public List<TYPE> getFieldValue() {
        return panel.getFieldValue();
    }

    @Override
    public void setFieldValue(final List<TYPE> value) {
        // A null value empties the panel instead of being passed on to setFieldValue.
        if (value != null) {
            panel.setFieldValue(value);
        } else {
            panel.clearFieldValue();
        }
    }

    public Class<List<TYPE>> getTypeClass() {
        // A class literal cannot carry a type argument, so the raw List.class is cast through
        // Class<?>.
        return (Class<List<TYPE>>) (Class<?>) List.class;
    }

    public RespostaFormularioCheckGroupFieldSetPanel<TYPE> getPanel() {
        return panel;
    }

    /**
     * The constructor reads only isEnabled and the two option lists from these attributes; any
     * other inherited vertical panel setting is ignored.
     */
    public static class Attributes<TYPE> extends PeVerticalPanel.Attributes {
        private List<TYPE> condutas;
        private List<TYPE> encaminhamentos;

        public List<TYPE> getCondutas() {
            return condutas;
        }

        public List<TYPE> getEncaminhamentos() {
            return encaminhamentos;
        }

        public void setCondutas(final List<TYPE> condutas) {
            this.condutas = condutas;
        }

        public void setEncaminhamentos(final List<TYPE> encaminhamentos) {
            this.encaminhamentos = encaminhamentos;
        }
    }
}

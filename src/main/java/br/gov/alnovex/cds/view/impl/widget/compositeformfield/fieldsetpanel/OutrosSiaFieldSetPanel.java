/*
 * Wraps a flexible list of SIA procedure selections in a bordered fieldset so it can act as a
 * single form field whose value is the list of selected SiaSelectDto items. Getting and setting
 * the value go straight to the inner list. The read-only flag both disables the fieldset and is
 * passed to the list, and the list's change event is forwarded to the caller's delegate.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.flexlist.OutrosSiaProcedimentosComponentFlexList;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import com.lantanor.core.PeDelegate;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;

import java.util.List;
import java.util.Map;

public class OutrosSiaFieldSetPanel extends AbstractFieldSetPanel<List<SiaSelectDto>> {

    /**
     * Inner list that holds the field's actual value; the panel keeps no copy of its own.
     */
    private OutrosSiaProcedimentosComponentFlexList outrosSiaComponentFlexList;

    public OutrosSiaFieldSetPanel(Attributes attrs) {
        super(attrs.getLabel());

        setEnable(!attrs.isReadOnly());
        setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
        
        PeVerticalPanel panel = new PeVerticalPanel();

        // The presenter and change listener are attached right after construction, before the list
        // is added to the layout.
        outrosSiaComponentFlexList = new OutrosSiaProcedimentosComponentFlexList(attrs.isReadOnly());
        outrosSiaComponentFlexList.setSiaPresenter(attrs.getSiaTypedComboPresenter());
        outrosSiaComponentFlexList.addEventListener(OutrosSiaProcedimentosComponentFlexList.OUTROS_SIA_CHANGED, attrs.getFlexListChanged());

        // Stretches the list to full width with margins of 5 on the right and top.
        PeVerticalData verticalData = new PeVerticalData();
        verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
        verticalData.marginRight = 5;
        verticalData.marginTop = 5;

        panel.add(outrosSiaComponentFlexList, verticalData);

        setContent(panel);
    }

    /**
     * A raw cast is needed because Java has no class literal for a parameterised List.
     */
    public Class<List<SiaSelectDto>> getTypeClass() {
        return (Class) List.class;
    }

    @Override
    public List<SiaSelectDto> getFieldValue() {
        return outrosSiaComponentFlexList.getFieldValue();
    }

    @Override
    public void setFieldValue(List<SiaSelectDto> value) {
        outrosSiaComponentFlexList.setFieldValue(value);
    }

    /**
     * Shows the message of the error stored under the siaSelectDtos key as this field's invalid
     * text.
     */
    @Override
    public void markInvalid(Map<String, Exception> errors) {
        markInvalid(errors.get("siaSelectDtos").getMessage());
    }

    /**
     * Construction settings read only by the panel's constructor; label becomes the fieldset
     * caption.
     */
    public static class Attributes {

        private PeDelegate flexListChanged;
        private TypedComboPresenter<SiaSelectDto> siaTypedComboPresenter;
        private boolean readOnly;
        private String label;

        public PeDelegate getFlexListChanged() {
            return flexListChanged;
        }

        public TypedComboPresenter<SiaSelectDto> getSiaTypedComboPresenter() {
            return siaTypedComboPresenter;
        }

        public boolean isReadOnly() {
            return readOnly;
        }

        public String getLabel() {
            return label;
        }

        public void setFlexListChanged(final PeDelegate flexListChanged) {
            this.flexListChanged = flexListChanged;
        }

        public void setSiaTypedComboPresenter(final TypedComboPresenter<SiaSelectDto> siaTypedComboPresenter) {
            this.siaTypedComboPresenter = siaTypedComboPresenter;
        }

        public void setReadOnly(final boolean readOnly) {
            this.readOnly = readOnly;
        }

        public void setLabel(final String label) {
            this.label = label;
        }
    }
}

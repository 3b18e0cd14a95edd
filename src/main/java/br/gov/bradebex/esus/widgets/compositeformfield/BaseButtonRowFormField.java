/*
 * A listing row: the fields of the row's item, each in a fixed-width label, followed by the buttons
 * of its actions. The fields are bound to the item through the binder.
 */
package br.gov.bradebex.esus.widgets.compositeformfield;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.PeTruncatedLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class BaseButtonRowFormField<ACTION extends RowAction, ROW_TYPE> extends PeHorizontalPanel implements WidgetFormField<ROW_TYPE> {

    protected final FieldBinder<ROW_TYPE> binder;

    private final PeHorizontalPanel mainPanel;
    private RowButtonPanel<ACTION, ROW_TYPE> buttonPanel;
    private ROW_TYPE value;

    public BaseButtonRowFormField() {
        super(new PeHorizontalPanel.Attributes());
        // The binder's form class is the second type argument (ROW_TYPE, index 1) with which the
        // subclass extends this class. It is resolved at construction so fields can be bound right
        // away.
        this.binder = new FieldBinder<ROW_TYPE>(TypeArguments.<ROW_TYPE>resolve(getClass(), BaseButtonRowFormField.class, 1));
        // The fields' panel is built here but joins the row only on the first attachField call.
        this.mainPanel = new PeHorizontalPanel(createMainPanelAttributes());
    }

    /**
     * The attributes of the fields' panel.
     */
    protected PeHorizontalPanel.Attributes createMainPanelAttributes() {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(5);
        return attrs;
    }

    /**
     * Adds a field of the item, shown as text by the converter (or by the value's text, dates as
     * dd/MM/yyyy).
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void attachField(MetaField<?> key, int width, FieldConverter<?, String> converter) {
        // Adds the fields' panel to the row once; later calls find it already parented here.
        // Because it is added when the first field is attached, attaching fields before
        // createButtonPanel keeps them ahead of the buttons.
        if (mainPanel.getParent() != this) {
            add(mainPanel, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
        }
        PeTruncatedLabel label = new PeTruncatedLabel();
        label.setWidth(width);
        PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
        // The width goes both on the label and on its layout data, so the column keeps that width
        // whatever the text; longer text is left to the truncated label.
        data.width = width;
        mainPanel.add(label, data);
        // With no converter, the value is shown through TextFieldConverter; the raw casts let this
        // one method take properties of any type.
        binder.bind((MetaField) key, label, converter != null ? (FieldConverter) converter : new TextFieldConverter());
    }

    /**
     * Creates the panel of the row's buttons, at its end, with the actions the item has.
     */
    public RowButtonPanel<ACTION, ROW_TYPE> createButtonPanel(Map<ACTION, RowFunction> actions, RowButtonPanel.Listener<ACTION, ROW_TYPE> listener) {
        // Destroys the previous panel before building another, so repeated calls leave one button
        // panel in the row.
        if (buttonPanel != null) {
            buttonPanel.destroy();
        }
        // The panel receives the row's value as it is now, so call this after setFieldValue to
        // give the buttons the current item.
        buttonPanel = new RowButtonPanel<ACTION, ROW_TYPE>(value, actions, listener);
        add(buttonPanel, new PeHorizontalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE));
        // A row disabled before its buttons exist passes that state to the new panel.
        if (!isEnabled()) {
            buttonPanel.setEnable(false);
        }
        return buttonPanel;
    }

    public RowButtonPanel<ACTION, ROW_TYPE> getButtonPanel() {
        return buttonPanel;
    }

    @Override
    public ROW_TYPE getFieldValue() {
        // Returns the item as it was set, not something read back from the labels, which only
        // display it.
        return value;
    }

    @Override
    public void setFieldValue(ROW_TYPE value) {
        this.value = value;
        binder.fillIn(value);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void clearFieldValue() {
        // Every bound field is cleared here, with no StashField exception; the button panel is
        // left as it was built.
        this.value = null;
        for (MetaField key : binder.getProperties()) {
            FormField field = binder.get(key);
            field.clearFieldValue();
        }
    }

    /**
     * Disabling the row disables its buttons.
     */
    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        if (buttonPanel != null) {
            buttonPanel.setEnable(enabled);
            // Each button is disabled individually as well as the panel itself.
            for (PeWidget<?> button : buttonPanel.getChildren()) {
                button.setEnable(enabled);
            }
        }
    }

    /**
     * Shows a value as text: dates as dd/MM/yyyy, the others through toString.
     */
    private static class TextFieldConverter implements FieldConverter<Object, String> {

        @Override
        public Class<Object> getAttributeType() {
            return Object.class;
        }

        @Override
        public Object convertToAttributeType(String value) {
            // Display only: the text is returned unchanged and never parsed back.
            return value;
        }

        @Override
        public String convertToViewType(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof Date) {
                // A new formatter is created per call, so no SimpleDateFormat instance is shared
                // between calls. Values that are not dates use toString; for example, an Integer
                // 42 shows "42".
                return new SimpleDateFormat("dd/MM/yyyy").format((Date) value);
            }
            return value.toString();
        }
    }
}

/*
 * Uma linha de listagem: os campos do item da linha, cada um num rótulo de largura fixa, seguidos
 * dos botões das ações dele. Os campos são ligados ao item pelo binder.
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
        this.binder = new FieldBinder<ROW_TYPE>(TypeArguments.<ROW_TYPE>resolve(getClass(), BaseButtonRowFormField.class, 1));
        this.mainPanel = new PeHorizontalPanel(createMainPanelAttributes());
    }

    /**
     * Os atributos do painel dos campos.
     */
    protected PeHorizontalPanel.Attributes createMainPanelAttributes() {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(5);
        return attrs;
    }

    /**
     * Acrescenta um campo do item, mostrado como texto pelo conversor (ou pelo texto do valor,
     * datas como dd/MM/yyyy).
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void attachField(MetaField<?> key, int width, FieldConverter<?, String> converter) {
        if (mainPanel.getParent() != this) {
            add(mainPanel, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));
        }
        PeTruncatedLabel label = new PeTruncatedLabel();
        label.setWidth(width);
        PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
        data.width = width;
        mainPanel.add(label, data);
        binder.bind((MetaField) key, label, converter != null ? (FieldConverter) converter : new TextFieldConverter());
    }

    /**
     * Cria o painel dos botões da linha, ao fim dela, com as ações que o item tem.
     */
    public RowButtonPanel<ACTION, ROW_TYPE> createButtonPanel(Map<ACTION, RowFunction> actions, RowButtonPanel.Listener<ACTION, ROW_TYPE> listener) {
        if (buttonPanel != null) {
            buttonPanel.destroy();
        }
        buttonPanel = new RowButtonPanel<ACTION, ROW_TYPE>(value, actions, listener);
        add(buttonPanel, new PeHorizontalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE));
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
        this.value = null;
        for (MetaField key : binder.getProperties()) {
            FormField field = binder.get(key);
            field.clearFieldValue();
        }
    }

    /**
     * Desabilitar a linha desabilita os botões dela.
     */
    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        if (buttonPanel != null) {
            buttonPanel.setEnable(enabled);
            for (PeWidget<?> button : buttonPanel.getChildren()) {
                button.setEnable(enabled);
            }
        }
    }

    /**
     * Mostra um valor como texto: datas como dd/MM/yyyy, os demais pelo toString.
     */
    private static class TextFieldConverter implements FieldConverter<Object, String> {

        @Override
        public Class<Object> getAttributeType() {
            return Object.class;
        }

        @Override
        public Object convertToAttributeType(String value) {
            return value;
        }

        @Override
        public String convertToViewType(Object value) {
            if (value == null) {
                return null;
            }
            if (value instanceof Date) {
                return new SimpleDateFormat("dd/MM/yyyy").format((Date) value);
            }
            return value.toString();
        }
    }
}

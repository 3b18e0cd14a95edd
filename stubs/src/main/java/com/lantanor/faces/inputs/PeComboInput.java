/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a combo whose value is
 * the code of the chosen option, typed as its Type says, and whose text is the option's text.
 */
package com.lantanor.faces.inputs;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class PeComboInput extends PeInput<Object> {

    public enum Type {
        STRING, INTEGER, LONG
    }

    public static class Attributes extends PeInput.Attributes {
        private Type type = Type.STRING;
        private boolean forceSelection;
        private Integer listMinWidth;

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public void setForceSelection(boolean forceSelection) {
            this.forceSelection = forceSelection;
        }

        public void setListMinWidth(Integer listMinWidth) {
            this.listMinWidth = listMinWidth;
        }
    }

    private final Type type;
    private final boolean forceSelection;
    private Map<Object, String> listItems = new LinkedHashMap<Object, String>();
    private String text;

    public PeComboInput(Attributes attrs) {
        super(attrs);
        this.type = attrs.type;
        this.forceSelection = attrs.forceSelection;
    }

    public void setListItems(Map<Object, String> items) {
        this.listItems = items == null ? new LinkedHashMap<Object, String>() : new LinkedHashMap<Object, String>(items);
    }

    public Map<Object, String> getListItems() {
        return Collections.unmodifiableMap(listItems);
    }

    public void setValue(Object code, String text) {
        boolean changed = !Objects.equals(getValue(), code);
        setValueSilently(code, text);
        if (changed) {
            fireEvent(VALUE_CHANGED);
        }
    }

    public void setValueSilently(Object code, String text) {
        super.setValueSilently(convert(code));
        this.text = text;
    }

    @Override
    public void setValue(Object code) {
        setValue(code, code == null ? null : listItems.get(convert(code)));
    }

    @Override
    public void setValueSilently(Object code) {
        setValueSilently(code, code == null ? null : listItems.get(convert(code)));
    }

    @Override
    public void clearValue() {
        setValue(null, null);
    }

    /**
     * The browser sends the text of the option chosen; without a matching option the text itself
     * is kept, unless the combo forces a selection.
     */
    @Override
    protected Object parse(String optionText) {
        for (Map.Entry<Object, String> item : listItems.entrySet()) {
            if (optionText.equals(item.getValue())) {
                return item.getKey();
            }
        }
        if (forceSelection) {
            markInvalid(optionText + " não é uma opção válida");
            return null;
        }
        return convert(optionText);
    }

    @Override
    public void setClientValue(String optionText) {
        super.setClientValue(optionText);
        this.text = getValue() == null ? null : listItems.get(getValue());
    }

    private Object convert(Object code) {
        if (code == null) {
            return null;
        }
        String value = code.toString().trim();
        if (value.isEmpty()) {
            return null;
        }
        try {
            switch (type) {
            case INTEGER:
                return code instanceof Integer ? code : Integer.valueOf(value);
            case LONG:
                return code instanceof Long ? code : Long.valueOf(value);
            default:
                return value;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Integer getIntegerValue() {
        Object value = getValue();
        return value == null ? null : value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString());
    }

    public Long getLongValue() {
        Object value = getValue();
        return value == null ? null : value instanceof Number ? ((Number) value).longValue() : Long.valueOf(value.toString());
    }

    public String getStringValue() {
        Object value = getValue();
        return value == null ? null : value.toString();
    }

    @Override
    public String getText() {
        return text != null ? text : super.getText();
    }
}

/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves. An input keeps its
 * label, value and validation message; setValue fires VALUE_CHANGED when the value changes, while
 * setValueSilently and setFieldValue (a form fill) do not. What the browser sends arrives as text
 * through setClientValue.
 */
package com.lantanor.faces.inputs;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;

import java.util.Objects;

public abstract class PeInput<T> extends PeWidget<PeInput.Attributes> implements WidgetFormField<T>, SimpleFormField<T> {

    public static final Integer VALUE_CHANGED = 2;
    public static final Integer BLUR = 3;
    public static final Integer FOCUS = 4;

    public static class Attributes extends PeWidget.Attributes {
        private String label;
        private boolean labelAtTop;
        private boolean required;
        private boolean readOnly;
        private Integer maxLength;
        private String maxLengthText;
        private Integer minLength;
        private String minLengthText;
        private boolean validateOnBlur;
        private IPeFont textFont;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLabel(String label, boolean atTop) {
            this.label = label;
            this.labelAtTop = atTop;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        public boolean isReadOnly() {
            return readOnly;
        }

        public void setReadOnly(boolean readOnly) {
            this.readOnly = readOnly;
        }

        public Integer getMaxLength() {
            return maxLength;
        }

        public void setMaxLength(Integer maxLength) {
            this.maxLength = maxLength;
        }

        public void setMaxLength(int maxLength, String text) {
            this.maxLength = maxLength;
            this.maxLengthText = text;
        }

        public void setMinLength(int minLength, String text) {
            this.minLength = minLength;
            this.minLengthText = text;
        }

        public void setValidateOnBlur(boolean validateOnBlur) {
            this.validateOnBlur = validateOnBlur;
        }

        public IPeFont getTextFont() {
            return textFont;
        }

        public void setTextFont(IPeFont textFont) {
            this.textFont = textFont;
        }

    }

    private String label;
    private boolean required;
    private boolean readOnly;
    private Integer maxLength;
    private String maxLengthText;
    private Integer minLength;
    private String minLengthText;
    private IPeFont textFont;
    private String invalidMessage;
    private T value;

    protected PeInput(Attributes attrs) {
        super(attrs);
        this.label = attrs.label;
        this.required = attrs.required;
        this.readOnly = attrs.readOnly;
        this.maxLength = attrs.maxLength;
        this.maxLengthText = attrs.maxLengthText;
        this.minLength = attrs.minLength;
        this.minLengthText = attrs.minLengthText;
        this.textFont = attrs.textFont;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            fireEvent(VALUE_CHANGED);
        }
    }

    public void setValueSilently(T value) {
        this.value = value;
    }

    public void clearValue() {
        setValue(null);
    }

    @Override
    public T getFieldValue() {
        return getValue();
    }

    @Override
    public void setFieldValue(T value) {
        setValueSilently(value);
    }

    @Override
    public void clearFieldValue() {
        setValueSilently(null);
    }

    /**
     * Takes the text the browser sends and keeps it as the input's value, without events.
     */
    public void setClientValue(String text) {
        String trimmed = text == null ? null : text.trim();
        setValueSilently(trimmed == null || trimmed.isEmpty() ? null : parse(trimmed));
    }

    /**
     * The value as the browser shows it.
     */
    public String getText() {
        return value == null ? "" : format(value);
    }

    protected abstract T parse(String text);

    protected String format(T value) {
        return String.valueOf(value);
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLabel(String label, boolean atTop) {
        this.label = label;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * The maximum length, with the message shown when the text is longer.
     */
    public void setMaxLength(int maxLength, String text) {
        this.maxLength = maxLength;
        this.maxLengthText = text;
    }

    /**
     * Keeps what fits in the maximum length; longer text is cut and, where the input has a
     * message for it, marked invalid.
     */
    protected String fitMaxLength(String text) {
        if (maxLength == null || text.length() <= maxLength) {
            return text;
        }
        if (maxLengthText != null) {
            markInvalid(maxLengthText);
        }
        return text.substring(0, maxLength);
    }

    /**
     * Marks a text shorter than the minimum length invalid.
     */
    protected void checkMinLength(String text) {
        if (minLength != null && text.length() < minLength) {
            markInvalid(minLengthText != null ? minLengthText : "O tamanho mínimo para este campo é " + minLength);
        }
    }

    public IPeFont getTextFont() {
        return textFont;
    }

    public void setTextFont(IPeFont textFont) {
        this.textFont = textFont;
    }

    @Override
    public void markInvalid(String message) {
        this.invalidMessage = message;
    }

    @Override
    public void clearInvalid() {
        this.invalidMessage = null;
    }

    public String getInvalidMessage() {
        return invalidMessage;
    }

    @Override
    public String getDisplayText() {
        return label;
    }
}

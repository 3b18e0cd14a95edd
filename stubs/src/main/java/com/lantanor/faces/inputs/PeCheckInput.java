/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a check box with its
 * text, holding true or false.
 */
package com.lantanor.faces.inputs;

public class PeCheckInput extends PeInput<Boolean> {

    public static class Attributes extends PeInput.Attributes {
        private String text;
        private Boolean value;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Boolean getValue() {
            return value;
        }

        public void setValue(Boolean value) {
            this.value = value;
        }
    }

    private String text;

    public PeCheckInput() {
        this(new Attributes());
    }

    public PeCheckInput(String text) {
        this(new Attributes());
        this.text = text;
    }

    public PeCheckInput(Attributes attrs) {
        super(attrs);
        this.text = attrs.text;
        setValueSilently(Boolean.TRUE.equals(attrs.value));
    }

    @Override
    protected Boolean parse(String text) {
        return Boolean.valueOf(text);
    }

    @Override
    public void setFieldValue(Boolean value) {
        setValueSilently(Boolean.TRUE.equals(value));
    }

    @Override
    public void clearFieldValue() {
        setValueSilently(Boolean.FALSE);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String getDisplayText() {
        return text != null ? text : getLabel();
    }
}

/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a one-line text input.
 */
package com.lantanor.faces.inputs;

public class PeTextInput extends PeInput<String> {

    /**
     * Character classes a text input may be limited to.
     */
    public enum Validator {
        alpha("[A-Za-z]*"), alphanum("[A-Za-z0-9]*"), num("[0-9]*"), email("[^@\\s]+@[^@\\s]+");

        private final String pattern;

        Validator(String pattern) {
            this.pattern = pattern;
        }

        public boolean accepts(String text) {
            return text == null || text.matches(pattern);
        }
    }

    public static class Attributes extends PeInput.Attributes {
        private String keyFilter;
        private Validator validator;
        private String validatorText;

        public void setKeyFilter(String keyFilter) {
            this.keyFilter = keyFilter;
        }

        public Validator getValidator() {
            return validator;
        }

        public void setValidator(Validator validator, String text) {
            this.validator = validator;
            this.validatorText = text;
        }

    }

    private final String keyFilter;
    private final Validator validator;
    private final String validatorText;

    public PeTextInput() {
        this(new Attributes());
    }

    public PeTextInput(Attributes attrs) {
        super(attrs);
        this.keyFilter = attrs.keyFilter;
        this.validator = attrs.validator;
        this.validatorText = attrs.validatorText;
    }

    /**
     * Keeps what the browser would let through: characters matching the key filter, up to the
     * maximum length; text that fails the validator is kept and marked invalid.
     */
    @Override
    protected String parse(String text) {
        String value = text;
        if (keyFilter != null) {
            StringBuilder kept = new StringBuilder();
            for (char c : value.toCharArray()) {
                if (String.valueOf(c).matches(keyFilter)) {
                    kept.append(c);
                }
            }
            value = kept.toString();
        }
        value = fitMaxLength(value);
        checkMinLength(value);
        if (validator != null && !validator.accepts(value)) {
            markInvalid(validatorText);
        }
        return value.isEmpty() ? null : value;
    }
}

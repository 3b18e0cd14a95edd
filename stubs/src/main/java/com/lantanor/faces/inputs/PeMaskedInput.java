/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a text input with an
 * input mask, where 9 stands for a digit and every other mask character is kept as it is.
 */
package com.lantanor.faces.inputs;

public class PeMaskedInput extends PeInput<String> {

    public static class Attributes extends PeInput.Attributes {
        private String mask;

        public void setMask(String mask) {
            this.mask = mask;
        }
    }

    private final String mask;

    public PeMaskedInput(Attributes attrs) {
        super(attrs);
        this.mask = attrs.mask;
    }

    @Override
    protected String parse(String text) {
        if (mask == null) {
            return text;
        }
        String digits = text.replaceAll("[^0-9]", "");
        StringBuilder value = new StringBuilder();
        int next = 0;
        for (char m : mask.toCharArray()) {
            if (next >= digits.length()) {
                break;
            }
            value.append(m == '9' ? digits.charAt(next++) : m);
        }
        return value.toString();
    }
}

/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a multi-line text input.
 */
package com.lantanor.faces.inputs;

public class PeMemoInput extends PeInput<String> {

    public static class Attributes extends PeInput.Attributes {
    }

    public PeMemoInput(PeInput.Attributes attrs) {
        super(attrs);
    }

    @Override
    protected String parse(String text) {
        return fitMaxLength(text);
    }
}

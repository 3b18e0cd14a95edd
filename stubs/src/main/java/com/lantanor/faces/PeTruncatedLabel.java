/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a one-line label that
 * shows a form value as text, cut to the space it has.
 */
package com.lantanor.faces;

public class PeTruncatedLabel extends PeLabel {

    public PeTruncatedLabel() {
        super(new Attributes());
    }
}

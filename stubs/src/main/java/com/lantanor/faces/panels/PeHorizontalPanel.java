/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a composite laying its
 * children out in a line.
 */
package com.lantanor.faces.panels;

import com.lantanor.faces.PeComposite;

public class PeHorizontalPanel extends PeComposite {

    public static class Attributes extends PeComposite.Attributes {
    }

    public PeHorizontalPanel() {
        this(new Attributes());
    }

    public PeHorizontalPanel(PeComposite.Attributes attrs) {
        super(attrs);
    }
}

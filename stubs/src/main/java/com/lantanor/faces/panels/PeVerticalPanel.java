/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a composite laying its
 * children out in a line.
 */
package com.lantanor.faces.panels;

import com.lantanor.faces.PeComposite;

public class PeVerticalPanel extends PeComposite {

    public static class Attributes extends PeComposite.Attributes {
    }

    public PeVerticalPanel() {
        this(new Attributes());
    }

    public PeVerticalPanel(PeComposite.Attributes attrs) {
        super(attrs);
    }
}

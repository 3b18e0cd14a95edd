/*
 * Thin horizontal line, drawn by its CSS class.
 */
package br.gov.braretro.view.impl.widget.frame.css;

import com.lantanor.faces.panels.PeHorizontalPanel;

public class CssHorizontalLine extends PeHorizontalPanel {

    public static final String CSS_CLASS = "css-horizontal-line";

    public CssHorizontalLine() {
        super(new PeHorizontalPanel.Attributes());
        setCssClass(CSS_CLASS);
        // A height of 1 keeps the panel a thin band; its look comes from the CSS class.
        setHeight(1);
    }
}

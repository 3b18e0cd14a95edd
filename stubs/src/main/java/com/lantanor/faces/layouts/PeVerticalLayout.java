/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: lays the children of a
 * composite out one under the other.
 */
package com.lantanor.faces.layouts;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.base.AlignableData;
import com.lantanor.faces.structs.PeHorizontalAlignment;

public class PeVerticalLayout {

    private final PeComposite owner;
    private int spacing;
    private int[] margin;
    private PeHorizontalAlignment horizontalAlignment;

    public PeVerticalLayout(PeComposite owner) {
        this.owner = owner;
    }

    public void add(PeWidget<?> widget) {
        owner.add(widget);
    }

    public void add(PeWidget<?> widget, AlignableData data) {
        owner.add(widget, data);
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int[] getMargin() {
        return margin;
    }

    public void setMargin(int[] margin) {
        this.margin = margin;
    }

    public void setHorizontalAlignment(PeHorizontalAlignment horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }
}

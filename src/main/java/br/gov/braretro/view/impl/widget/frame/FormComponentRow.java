/*
 * Row of a form: components side by side, each with its own alignment and width. A disabled row
 * disables its components.
 */
package br.gov.braretro.view.impl.widget.frame;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class FormComponentRow extends PeHorizontalPanel {

    public static class Attributes extends PeHorizontalPanel.Attributes {
    }

    public FormComponentRow(PeHorizontalPanel.Attributes attrs) {
        super(attrs);
    }

    public void addComponent(PeWidget<?> component, PeHorizontalAlignment horizontalAlignment) {
        addComponent(component, horizontalAlignment, PeVerticalAlignment.TOP, 0);
    }

    /**
     * A width of zero or less leaves the width to the layout, as the two-argument form does.
     */
    public void addComponent(PeWidget<?> component, PeHorizontalAlignment horizontalAlignment, int width) {
        addComponent(component, horizontalAlignment, PeVerticalAlignment.TOP, width);
    }

    /**
     * Adds the component; a width greater than zero fixes its width.
     */
    public void addComponent(PeWidget<?> component, PeHorizontalAlignment horizontalAlignment, PeVerticalAlignment verticalAlignment, int width) {
        PeHorizontalData data = new PeHorizontalData(horizontalAlignment, verticalAlignment);
        // A fixed width goes both in the layout data and on the component itself. For example, 120
        // gives the cell and the widget 120 each.
        if (width > 0) {
            data.width = width;
            component.setWidth(width);
        }
        add(component, data);
        // A component added to a row that is already disabled is disabled at once, so adding after
        // setEnable(false) gives the same result as adding before it.
        if (!isEnabled()) {
            FieldSetPanel.setEnableTree(component, false);
        }
    }

    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        // Enabling also calls setEnableTree with true on every child, so a widget inside a plain
        // panel that was disabled on its own is enabled again here.
        for (PeWidget<?> child : getChildren()) {
            FieldSetPanel.setEnableTree(child, enabled);
        }
    }
}

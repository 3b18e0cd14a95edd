/*
 * Vertical form layout whose rows are stretched to fill the width. Nested FormColumn stacks
 * widgets vertically, and FormRow places them side by side. Both stretch each child horizontally,
 * with a grab width of 100 unless a row caller passes another one. The static attribute helpers
 * set the spacing: 8 for the form, 5 for a default column and 10 for a row with the given margins.
 */
package br.gov.alnovex.cds.view.impl.widget.panel;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class FormPanel extends PeVerticalPanel {

    public FormPanel() {
        // A null argument makes attrs() create fresh attributes.
        this(null);
    }

    public FormPanel(PeVerticalPanel.Attributes attrs) {
        super(attrs(attrs));
    }

    public void addRow(PeWidget<?> row) {
        addRow(row, 100D);
    }

    /**
     * Each row fills the width horizontally, and grabWidth is its share of extra width.
     */
    public void addRow(PeWidget<?> row, double grabWidth) {
        PeVerticalData data = new PeVerticalData();
        data.horizontalAlignment = PeHorizontalAlignment.FILL;
        data.grabWidth = grabWidth;
        add(row, data);
    }

    /**
     * The caller's attributes object is changed in place, and any spacing it already had is
     * overwritten with 8.
     */
    private static PeVerticalPanel.Attributes attrs(PeVerticalPanel.Attributes attrs) {
        if(attrs == null) {
            attrs = new PeVerticalPanel.Attributes();
        }
        attrs.setSpacing(8);
        return attrs;
    }

    public static class FormColumn extends PeVerticalPanel {

        public FormColumn() {
            super(verticalAttrs());
        }

        /**
         * The given attributes are used as they are, so the spacing is not forced to 5 here.
         */
        public FormColumn(PeVerticalPanel.Attributes attrs) {
            super(attrs);
        }

        @Override
        public void add(PeWidget<?> widget) {
            PeVerticalData layoutData = new PeVerticalData();
            layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
            layoutData.grabWidth = 100D;
            super.add(widget, layoutData);
        }
    }

    public static class FormRow extends PeHorizontalPanel {

        public FormRow() {
            // Passes a single margin value of 0.
            this(0);
        }

        public FormRow(int... margin) {
            super(horizontalAttrs(margin));
        }

        @Override
        public void add(PeWidget<?> widget) {
            add(widget, 100D);
        }

        public void add(PeWidget<?> widget, double grabWidth) {
            add(widget, grabWidth, null);
        }

        public void add(PeWidget<?> widget, double grabWidth, PeVerticalAlignment verticalAlignment) {
            PeHorizontalData layoutData = new PeHorizontalData();
            layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;
            // A grab width of zero or less leaves the layout data's default grab width untouched.
            if(grabWidth > 0) {
                layoutData.grabWidth = grabWidth;
            }
            // A null alignment keeps the layout data's default vertical alignment.
            if(verticalAlignment != null) {
                layoutData.verticalAlignment = verticalAlignment;
            }
            super.add(widget, layoutData);
        }
    }

    /**
     * The varargs margin array goes straight to setMargin, so a call with no arguments passes an
     * empty array.
     */
    public static PeHorizontalPanel.Attributes horizontalAttrs(int... margin) {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(10);
        attrs.setMargin(margin);
        return attrs;
    }

    public static PeVerticalPanel.Attributes verticalAttrs() {
        PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
        attrs.setSpacing(5);
        return attrs;
    }
}

/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: lays the children of a
 * composite out in a grid of a fixed number of columns.
 */
package com.lantanor.faces.layouts;

import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.base.AlignableData;

public class PeGridLayout {

    public static class Configuration {
        private final int numColumns;
        private int verticalSpacing;
        private int horizontalSpacing;
        private int[] margin;
        private boolean grabHorizontalSpace;
        private boolean grabVerticalSpace;

        public Configuration(int numColumns) {
            this.numColumns = numColumns;
        }

        public int getNumColumns() {
            return numColumns;
        }

        public void setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
        }

        public void setHorizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
        }

        public void setMargin(int[] margin) {
            this.margin = margin;
        }

        public void setGrabHorizontalSpace(boolean grabHorizontalSpace) {
            this.grabHorizontalSpace = grabHorizontalSpace;
        }

        public void setGrabVerticalSpace(boolean grabVerticalSpace) {
            this.grabVerticalSpace = grabVerticalSpace;
        }
    }

    private final PeComposite owner;
    private final Configuration configuration;

    public PeGridLayout(PeComposite owner, Configuration configuration) {
        this.owner = owner;
        this.configuration = configuration;
    }

    public void add(PeWidget<?> widget, AlignableData data) {
        owner.add(widget, data);
    }
}

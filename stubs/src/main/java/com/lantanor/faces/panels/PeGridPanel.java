/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a composite laying its
 * children out in a grid of a fixed number of columns.
 */
package com.lantanor.faces.panels;

import com.lantanor.faces.PeComposite;

public class PeGridPanel extends PeComposite {

    public static class Attributes extends PeComposite.Attributes {
        private int numColumns;

        public Attributes(int numColumns) {
            this.numColumns = numColumns;
        }

        public int getNumColumns() {
            return numColumns;
        }

        public void setNumColumns(int numColumns) {
            this.numColumns = numColumns;
        }
    }

    public PeGridPanel(Attributes attrs) {
        super(attrs);
    }

    public int getNumColumns() {
        return ((Attributes) getAttributes()).getNumColumns();
    }
}

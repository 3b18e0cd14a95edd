/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: layout data of a child.
 */
package com.lantanor.faces.layouts;

import com.lantanor.faces.layouts.base.AlignableData;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class PeGridData extends AlignableData {

    public PeGridData() {
    }

    public PeGridData(PeHorizontalAlignment horizontalAlignment, PeVerticalAlignment verticalAlignment) {
        super(horizontalAlignment, verticalAlignment);
    }
}

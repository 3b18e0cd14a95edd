/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: where a child stands
 * in its parent's layout.
 */
package com.lantanor.faces.layouts.base;

import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class AlignableData {

    public static final PeHorizontalAlignment FILL_X = PeHorizontalAlignment.FILL;
    public static final PeVerticalAlignment FILL_Y = PeVerticalAlignment.FILL;
    public static final PeVerticalAlignment MIDDLE = PeVerticalAlignment.MIDDLE;

    public PeHorizontalAlignment horizontalAlignment = PeHorizontalAlignment.LEFT;
    public PeVerticalAlignment verticalAlignment = PeVerticalAlignment.TOP;
    public double grabWidth;
    public double grabHeight;
    public int width;
    public int height;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;

    public AlignableData() {
    }

    public AlignableData(PeHorizontalAlignment horizontalAlignment, PeVerticalAlignment verticalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
        this.verticalAlignment = verticalAlignment;
    }
}

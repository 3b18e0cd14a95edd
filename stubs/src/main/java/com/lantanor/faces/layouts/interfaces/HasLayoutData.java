/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a widget that carries
 * its own layout data.
 */
package com.lantanor.faces.layouts.interfaces;

import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.base.AlignableData;

public interface HasLayoutData {

    AlignableData getLayoutData();

    /**
     * The layout data the widget asks for when it is added to a horizontal panel.
     */
    PeHorizontalData getHorizontalData();

    /**
     * The layout data the widget asks for when it is added to a vertical panel.
     */
    PeVerticalData getVerticalData();
}

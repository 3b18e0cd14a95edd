/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a widget that carries
 * its own layout data.
 */
package com.lantanor.faces.layouts.interfaces;

import com.lantanor.faces.layouts.base.AlignableData;

public interface HasLayoutData {

    AlignableData getLayoutData();
}

/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the toolkit's own fonts.
 */
package com.lantanor.faces.structs;

import com.lantanor.faces.core.IPeFont;
import com.lantanor.faces.font.PeFont;

public final class PeFonts {

    public static final IPeFont NORMAL = new PeFont("normal");
    public static final IPeFont LABEL = new PeFont("label");

    private PeFonts() {
    }
}

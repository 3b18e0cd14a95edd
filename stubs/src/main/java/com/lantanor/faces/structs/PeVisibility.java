/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: whether a widget is
 * shown, or hidden and left out of the layout.
 */
package com.lantanor.faces.structs;

public enum PeVisibility {
    VISIBLE, HIDDEN, EXCLUDED
}

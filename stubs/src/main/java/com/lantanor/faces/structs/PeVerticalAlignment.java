/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: vertical alignments
 * of layout data.
 */
package com.lantanor.faces.structs;

public enum PeVerticalAlignment {
    TOP, MIDDLE, BOTTOM, FILL
}

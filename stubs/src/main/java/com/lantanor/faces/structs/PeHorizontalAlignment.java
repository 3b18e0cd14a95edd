/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: horizontal alignments
 * of layout data.
 */
package com.lantanor.faces.structs;

public enum PeHorizontalAlignment {
    LEFT, CENTER, RIGHT, FILL
}

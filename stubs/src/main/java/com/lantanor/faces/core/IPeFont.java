/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a font known by its id.
 */
package com.lantanor.faces.core;

public interface IPeFont {

    String getId();
}

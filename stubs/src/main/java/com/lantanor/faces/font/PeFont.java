/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a font an application
 * registers by id.
 */
package com.lantanor.faces.font;

import com.lantanor.faces.core.IPeFont;

public class PeFont implements IPeFont {

    private final String id;
    private String[] family;
    private boolean bold;
    private boolean italic;
    private int size;
    private String color;
    private Double lineHeight;

    public PeFont(String id) {
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setFamily(String[] family) {
        this.family = family;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLineHeight(Double lineHeight) {
        this.lineHeight = lineHeight;
    }
}

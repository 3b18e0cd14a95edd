/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a form field that is
 * also a widget.
 */
package com.lantanor.faces.core.api;

public interface WidgetFormField<T> extends FormField<T> {

    void setEnable(boolean enabled);

    boolean isEnabled();

    void setVisible(boolean visible);

    boolean isVisible();

    void enable();

    void disable();

    void show();

    void exclude();
}

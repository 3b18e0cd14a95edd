/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a widget that holds a
 * value of a form.
 */
package com.lantanor.faces.core.api;

public interface FormField<T> {

    T getFieldValue();

    /**
     * Sets the value as a form fill does: without firing the change event.
     */
    void setFieldValue(T value);

    void clearFieldValue();
}

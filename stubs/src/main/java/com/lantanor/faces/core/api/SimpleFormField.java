/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a form field that
 * shows one validation message.
 */
package com.lantanor.faces.core.api;

public interface SimpleFormField<T> extends FormField<T> {

    void markInvalid(String message);

    void clearInvalid();
}

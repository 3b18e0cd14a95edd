/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: a form field made of
 * other fields, which shows each validation message beside the field it names.
 */
package com.lantanor.faces.core.api;

import java.util.Map;

public interface CompositeFormField<T> extends FormField<T> {

    void markInvalid(Map<String, Exception> errors);
}

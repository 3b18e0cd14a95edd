/*
 * Header panel of a master-detail ficha; child rows can only be added with its required fields
 * filled in. Fires REQUIRED_FIELDS_CHANGED when they change.
 */
package br.gov.braretro.presentation.api.detail.master;

import com.lantanor.faces.core.api.WidgetFormField;

public interface HeaderDetailMaster<T> extends WidgetFormField<T> {

    /**
     * Event code the header fires when its required fields change.
     */
    int REQUIRED_FIELDS_CHANGED = 10045;

    boolean isAllRequiredFieldsFilledIn();
}

/*
 * View of a detail: shows the form, returns what was typed and marks the validation errors beside
 * the fields.
 */
package br.gov.braretro.presentation.api.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.ErpBaseView;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

/**
 * FORM goes both ways: fillIn shows one, and fillOut builds a new one from the screen.
 */
public interface ErpBaseDetailView<FORM, PARAMS> extends ErpBaseView<PARAMS> {

    /**
     * Puts the form's values into the fields; it may fail with the framework's T10Exception.
     */
    void fillIn(FORM form) throws T10Exception;

    /**
     * A new form with what is on the screen.
     */
    FORM fillOut();

    /**
     * Shows each error beside the field whose alias is its key.
     */
    void markInvalid(CoreValidationException error);

    /**
     * Shows an error coming from saving or loading: on the fields, when it is a validation error.
     */
    void resolveException(Exception e);

    /**
     * Asks whether the user wants to leave, losing what was typed.
     */
    void askPerderInformacoesDigitadas(ModePath mode, YesNoAction action);
}

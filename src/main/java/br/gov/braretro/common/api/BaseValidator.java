package br.gov.braretro.common.api;

import br.gov.braretro.common.validation.exception.CoreValidationException;

/**
 * Validation of a form.
 */
public interface BaseValidator<T> {

	/**
	 * Throws {@link CoreValidationException} with the form's errors, each under the alias of its
	 * field; throws nothing if the form is valid.
	 */
	void validate(T form) throws CoreValidationException;
}

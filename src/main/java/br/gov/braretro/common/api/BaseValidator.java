package br.gov.braretro.common.api;

import br.gov.braretro.common.validation.exception.CoreValidationException;

/**
 * Validação de um formulário.
 */
public interface BaseValidator<T> {

	/**
	 * Lança {@link CoreValidationException} com os erros do formulário, cada um sob o alias do
	 * seu campo; não lança nada se o formulário é válido.
	 */
	void validate(T form) throws CoreValidationException;
}

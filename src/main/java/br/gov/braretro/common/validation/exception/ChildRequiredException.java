/*
 * Exception for a master record saved without child rows; the default message asks the user to add
 * at least one record.
 */
package br.gov.braretro.common.validation.exception;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

/**
 * A master ficha without any child record.
 */
public class ChildRequiredException extends T10Exception {

	private static final long serialVersionUID = 1L;

	public ChildRequiredException() {
		super("Adicione ao menos um registro.");
	}

	/**
	 * Takes a custom message in place of the default.
	 */
	public ChildRequiredException(String message) {
		super(message);
	}
}

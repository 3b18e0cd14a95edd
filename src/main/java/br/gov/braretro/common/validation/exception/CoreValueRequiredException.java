/*
 * Exception for a required field left without a value, whose default message is the public
 * MENSAGEM constant.
 */
package br.gov.braretro.common.validation.exception;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

/**
 * A required field without a value.
 */
public class CoreValueRequiredException extends T10Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Public, so the default message can be read without creating an exception.
	 */
	public static final String MENSAGEM = "Campo obrigatório.";

	public CoreValueRequiredException() {
		super(MENSAGEM);
	}

	/**
	 * Takes a custom message in place of MENSAGEM.
	 */
	public CoreValueRequiredException(String message) {
		super(message);
	}
}

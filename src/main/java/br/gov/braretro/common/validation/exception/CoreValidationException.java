package br.gov.braretro.common.validation.exception;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Map;

/**
 * An invalid form: the errors of each field under its alias ({@code MetaField.getAlias()}), those
 * of a nested form as {@code T10SetException} and those of a list as
 * {@code T10IndexedException}, for the view to show each message next to its field.
 */
public class CoreValidationException extends T10SetException {

	private static final long serialVersionUID = 1L;

	/**
	 * Map from each field alias to its error. FormValidator.validate passes its map here only when
	 * it is not empty.
	 */
	public CoreValidationException(Map<String, Exception> errors) {
		super(errors);
	}

	/**
	 * A single error under one alias.
	 */
	public CoreValidationException(String alias, Exception error) {
		super(alias, error);
	}
}

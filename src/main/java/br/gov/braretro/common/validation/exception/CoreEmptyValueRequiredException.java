package br.gov.braretro.common.validation.exception;

/**
 * A required field with an empty value: blank text or no option checked.
 */
public class CoreEmptyValueRequiredException extends CoreValueRequiredException {

	private static final long serialVersionUID = 1L;

	/**
	 * Being a subclass, it is also caught as CoreValueRequiredException and shares its default
	 * message.
	 */
	public CoreEmptyValueRequiredException() {
		super();
	}

	public CoreEmptyValueRequiredException(String message) {
		super(message);
	}
}

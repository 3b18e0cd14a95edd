package br.gov.braretro.common.validation.exception;

/**
 * Um campo obrigatório com valor vazio: texto em branco ou nenhuma opção marcada.
 */
public class CoreEmptyValueRequiredException extends CoreValueRequiredException {

	private static final long serialVersionUID = 1L;

	public CoreEmptyValueRequiredException() {
		super();
	}

	public CoreEmptyValueRequiredException(String message) {
		super(message);
	}
}

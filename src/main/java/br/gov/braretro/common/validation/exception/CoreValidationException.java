package br.gov.braretro.common.validation.exception;

import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.Map;

/**
 * Um formulário inválido: os erros de cada campo sob o alias do campo ({@code MetaField.getAlias()}),
 * os de um formulário aninhado como {@code T10SetException} e os de uma lista como
 * {@code T10IndexedException}, para a view mostrar cada mensagem junto ao seu campo.
 */
public class CoreValidationException extends T10SetException {

	private static final long serialVersionUID = 1L;

	public CoreValidationException(Map<String, Exception> errors) {
		super(errors);
	}

	public CoreValidationException(String alias, Exception error) {
		super(alias, error);
	}
}

package br.gov.braretro.common.validation;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.validation.exception.CoreEmptyValueRequiredException;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.ufsc.bridge.metafy.MetaField;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.business.exceptions.T10IndexedException;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

/**
 * Base dos validadores das fichas. A subclasse declara as regras no construtor, por chave
 * ({@link MetaField}) do formulário:
 *
 * <pre>
 * required(MXxxForm.meta.dataAtendimento);
 * required(MXxxForm.meta.motivo, form -&gt; Boolean.TRUE.equals(form.getVisita()));
 * check(MXxxForm.meta.cpf, (form, cpf) -&gt; cpf == null || FieldValidator.isValidCPF(cpf), "CPF inválido.");
 * validateNested(MXxxForm.meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
 * validateItems(MXxxForm.meta.participantes, ParticipanteValidator.newInstance());
 * </pre>
 *
 * e pode sobrescrever {@link #validateForm} para regras entre campos. Cada erro fica sob o alias
 * da sua chave; o de uma chave aninhada ("dadosGerais.cnes") vai para dentro do
 * {@link T10SetException} do formulário aninhado, e os de uma lista num {@link T10IndexedException}
 * por índice. Vale o primeiro erro de cada campo; os erros de um mesmo formulário aninhado se
 * juntam.
 */
public abstract class FormValidator<T> implements BaseValidator<T> {

	/**
	 * Uma regra: põe no mapa os erros que encontrar no formulário.
	 */
	private interface Regra<T> {
		void aplicar(T form, Map<String, Exception> errors);
	}

	private final List<Regra<T>> regras = new ArrayList<Regra<T>>();

	@Override
	public void validate(T form) throws CoreValidationException {
		Map<String, Exception> errors = getErrors(form);
		if (!errors.isEmpty()) {
			throw new CoreValidationException(errors);
		}
	}

	/**
	 * Os erros do formulário, vazio se ele é válido.
	 */
	public Map<String, Exception> getErrors(T form) {
		Map<String, Exception> errors = new LinkedHashMap<String, Exception>();
		for (Regra<T> regra : regras) {
			regra.aplicar(form, errors);
		}
		validateForm(form, errors);
		return errors;
	}

	/**
	 * Regras que não cabem nas declaradas por chave; põe os erros com
	 * {@link #addError(Map, String, Exception)}.
	 */
	protected void validateForm(T form, Map<String, Exception> errors) {
	}

	/**
	 * O campo precisa de valor: nulo dá {@link CoreValueRequiredException}; texto em branco, lista
	 * vazia ou CPF/CNS sem número dão {@link CoreEmptyValueRequiredException}.
	 */
	protected void required(MetaField<?> key) {
		required(key, null);
	}

	/**
	 * O campo precisa de valor quando a condição vale para o formulário.
	 */
	protected void required(final MetaField<?> key, final Predicate<T> when) {
		regras.add(new Regra<T>() {
			@Override
			public void aplicar(T form, Map<String, Exception> errors) {
				if (when != null && !when.test(form)) {
					return;
				}
				Object value = key.get(form);
				if (value == null) {
					addError(errors, key.getAlias(), new CoreValueRequiredException());
				} else if (isEmpty(value)) {
					addError(errors, key.getAlias(), new CoreEmptyValueRequiredException());
				}
			}
		});
	}

	/**
	 * O valor do campo precisa passar no teste; senão o erro tem a mensagem dada.
	 */
	protected <V> void check(final MetaField<V> key, final BiPredicate<T, V> valid, final String message) {
		regras.add(new Regra<T>() {
			@Override
			public void aplicar(T form, Map<String, Exception> errors) {
				if (!valid.test(form, key.get(form))) {
					addError(errors, key.getAlias(), new T10Exception(message));
				}
			}
		});
	}

	/**
	 * O formulário aninhado é validado pelo seu validador; os erros dele ficam num
	 * {@link T10SetException} sob o alias da chave. Um formulário aninhado nulo não é validado.
	 */
	protected <N> void validateNested(final MetaField<N> key, final FormValidator<N> validator) {
		regras.add(new Regra<T>() {
			@Override
			public void aplicar(T form, Map<String, Exception> errors) {
				N nested = key.get(form);
				if (nested != null) {
					Map<String, Exception> nestedErrors = validator.getErrors(nested);
					if (!nestedErrors.isEmpty()) {
						addError(errors, key.getAlias(), new T10SetException(nestedErrors));
					}
				}
			}
		});
	}

	/**
	 * Cada item da lista é validado pelo validador dos itens; os erros ficam num
	 * {@link T10IndexedException} sob o alias da chave, os de cada item sob o seu índice.
	 */
	protected <E> void validateItems(final MetaField<? extends List<E>> key, final FormValidator<E> validator) {
		regras.add(new Regra<T>() {
			@Override
			public void aplicar(T form, Map<String, Exception> errors) {
				List<E> items = key.get(form);
				if (items == null) {
					return;
				}
				Map<Integer, Map<String, Exception>> indexedErrors = new LinkedHashMap<Integer, Map<String, Exception>>();
				for (int i = 0; i < items.size(); i++) {
					Map<String, Exception> itemErrors = validator.getErrors(items.get(i));
					if (!itemErrors.isEmpty()) {
						indexedErrors.put(i, itemErrors);
					}
				}
				if (!indexedErrors.isEmpty()) {
					addError(errors, key.getAlias(), new T10IndexedException(indexedErrors));
				}
			}
		});
	}

	/**
	 * Põe o erro sob o alias, se o campo ainda não tem erro. Num alias com pontos, o erro vai para
	 * o {@link T10SetException} de cada formulário do caminho.
	 */
	protected static void addError(Map<String, Exception> errors, String alias, Exception error) {
		int ponto = alias.indexOf('.');
		if (ponto < 0) {
			Exception anterior = errors.get(alias);
			if (anterior == null) {
				errors.put(alias, error);
			} else if (anterior instanceof T10SetException && error instanceof T10SetException) {
				for (Map.Entry<String, Exception> erro : ((T10SetException) error).getErrors().entrySet()) {
					addError(((T10SetException) anterior).getErrors(), erro.getKey(), erro.getValue());
				}
			}
			return;
		}
		String nome = alias.substring(0, ponto);
		Exception aninhado = errors.get(nome);
		if (aninhado == null) {
			aninhado = new T10SetException(new LinkedHashMap<String, Exception>());
			errors.put(nome, aninhado);
		}
		if (aninhado instanceof T10SetException) {
			addError(((T10SetException) aninhado).getErrors(), alias.substring(ponto + 1), error);
		}
	}

	private static boolean isEmpty(Object value) {
		if (value instanceof CharSequence) {
			return value.toString().trim().isEmpty();
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof CpfCnsValue) {
			String numero = ((CpfCnsValue) value).getValue();
			return numero == null || numero.trim().isEmpty();
		}
		return false;
	}
}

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
 * Base of the validators of the fichas. The subclass declares the rules in its constructor, by key
 * ({@link MetaField}) of the form:
 *
 * <pre>
 * required(MXxxForm.meta.dataAtendimento);
 * required(MXxxForm.meta.motivo, form -&gt; Boolean.TRUE.equals(form.getVisita()));
 * check(MXxxForm.meta.cpf, (form, cpf) -&gt; cpf == null || FieldValidator.isValidCPF(cpf), "CPF inválido.");
 * validateNested(MXxxForm.meta.dadosGerais(), UnicaLotacaoHeaderFormValidator.newInstance());
 * validateItems(MXxxForm.meta.participantes, ParticipanteValidator.newInstance());
 * </pre>
 *
 * and may override {@link #validateForm} for rules across fields. Each error goes under the alias
 * of its key; that of a nested key ("dadosGerais.cnes") goes into the {@link T10SetException} of
 * the nested form, and those of a list into a {@link T10IndexedException} per index. The first
 * error of each field counts; the errors of the same nested form are merged.
 */
public abstract class FormValidator<T> implements BaseValidator<T> {

	/**
	 * A rule: puts into the map the errors it finds in the form.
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
	 * The errors of the form; empty if it is valid.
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
	 * Rules that do not fit the ones declared by key; puts the errors with
	 * {@link #addError(Map, String, Exception)}.
	 */
	protected void validateForm(T form, Map<String, Exception> errors) {
	}

	/**
	 * The field needs a value: null gives {@link CoreValueRequiredException}; blank text, an empty
	 * list or a CPF/CNS without a number give {@link CoreEmptyValueRequiredException}.
	 */
	protected void required(MetaField<?> key) {
		required(key, null);
	}

	/**
	 * The field needs a value when the condition holds for the form.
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
	 * The value of the field must pass the test; otherwise the error has the given message.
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
	 * The CPF / CNS, when it holds a number, must be a valid CPF or CNS.
	 */
	protected void cpfCns(MetaField<CpfCnsValue> key) {
		check(key, (form, cpfCns) -> cpfCns == null || cpfCns.getValue() == null || cpfCns.getValue().isEmpty()
				|| FieldValidator.isValidCpfCns(cpfCns), "CPF / CNS inválido.");
	}

	/**
	 * The nested form is validated by its validator; its errors go into a {@link T10SetException}
	 * under the alias of the key. A null nested form is not validated.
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
	 * Each item of the list is validated by the validator of the items; the errors go into a
	 * {@link T10IndexedException} under the alias of the key, those of each item under its index.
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
	 * Puts the error under the alias, if the field has no error yet. In an alias with dots, the
	 * error goes into the {@link T10SetException} of each form along the path.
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

package br.gov.braretro.view.impl.databinding;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.view.impl.utils.EsusPeUtils;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeMaskedInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Liga as propriedades de um formulário (chaves {@link MetaField}) aos campos da tela, na ordem
 * em que são ligadas, opcionalmente através de um {@link FieldConverter}. Preenche os campos a
 * partir de um formulário sem disparar eventos de mudança ({@link #fillIn}), monta um formulário
 * novo a partir dos campos ({@link #fillOut}) e mostra cada erro de validação junto ao campo cuja
 * chave tem o alias do erro ({@link #markInvalid}). Propriedades sem campo na tela são guardadas
 * com {@link #stash}, para atravessarem o preenchimento e a leitura.
 */
public class FieldBinder<T> {

	private final Class<T> formClass;
	private final Map<MetaField<?>, Binding> bindings = new LinkedHashMap<MetaField<?>, Binding>();

	public FieldBinder(Class<T> formClass) {
		this.formClass = formClass;
	}

	public <V> void bind(MetaField<V> key, FormField<? super V> field) {
		bindings.put(key, new Binding(key, field, null));
	}

	public <A, V> void bind(MetaField<A> key, FormField<? super V> field, FieldConverter<A, V> converter) {
		bindings.put(key, new Binding(key, field, converter));
	}

	/**
	 * Guarda a propriedade num campo sem widget.
	 */
	public <V> StashField<V> stash(MetaField<V> key) {
		@SuppressWarnings("unchecked")
		StashField<V> field = new StashField<V>((Class<V>) key.getType());
		bind(key, field);
		return field;
	}

	/**
	 * O campo ligado à chave, ou nulo.
	 */
	@SuppressWarnings("unchecked")
	public <V> FormField<V> get(MetaField<V> key) {
		Binding binding = bindings.get(key);
		return binding == null ? null : (FormField<V>) binding.field;
	}

	/**
	 * As chaves ligadas, na ordem em que foram ligadas.
	 */
	public List<MetaField<?>> getProperties() {
		return Collections.unmodifiableList(new ArrayList<MetaField<?>>(bindings.keySet()));
	}

	/**
	 * Mostra o formulário nos campos, sem eventos de mudança; um formulário nulo limpa os campos.
	 */
	public void fillIn(T form) {
		for (Binding binding : bindings.values()) {
			binding.fillIn(form);
		}
	}

	/**
	 * Um formulário novo com os valores dos campos.
	 */
	public T fillOut() {
		T form;
		try {
			form = formClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Formulário sem construtor vazio: " + formClass.getName(), e);
		}
		for (Binding binding : bindings.values()) {
			binding.fillOut(form);
		}
		return form;
	}

	/**
	 * Tira as marcas de erro dos campos e marca os que têm erro no mapa, cujas chaves são os
	 * aliases das chaves ligadas. Um campo composto recebe os erros do seu formulário (os de um
	 * {@link T10SetException}) ou, para um outro erro, um mapa só com o seu alias.
	 */
	public void markInvalid(Map<String, Exception> errors) {
		clearInvalid();
		for (Binding binding : bindings.values()) {
			Exception error = errors.get(binding.key.getAlias());
			if (error != null) {
				binding.markInvalid(error);
			}
		}
	}

	public void clearInvalid() {
		for (Binding binding : bindings.values()) {
			if (binding.field instanceof SimpleFormField) {
				((SimpleFormField<?>) binding.field).clearInvalid();
			}
		}
	}

	public PeTextInput novoTextInputOnlyNumber(String label, MetaField<String> key, boolean readOnly) {
		PeTextInput input = EsusPeUtils.novoTextInputOnlyNumber(label);
		input.setEnable(!readOnly);
		bind(key, input);
		return input;
	}

	public PeCheckInput novoCheckInput(String label, MetaField<Boolean> key) {
		PeCheckInput input = new PeCheckInput(label);
		bind(key, input);
		return input;
	}

	public PeDateInput novoDateInputComLimite(String label, Date minValue, Date maxValue, MetaField<Date> key, boolean readOnly) {
		PeDateInput input = EsusPeUtils.novoDateComLimite(label, minValue, maxValue);
		input.setEnable(!readOnly);
		bind(key, input);
		return input;
	}

	/**
	 * Telefone com DDD: só dígitos, até 11.
	 */
	public PeTextInput novoMaskTelefone(String label, MetaField<String> key) {
		PeTextInput input = EsusPeUtils.novoTextInputOnlyNumber(label);
		input.setMaxLength(11);
		bind(key, input);
		return input;
	}

	/**
	 * Número da declaração de óbito: nove dígitos.
	 */
	public PeMaskedInput newMaskNumeroDo(String label, MetaField<String> key) {
		PeMaskedInput.Attributes attrs = new PeMaskedInput.Attributes();
		attrs.setMask("999999999");
		attrs.setLabel(label, true);
		PeMaskedInput input = new PeMaskedInput(attrs);
		bind(key, input);
		return input;
	}

	/**
	 * Uma chave com o seu campo e o conversor entre os dois.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static final class Binding {

		private final MetaField key;
		private final FormField field;
		private final FieldConverter converter;

		private Binding(MetaField<?> key, FormField<?> field, FieldConverter<?, ?> converter) {
			this.key = key;
			this.field = field;
			this.converter = converter;
		}

		private void fillIn(Object form) {
			Object value = form == null ? null : key.get(form);
			field.setFieldValue(converter == null ? value : converter.convertToViewType(value));
		}

		private void fillOut(Object form) {
			Object value = field.getFieldValue();
			key.set(form, converter == null ? value : converter.convertToAttributeType(value));
		}

		private void markInvalid(Exception error) {
			if (field instanceof CompositeFormField) {
				Map<String, Exception> errors = error instanceof T10SetException ? ((T10SetException) error).getErrors()
						: Collections.singletonMap(key.getAlias(), error);
				((CompositeFormField) field).markInvalid(errors);
			} else if (field instanceof SimpleFormField) {
				((SimpleFormField) field).markInvalid(error.getMessage());
			}
		}
	}
}

package br.gov.braretro.view.impl.databinding;

import com.lantanor.faces.core.api.FormField;

/**
 * Campo sem widget: guarda o valor de uma propriedade do formulário entre o preenchimento da tela
 * e a leitura dela, ou um valor que a tela controla sem mostrá-lo.
 */
public class StashField<T> implements FormField<T> {

	private final Class<T> type;
	private T value;

	public StashField(Class<T> type) {
		this.type = type;
	}

	@Override
	public T getFieldValue() {
		return value;
	}

	@Override
	public void setFieldValue(T value) {
		this.value = value;
	}

	@Override
	public void clearFieldValue() {
		this.value = null;
	}

	public Class<T> getTypeClass() {
		return type;
	}
}

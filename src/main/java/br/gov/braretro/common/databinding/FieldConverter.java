package br.gov.braretro.common.databinding;

/**
 * Converte entre o tipo de uma propriedade do formulário (A) e o tipo do valor do campo da tela
 * que a mostra (V), nos dois sentidos. Os valores nulos também passam pelo conversor.
 */
public interface FieldConverter<A, V> {

	Class<A> getAttributeType();

	/**
	 * O valor do campo como valor da propriedade.
	 */
	A convertToAttributeType(V value);

	/**
	 * O valor da propriedade como valor do campo.
	 */
	V convertToViewType(A value);
}

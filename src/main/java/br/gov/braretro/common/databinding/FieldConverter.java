package br.gov.braretro.common.databinding;

/**
 * Converts between the type of a form property (A) and the value type of the screen field that
 * shows it (V), both ways. Null values also go through the converter.
 */
public interface FieldConverter<A, V> {

	/**
	 * The class of A, since the generic type is not kept at run time.
	 */
	Class<A> getAttributeType();

	/**
	 * The field's value as a property value.
	 */
	A convertToAttributeType(V value);

	/**
	 * The property's value as a field value.
	 */
	V convertToViewType(A value);
}

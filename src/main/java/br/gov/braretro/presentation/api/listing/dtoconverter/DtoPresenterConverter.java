package br.gov.braretro.presentation.api.listing.dtoconverter;

/**
 * Gets the selection DTO (D) matching the value kept in the form (V), for example the DTO of a
 * combo from its code.
 */
public interface DtoPresenterConverter<D, V> {

	/**
	 * Returns the DTO for the stored value, such as a combo's code.
	 */
	D getDtoValue(V value);
}

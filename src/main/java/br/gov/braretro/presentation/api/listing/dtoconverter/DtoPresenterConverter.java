package br.gov.braretro.presentation.api.listing.dtoconverter;

/**
 * Obtém o DTO de seleção (D) correspondente ao valor guardado no formulário (V), por exemplo o
 * DTO de um combo a partir do seu código.
 */
public interface DtoPresenterConverter<D, V> {

	D getDtoValue(V value);
}

package br.gov.braretro.common.databinding;

/**
 * O texto que a barra de filtros de uma listagem mostra para o valor de um filtro.
 */
public interface FilterStatusConverter<T> {

	String getStatus(T value);
}

package br.gov.braretro.common.databinding;

/**
 * The text that the filter bar of a listing shows for the value of a filter.
 */
public interface FilterStatusConverter<T> {

	String getStatus(T value);
}

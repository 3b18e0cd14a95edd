/*
 * Converts the value of a seletor field to the text of the URL parameter and back.
 */
package br.gov.braretro.presenter.impl.binder.converter;

public interface UrlConverter<T> {

    /**
     * UrlBinder passes only non-null values here.
     */
    String convertToUrlType(T value);

    /**
     * The value of the URL text; null when the text does not represent one.
     */
    T convertToAttributeType(String text);
}

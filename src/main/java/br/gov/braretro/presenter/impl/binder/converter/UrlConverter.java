/*
 * Converte o valor de um campo do seletor para o texto do parâmetro da URL e de volta.
 */
package br.gov.braretro.presenter.impl.binder.converter;

public interface UrlConverter<T> {

    String convertToUrlType(T value);

    /**
     * O valor do texto da URL; nulo quando o texto não o representa.
     */
    T convertToAttributeType(String text);
}

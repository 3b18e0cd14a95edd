/*
 * Interface de presenter que a classe anotada implementa; a aplicação também a registra por ela.
 */
package br.gov.braretro.presentation.api.behavior.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implements {

    Class<?> value();
}

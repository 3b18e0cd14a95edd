/*
 * Presenter interface that the annotated class implements; the application also registers the
 * class under it.
 */
package br.gov.braretro.presentation.api.behavior.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention lets the application read the annotation by reflection when registering the
 * class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implements {

    Class<?> value();
}

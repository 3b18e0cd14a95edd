/*
 * Registry of the product's service implementations: registered at start-up, injected into the
 * annotated fields of the presenters, converters and widgets that ask for them.
 */
package br.gov.braretro.business.api.injection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ejb.EsusAutowired;
import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;

public final class ServiceInjector {

    private static final ServiceInjector INSTANCE = new ServiceInjector();

    /**
     * Static and shared by every caller; being a ConcurrentHashMap, it throws NullPointerException
     * on a null type or implementation.
     */
    private static final Map<Class<?>, Object> implementations = new ConcurrentHashMap<Class<?>, Object>();

    private ServiceInjector() {
    }

    public static ServiceInjector getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the implementation that the fields of the given type receive.
     */
    public static <T> void register(Class<T> type, T implementation) {
        // A second registration for the same type replaces the first; only later injections see
        // it.
        implementations.put(type, implementation);
    }

    /**
     * Fills each field of the target (and superclasses) annotated with {@link EsusAutowired},
     * {@link Autowired} or {@link Inject} with the implementation registered for its type.
     */
    public void inject(Object target) {
        // Walks from the target's class up, stopping before Object, so inherited private fields
        // are filled too.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (isInjected(field)) {
                    // Looked up by the field's exact declared type: an implementation registered
                    // under a subtype or supertype is not found.
                    Object implementation = implementations.get(field.getType());
                    if (implementation == null) {
                        // Fields filled earlier in the walk keep their values when this throws.
                        throw new IllegalStateException("Nenhuma implementação registrada para " + field.getType().getName()
                                + " (campo " + type.getSimpleName() + "." + field.getName() + ")");
                    }
                    try {
                        // Needed for private fields.
                        field.setAccessible(true);
                        field.set(target, implementation);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Injeção em " + type.getSimpleName() + "." + field.getName(), e);
                    }
                }
            }
        }
    }

    private static boolean isInjected(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            Class<? extends Annotation> kind = annotation.annotationType();
            // Only these three annotations count, compared exactly; an annotation that carries one
            // of them does not.
            if (kind == EsusAutowired.class || kind == Autowired.class || kind == Inject.class) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Registro das implementações de serviço do produto: registradas na partida, injetadas nos campos
 * anotados dos presenters, conversores e widgets que as pedem.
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

    private static final Map<Class<?>, Object> implementations = new ConcurrentHashMap<Class<?>, Object>();

    private ServiceInjector() {
    }

    public static ServiceInjector getInstance() {
        return INSTANCE;
    }

    /**
     * Registra a implementação que os campos do tipo dado recebem.
     */
    public static <T> void register(Class<T> type, T implementation) {
        implementations.put(type, implementation);
    }

    /**
     * Preenche cada campo do alvo (e das superclasses) anotado com {@link EsusAutowired},
     * {@link Autowired} ou {@link Inject} com a implementação registrada para o tipo do campo.
     */
    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (isInjected(field)) {
                    Object implementation = implementations.get(field.getType());
                    if (implementation == null) {
                        throw new IllegalStateException("Nenhuma implementação registrada para " + field.getType().getName()
                                + " (campo " + type.getSimpleName() + "." + field.getName() + ")");
                    }
                    try {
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
            if (kind == EsusAutowired.class || kind == Autowired.class || kind == Inject.class) {
                return true;
            }
        }
        return false;
    }
}

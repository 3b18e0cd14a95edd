/*
 * Finds the class that a concrete subclass gives to a type parameter of a generic base class of
 * the framework (the view, the parameters, the form, the key...).
 */
package br.gov.braretro.presentation.api;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * The class of the parameter of given index of {@code base}, as the hierarchy of
     * {@code concrete} fixes it; the parameter's bound when it is left open.
     */
    public static <T> Class<T> resolve(Class<?> concrete, Class<?> base, int index) {
        // Maps each type variable of a superclass to the argument fixed below it, with variables
        // already replaced.
        Map<TypeVariable<?>, Type> bindings = new HashMap<TypeVariable<?>, Type>();
        Class<?> type = concrete;
        // Follows superclasses only, never interfaces, so base must lie on concrete's superclass
        // chain.
        while (type != null && type != base) {
            Type superType = type.getGenericSuperclass();
            Class<?> raw = type.getSuperclass();
            if (superType instanceof ParameterizedType) {
                TypeVariable<?>[] variables = raw.getTypeParameters();
                Type[] arguments = ((ParameterizedType) superType).getActualTypeArguments();
                for (int i = 0; i < variables.length; i++) {
                    Type argument = arguments[i];
                    // A variable bound further down is replaced by its binding. Given Sub extends
                    // Mid<String> and Mid<X> extends Base<X>, Base's parameter resolves to String.
                    while (argument instanceof TypeVariable && bindings.containsKey(argument)) {
                        argument = bindings.get(argument);
                    }
                    bindings.put(variables[i], argument);
                }
            }
            type = raw;
        }
        // Reaching null means the chain ended at Object without meeting base.
        if (type == null) {
            throw new IllegalArgumentException(concrete.getName() + " não estende " + base.getName());
        }
        // With no binding, as when concrete is base or extends it raw, the lookup gives null and
        // the result is Object. An index out of range throws.
        return toClass(bindings.get(base.getTypeParameters()[index]));
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<T>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<T>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof TypeVariable) {
            // An open variable resolves to its first bound, or to Object when it has none.
            return toClass(((TypeVariable<?>) type).getBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            // Any generic array becomes Object[], whatever its element type.
            return (Class<T>) Object[].class;
        }
        // Wildcards and null end here.
        return (Class<T>) Object.class;
    }

    /**
     * A new instance of the class, through the no-argument constructor.
     */
    public static <T> T newInstance(Class<T> type) {
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            // Allows private no-argument constructors. A missing constructor, or one that throws,
            // becomes IllegalStateException.
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Não foi possível criar " + type.getName(), e);
        }
    }
}

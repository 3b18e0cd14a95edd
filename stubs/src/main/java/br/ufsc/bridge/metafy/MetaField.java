/*
 * Stand-in for the metafy library (br.ufsc.bridge.metafy), which no registry serves: a typed key of
 * a property, reached from a root form through the properties above it. Its alias is that path
 * ("endereco.cep"); two keys of the same path from the same root form are equal. It reads and
 * writes the property on a root form through the beans' getters and setters.
 */
package br.ufsc.bridge.metafy;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

public class MetaField<T> {

    private final MetaField<?> parent;
    private final String name;
    private final Class<?> type;

    public MetaField(MetaField<?> parent, String name, Class<?> type) {
        this.parent = parent;
        this.name = name;
        this.type = type;
    }

    public MetaField<?> getParent() {
        return parent;
    }

    public String getName() {
        return name;
    }

    public Class<?> getType() {
        return type;
    }

    /**
     * The path of the property from the root form; empty for the root itself.
     */
    public String getAlias() {
        if (name == null) {
            return "";
        }
        String parentAlias = parent == null ? "" : parent.getAlias();
        return parentAlias.isEmpty() ? name : parentAlias + "." + name;
    }

    public Class<?> getRootType() {
        return parent == null ? type : parent.getRootType();
    }

    /**
     * The value of the property on the root form; null when a form on the way is null.
     */
    @SuppressWarnings("unchecked")
    public T get(Object root) {
        if (name == null) {
            return (T) root;
        }
        Object owner = parent == null ? root : parent.get(root);
        if (owner == null) {
            return null;
        }
        try {
            Method getter = descriptor(owner.getClass()).getReadMethod();
            return (T) getter.invoke(owner);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Leitura de " + getAlias(), e);
        }
    }

    /**
     * Sets the property on the root form, creating the forms on the way that are null.
     */
    public void set(Object root, T value) {
        if (name == null) {
            throw new IllegalArgumentException("A raiz não tem propriedade a ser escrita");
        }
        Object owner = parent == null ? root : parent.getOrCreate(root);
        try {
            Method setter = descriptor(owner.getClass()).getWriteMethod();
            if (setter == null) {
                throw new IllegalStateException("Propriedade sem escrita: " + getAlias());
            }
            setter.invoke(owner, value);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Escrita de " + getAlias(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private Object getOrCreate(Object root) {
        if (name == null) {
            return root;
        }
        Object owner = parent == null ? root : parent.getOrCreate(root);
        Object value = get(root);
        if (value == null) {
            try {
                value = descriptor(owner.getClass()).getPropertyType().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Criação de " + getAlias(), e);
            }
            set(root, (T) value);
        }
        return value;
    }

    private PropertyDescriptor descriptor(Class<?> ownerType) {
        try {
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(ownerType).getPropertyDescriptors()) {
                if (descriptor.getName().equals(name)) {
                    return descriptor;
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("Propriedade inexistente: " + ownerType.getSimpleName() + "." + name);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MetaField)) {
            return false;
        }
        MetaField<?> field = (MetaField<?>) other;
        return getAlias().equals(field.getAlias()) && Objects.equals(getRootType(), field.getRootType());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getAlias(), getRootType());
    }

    @Override
    public String toString() {
        return getAlias();
    }
}

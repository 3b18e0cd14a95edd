/*
 * Binds fields of a bean (the seletor of a listing) to URL parameters: writes the values when
 * publishing the URL and reads them back when the presenter is created from it. The name of each
 * parameter is the given prefix plus the field's alias.
 */
package br.gov.braretro.presenter.impl.binder;

import br.gov.braretro.presenter.impl.binder.converter.DateStringUrlConverter;
import br.gov.braretro.presenter.impl.binder.converter.UrlConverter;
import br.ufsc.bridge.metafy.MetaField;

import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.AbstractMap;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class UrlBinder<T> {

    /**
     * Parameter names are the prefix, a dot and the field alias, so prefix "sel" and alias "nome"
     * give "sel.nome".
     */
    private final String prefix;
    /**
     * Each field with its converter, by the field's alias: binding a field again replaces its
     * converter.
     */
    private final Map<String, Map.Entry<MetaField<?>, UrlConverter<?>>> bindings = new LinkedHashMap<String, Map.Entry<MetaField<?>, UrlConverter<?>>>();

    public UrlBinder(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Binding again under the same alias replaces the converter but keeps the first binding's
     * position in the LinkedHashMap, which is the order write and read follow.
     */
    public <V> void bind(MetaField<V> key, UrlConverter<V> converter) {
        bindings.put(key.getAlias(), new AbstractMap.SimpleImmutableEntry<MetaField<?>, UrlConverter<?>>(key, converter));
    }

    /**
     * Binds each text, integer, boolean, enum or date property of the given type.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void bindProperties(Class<?> type) {
        try {
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
                // Only properties with both a getter and a setter are bound; the read-only "class"
                // property that Introspector reports from getClass is skipped here.
                if (descriptor.getReadMethod() == null || descriptor.getWriteMethod() == null) {
                    continue;
                }
                // A type with no default converter, such as a List, yields null and the property
                // stays unbound.
                UrlConverter<?> converter = defaultConverter(descriptor.getPropertyType());
                if (converter != null) {
                    bind(new MetaField(null, descriptor.getName(), descriptor.getPropertyType()), (UrlConverter) converter);
                }
            }
        } catch (IntrospectionException e) {
            // The checked IntrospectionException is rethrown unchecked, so callers of
            // bindProperties need no handler.
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void write(WebFlowURL url, T bean) {
        for (Map.Entry<MetaField<?>, UrlConverter<?>> binding : bindings.values()) {
            Object value = binding.getKey().get(bean);
            // A null field is passed as null without calling the converter, whose classes here
            // call toString or name on the value and would fail on null.
            url.setParameter(parameterName(binding.getKey()), value == null ? null : ((UrlConverter) binding.getValue()).convertToUrlType(value));
        }
    }

    /**
     * Puts in the bean the values of the parameters present in the URL; absent ones do not change
     * the bean.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void read(WebFlowURL url, T bean) {
        for (Map.Entry<MetaField<?>, UrlConverter<?>> binding : bindings.values()) {
            String text = url.getParameterAsString(parameterName(binding.getKey()));
            // An absent parameter leaves the field as it was, and so does text the converter
            // rejects: "abc" for an Integer field gives null and nothing is set.
            if (text != null) {
                Object value = binding.getValue().convertToAttributeType(text);
                if (value != null) {
                    ((MetaField) binding.getKey()).set(bean, value);
                }
            }
        }
    }

    private String parameterName(MetaField<?> key) {
        return prefix + "." + key.getAlias();
    }

    private static UrlConverter<?> defaultConverter(Class<?> type) {
        if (type == String.class) {
            return new TextConverter();
        }
        // Primitive and wrapper types share one converter; since read never sets a null, an int
        // field is never given null.
        if (type == Integer.class || type == int.class) {
            return new IntegerConverter();
        }
        if (type == Long.class || type == long.class) {
            return new LongConverter();
        }
        if (type == Boolean.class || type == boolean.class) {
            return new BooleanConverter();
        }
        if (type.isEnum()) {
            // The enum class is kept so that constants can be found by name when reading.
            return new EnumConverter(type);
        }
        if (type == Date.class) {
            return new DateStringUrlConverter();
        }
        return null;
    }

    private static class TextConverter implements UrlConverter<String> {
        @Override
        public String convertToUrlType(String value) {
            return value;
        }

        @Override
        public String convertToAttributeType(String text) {
            return text;
        }
    }

    private static class IntegerConverter implements UrlConverter<Integer> {
        @Override
        public String convertToUrlType(Integer value) {
            return value.toString();
        }

        @Override
        public Integer convertToAttributeType(String text) {
            try {
                // "12" gives 12, while "12.5" or "3000000000", which is above the int range,
                // throws NumberFormatException and gives null.
                return Integer.valueOf(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    private static class LongConverter implements UrlConverter<Long> {
        @Override
        public String convertToUrlType(Long value) {
            return value.toString();
        }

        @Override
        public Long convertToAttributeType(String text) {
            try {
                // Text outside the long range or not an integer gives null instead of an
                // exception.
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    private static class BooleanConverter implements UrlConverter<Boolean> {
        @Override
        public String convertToUrlType(Boolean value) {
            return value.toString();
        }

        @Override
        public Boolean convertToAttributeType(String text) {
            // Only the exact lowercase words are accepted; "TRUE" or "1" gives null, so read
            // leaves the field unchanged.
            return "true".equals(text) ? Boolean.TRUE : "false".equals(text) ? Boolean.FALSE : null;
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static class EnumConverter implements UrlConverter<Enum> {
        private final Class type;

        EnumConverter(Class type) {
            this.type = type;
        }

        @Override
        public String convertToUrlType(Enum value) {
            return value.name();
        }

        @Override
        public Enum convertToAttributeType(String text) {
            try {
                // An unknown name throws IllegalArgumentException and gives null; read never
                // passes null text here.
                return Enum.valueOf(type, text);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}

/*
 * isEqual is the entry point and picks a comparison by type. The list, map, array and bean
 * comparisons call back into isEqual for each element, so nested values are compared the same way.
 * Texts compare by content across CharSequence types. Sets compare only by size and containsAll,
 * so their elements use their own equals. Values of different classes are unequal unless both are
 * texts, lists, sets, maps or arrays.
 */
package br.gov.braretro.common.utils;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Comparison of form values. Beans without their own equals are compared property by property,
 * lists item by item, and a null value equals a blank text or an empty collection, like a screen
 * field left empty.
 */
public final class CompareUtils {

	private CompareUtils() {
	}

	public static boolean isEqual(Object a, Object b) {
		if (a == b) {
			return true;
		}
		// With one side null, the result is equal only when the other side is empty: null and "  "
		// are equal, but null and 0 are not.
		if (a == null || b == null) {
			return isEmpty(a == null ? b : a);
		}
		if (a instanceof CharSequence && b instanceof CharSequence) {
			return a.toString().equals(b.toString());
		}
		if (a instanceof List && b instanceof List) {
			return isEqualList((List<?>) a, (List<?>) b);
		}
		if (a instanceof Set && b instanceof Set) {
			return ((Set<?>) a).size() == ((Set<?>) b).size() && ((Set<?>) a).containsAll((Set<?>) b);
		}
		if (a instanceof Map && b instanceof Map) {
			return isEqualMap((Map<?, ?>) a, (Map<?, ?>) b);
		}
		if (a.getClass().isArray() && b.getClass().isArray()) {
			return isEqualArray(a, b);
		}
		// This check runs after the container cases, so an ArrayList equals a LinkedList with the
		// same items, while Integer 1 never equals Long 1.
		if (a.getClass() != b.getClass()) {
			return false;
		}
		// getMethod also finds an equals inherited from a superclass. Only when the nearest equals
		// is Object's is the bean compared property by property.
		if (hasOwnEquals(a.getClass())) {
			return a.equals(b);
		}
		return isEqualBean(a, b);
	}

	private static boolean isEmpty(Object value) {
		if (value instanceof CharSequence) {
			return value.toString().trim().isEmpty();
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		return value == null;
	}

	private static boolean isEqualList(List<?> a, List<?> b) {
		if (a.size() != b.size()) {
			return false;
		}
		Iterator<?> itB = b.iterator();
		for (Object itemA : a) {
			if (!isEqual(itemA, itB.next())) {
				return false;
			}
		}
		return true;
	}

	private static boolean isEqualMap(Map<?, ?> a, Map<?, ?> b) {
		// Keys are compared with their own equals; only the values go through isEqual, so a null
		// value matches an empty one.
		if (!a.keySet().equals(b.keySet())) {
			return false;
		}
		for (Map.Entry<?, ?> entry : a.entrySet()) {
			if (!isEqual(entry.getValue(), b.get(entry.getKey()))) {
				return false;
			}
		}
		return true;
	}

	private static boolean isEqualArray(Object a, Object b) {
		int length = Array.getLength(a);
		if (length != Array.getLength(b)) {
			return false;
		}
		for (int i = 0; i < length; i++) {
			if (!isEqual(Array.get(a, i), Array.get(b, i))) {
				return false;
			}
		}
		return true;
	}

	private static boolean hasOwnEquals(Class<?> type) {
		try {
			return type.getMethod("equals", Object.class).getDeclaringClass() != Object.class;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}

	private static boolean isEqualBean(Object a, Object b) {
		try {
			// Stopping the introspection at Object leaves out getClass, which would otherwise be
			// compared as a property.
			for (PropertyDescriptor property : Introspector.getBeanInfo(a.getClass(), Object.class).getPropertyDescriptors()) {
				Method getter = property.getReadMethod();
				if (getter != null && getter.getParameterCount() == 0 && !isEqual(getter.invoke(a), getter.invoke(b))) {
					return false;
				}
			}
			return true;
		} catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
			throw new IllegalStateException("Comparação de " + a.getClass().getName(), e);
		}
	}
}

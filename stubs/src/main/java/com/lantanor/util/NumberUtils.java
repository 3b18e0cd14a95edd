/*
 * Stand-in for the web UI toolkit's utilities (com.lantanor), which no registry serves: number
 * conversions that give null (or the default) for what is no number.
 */
package com.lantanor.util;

public final class NumberUtils {

    private NumberUtils() {
    }

    public static Integer castToInteger(Object value) {
        return castToInteger(value, null);
    }

    public static Integer castToInteger(Object value, Integer defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? defaultValue : Integer.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Long castToLong(Object value, Long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? defaultValue : Long.valueOf(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

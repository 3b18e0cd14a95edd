/*
 * Stand-in for the web UI toolkit's utilities (com.lantanor), which no registry serves: null-safe
 * string helpers.
 */
package com.lantanor.util;

import java.text.Normalizer;

public final class StringUtils {

    private StringUtils() {
    }

    public static String castToString(Object value) {
        return castToString(value, null);
    }

    public static String castToString(Object value, String defaultValue) {
        return value == null ? defaultValue : value.toString();
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static String safeTrim(String value) {
        return value == null ? null : value.trim();
    }

    /**
     * Trims the text and folds each run of white space inside it into one space.
     */
    public static String safeTrimInnerSpaces(String value) {
        return value == null ? null : value.trim().replaceAll("\\s+", " ");
    }

    public static String safeLower(String value) {
        return value == null ? null : value.toLowerCase();
    }

    /**
     * Cuts the text at the last whole word that fits in the length and adds the ending.
     */
    public static String truncateWords(String value, int length, String ending) {
        if (value == null || value.length() <= length) {
            return value;
        }
        String cut = value.substring(0, length);
        int lastSpace = cut.lastIndexOf(' ');
        if (lastSpace > 0) {
            cut = cut.substring(0, lastSpace);
        }
        return cut.trim() + ending;
    }

    public static String RemoveDiacritics(String value) {
        return value == null ? null : Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    public static String leftPad(String value, char pad, int length) {
        StringBuilder padded = new StringBuilder(value == null ? "" : value);
        while (padded.length() < length) {
            padded.insert(0, pad);
        }
        return padded.toString();
    }
}

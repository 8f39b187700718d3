/*
 * Null-safe string checks: emptiness, substring search, and whether any non-whitespace character
 * is present.
 */
package com.soltevo.storage.zapi;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean contains(String value, String searchValue) {
        return value != null && searchValue != null && value.contains(searchValue);
    }

    public static boolean isReal(String value) {
        // Whitespace-only text such as three spaces counts as not real here, unlike in isEmpty
        // above.
        return value != null && !value.trim().isEmpty();
    }
}

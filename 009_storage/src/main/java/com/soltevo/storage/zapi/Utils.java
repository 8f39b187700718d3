/*
 * Null-safe blank check: null, empty and whitespace-only text all count as empty.
 */
package com.soltevo.storage.zapi;

public class Utils {

    private Utils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}

package com.soltevo.storage.zapi;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isReal(String value) {
        return value != null && !value.trim().isEmpty();
    }
}

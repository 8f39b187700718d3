/*
 * Percent-encodes single URL parameters; null stays null.
 */
package com.soltevo.vm.management.externalservice.provisioning;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String encode(Object parameter) {
        if (parameter == null) {
            return null;
        }
        // Turns URLEncoder's "+" for a space into %20, so "a b" becomes "a%20b".
        return URLEncoder.encode(String.valueOf(parameter), StandardCharsets.UTF_8).replace("+", "%20");
    }
}

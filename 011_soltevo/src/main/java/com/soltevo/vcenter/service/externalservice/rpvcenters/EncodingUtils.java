/*
 * Percent-encodes one value as UTF-8 with spaces written as %20 instead of +; a null value is
 * encoded as the text "null".
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encode(Object value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20");
    }
}

package com.soltevo.vasa.commons.externalservice.jobmanager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL-encodes query values for maps that Feign sends already encoded.
 */
public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encode(Object parameter) {
        if (parameter == null) {
            return null;
        }
        return URLEncoder.encode(String.valueOf(parameter), StandardCharsets.UTF_8).replace("+", "%20");
    }
}

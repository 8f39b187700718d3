/*
 * Static helpers that percent-encode URL parameters, either one value or a collection at a time.
 */
package com.soltevo.vm.management.externalservice.datastore;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.stream.Collectors;

public final class EncodingUtils {
    private EncodingUtils() {
    }

    public static String encode(Object parameter) {
        if (parameter == null) {
            return null;
        }
        // "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc", so only spaces are changed.
        return URLEncoder.encode(String.valueOf(parameter), StandardCharsets.UTF_8).replace("+", "%20");
    }

    public static Object encodeCollection(Collection<?> values, String collectionFormat) {
        if (values == null) {
            return null;
        }
        // Only "multi" returns a list; any other format joins the values with commas, so [1, "a
        // b"] gives "1,a%20b".
        if ("multi".equals(collectionFormat)) {
            return values.stream().map(EncodingUtils::encode).collect(Collectors.toList());
        }
        return values.stream().map(EncodingUtils::encode).collect(Collectors.joining(","));
    }
}

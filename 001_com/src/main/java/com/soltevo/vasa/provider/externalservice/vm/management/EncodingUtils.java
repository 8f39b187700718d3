/*
 * Percent-encodes request parameter values as UTF-8: encodeCollection reuses encode either on each
 * element or once on all elements joined into one string.
 */
package com.soltevo.vasa.provider.externalservice.vm.management;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encode(Object parameter) {
        // URLEncoder writes a space as + and a literal + as %2B, so swapping + for %20 turns "a
        // b+c" into "a%20b%2Bc"; null becomes "null".
        return URLEncoder.encode(String.valueOf(parameter), StandardCharsets.UTF_8).replace("+", "%20");
    }

    // "multi" repeats the parameter once per value; the other formats join the values into one.
    public static Object encodeCollection(Collection<?> in, String collectionFormat) {
        if ("multi".equals(collectionFormat)) {
            List<String> encoded = new ArrayList<>();
            for (Object value : in) {
                encoded.add(encode(value));
            }
            return encoded;
        }
        // Any format other than pipes, pipe, ssv or tsv, null included, joins with commas.
        String delimiter = "pipes".equals(collectionFormat) || "pipe".equals(collectionFormat) ? "|"
                : "ssv".equals(collectionFormat) ? " " : "tsv".equals(collectionFormat) ? "\t" : ",";
        // The delimiter is encoded along with the values, so [1, 2] gives "1%2C2", and an empty
        // collection gives "".
        return encode(in.stream().map(String::valueOf).collect(Collectors.joining(delimiter)));
    }
}

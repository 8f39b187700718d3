/*
 * Percent-encodes values for URLs: encode gives UTF-8 form encoding with spaces written as %20,
 * and encodeCollection joins encoded items with an encoded delimiter.
 */
package com.soltevo.vcenter.service.externalservice.commons.service;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.stream.Collectors;

public final class EncodingUtils {

    private EncodingUtils() {
    }

    public static String encode(Object value) {
        // URLEncoder writes a space as +, so the replace turns "a b" into "a%20b"; a literal + was
        // already encoded as %2B and stays so.
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20");
    }

    public static String encodeCollection(Collection<?> values, String collectionFormat) {
        String delimiter;
        // "csv" and any unknown format fall to a comma; a null format throws NullPointerException
        // at the switch.
        switch (collectionFormat) {
            case "pipe":
            case "pipes":
                delimiter = "|";
                break;
            case "ssv":
                delimiter = " ";
                break;
            case "tsv":
                delimiter = "\t";
                break;
            default:
                delimiter = ",";
        }
        // The delimiter is encoded as well: ["a b", "c"] with "pipes" gives a%20b%7Cc.
        return values.stream().map(EncodingUtils::encode).collect(Collectors.joining(encode(delimiter)));
    }
}

package com.soltevo.vasa.commons.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the services.
 */
public final class CommonUtils {

    private static final String GUID_PREFIX = "rfc4122.";

    private static final Pattern IDENTIFIER = Pattern
            .compile("^(rfc4122\\.)?[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$|^naa\\.[0-9a-fA-F]{32}$");

    private CommonUtils() {
    }

    public static String convertToString(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * A new vVol identifier: "rfc4122." followed by a random UUID.
     */
    public static String getGUID() {
        return GUID_PREFIX + UUID.randomUUID();
    }

    /**
     * True for a UUID, with or without the "rfc4122." prefix, and for the LUN-backed vVol ids that vm management
     * gives: "naa." and 32 hex digits.
     */
    public static boolean isIdentifierValid(String identifier) {
        return identifier != null && IDENTIFIER.matcher(identifier).matches();
    }

    /**
     * Splits the list into consecutive chunks of at most chunkSize elements, in order.
     */
    public static <T> Collection<List<T>> prepareChunks(List<T> list, int chunkSize) {
        List<List<T>> chunks = new ArrayList<>();
        for (int i = 0; i < list.size(); i += chunkSize) {
            chunks.add(new ArrayList<>(list.subList(i, Math.min(i + chunkSize, list.size()))));
        }
        return chunks;
    }
}

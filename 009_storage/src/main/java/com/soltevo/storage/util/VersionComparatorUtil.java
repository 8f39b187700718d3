/*
 * Orders version strings by their dotted numeric parts, treating parts missing from the shorter
 * string as zero.
 */
package com.soltevo.storage.util;

import java.util.Comparator;

import org.springframework.stereotype.Component;

@Component
public class VersionComparatorUtil implements Comparator<String> {

    @Override
    public int compare(String version1, String version2) {
        String[] parts1 = numericParts(version1);
        String[] parts2 = numericParts(version2);
        // "9.12" equals "9.12.0" because missing parts count as 0; "9.12.1" sorts after "9.8"
        // because 12 > 8 at index 1.
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            long p1 = i < parts1.length ? Long.parseLong(parts1[i]) : 0;
            long p2 = i < parts2.length ? Long.parseLong(parts2[i]) : 0;
            if (p1 != p2) {
                return p1 < p2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static String[] numericParts(String version) {
        // Drops leading non-digits, then everything from the first character that is neither a
        // digit nor a dot: "v9.12.1P3" becomes "9.12.1", and null becomes empty. An empty part
        // from ".." or a part too long for a long makes Long.parseLong throw
        // NumberFormatException.
        String digits = version == null ? "" : version.replaceAll("^[^0-9]*", "").replaceAll("[^0-9.].*$", "");
        return digits.isEmpty() ? new String[0] : digits.split("\\.");
    }
}

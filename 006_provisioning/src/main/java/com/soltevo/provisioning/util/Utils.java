/*
 * Static helpers for null-safe emptiness checks on collections, maps and strings, and for joining
 * strings with a delimiter. It also converts LUN serial numbers to NAA-style identifiers and
 * builds igroup names from a vCenter GUID and morefs. The igroup names share the "otv_" prefix and
 * underscores from Constants. createParentIgroupName relies on join to combine access group parts.
 */
package com.soltevo.provisioning.util;

import com.soltevo.provisioning.model.HostDetail;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * Returns false for null and for size zero.
     */
    public static boolean isReal(final Collection c) {
        return c != null && c.size() > 0;
    }

    public static boolean isReal(final Map c) {
        return c != null && c.size() > 0;
    }

    /**
     *
     * join accepts Collection that is to be joined and a delimiter, it returns
     * single string of concatenated elements joined with delimiter
     *
     */
    public static String join(final Collection<String> value, final String delimiter) {
        // A null collection or null delimiter gives an empty string instead of an exception.
        if (value == null || delimiter == null) {
            return "";
        }
        final StringBuilder retVal = new StringBuilder();
        for (final String s : value) {
            retVal.append(s);
            retVal.append(delimiter);
        }
        // Removes the trailing delimiter: ["a", "b"] with "_" builds "a_b_" and returns "a_b". An
        // empty collection returns "". A single empty element builds "_", which is not longer than
        // the delimiter, so it stays "_". Null elements appear as "null".
        if (retVal.length() > delimiter.length()) {
            retVal.setLength(retVal.length() - delimiter.length());
        }
        return retVal.toString();
    }

    public static String join(final String[] value, final String delimiter) {
        return value != null ? join(Arrays.asList(value), delimiter) : "";
    }

    /**
     * Unlike isReal, this does not trim, so "  " counts as not empty.
     */
    public static boolean isEmpty(final String value) {
        return (value == null) || (value.length() == 0);
    }

    public static boolean isReal(final String incoming) {
        return incoming != null && incoming.length() != 0 && incoming.trim().length() != 0;
    }

    /**
     * Given a LUN Serial Number, convert and return it in our NAA format
     * NAA format is "naa.600a0980" + "Serial Number value in HEX"
     */
    public static String convertLunSerialToNaaFormat(String serial) {
        final String netappLunPrefix = "naa.600a0980";


        // Each character becomes its code in hex with no zero padding. "AB" gives "41" and "42",
        // so the result is the prefix followed by "4142". A character below 0x10 adds a single
        // digit, and a null serial throws NullPointerException.
        final char[] chars = serial.toCharArray();
        final StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            hex.append(Integer.toHexString((int) chars[i]));
        }

        return netappLunPrefix + hex.toString();
    }

    /**
     * return Igroup name.
     *
     * @param dsName  : Datastore Name, only used when igroup is at datastore level.
     */
    public static String createParentIgroupName(final String vcGuid, final String dcMoref, final String dsName, final String... accessGroup) {
        // Returns "" if either id is null. A non-null dsName wins over the access group, so "g",
        // "dc-1", "ds1" give "otv_g_dc-1_ds1". Otherwise access groups "h1", "h2" give
        // "otv_g_dc-1_h1_h2", and no access groups leave a trailing underscore, as in
        // "otv_g_dc-1_".
        if (vcGuid != null && dcMoref != null) {
            if (dsName != null) {
                return Constants.OTV_PREFIX + vcGuid + Constants.UNDERSCORE + dcMoref + Constants.UNDERSCORE + dsName;
            } else {
                return Constants.OTV_PREFIX + vcGuid + Constants.UNDERSCORE + dcMoref + Constants.UNDERSCORE
                        + join(accessGroup, Constants.UNDERSCORE);
            }
        }
        return "";
    }

    public static String createParentIgroupNameForSRA(final String vcGuid, final List<HostDetail> hostDetails) {
        // Only the first HostDetail's parent moref is used. An empty list or a null moref gives
        // "", and a null list throws. vcGuid is not checked, so a null value appears as "null" in
        // the name.
        if (!hostDetails.isEmpty() && hostDetails.get(0).getParentMoref() != null) {
            final String accessGroupId = hostDetails.get(0).getParentMoref();
            return Constants.OTV_PREFIX + vcGuid + Constants.UNDERSCORE + accessGroupId;
        }

        return "";
    }
    /*
     * Child-Igroup name generation method
     */

    public static String createChildIgroupName(final String vcGuid, final String hostMoref) {
        // The host moref comes before the vCenter GUID, the reverse of the parent names, so "g"
        // and "host-5" give "otv_host-5_g".
        if (vcGuid != null && hostMoref != null) {
            return Constants.OTV_PREFIX + hostMoref + Constants.UNDERSCORE + vcGuid;
        }
        return "";
    }

}

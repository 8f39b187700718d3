/*
 * Adds or strips square brackets around colon-bearing host strings.
 */
package com.soltevo.storage.util;

public class IPAddressUtil {

    private IPAddressUtil() {
    }

    public static String getNetworkAddress(String hostName) {
        if (hostName != null && hostName.indexOf(':') >= 0 && !hostName.startsWith("[")) {
            return "[" + hostName + "]";
        }
        return hostName;
    }

    public static String extractIpAddress(String hostName) {
        // Reverses the wrapping only when both brackets are present: "[fe80::1]" gives "fe80::1",
        // and "[]" gives an empty string.
        if (hostName != null && hostName.startsWith("[") && hostName.endsWith("]")) {
            return hostName.substring(1, hostName.length() - 1);
        }
        return hostName;
    }
}

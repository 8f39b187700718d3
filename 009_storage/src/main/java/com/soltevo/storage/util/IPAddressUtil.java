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
}

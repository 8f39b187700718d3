package com.soltevo.vasa.vvol.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class IPAddressUtil {

    private IPAddressUtil() {
    }

    // True when both name the same host: equal text, or the same address once resolved.
    public static boolean areIPOrHostnameEquivalent(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.equalsIgnoreCase(second)) {
            return true;
        }
        try {
            return InetAddress.getByName(first).equals(InetAddress.getByName(second));
        } catch (UnknownHostException e) {
            return false;
        }
    }
}

package com.soltevo.provisioning.util;

/** basic string utility class mainly used to wrap the null cases **/
public class StringUtils {

    public static boolean contains(final String base, final String lookingFor) {
        return base != null && lookingFor != null && base.contains(lookingFor);
    }

    public static boolean isReal(final String incoming) {
        // null, "" and whitespace-only strings such as "  " all give false.
        return incoming != null && incoming.length() != 0 && incoming.trim().length() != 0;
    }

    /**
     *
     * On windows operating systems the new line character is \r\n, on Unix it
     * is \n and on older macs it is \r. Java is platform-agnostic and provides
     * the system property line.separator to grab whatever the valid end of line
     * character is on the running operating system.
     *
     */

    public static String getNewLine() {
        return System.getProperty("line.separator");
    }

    public static boolean isEmpty(final String incoming) {
        // True for whitespace-only strings too, unlike Utils.isEmpty, which returns false for "
        // ".
        return !isReal(incoming);
    }

}

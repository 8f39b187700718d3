package com.soltevo.migration.util;

/**
 * <b>File :  Misc</b>
 * <p>    
 * <b>Description       : Utility class for migration module.
 * this class performs following functions
 *      a. Facilitate general conversions required by migration application.
 *      b. Provide utility methods.
 * 
 * <p>
 * 
 */
public class Misc {

    // Prepend the pad string until the string reaches at least the
    // requested length.
    public static String frontPad(String incoming, String pad, int length) {
        // Returns the input unchanged if either string is blank or length is 0 or less. With a
        // multi-character pad the result can overshoot: frontPad("7", "ab", 4) gives "abab7".
        // frontPad("1f", "0", 4) gives "001f".
        String padIn = incoming;
        if (isReal(incoming) && isReal(pad) && (0 < length)) {
            while (padIn.length() < length) {
                padIn = pad + padIn;
            }
        }
        return padIn;
    }

    public static boolean isReal(String incoming) {
        return ((null != incoming) && (0 != incoming.length()) && (0 != incoming.trim().length())) ? true : false;
    }

    /**
     * Example: 255 becomes "ff", which is padded to "0000000000ff" and appended to the prefix. A
     * negative value gives 16 two's-complement hex digits, so no padding is needed. A null prefix
     * becomes the text "null".
     */
    public static String convertLongToGuid(long incoming, String guidPrefix) {
        // Convert the long value to a hex string without the 0x prefix.
        String workingString = Long.toHexString(incoming);

        // Make sure there are at least 12 characters
        workingString = frontPad(workingString, "0", 12);

        // hex value appended to the guid prefix:
        return (guidPrefix + workingString.toLowerCase());

    }
}

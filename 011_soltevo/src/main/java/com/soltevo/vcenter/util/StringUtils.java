package com.soltevo.vcenter.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {

    /**
     * Allowed characters are letters, digits, underscore and hyphen. The hyphen is escaped so it
     * is a literal rather than a range.
     */
    private static final String NON_ALPHANUMERIC = "[^A-Za-z0-9_\\-]";
    private static final String NON_NUMERIC = "[^0-9]";

    /**
     * Returns whether the base string contains the specified string.
     *
     * @param base The potential base string
     * @param lookingFor The string you are looking for
     * @return Whether the string is found.  It will return false if parameters are null.
     */
    public static boolean contains(final String base, final String lookingFor) {
        boolean retVal = false;
        if ((base != null) && (lookingFor != null)) {
            retVal = base.contains(lookingFor);
        }
        return retVal;
    }

    /**
     * Replaces any non-alphanumeric characters with something else.
     *
     * @param input The string that we're going to replace characters in
     * @param replacement The replacement characters for any non alphanumeric
     * characters
     * @return The filtered string
     */
    public static String replaceNonAlphanumerics(final String input, final String replacement) {
        // Each disallowed character is replaced on its own, so "a b!c" with "_" gives "a_b_c".
        return input.replaceAll(NON_ALPHANUMERIC, replacement);
    }

    /**
     * Replaces any non-numeric charaters with something else.
     *
     * @param input The string that we're going to replace characters in
     * @param replacement The replacement characters for any non numeric
     * characters
     * @return The filtered string
     */
    public static String replaceNonNumerics(final String input, final String replacement) {
        return input.replaceAll(NON_NUMERIC, replacement);
    }

    /**
     * Returns wheter the given string is one with characters in it.
     *
     * @param incoming The incoming string to check
     * @return Whether it contains a non-whitespace string
     */
    public static boolean isReal(final String incoming) {
        // The length check is already covered by the trim check. Together they reject null, "" and
        // whitespace-only strings.
        boolean retVal = true;
        if (incoming == null) {
            retVal = false;
        } else if (incoming.length() == 0) {
            retVal = false;
        } else if (incoming.trim().length() == 0) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Returns the System specific new line character(s).
     *
     * @return The System specific new line characters
     */
    public static String getNewLine() {
        return System.getProperty("line.separator");
    }

    /**
     * Returns whether the given String is a number.
     *
     * @param incoming The string that should be a number
     * @return Whether the given string is a number or not
     */
    public static boolean isNumeric(final String incoming) {
        boolean retVal = true;
        if ((incoming == null) || (incoming.length() == 0) || (incoming.trim().length() == 0)) {
            retVal = false;
        } else {
            try {
                // parseLong does not trim, so " 12" is not numeric. Decimals and values outside
                // the long range also fail, while a sign such as "-5" passes.
                Long.parseLong(incoming);
            } catch (NumberFormatException e) {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Pads the front of the incoming string.  E.g. 16(pad = "0", length = 5)
     * becomes 00016.  Strings that are already long enough are returned as is.
     *
     * @param incoming The incoming string to be padded
     * @param pad The pad character
     * @param length The desired length of the string
     * @return The string with the front padding
     */
    public static String frontPad(String incoming, String pad, int length) {
        if (isReal(incoming) && isReal(pad) && (length > 0)) {
            // A multi-character pad is prepended whole, so the result can overshoot. "7" with pad
            // "ab" and length 4 becomes "ab7", then "abab7", which has length 5.
            while (incoming.length() < length) {
                incoming = pad + incoming;
            }
        }
        return incoming;
    }

    /**
     * Returns a string of length (incoming) with 0-9 repeating.  E.g. a string
     * of 8 would look like: 01234567, while a string of 12 would look like:
     * 012345678901.
     *
     * @param length The desired length
     * @return The string of characters
     */
    public static String getStringOfLength(final int length) {
        // Each digit is its position modulo 10. A length of zero or less gives an empty string.
        String retVal = "";
        for (int i = 0, j = 0; i < length; i++, j++) {
            retVal += (j % 10);
        }
        return retVal;
    }

    /**
     * Checks if an arbitrary number of strings are all real (e.g are Strings
     * with characters in them, and are not null.
     *
     * @param incoming The variable number of strings to check
     * @throws IllegalArgumentException If at least one is an empty or null
     * String
     */
    public static void failOnAnyEmpty(final String... incoming) throws IllegalArgumentException {
        for (String curr : incoming) {
            if (!isReal(curr)) {
                // The message lists every argument, with nulls printed as "null", not just the
                // first empty one.
                StringBuffer message = new StringBuffer();
                message.append("Insufficient arguments of: ");
                for (String curr2 : incoming) {
                    message.append(curr2).append(", ");
                }
                // Removes the trailing ", ". This is always true here, because the outer loop only
                // runs when there is at least one argument.
                if (incoming.length > 0) {
                    message.setLength(message.length() - 2);
                }
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * Returns the String after the last occurance of the delimiter.  E.g. if
     * the given String is "alpha beta gamma" and the delimiter is " ", the
     * method would return "gamma".
     *
     * @param fullString The string to search
     * @param delimiter The last occurance to search for
     * @return The part after the last occurance.  If the delimiter does not
     * exist in the full string, or either of the parameters are null, return
     * the fullString.
     */
    public static String getPartAfterLast(final String fullString, final String delimiter) {
        if ((fullString == null) || (delimiter == null)) {
            return fullString;
        }
        int lastIndexOf = fullString.lastIndexOf(delimiter);
        if (lastIndexOf != -1) {
            // The delimiter itself is skipped, so a trailing delimiter gives "". An empty
            // delimiter matches at the end and also gives "".
            return fullString.substring(lastIndexOf + delimiter.length());
        }
        return fullString;
    }

    /**
     * Returns whether the given string is considered to be "empty".  Empty
     * strings include the null Stirng, the zero length string, and the String
     * that is composed of only whitespace characters.
     *
     * @param incoming The string to check
     * @return Whether it is considered empty
     */
    public static boolean isEmpty(final String incoming) {
        return !isReal(incoming);
    }

    /**
     * Returns the number of occurances of toFind that occur in theString.  If
     * theString is null or empty, 0 is returned.
     *
     * @param theString The string to match against
     * @param toFind The character to find
     * @return The number of occurances
     */
    public static int count(final String theString, final char toFind) {
        int retVal = 0;
        if (isEmpty(theString)) {
            return 0;
        }
        for (char c : theString.toCharArray()) {
            if (c == toFind) {
                retVal++;
            }
        }
        return retVal;
    }

    /**
     * Splits the incoming string in to chunks, with each chunk having no more
     * than size number of characters.  E.g. if the incoming string is
     * "abcdefghij" and the size is 3, the following will be returned:
     * ["abc","def","ghi","j"].  If the incoming string is null or shorter than
     * size, a List containing a single entry of the String itself will be
     * returned.
     *
     * @param theValue The incoming value to chunkify
     * @param size The number of characters per chunk
     * @return The list of chunks
     */
    public static List<String> splitIntoChunks(final String theValue, final int size) {
        // This single-entry list comes from Arrays.asList and is fixed-size, unlike the ArrayList
        // built below. A string exactly size long goes through the loop and yields one chunk. A
        // size of zero or less yields one chunk per character.
        if ((theValue == null) || (theValue.length() < size)) {
            return Arrays.asList(theValue);
        }
        StringBuffer retVal = new StringBuffer();
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < theValue.length(); i++) {
            retVal.append(theValue.charAt(i));
            if (retVal.length() >= size) {
                strings.add(retVal.toString());
                retVal.setLength(0);
            }
        }
        if (retVal.length() > 0) {
            strings.add(retVal.toString());
        }
        return strings;
    }

    /**
     * Splits the incoming string on the given delimiter.  The callee is
     * responsible for ensuring that the delimiter will result in valid tokens.
     * E.g. if the delimiter is ".", the callee must escape it appropriately.
     * This code will not do that automatically, nor will it check for
     * replication of the delimiter in the underlying regex that the String will
     * use to do the splitting.
     *
     * @param incoming The incoming string to split
     * @param delimiter The regex token delimiter
     * @return The List of split Strings, possibly including the empty string if
     * there was a trailing delimiter
     */
    public static List<String> splitIntoList(final String incoming, final String delimiter) {
        List<String> retVal = new ArrayList<String>();
        if ((incoming == null) || (delimiter == null)) {
            return retVal;
        }

        // String.split drops trailing empty strings, so "a,b," on "," gives [a, b]. Leading
        // empties stay, so ",a" gives ["", a].
        String[] asArray = incoming.split(delimiter);
        for (String curr : asArray) {
            retVal.add(curr);
        }
        return retVal;
    }

    /**
     * Does a 'null safe' comparison of the two given strings, so that as long
     * as they contain the same data, a "true" value will be returned.  So: it
     * gracefully handles nulls.
     *
     * @param snapMirrorScheduleInfo The current schedule information
     * @param scheduleInfo The incoming schedule information
     * @return Whether they match
     */
    public static boolean nullSafeCompare(String snapMirrorScheduleInfo, String scheduleInfo) {
        boolean retVal = snapMirrorScheduleInfo == null ? scheduleInfo == null : snapMirrorScheduleInfo.equals(scheduleInfo);
        return retVal;
    }
    
    public static String capitalize(String str) {

         // Only the first character is uppercased and the rest is left as is: "gold" becomes
         // "Gold" and "gOLD" becomes "GOLD". Null and "" are returned unchanged.
         if(str == null || str.isEmpty())
             return str;
         return str.substring(0, 1).toUpperCase() + str.substring(1);
      }
}

/*
 * Static null-tolerant helpers for checking, padding, splitting and comparing strings, most of
 * which treat null or whitespace-only input as absent through isReal.
 */
package com.soltevo.vasa.vvol.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringUtils {
	private static final String NON_ALPHANUMERIC = "[^A-Za-z0-9_\\-]";
	private static final String NON_NUMERIC = "[^0-9]";

	public static boolean contains(String base, String lookingFor) {
		if (base != null && lookingFor != null) {
			return base.contains(lookingFor);
		}
		return false;
	}

	/**
	 * The replacement follows String.replaceAll rules, so a dollar sign or backslash in it is
	 * treated specially.
	 */
	public static String replaceNonAlphanumerics(String input, String replacement) {
		return input.replaceAll(NON_ALPHANUMERIC, replacement);
	}

	public static String replaceNonNumerics(String input, String replacement) {
		return input.replaceAll(NON_NUMERIC, replacement);
	}

	public static boolean isReal(String incoming) {
		// Null, empty and whitespace-only strings all count as not real, e.g. "  " gives false.
		if (incoming != null && incoming.length() != 0 && incoming.trim().length() != 0) {
			return true;
		}
		return false;
	}

	public static String getNewLine() {
		return System.getProperty("line.separator");
	}

	public static boolean isNumeric(String incoming) {
		if (incoming != null && incoming.length() != 0 && incoming.trim().length() != 0) {
			try {
				// Input is not trimmed before parsing, so " 12" gives false while "-12" gives
				// true.
				Long.parseLong(incoming);
			} catch (NumberFormatException e) {
				return false;
			}
			return true;
		}
		return false;
	}

	public static String frontPad(String incoming, String pad, int length) {
		if (isReal(incoming) && isReal(pad) && length > 0) {
			while (incoming.length() < length) {
				// The whole pad is prepended each round, so ("7", "ab", 4) gives "abab7",
				// overshooting the length.
				incoming = pad + incoming;
			}
		}
		return incoming;
	}

	public static String getStringOfLength(int length) {
		String retVal = "";
		for (int i = 0; i < length; i++) {
			// e.g. 12 gives "012345678901"; zero or less gives "".
			retVal += i % 10;
		}
		return retVal;
	}

	public static void failOnAnyEmpty(String... incoming) {
		for (String curr : incoming) {
			if (!isReal(curr)) {
				StringBuffer message = new StringBuffer();
				message.append("Insufficient arguments of: ");
				for (String curr2 : incoming) {
					message.append(curr2);
					message.append(", ");
				}
				// The message lists every argument separated by ", ", with the last separator cut.
				if (incoming.length > 0) {
					// remove last comma
					message.setLength(message.length() - 2);
				}
				throw new IllegalArgumentException(message.toString());
			}
		}
	}

	public static String getPartAfterLast(String fullString, String delimiter) {
		if (fullString == null || delimiter == null) {
			return fullString;
		}

		int lastIndexOf = fullString.lastIndexOf(delimiter);
		if (lastIndexOf != -1) {
			// Skips one character past the match, e.g. ("a/b/c", "/") gives "c".
			return fullString.substring(lastIndexOf + 1);
		}
		return fullString;
	}

	public static boolean isEmpty(String incoming) {
		return !isReal(incoming);
	}

	public static int count(String theString, char toFind) {
		int retVal = 0;
		// Blank input returns 0 before counting, so count("  ", ' ') is 0, not 2.
		if (isEmpty(theString)) {
			return 0;
		}
		for (char c : theString.toCharArray()) {
			if (c == toFind) {
				retVal += 1;
			}
		}
		return retVal;
	}

	public static List<String> splitIntoChunks(String theValue, int size) {
		if (theValue == null || theValue.length() < size) {
			// A null value, or one shorter than size, comes back as a one-element list; otherwise
			// ("abcdefg", 3) gives [abc, def, g].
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

	public static List<String> splitIntoList(String incoming, String delimiter) {
		List<String> retVal = new ArrayList<String>();

		if (incoming == null || delimiter == null) {
			return retVal;
		}

		// The delimiter is a regular expression and trailing empty pieces are dropped, so "a,b,,"
		// gives [a, b].
		String[] asArray = incoming.split(delimiter);
		for (String curr : asArray) {
			retVal.add(curr);
		}
		return retVal;
	}

	/*
	 * returns true if the two strings are equal, handling null as one value
	 * compares true to null, otherwise after accounting for null being
	 * different to non-null, and two non-nulls that are not equal it returns
	 * false.
	 */
	public static boolean nullSafeCompare(String snapMirrorScheduleInfo, String scheduleInfo) {

		return snapMirrorScheduleInfo == null ? scheduleInfo == null :
				snapMirrorScheduleInfo.equals(scheduleInfo);
	}
}

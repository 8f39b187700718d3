package com.soltevo.storage.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SerialNumberToNAAFormatUtil {
	private static final Logger logger = LogManager.getLogger(SerialNumberToNAAFormatUtil.class);
	/**
	 * Keeps letters, digits, underscore and hyphen; any other character is replaced.
	 */
	private static final String NON_ALPHANUMERIC = "[^A-Za-z0-9_\\-]";

	/**
	 * This method converts the lun serial number to naa format.
	 */
	public static String convertLunSerialToNaaFormat(String serial) {
		logger.info("convertLunSerialToNaaFormat: Start");
		String netappLunPrefix = "naa.600a0980";
		// A null serial throws NullPointerException.
		char[] chars = serial.toCharArray();
		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < chars.length; i++) {
			// Each char becomes the hex of its code with no zero padding; e.g. serial "AB" gives
			// "4142", so the result is "naa.600a0980" + "4142".
			hex.append(Integer.toHexString(chars[i]));
		}
		logger.info("convertLunSerialToNaaFormat: End");
		return netappLunPrefix + hex.toString();
	}

	public static String getVvolName(String serialNumberNAA, String VolumeName) {
		return "/vol/" + VolumeName + "/" + serialNumberNAA + ".vmdk";
	}

	/**
	 * This method generates Qos policy name by replacing non-alphanumeric
	 * characters with underscores, prefixing a leading underscore with "N" and
	 * limiting the length to 127 characters
	 */
	public static String generateQosPolicyName(String policyName) {
		logger.info("generateQosPolicyName: Start");
		policyName = replaceNonAlphanumerics(policyName, "_");

		// e.g. "my policy!" becomes "my_policy_", and "#x" becomes "_x" and then "N_x".
		if (policyName.startsWith("_")) {
			policyName = "N" + policyName;
		}
		// Trimming happens after the "N" prefix, so the result is never longer than 127
		// characters.
		if (policyName.length() > 127) {
			policyName = policyName.substring(0, 127);
		}
		logger.info("generateQosPolicyName: Start");
		return policyName;
	}

	public static String replaceNonAlphanumerics(String input, String replacement) {
		return input.replaceAll(NON_ALPHANUMERIC, replacement);
	}

}

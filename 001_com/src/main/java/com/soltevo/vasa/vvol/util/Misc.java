package com.soltevo.vasa.vvol.util;

import java.util.UUID;

/**
 * Misc methods to promote code reuse
 */
public class Misc {
	/**
	 * Prefix of the generated GUIDs
	 */
	private static final String PREFIX = "rfc4122.";
	 
	/**
	 * Cached prefix of the GUIDs built from longs; persisted in guid.txt
	 * so that it stays the same across restarts.
	 */
	private static String guidPrefix = null;
	
	/**
	 * Use this as the default dBName for where a file system (FS) will exist to store the persistence
	 * guidPrefix.  Applied against Utils.addFS.
	 */
	public static String vvolDbName = "vvoldb";

	//*************************************************************************
	//*  UTILITY METHODS
	//*************************************************************************
	/** 
	 * Remove the dash character from any identifer and return 
	 * the original string with dashes removed.
	 * 
	 * @param incoming string to possibly remove dashes from
	 * @returns string with all dashes removed
	 */
	public static String removeDash(String incoming) {
		if (incoming != null) {
			incoming = incoming.replaceAll("-", "");
		}
		return incoming;
	}	


	/**
	 * Only values 0 to 2^48-1 fit in 12 hex digits and round-trip through convertGuidToLong;
	 * negative values give 16 digits. Example: 255 becomes the prefix plus "0000000000ff".
	 */
	public static String convertLongToGuid(long incoming) {
		String hexString = Long.toHexString(incoming);
		// end result is the 20 character guid prefix followed by
		// the hex value padded to at least 12 characters
		String endPart = Utils.frontPad(hexString, "0", 12);
		return getGuidPrefix() + endPart.toLowerCase();
	}
	
	private static synchronized String getGuidPrefix()  {
		if (guidPrefix == null) {
			try {
				// First line of guid.txt under vvolDbName; any failure is ignored and a fresh
				// prefix is generated instead.
				guidPrefix = Utils.getLines(Utils.addFS(vvolDbName) + "guid.txt").get(0);
			} catch(Throwable e) {
			}
			if (guidPrefix == null) {
				// "rfc4122." plus a 36-character UUID, without dashes and dots, is "rfc4122" and
				// 32 hex digits; characters 7 to 26 are the first 20 hex digits.
				guidPrefix = getGUID().replaceAll("\\-", "").replaceAll("\\.", "").substring(7, 27);
				try {
					// A failed write is ignored, so the next start generates a new prefix.
					Utils.writeFile(Utils.addFS(vvolDbName) + "guid.txt", guidPrefix);
				} catch(Throwable e) {
				}
			}
		}
		return guidPrefix;
	}
	
	/**
	 * Returns a random UUID prefixed with "rfc4122.".
	 * 
	 * @return string containing the random UUID (prepended with "rfc4122.") 
	 */
	public static String getGUID() {
      UUID randomUUID = UUID.randomUUID();
      return PREFIX + randomUUID.toString();
	}
	
	public static String convertIdAsNecessary (String identifier) {
		return null;
	}
	
	/**
	 * Converts an identifier to a long.  Plain numbers are parsed directly;
	 * 32 character guids (after removing dashes) yield their last 12 hex digits.
	 * 
	 * @param guid containing the GUID
	 * @returns long representing the id
	 * @throws IllegalArgumentException if the guid has an unexpected format
	 */
	public static long convertGuidToLong(String guid) {
		long result = -1;

		guid = removeDash(guid);
		
		try {
			// Plain decimal ids take precedence and are returned as is; a value too long for a
			// long falls through to the guid path.
			result = Long.parseLong(guid);
			return result;
		} catch(Throwable e) {
		}
		
		if (guid != null && guid.length() == 32) {
			// Keeps the last 12 hex digits, inverting convertLongToGuid; 12 hex digits always fit
			// in a long.
			String lastPart = guid.substring(20) ;
			result = Long.parseLong(lastPart, 16);
		} else {
			throw new IllegalArgumentException("Unexpected guid format of " + guid);
		}
			
		return result;
	}
	/**
	 * Attempts to de-guidify a string , first trying to convert it
	 * in what might be GUID to a long-based identifier than in the 
	 * event of an error just returning back the original string
	 * 
	 * @param guid to reinterpet as a long-based identifier represented
	 * as a string or if can't convert will be the original string 
	 */
	public static String deGuidifyIfNecessary(String guid) {
		String result;
		try {
			// Any failure, including a null guid, returns the input unchanged.
			result = "" + convertGuidToLong(guid);
		} catch (Throwable e) {
			result = guid;
		}
		return result;
	}
	

	/**
	 * NFS namespaces have special syntax (removing hyphens)
	 *   <br>
	 *   They must be formatted as 32 character strings expressed in hexadecimal 
	 *   notation without hyphens: 
	 *   "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx"
     *   <br>
	 *   @returns string with hyphens removed, if any exist
	 */
	public static String nfsMajorIdOrScopeFormat(String incoming) {
		return Misc.removeDash(incoming);
	}

	/**
	 * Formats the id as a 16-character string without hyphens:
	 *   "xxxxxxxxxxxxxxxx"
     *   <br>
	 *   @returns string with hyphens removed and truncated to 16 chars, if at least 16 chars long
	 */
	public static String nfsMinorIdFormat(String incoming) {
		// The length is checked after dashes are removed.
		if (incoming != null && Misc.removeDash(incoming).length() >= 16) {
			incoming = Misc.removeDash(incoming).substring(0, 16);
		}
		return incoming;
	}

	//****************************************************************************************
	//***   Various sanity checks for ids
	//****************************************************************************************

	/**
	 * Checks that the identifer is a long, or a guid convertible to one
	 * @param id to validate
	 */
	public static void validateLongId(String id) {
		id = deGuidifyIfNecessary(id);
		// Ids that are neither numbers nor 32-character guids come back unchanged and throw
		// NumberFormatException here.
		Long.parseLong(id);  // will throw exception if not a legal value
	}
}

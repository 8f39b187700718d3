/*
 * Returns a new random version 4 UUID in its standard string form.
 */
package com.soltevo.vasa.commons.utils;

import java.util.UUID;

public class GenerateUniqIdUtils {
	
	public static String getId() {
		String uniqueId;
		uniqueId = UUID.randomUUID().toString();
		return uniqueId;
	}
	

}

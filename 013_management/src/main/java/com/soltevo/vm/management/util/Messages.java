package com.soltevo.vm.management.util;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

public class Messages {
	
	public static final String PROP_PATHNAME = ""; // resource path prefix of the properties file, "" for root

	// the name of the message key file as it appears in the resources directory
	public static final String MESSAGES_PROP_FILENAME = "vvol_messages.properties";
	
	static final Properties props = initProps(MESSAGES_PROP_FILENAME);
	
	
	
	/**
	 * Returns an empty Properties when the file is not on the classpath, so every get then fails
	 * with "not found". Returns null if reading the file fails.
	 */
	static Properties initProps(final String filename) {
		Properties result = new Properties();
		
		// load properties from filename in the resources directory
		InputStream in = new Messages().getClass().getClassLoader().getResourceAsStream(PROP_PATHNAME + filename);
		if (in != null) {
			try {
				result.load(in);
				in.close();
			} 
			catch (Throwable t) {
				t.printStackTrace();
				// signal the failure by setting return value to null
				result = null;
			}
		}
		return result;
	}// initProps
	
	
	
	/**
	 * Throws IllegalArgumentException for an empty key or for a key missing from the file.
	 * Arguments go through MessageFormat, so "{0} vVols" with 3 gives "3 vVols". With no arguments
	 * the text is returned as stored.
	 */
	public static String get(String key, Object ... arguments) {
		String result;

		if (Utils.isEmpty(key)) {
			throw new IllegalArgumentException("Messages.get requires a real argument");
		}
		
		String message = props.getProperty(key);
		if (message == null) {
			throw new IllegalArgumentException("Message of " + key + " was not found");
		}
		
		if (arguments != null && arguments.length > 0) {
			result = MessageFormat.format(message, arguments);
		}
		else {
			result = message;
		}

		return result;
	}// get

	
	
}// Messages

package com.soltevo.vasa.vvol.util;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Utility class brokering access to the properties file containing messages
 * and message templates, loaded at startup.
 */
public class Messages {

	/**
	 * Relative pathname to folder where the properties files are located.
	 */
	public static final String PROP_PATHNAME = "com/soltevo/vasa/vvol/util/";
	
	/**
	 * Name of the properties file containing messages from which this class
	 * will fetch text.
	 */
	public static final String MESSAGES_PROP_FILENAME = "vvol_messages.properties";

	/**
	 * Name of the properties file containing the relative web address links.
	 */
	public static final String WEB_PROP_FILENAME = "vvol_webdoc.properties";	
	
	/**
	 * Name of the properties file containing the error codes of the messages.
	 */
	public static final String MESSAGES_CODE_FILENAME = "vvol_errorcodes.properties";
	
	/**
	 * Global logger
	 */
	private static Logger logger = LogManager.getLogger(Messages.class);
	
	/**
	 * Properties file containing actual message strings.
	 */
	static final Properties props = initProps(MESSAGES_PROP_FILENAME);

	/**
	 * Properties file containing actual message codes.
	 */
	static final Properties errorCodeProps = initProps(MESSAGES_CODE_FILENAME);
	
	/**
	 * Properties file containing the relative web address filenames, used for online help.
	 */
	static final Properties webProps = initProps(WEB_PROP_FILENAME);	
	
	/**
	 * Return a message from the messages properties file
	 * @param key code for fetching the proper message string
	 * @param arguments an optional set of arguments to inject into the string
	 * @return message as a text string
	 */
	public static String get(String key, Object... arguments) {
		if (!Utils.isReal(key)) {
			throw new IllegalArgumentException("Messages.get requires a real "
					+ "argument");
		}
		String message = "";
		try {
			// props is null when loading failed; the resulting exception is caught and an empty
			// message is returned.
			message = props.getProperty(key);
		} catch (Exception e) {
			logger.info("message key " + key + " not present in vvol_message.properties");
			message = "";
		}
		// A key missing from a loaded file is an error, not an empty message.
		if (message == null) {
			throw new IllegalArgumentException("Message of " + key + " was not found");
		}
		// MessageFormat runs only when arguments are given, so only then are apostrophes escape
		// characters that must be doubled; otherwise the raw template is returned.
		if (arguments!=null && arguments.length > 0) {
			return MessageFormat.format(message, arguments);
		} 
		else
			return message;
	}

	/**
	 * Return a message code from the message error codes properties file
	 * @param key code for fetching the proper message string
	 * @return message code as a long; 10200 if the stored code is not a number
	 */
	public static Long getErrorCode(String key) {
		if (!Utils.isReal(key)) {
			throw new IllegalArgumentException("Messages.getErrorCodes requires a real "
					+ "argument");
		}
		// Returned when the stored code is not a number; a missing key still throws.
		Long errorcode = 10200L;
		try {		
			String errorCodeString = errorCodeProps.getProperty(key);
			if(errorCodeString == null) {
				throw new IllegalArgumentException("Error Code of " + key + " was not found");
			}
			errorcode = Long.parseLong(errorCodeString);
		} catch(NumberFormatException ne) {
			// not a valid error code, keep the default
		}

		return errorcode;
	}	
	
	/**
	 * Initialize the members for a given properties file so that they may
	 * be read only
	 * 
	 * @param filename
	 *            Specify the properties file such as "vvol_messages.properties"
	 * @return property file listing for the key/value pairs
	 */
	static Properties initProps(final String filename) {
		Properties result = new Properties();
		// An instance is made only to reach the class loader, so Messages needs a no-arg
		// constructor.
		InputStream in = new Messages().getClass().getClassLoader()
				.getResourceAsStream(filename);

		// A missing resource yields empty properties; a failed load yields null.
		if (in !=null) {
			try {
				result.load(in);
				in.close();
			} catch (Throwable t) {
				t.printStackTrace();
				result = null;				
			}
		}

		return result;
	}

	/**
	 * Utility method to lookup a message by key.
	 * @param key of the message.
	 * @return rich result consisting of the key, resulting message text,
	 * and optionally a link to the documentation.
	 */
	public static MessagesResult getWebMessage(final String key) {
		// No arguments are passed, so the template is returned unformatted.
		return getWebMessage(key, true);
	}	 
	/**
	 * Utility method to lookup a message by key and optionally format text arguments
	 * into matching spots within the message.  Also returns a link to the documentation if any.
	 * @param key of the message.
	 * @param useHttps currently not used
	 * @param args to interpolate into matching tokens in message templates
	 * @return rich result consisting of the key, resulting message text, and
	 * optionally a link to the documentation.
 	 */
	public static MessagesResult getWebMessage(final String key, final boolean useHttps, Object... args) {
		MessagesResult result = null;
		String msg = get(key, args);
		if (Utils.isReal(msg)) {
			result = new MessagesResult(key, msg);
			
			String relLink = webProps.getProperty(key);
			// The doc URL is set only when the key also appears in the web properties file.
			if (Utils.isReal(relLink)) {
				String url="VP_Server_url";
				result.setDocUrl(url);
			}
		}
		return result;
	}

}

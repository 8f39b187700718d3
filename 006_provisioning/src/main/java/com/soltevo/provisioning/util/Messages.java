/*
 * Loads message texts from messages.properties on the classpath once, when the class initializes,
 * and looks them up by key. When arguments are given, get fills the text's placeholders through
 * MessageFormat.
 */
package com.soltevo.provisioning.util;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

public class Messages {
    public static final String PROP_PATHNAME = "";
    public static final String MESSAGES_PROP_FILENAME = "messages.properties";
    public static final String MESSAGES_CODE_FILENAME = "vvol_errorcodes.properties";
    /**
     * Runs during static initialization. If the resource is missing or fails to load, this holds
     * an empty Properties, and every get call then throws "not found".
     */
    static final Properties props = initProps(MESSAGES_PROP_FILENAME);

    public static String get(final String key, final Object... arguments) {
        // Rejects null, empty and whitespace-only keys before any lookup.
        if (!StringUtils.isReal(key)) {
            throw new IllegalArgumentException("Messages.get requires a real argument");
        }
        final String message = props.getProperty(key);

        if (message == null) {
            throw new IllegalArgumentException("Message of " + key + " was not found");
        }
        // With arguments, "Volume {0} missing" and "v1" give "Volume v1 missing", and
        // MessageFormat treats single quotes as escape characters. Without arguments, the raw text
        // is returned, so placeholders remain.
        return arguments != null && arguments.length > 0 ? MessageFormat.format(message, arguments) : message;
    }

    static Properties initProps(final String filename) {
        Properties result = new Properties();
        // An instance is created only to reach the class loader. The resource name is
        // PROP_PATHNAME followed by the file name.
        final InputStream in = new Messages().getClass().getClassLoader()
                .getResourceAsStream(Messages.PROP_PATHNAME + filename);
        if (in != null) {
            try {
                result.load(in);
                in.close();
            } catch (final Throwable t) {
                t.printStackTrace(); // NOPMD
                // A load failure discards anything already read, so callers get all of the
                // properties or none.
                result = new Properties();
            }
        }
        return result;
    }
}

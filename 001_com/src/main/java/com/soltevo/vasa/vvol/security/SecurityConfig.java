/*
 * Holds one shared Properties set loaded from the vee-security.properties classpath resource, and
 * edits that resource in place on disk. The single instance loads the file when the class
 * initialises. get and the typed getters read only the in-memory copy, which readConfig or
 * setProperties replace. Writes go through writeToPropertiesFile, which rewrites the file line by
 * line, keeps its comments and stamps changed keys with added-by or modified-by lines.
 * writePropertyToFile and removePropertyFromFile then reload and compare, because the writer logs
 * its failures instead of throwing.
 */
package com.soltevo.vasa.vvol.security;

import com.soltevo.vasa.provider.util.Pair;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class SecurityConfig {

	/**
	 * Stamp prefixes matched exactly when a rewrite replaces or deletes stamps, so changing this
	 * text leaves stamps already in files unrecognised.
	 */
	private static final String ADDED_BY  = "# Added by ";
	private static final String MODIFIED_BY  = "# Modified by ";


	protected static Logger logger = LogManager.getLogger(SecurityConfig.class);

	/**
	 * Keys already reported missing, so get logs each absent key at most once per process; the set
	 * is synchronized so concurrent get calls can add to it.
	 */
	private static Set<String> missingProperties = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Resolved through the class loader, not the working directory. It is not final, so it is
     * assigned in textual order: it and logger must stay above INSTANCE, whose construction reads
     * both.
     */
    private static String FILENAME = "vee-security.properties";

    public static final String KEY_CERTIFICATE_DURATION = "security.certificate.validity.duration";

    private Properties props;
	/**
	 * Built during class initialisation, so the file is read when SecurityConfig is first used; a
	 * missing file gives an empty property set rather than an error.
	 */
	private static final SecurityConfig INSTANCE = new SecurityConfig();

	public static SecurityConfig getInstance() {
		return INSTANCE;
	}

	private SecurityConfig() {
		this.readConfig();
	}

	public Properties getProps() {
		return props;
	}

	public String getFileName() {
		return FILENAME;
	}

	/**
	 * Returns the raw resource text, comments included, joined with newline characters. A missing
	 * resource makes the reader constructor throw instead of returning empty text.
	 */
	public String showConfig() throws Exception {

		BufferedReader br = new BufferedReader(new InputStreamReader(this.
				getClass().getClassLoader().getResourceAsStream(this.getFileName())));

		List<String> toReturn = new ArrayList<String>();
		String line = null;
		while ((line = br.readLine()) != null) {
			toReturn.add(line);
		}
		br.close();

		return SecurityUtils.join(toReturn, "\n");
	}

	/**
	 * An absent resource gives an empty Properties; any other failure is printed and whatever was
	 * loaded so far is returned, so callers never see an exception.
	 */
	Properties loadSecurityPropertiesFromDisk() {

		Properties localProps = new Properties();

		try {

			InputStream in = this.getClass().getClassLoader().getResourceAsStream(this.getFileName());

			if (in != null) {
				localProps.load(in);
				in.close();
			} else {
				logger.info(this.getFileName() + " file not found - using defaults");
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return localProps;
	}

	/**
	 * When value is null or blank the pair acts as a removal and no check runs, because
	 * isReal(value) is false. Example: writing k=5 and rereading k=4 throws
	 * SecurityConfigException; since writeToPropertiesFile swallows its own errors, this reread is
	 * what surfaces a failed write.
	 */
	public String writePropertyToFile(String key, String value, String modifiedBy) throws SecurityConfigException {

		writeToPropertiesFile(SecurityUtils.toList(new Pair<String,String>(key, value)), modifiedBy);

		// Sanity check
		readConfig();
		String newValue = (String) this.getProps().get(key);

		if (SecurityUtils.isReal(value) && !value.equals(newValue)) {
			throw new SecurityConfigException("Internal error - attempted to write " + key + "=" + value +
					" to properties file, but upon re-read, still see value of " + newValue);
		}
		return "Success";
	}

	/**
	 * A null value makes writeToPropertiesFile delete the key; it counts as removed if it is
	 * absent or blank on reread.
	 */
	public String removePropertyFromFile(String key) throws SecurityConfigException {

		writeToPropertiesFile(SecurityUtils.toList(new Pair<String,String>(key, null)), null);

		// Sanity check
		readConfig();
		String newValue = (String) this.getProps().get(key);

		if (SecurityUtils.isReal(newValue)) {
			throw new SecurityConfigException("Internal error - attempted to remove " + key +
					" from properties file, but upon re-read, still see value of " + newValue);
		}
		return "Success";
	}

	private static final boolean startsWithAddedBy(List<String> lines, int position) {
		return startsWithString(lines, position, ADDED_BY);
	}

	private static final boolean startsWithModifiedBy(List<String> lines, int position) {
		return startsWithString(lines, position, MODIFIED_BY);
	}

	/**
	 * False for any position outside the list, so callers can probe i - 1 or i - 2 at the top of
	 * the file without bounds checks.
	 */
	private static final boolean startsWithString(List<String> lines, int position, String subString) {
		boolean hasIt = false;

		if ( (position >= 0) && (position < lines.size()) && lines.get(position).startsWith(subString)) {
			hasIt = true;
		}

		return hasIt;
	}

	/**
	 * A real value replaces the first non-comment line whose key matches, or else is appended
	 * under an added-by stamp; a null or blank value deletes that line and its stamps. Both stamps
	 * share one timestamp. A missing resource makes url null, and the resulting exception is
	 * logged and nothing is written. An unreadable file is treated as empty, so only the new pairs
	 * are written.
	 */
	public void writeToPropertiesFile(List<Pair<String,String>> newValues, String modifiedBy) {

		URL url = this.getClass().getClassLoader().getResource(this.getFileName());
		logger.debug("Saw value of " + url + " for location of " + this.getFileName());
		Date date = new Date();

		String commentExisting = MODIFIED_BY + modifiedBy + " @ " + date.toString();
		String commentNew = ADDED_BY + modifiedBy + " @ " + date.toString();


		try {
            // Read the entire file
            List<String> safeLines = SecurityUtils.getLinesSafe(url.getPath());
            if (safeLines != null) {
             	// If we had the key, update its value, else add a new line to the file
 	            for (Pair<String,String> newPair : newValues) {
 	            	// An empty file gives the inner loop nothing to inspect, so the pair is
 	            	// appended here; a removal on an empty file does nothing.
 	            	if (safeLines.isEmpty() && SecurityUtils.isReal(newPair.getB())) {
 	            		safeLines.add(commentNew);
 	            		safeLines.add(newPair.getA() + "=" + newPair.getB());
 	            		continue;
 	            	}
 		            for (int i = 0; i < safeLines.size(); i++) {
 		            	// Comment lines are skipped so a stamp never matches as a key; only the
 		            	// trimmed text before the first '=' is compared.
 		            	if (!safeLines.get(i).startsWith("#")) {
 		                    String[] currentPair = safeLines.get(i).split("=");
 		                    String currentKey = currentPair[0].trim();
 		                    if ( currentKey.equals(newPair.getA())){
 		                    	if (SecurityUtils.isReal(newPair.getB())) {
	 			                    String modifiedLine = currentKey + "=" + newPair.getB();
	 			                    safeLines.set(i, modifiedLine);
	 			                    // Reuses a modified-by stamp directly above; otherwise
	 			                    // inserting at i pushes the key line down. Example: ["# Added
	 			                    // by a @ t", "k=1"] set to 2 becomes ["# Added by a @ t", "#
	 			                    // Modified by b @ t2", "k=2"].
	 			                    if (startsWithModifiedBy(safeLines, i - 1)) {
	 			                    	safeLines.set(i - 1, commentExisting);
	 			                    } else {
	 			                    	safeLines.add(i, commentExisting);
	 			                    }
	 			                    // Only the first matching line changes; later lines with the
	 			                    // same key keep their old value.
	 			                    break;
 		                    	} else {
 		                    		// After the key line goes, i - 1 is still the line above it: a
 		                    		// modified-by stamp there is dropped, then an added-by stamp
 		                    		// above that, so a key that was added and then modified loses
 		                    		// both stamps.
 		                    		safeLines.remove(i);

 		                    		if (startsWithModifiedBy(safeLines, i - 1)) {	// Remove the existing comment
		 			                    	safeLines.remove(i - 1);
		 			                    	if (startsWithAddedBy(safeLines, i - 2)) {
		 			                    		safeLines.remove(i - 2);	// Remove the Added comment - it is now obsolete
		 			                    	}
		 			                    } else if (startsWithAddedBy(safeLines, i - 1)) {
		 			                    	safeLines.remove(i - 1);	// Remove the Added comment - it is now obsolete
		 			                    }
		 			                    break;
 		                    	}
 		                    }
 		                }
 		            	// Appends only once the last line has been checked without a match. With
 		            	// an empty list the key is appended before this loop instead.
 		            	if (SecurityUtils.isReal(newPair.getB()) && i == safeLines.size() - 1) {
 		            		safeLines.add(commentNew);
 		            		safeLines.add(newPair.getA() + "=" + newPair.getB());
 	                    	break;
 	                    }
 		            }
 	            }
            }
            if (safeLines == null) {
            	logger.error("writeToPropertiesFile: unable to read " + url.getPath());
            	return;
            }
            // Truncates the file so the append-mode write below replaces the content instead of
            // extending it.
            PrintWriter writer = new PrintWriter(url.getPath());
            writer.print("");
            writer.close();
            // Write the modified list to file
            SecurityUtils.writeListToFile(url.getPath(), safeLines, true);
        } catch (Exception e) {
            logger.error("writeToPropertiesFile: caught Exception", e);
        }
	}

	/**
	 * Replaces the whole in-memory set with a fresh load, discarding setProperty changes never
	 * written to the file.
	 */
	public void readConfig() {

		Properties localProps = loadSecurityPropertiesFromDisk();
		props = localProps;
	}

	public void setProperties(Properties incoming) {
		props = incoming;
	}

	/**
	 * Changes only the in-memory copy; readConfig, or the reread after a write, discards it.
	 */
	public void setProperty(String key, String value) {
		props.setProperty(key, value);
	}

	/**
	 * A missing key becomes the string "null" through + "", which matches neither literal, so the
	 * default is returned; so is any other text, e.g. "yes".
	 */
	private boolean getBoolean(String key, boolean theDefault) {

		if ("true".equalsIgnoreCase(this.get(key, null) + "")) {
			return true;
		} else if ("false".equalsIgnoreCase(this.get(key, null) + "")) {
			return false;
		}

		return theDefault;
	}

	/**
	 * Any parse failure, including a missing key, gives the default; get trims values, so " 42 "
	 * parses to 42.
	 */
	private long getNumber(String key, long theDefault) {
		try {
			return Long.parseLong(this.get(key, null));
		} catch (Throwable e) {
			// Ignore
		}

		return theDefault;
	}

	private long getLong(String key, long theDefault) {

		try {
			return Long.parseLong(this.get(key, null));
		} catch (Throwable e) {
			// Ignore
		}

		return theDefault;
	}

	/**
	 * A value outside int range, e.g. 3000000000, fails to parse and gives the default.
	 */
	private int getInt(String key, int theDefault) {

		try {
			return Integer.parseInt(this.get(key, null));
		} catch (Throwable e) {
			// Ignore
		}

		return theDefault;
	}

	/**
	 * parseDouble throws NullPointerException on a missing key, which the Throwable catch also
	 * turns into the default.
	 */
	private double getDouble(String key, double theDefault) {
		try {
			return Double.parseDouble(this.get(key, null));
		} catch (Throwable e) {
			// Ignore
		}

		return theDefault;
	}

	public String get(String key) {
		return get(key, null);
	}

	/**
	 * An empty but present value is returned as an empty string, not replaced by theDefault.
	 */
	public String get(String key, String theDefault) {

		String result = props.getProperty(key);
		if (result != null) {
			result = result.trim();
		} else if (theDefault != null) {
			result = theDefault;
		} else {
			if (!missingProperties .contains(key)) {
				missingProperties.add(key);
				logger.debug("Unable to find vvol config property: " + key + ": using default value");
			}
		}

		return result;
	}

	/**
	 * Returns the raw configured text or null; nothing is parsed or defaulted here.
	 */
	public String getCertificateDuration() {
	    return get(KEY_CERTIFICATE_DURATION);
	}
}

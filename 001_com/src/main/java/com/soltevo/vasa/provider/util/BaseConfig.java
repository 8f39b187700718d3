/*
 * Holds a Properties set, mapped to the Mongo document field baseProps, and reads a classpath
 * resource named by getFileName() either as raw text or as parsed properties. FILENAME is static,
 * so every instance and subclass reads the same resource name. The loader returns its result and
 * does not assign props.
 */
package com.soltevo.vasa.provider.util;

import com.soltevo.vasa.vvol.util.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.mongodb.core.mapping.Field;

public class BaseConfig {
	protected static Logger logger = LogManager.getLogger(BaseConfig.class);
	private static String FILENAME = "";
	@Field(value = "baseProps")
	private Properties props;

	public Properties getProps() {
		return props;
	}

	public String getFileName() {
		return FILENAME;
	}

	/*
	 * Returns the contents of the config file as text, line by line
	 */
	public String showConfig() throws Exception {
		// The resource is looked up through the class loader of the runtime class, so a subclass
		// resolves it through its own loader.
		BufferedReader br = new BufferedReader(new InputStreamReader(this.getClass().getClassLoader().getResourceAsStream(getFileName())));
		List<String> toReturn = new ArrayList<String>();
		String line = null;
		while ((line = br.readLine()) != null) {
			toReturn.add(line);
		}
		br.close();
		return Utils.join(toReturn, "\n");
	}

	/**
	 * A missing resource is not an error: it logs and returns an empty Properties. Any failure
	 * during loading is caught and printed, and whatever was read before the failure is returned.
	 */
	Properties loadVvolPropertiesFromDisk() {
		Properties localProps = new Properties();
		try {
			InputStream in = this.getClass().getClassLoader().getResourceAsStream(getFileName());
			if (in != null) {
				localProps.load(in);
				in.close();
			} else {
				logger.info(getFileName() + " file not found - using defaults");
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return localProps;
	}
}

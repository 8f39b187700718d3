/*
 * Keeps vCenter login details in a CredentialKey whose elements are username, host and,
 * optionally, port, in that order. The getters read those positions back, and getPort falls back
 * to 443 when the key holds only two elements.
 */
package com.soltevo.auth.utils;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VSphereCredential extends Credential {
	private static final Logger logger = LogManager.getLogger(VSphereCredential.class);

	public VSphereCredential(String host, String username, String password) {
		super(new CredentialKey(username, host), password);
	}
	
	public VSphereCredential(String host, String username, String password, int port) {
		super(new CredentialKey(username, host, Integer.toString(port)), password);
	}
	
	public String getHostname() {
		return getKey().getKey()[1];
	}
	
	public String getUsername() {		
		return getKey().getKey()[0];
	}

	public int getPort() {
		if (3 == getKey().getKey().length) {
			return Integer.parseInt(getKey().getKey()[2]);
		}

		return AuthConstants.DEFAULT_VIRTUAL_CENTER_PORT;
	}
	
	public URL getServiceURL() {
		try {
			return new URL(String.format("https://%s:%d/sdk", getHostname(), getPort()));
		} catch (MalformedURLException e) {
			logger.error(e.getMessage());
			throw new IllegalStateException(e);
		}
	}

}

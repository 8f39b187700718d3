/*
 * Wraps an ordered string array for use as a map key. Equality and hashing compare the elements,
 * and the array is stored and returned as given, so changing it afterwards changes the hash.
 */
package com.soltevo.auth.utils;

import java.util.Arrays;

public class CredentialKey {
	private String[] key;
	
	public CredentialKey() {}

	public CredentialKey(String... key) {
		setKey(key);
	}

	public String[] getKey() {
		return key;
	}

	public void setKey(String... key) {
		this.key = key;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CredentialKey)) {
			return false;
		}
		
		CredentialKey other = (CredentialKey)obj;
		return Arrays.equals(this.getKey(), other.getKey());
	}
	
	@Override
	public int hashCode() {
		return Arrays.hashCode(this.getKey());
	}

}

/*
 * Pairs a CredentialKey with a password. The setters are protected, so only subclasses and this
 * package can change them after construction; the no-argument constructor serves @XmlType binding.
 */
package com.soltevo.auth.utils;

import javax.xml.bind.annotation.XmlType;

@XmlType
public class Credential {
	private CredentialKey key;
	private String password;
	
	public Credential(CredentialKey key, String password) {
		setKey(key);
		setPassword(password);
	}
	
	public Credential() {}

	public CredentialKey getKey() {
		return key;
	}

	protected void setKey(CredentialKey key) {
		this.key = key;
	}

	public String getPassword() {
		return password;
	}

	protected void setPassword(String password) {
		this.password = password;
	}
}

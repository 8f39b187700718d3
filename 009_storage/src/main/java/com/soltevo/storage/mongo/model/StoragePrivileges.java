/*
 * Pairs a list of allowed backend privileges with a list of disallowed ones; both lists are kept
 * and returned by reference and may be null.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

public class StoragePrivileges {
	private List<StorageBackendPrivilege> allowed;
	private List<StorageBackendPrivilege> disallowed;
	
	public List<StorageBackendPrivilege> getAllowed() {
		return allowed;
	}
	
	public void setAllowed(List<StorageBackendPrivilege> allowed) {
		this.allowed = allowed;
	}
	
	public List<StorageBackendPrivilege> getDisallowed() {
		return disallowed;
	}
	
	public void setDisallowed(List<StorageBackendPrivilege> disallowed) {
		this.disallowed = disallowed;
	}

	/**
	 * Nothing here stops one privilege from appearing in both lists.
	 */
	@Override
	public String toString() {
		return "StoragePrivileges [allowed=" + allowed + ", disallowed=" + disallowed + "]";
	}
}

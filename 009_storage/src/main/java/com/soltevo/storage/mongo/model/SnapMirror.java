/*
 * Wraps a single nullable isProtected flag; it has no collection mapping, so it is stored inside
 * its owning document.
 */
package com.soltevo.storage.mongo.model;

public class SnapMirror {

	private Boolean isProtected;

	public Boolean getIsProtected() {
		return isProtected;
	}

	public void setIsProtected(Boolean isProtected) {
		this.isProtected = isProtected;
	}

	@Override
	public String toString() {
		return "SnapMirror [isProtected=" + isProtected + "]";
	}
}

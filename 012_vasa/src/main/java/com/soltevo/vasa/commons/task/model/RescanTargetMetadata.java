/*
 * Holds a vCenter GUID typed as java.util.UUID together with protocol and target strings, and
 * formats all three in a hand-written toString.
 */
package com.soltevo.vasa.commons.task.model;

import java.util.UUID;

public class RescanTargetMetadata {

	/**
	 * A UUID rather than a String, so callers must parse text into UUID before setting it.
	 */
	UUID vCenterGuid;

	String protocol;

	String targetMoref;

	/**
	 * The accessor keeps the lowercase v of the field name, giving getvCenterGuid and
	 * setvCenterGuid.
	 */
	public UUID getvCenterGuid() {
		return vCenterGuid;
	}

	public void setvCenterGuid(UUID vCenterGuid) {
		this.vCenterGuid = vCenterGuid;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getTargetMoref() {
		return targetMoref;
	}

	public void setTargetMoref(String targetMoref) {
		this.targetMoref = targetMoref;
	}

	@Override
	public String toString() {
		// Prints the fields in declared order; a null field appears as the text null.
		return "RescanTargetMetadata [vCenterGuid=" + vCenterGuid + ", protocol=" + protocol + ", targetMoref="
				+ targetMoref + "]";
	}

}

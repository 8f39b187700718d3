/*
 * Pair of requested and reserved flags for a namespace's space guarantee.
 */
package com.soltevo.storage.mongo.model;

public class NvmeNamespaceSpaceGuarantee {
	
	/**
	 * Primitive fields, so a guarantee built with the empty constructor reads false for both
	 * rather than null.
	 */
	private boolean requested;
	private boolean reserved;

	public boolean isRequested() {
		return requested;
	}

	public void setRequested(boolean requested) {
		this.requested = requested;
	}

	public boolean isReserved() {
		return reserved;
	}

	public void setReserved(boolean reserved) {
		this.reserved = reserved;
	}

	public NvmeNamespaceSpaceGuarantee() {
		
	}

	public NvmeNamespaceSpaceGuarantee(boolean requested, boolean reserved) {
		super();
		this.requested = requested;
		this.reserved = reserved;
	}

}

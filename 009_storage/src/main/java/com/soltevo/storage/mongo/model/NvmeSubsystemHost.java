/*
 * Identifies a subsystem host only by its NQN string. Equality and hashing use that value alone.
 */
package com.soltevo.storage.mongo.model;

public class NvmeSubsystemHost {
	private String nqn;

	public String getNqn() {
		return nqn;
	}

	public void setNqn(String nqn) {
		this.nqn = nqn;
	}

	public NvmeSubsystemHost() {
	}

	public NvmeSubsystemHost(String nqn) {
		this.nqn = nqn;
	}

	/**
	 * Exact class match plus NQN equality, with two null NQNs counted as equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		NvmeSubsystemHost other = (NvmeSubsystemHost) obj;
		if (nqn == null) {
			if (other.nqn != null) {
				return false;
			}
		} else if (!nqn.equals(other.nqn)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns 0 when the NQN is null, matching equals, which treats two null NQNs as equal.
	 */
	@Override
	public int hashCode() {
		return (nqn == null) ? 0 : nqn.hashCode();
	}

	@Override
	public String toString() {
		return "NvmeSubsystemHost [nqn=" + nqn + "]";
	}

}

/*
 * Wraps a single storage availability zone with value equality. It follows the canEqual pattern,
 * so equality stays symmetric when subclasses override canEqual.
 */
package com.soltevo.storage.mongo.model;

public class NvmeNamespaceLocation {

	private StorageAvailabilityZone storageAvailabilityZone;

	public StorageAvailabilityZone getStorageAvailabilityZone() {
		return storageAvailabilityZone;
	}

	public void setStorageAvailabilityZone(final StorageAvailabilityZone storageAvailabilityZone) {
		this.storageAvailabilityZone = storageAvailabilityZone;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof NvmeNamespaceLocation)) {
			return false;
		}
		final NvmeNamespaceLocation other = (NvmeNamespaceLocation) o;
		// Asking the other object whether it accepts this one lets a subclass that narrows
		// canEqual refuse equality in both directions.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$storageAvailabilityZone = getStorageAvailabilityZone();
		final Object other$storageAvailabilityZone = other.getStorageAvailabilityZone();
		// A null zone equals only another null zone; otherwise the zone's own equals decides.
		if (this$storageAvailabilityZone == null ? other$storageAvailabilityZone != null
				: !this$storageAvailabilityZone.equals(other$storageAvailabilityZone)) {
			return false;
		}
		return true;
	}

	/**
	 * Can equal.
	 *
	 * @param  other
	 *
	 * @return true if can equal, otherwise false
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof NvmeNamespaceLocation;
	}

	/**
	 * Uses multiplier 59 and substitutes 43 for a null zone. For example, a null zone gives 1 * 59
	 * + 43 = 102.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $storageAvailabilityZone = getStorageAvailabilityZone();
		result = result * PRIME + ($storageAvailabilityZone == null ? 43 : $storageAvailabilityZone.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "NvmeNamespaceLocation(" + "storageAvailabilityZone=" + getStorageAvailabilityZone() + ")";
	}
}

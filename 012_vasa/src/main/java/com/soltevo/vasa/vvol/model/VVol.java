/*
 * Plain mutable record describing one VVol: its identity, container, type, sizes, metadata,
 * storage profile, array and volume placement, source and ancestor links, and access protocol.
 * Every field has a plain getter and setter with no checks, so any value, including null, is
 * stored as given. toString reports only the six fields declared first, so the identity, placement
 * and lineage fields declared after them never show up when this object is logged or printed.
 */
package com.soltevo.vasa.vvol.model;

import java.util.List;

public class VVol {
	private String configVVolUuid;
	private String vVolName;
	private String vmName;
	private String dsName;
	/**
	 * Primitive double, so an unset size reads as 0.0, unlike sizeInMB below, which is a Long and
	 * reads as null when unset.
	 */
	private double sizeInBytes;
	/**
	 * Separate from the uuid field below; each has its own getter and setter, and only this one is
	 * printed by toString.
	 */
	private String vVolUuid;

    /** VVol UUID */
    private String uuid;

    /** VVol Container UUID */
    private String containerUuid;

    /** VVol type */
    private VVolType vVolType;

    /** VVol logical size in MB */
    private Long sizeInMB;

    /** Metadata */
    private List<VVolMetadata> metadata = null;

    /** VMWare Storage Profile */
    private VMStorageProfile vmStorageProfile;

    /** Storage Array UUID */
    private String storageArrayUuid;

    /** Volume UUID */
    private String volumeUuid;

    /** isSAN */
    private Boolean isSAN;

    /** Qos Policy Name */
    private String qosPolicyName;

    /** VC GUID */
    private String vcGuid;

    /** Source VVol UUID */
    private String sourceVVolUuid;

    /** Source VVol Container UUID */
    private String sourceContainerUuid;

    /** VVol Ancestor Relationship */
    private AncestorRelationship ancestorRelationship;

    /** VVol Ancestor */
    private String ancestor;

    /** Protocol */
    private Protocol protocol;

    private String path;

	public String getConfigVVolUuid() {
		return configVVolUuid;
	}

	public void setConfigVVolUuid(String configVVolUuid) {
		this.configVVolUuid = configVVolUuid;
	}

	/**
	 * Reads vVolUuid, not uuid; the similarly named getUuid returns the other field.
	 */
	public String getVVolUuid() {
		return vVolUuid;
	}

	public void setVVolUuid(String vVolUuid) {
		this.vVolUuid = vVolUuid;
	}

	public String getVVolName() {
		return vVolName;
	}

	public void setVVolName(String vVolName) {
		this.vVolName = vVolName;
	}

	public String getVmName() {
		return vmName;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public String getDsName() {
		return dsName;
	}

	public void setDsName(String dsName) {
		this.dsName = dsName;
	}

	/**
	 * Returns 0.0 when never set, since the field is primitive.
	 */
	public double getSizeInBytes() {
		return sizeInBytes;
	}

	public void setSizeInBytes(double sizeInBytes) {
		this.sizeInBytes = sizeInBytes;
	}

    public String getUuid() {
        return uuid;
    }

    public String getContainerUuid() {
        return containerUuid;
    }

    public VVolType getVVolType() {
        return vVolType;
    }

    /**
     * May return null when unset, unlike getSizeInBytes.
     */
    public Long getSizeInMB() {
        return sizeInMB;
    }

    /**
     * Returns the stored list itself, or null when none was set, because the field starts out
     * null; changes made to the returned list change this VVol's metadata.
     */
    public List<VVolMetadata> getMetadata() {
        return metadata;
    }

    public VMStorageProfile getVmStorageProfile() {
        return vmStorageProfile;
    }

    public String getStorageArrayUuid() {
        return storageArrayUuid;
    }

    public String getVolumeUuid() {
        return volumeUuid;
    }

    /**
     * Boxed Boolean, so callers that unbox it must handle null.
     */
    public Boolean getIsSAN() {
        return isSAN;
    }

    public String getQosPolicyName() {
        return qosPolicyName;
    }

    public String getVcGuid() {
        return vcGuid;
    }

    public String getSourceVVolUuid() {
        return sourceVVolUuid;
    }

    public String getSourceContainerUuid() {
        return sourceContainerUuid;
    }

    public AncestorRelationship getAncestorRelationship() {
        return ancestorRelationship;
    }

    public String getAncestor() {
        return ancestor;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public String getPath() {
        return path;
    }

    /**
     * Sets uuid only; vVolUuid is a separate field set by setVVolUuid.
     */
    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public void setContainerUuid(final String containerUuid) {
        this.containerUuid = containerUuid;
    }

    public void setVVolType(final VVolType vVolType) {
        this.vVolType = vVolType;
    }

    /**
     * Accepts null, which getSizeInMB then returns.
     */
    public void setSizeInMB(final Long sizeInMB) {
        this.sizeInMB = sizeInMB;
    }

    /**
     * Keeps the caller's list by reference, so later edits by the caller show through getMetadata.
     */
    public void setMetadata(final List<VVolMetadata> metadata) {
        this.metadata = metadata;
    }

    public void setVmStorageProfile(final VMStorageProfile vmStorageProfile) {
        this.vmStorageProfile = vmStorageProfile;
    }

    public void setStorageArrayUuid(final String storageArrayUuid) {
        this.storageArrayUuid = storageArrayUuid;
    }

    public void setVolumeUuid(final String volumeUuid) {
        this.volumeUuid = volumeUuid;
    }

    public void setIsSAN(final Boolean isSAN) {
        this.isSAN = isSAN;
    }

    public void setQosPolicyName(final String qosPolicyName) {
        this.qosPolicyName = qosPolicyName;
    }

    public void setVcGuid(final String vcGuid) {
        this.vcGuid = vcGuid;
    }

    public void setSourceVVolUuid(final String sourceVVolUuid) {
        this.sourceVVolUuid = sourceVVolUuid;
    }

    public void setSourceContainerUuid(final String sourceContainerUuid) {
        this.sourceContainerUuid = sourceContainerUuid;
    }

    public void setAncestorRelationship(final AncestorRelationship ancestorRelationship) {
        this.ancestorRelationship = ancestorRelationship;
    }

    public void setAncestor(final String ancestor) {
        this.ancestor = ancestor;
    }

    public void setProtocol(final Protocol protocol) {
        this.protocol = protocol;
    }

    public void setPath(final String path) {
        this.path = path;
    }

	@Override
	public String toString() {
		// Covers only the six fields declared first; uuid, containerUuid, type, sizeInMB and the
		// rest are left out, and null fields print as the text null.
		return "VVol [configVVolUuid= " + configVVolUuid + ", vVolName= " + vVolName + ", vVolUuid= " + vVolUuid
				+ ", vmName= " + vmName + ", dsName= " + dsName + ", sizeInBytes= " + sizeInBytes + "]";
	}

}

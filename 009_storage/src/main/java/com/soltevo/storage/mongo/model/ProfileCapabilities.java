/*
 * Groups the capability settings of a storage profile: the platform type, space efficiency and
 * tiering policy as strings, three nullable feature flags, and a nested StorageQos. Callers set it
 * field by field through the setters, since there is no constructor with arguments.
 */
package com.soltevo.storage.mongo.model;

public class ProfileCapabilities {

    private String platformType;
    private String spaceEfficiency;
    private String tieringPolicy;
    /**
     * Boolean wrappers let a profile leave compression, deduplication or encryption unspecified
     * (null) instead of forcing false.
     */
    private Boolean compression;
    private Boolean deduplication;
    private Boolean encryption;
    /**
     * Nested QoS settings. Their printed form in toString comes from StorageQos.
     */
    private StorageQos qos;
    
    public String getPlatformType() {
        return platformType;
    }
    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
    public String getSpaceEfficiency() {
        return spaceEfficiency;
    }
    public void setSpaceEfficiency(String spaceEfficiency) {
        this.spaceEfficiency = spaceEfficiency;
    }
    public String getTieringPolicy() {
        return tieringPolicy;
    }
    public void setTieringPolicy(String tieringPolicy) {
        this.tieringPolicy = tieringPolicy;
    }
	public Boolean getCompression() {
		return compression;
	}
	public void setCompression(Boolean compression) {
		this.compression = compression;
	}
	public Boolean getDeduplication() {
		return deduplication;
	}
	public void setDeduplication(Boolean deduplication) {
		this.deduplication = deduplication;
	}
	public Boolean getEncryption() {
		return encryption;
	}
	public void setEncryption(Boolean encryption) {
		this.encryption = encryption;
	}
	public StorageQos getQos() {
		return qos;
	}
	public void setQos(StorageQos qos) {
		this.qos = qos;
	}
	/**
	 * Prints every field, including nulls, with qos shown through its own toString.
	 */
	@Override
	public String toString() {
		return "ProfileCapabilities [platformType=" + platformType + ", spaceEfficiency=" + spaceEfficiency
				+ ", tieringPolicy=" + tieringPolicy + ", compression=" + compression + ", deduplication="
				+ deduplication + ", encryption=" + encryption + ", qos=" + qos + "]";
	}

}

package com.soltevo.storage.model.response;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * NON_NULL drops every unset field from the output. That is why all values are boxed (Integer,
 * Double, Boolean): a primitive would always be written as 0 or false. The JSON keys come from the
 * getter names, not the field names. For example, the field aggrDTO appears as "aggr" and
 * autoSizeDTO as "autoSize". Renaming a getter therefore changes the wire format.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FlexVolumeDTO {
    /**
     * The volumeUuid.
     */
    private String uuid;

    /**
     * The volumeName.
     */
    private String name;

    /**
     * The volumeSvm.
     */
    private SvmConciseDTO svm;

    /**
     * The volumeCluster.
     */
    private ClusterConciseDTO cluster;

    /**
     * The volumeType.
     */
    private String type;

    /**
     * The volumeState.
     */
    private String state;

    /**
     * The volumeLunCount.
     */
    private Integer lunCount;

    /**
     * The volumeAggregate.
     */
    private AggrDTO aggrDTO;

    /**
     * The volumeExport.
     */
    private ExportDTO exportDTO;

    /**
     * The capacity.
     */
    private CapacityDTO capacityDTO;

    /**
     * The sisSaved.
     */
    private Double sisSaved;

    /**
     * The spaceGuarenteeEnabled.
     */
    private Boolean spaceGuarenteeEnabled;

    /**
     * The autoSize.
     */
    private AutoSizeDTO autoSizeDTO;

    /** The volumeCompression. */
    private String compression;

    /** The volumeDedupe. */
    private String dedupe;

    /** The encryptionEnabled. */
    private Boolean encryption;

    private String tieringPolicy;

    /** The source. */
    private SourceDTO sourceDTO;

    private FlexVolQosDTO qos;

    private SnapMirrorDTO snapmirror;

    private SnapshotDTO snapshotDTO;

    private SnapshotPolicyDTO snapshotPolicyDTO;

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public SvmConciseDTO getSvm() {
		return svm;
	}

	public void setSvm(SvmConciseDTO svm) {
		this.svm = svm;
	}

	public ClusterConciseDTO getCluster() {
        return this.cluster;
    }

    public void setCluster(final ClusterConciseDTO cluster) {
        this.cluster = cluster;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getState() {
        return this.state;
    }

    public void setState(final String state) {
        this.state = state;
    }

    /**
     * Null when the count was not reported. Callers must not unbox it without a check.
     */
    public Integer getLunCount() {
        return this.lunCount;
    }

    public void setLunCount(final Integer lunCount) {
        this.lunCount = lunCount;
    }

    /**
     * The getter name gives the key "aggr". The "DTO" suffix of the field never reaches the JSON.
     */
    public AggrDTO getAggr() {
        return this.aggrDTO;
    }

    public void setAggr(final AggrDTO aggrDTO) {
        this.aggrDTO = aggrDTO;
    }

    /**
     * Gets exportDTO.
     *
     * @return Value of exportDTO.
     */
    public ExportDTO getExport() {
        // Exposed as "export", not "exportDTO".
        return this.exportDTO;
    }

    /**
     * Sets new exportDTO.
     *
     * @param exportDTO
     *            New value of exportDTO.
     */
    public void setExport(final ExportDTO exportDTO) {
        this.exportDTO = exportDTO;
    }

    /**
     * Gets capacityDTO.
     *
     * @return Value of capacityDTO.
     */
    public CapacityDTO getCapacity() {
        // Exposed as "capacity". The nested CapacityDTO is omitted entirely when null.
        return this.capacityDTO;
    }

    /**
     * Sets new capacityDTO.
     *
     * @param capacityDTO
     *            New value of capacityDTO.
     */
    public void setCapacity(final CapacityDTO capacityDTO) {
        this.capacityDTO = capacityDTO;
    }

    /**
     * Gets sisSaved.
     *
     * @return Value of sisSaved.
     */
    public Double getSisSaved() {
        return this.sisSaved;
    }

    /**
     * Sets new sisSaved.
     *
     * @param sisSaved
     *            New value of sisSaved.
     */
    public void setSisSaved(final Double sisSaved) {
        this.sisSaved = sisSaved;
    }

    /**
     * Gets spaceGuarenteeEnabled.
     *
     * @return Value of spaceGuarenteeEnabled.
     */
    public Boolean getSpaceGuarenteeEnabled() {
        // Keeps the "get" prefix because Jackson recognizes "is" getters only for primitive
        // boolean. Changing this to isSpaceGuarenteeEnabled would drop the property from the JSON.
        // The misspelt name is itself the JSON key.
        return this.spaceGuarenteeEnabled;
    }

    /**
     * Sets new spaceGuarenteeEnabled.
     *
     * @param spaceGuarenteeEnabled
     *            New value of spaceGuarenteeEnabled.
     */
    public void setSpaceGuarenteeEnabled(final Boolean spaceGuarenteeEnabled) {
        this.spaceGuarenteeEnabled = spaceGuarenteeEnabled;
    }

    /**
     * Gets autoSize.
     *
     * @return Value of autoSize.
     */
    public AutoSizeDTO getAutoSize() {
        // Exposed as "autoSize".
        return this.autoSizeDTO;
    }

    /**
     * Sets new autoSize.
     *
     * @param autoSizeDTO
     *            New value of autoSize.
     */
    public void setAutoSize(final AutoSizeDTO autoSizeDTO) {
        this.autoSizeDTO = autoSizeDTO;
    }

    /**
     * Gets compression.
     *
     * @return Value of compression.
     */
    public String getCompression() {
        return this.compression;
    }

    /**
     * Sets new compression.
     *
     * @param compression
     *            New value of compression.
     */
    public void setCompression(final String compression) {
        this.compression = compression;
    }

    /**
     * Gets dedupe.
     *
     * @return Value of dedupe.
     */
    public String getDedupe() {
        return this.dedupe;
    }

    /**
     * Sets new dedupe.
     *
     * @param dedupe
     *            New value of dedupe.
     */
    public void setDedupe(final String dedupe) {
        this.dedupe = dedupe;
    }

    /**
     * Gets encryption.
     *
     * @return Value of encryption.
     */
    public Boolean getEncryption() {
        // Null means not reported, not disabled. Boolean.TRUE.equals(...) avoids an unboxing
        // NullPointerException.
        return this.encryption;
    }

    /**
     * Sets new encryption.
     *
     * @param encryption
     *            New value of encryption.
     */
    public void setEncryption(final Boolean encryption) {
        this.encryption = encryption;
    }

	public String getTieringPolicy() {
		return tieringPolicy;
	}

	public void setTieringPolicy(String tieringPolicy) {
		this.tieringPolicy = tieringPolicy;
	}

    /**
     * Gets source.
     *
     * @return Value of source.
     */
    public SourceDTO getSource() {
        // Exposed as "source".
        return this.sourceDTO;
    }

    /**
     * Sets new source.
     *
     * @param sourceDTO
     *            New value of source.
     */
    public void setSource(final SourceDTO sourceDTO) {
        this.sourceDTO = sourceDTO;
    }

    /**
     * Gets qos.
     *
     * @return Value of qos.
     */
    public FlexVolQosDTO getQos() {
        return this.qos;
    }

    /**
     * Sets new qos.
     *
     * @param qos
     *            New value of qos.
     */
    public void setQos(final FlexVolQosDTO qos) {
        this.qos = qos;
    }

    /**
     * Gets snapmirror.
     *
     * @return Value of snapmirror.
     */
    public SnapMirrorDTO getSnapmirror() {
        return snapmirror;
    }

    /**
     * Sets new snapmirror.
     *
     * @param snapmirror
     *            New value of snapmirror.
     */
    public void setSnapmirror(final SnapMirrorDTO snapmirror) {
        this.snapmirror = snapmirror;
    }

    /**
     * Gets snapshot.
     *
     * @return Value of snapshot.
     */
    public SnapshotDTO getSnapshot() {
        // Exposed as "snapshot". The getSnapshotPolicy getter below likewise gives the key
        // "snapshotPolicy".
        return snapshotDTO;
    }

    /**
     * Sets new snapshot.
     *
     * @param snapshotDTO
     *            New value of snapshot.
     */
    public void setSnapshot(final SnapshotDTO snapshotDTO) {
        this.snapshotDTO = snapshotDTO;
    }

    /**
     * Gets snapshotPolicy.
     *
     * @return Value of snapshotPolicy.
     */
    public SnapshotPolicyDTO getSnapshotPolicy() {
        return snapshotPolicyDTO;
    }

    /**
     * Sets new snapshotPolicy.
     *
     * @param snapshotPolicyDTO
     *            New value of snapshotPolicy.
     */
    public void setSnapshotPolicy(final SnapshotPolicyDTO snapshotPolicyDTO) {
        this.snapshotPolicyDTO = snapshotPolicyDTO;
    }

	/**
	 * Calls toString on every nested DTO, so the output grows with the whole object graph. Null
	 * members print as "null".
	 */
	@Override
	public String toString() {
		return "FlexVolume{" +
				", uuid='" + uuid + '\'' +
				", name='" + name + '\'' +
				", svm=" + svm +
				", cluster=" + cluster +
				", type=" + type +
				", state=" + state +
				", lunCount=" + lunCount +
				", aggr=" + aggrDTO +
				", export=" + exportDTO +
				", capacity=" + capacityDTO +
				", sisSaved=" + sisSaved +
				", spaceGuarenteeEnabled=" + spaceGuarenteeEnabled +
				", autoSize=" + autoSizeDTO +
				", compression='" + compression + '\'' +
				", dedupe='" + dedupe + '\'' +
				", encryption=" + encryption +
				", tieringPolicy='" + tieringPolicy + '\'' +
				", source=" + sourceDTO +
				", qos=" + qos +
				", snapmirror=" + snapmirror +
				", snapshot=" + snapshotDTO +
				", snapshotPolicy=" + snapshotPolicyDTO +
				'}';
	}
    
}

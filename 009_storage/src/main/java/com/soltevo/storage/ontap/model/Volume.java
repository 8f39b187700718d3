package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Volume
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Volume {
    @JsonProperty("aggregates")
    @SerializedName("aggregates")
    private List<DiskAggregates> aggregates = null;

    @JsonProperty("autosize")
    @SerializedName("autosize")
    private VolumeAutosize autosize = null;

    @JsonProperty("efficiency")
    @SerializedName("efficiency")
    private VolumeEfficiency efficiency = null;

    @JsonProperty("encryption")
    @SerializedName("encryption")
    private VolumeEncryption encryption = null;

    @JsonProperty("guarantee")
    @SerializedName("guarantee")
    private VolumeGuarantee guarantee = null;

    @JsonProperty("space")
    @SerializedName("space")
    private VolumeSpace space = null;

    @JsonProperty("is_svm_root")
    @SerializedName("is_svm_root")
    private Boolean isSvmRoot = null;

    @JsonProperty("name")
    @SerializedName("name")
    private String name = null;

    @JsonProperty("nas")
    @SerializedName("nas")
    private VolumeNas nas = null;

    @JsonProperty("size")
    @SerializedName("size")
    private BigInteger size = null;

    @JsonProperty("qos")
    @SerializedName("qos")
    private VolumeQos qos = null;

    @JsonProperty("snapmirror")
    @SerializedName("snapmirror")
    private VolumeSnapmirror snapmirror = null;

    @JsonProperty("snapshot_policy")
    @SerializedName("snapshot_policy")
    private SnapshotPolicyScheduleSnapshotPolicy snapshotPolicy = null;
	@JsonProperty("clone")
	@SerializedName("clone")
	private VolumeClone clone = null;

	/**
	 * The JSON key differs from the Java name. Jackson ties getSnapdirAccess and setSnapdirAccess
	 * to this field through the shared name snapdirAccess, so renaming the field or its accessors
	 * separately makes Jackson see a second property under the Java name.
	 */
	@JsonProperty("snapshot_directory_access_enabled")
	@SerializedName("snapshot_directory_access_enabled")
	private Boolean snapdirAccess = null;

	@JsonProperty("consistency_group")
	@SerializedName("consistency_group")
	private VolumeConsistencyGroup consistencyGroup = null;

	/**
	 * Specifies the state of the &#x60;anti_ransomware&#x60; configuration.
	 */
	@JsonAdapter(AntiRansomwareStateEnum.Adapter.class)
	public enum AntiRansomwareStateEnum {
		disabled("disabled"),
		enabled("enabled"),
		dry_run("dry_run"),
		paused("paused"),
		disable_in_progress("disable_in_progress"),
		enable_paused("enable_paused"),
		dry_run_paused("dry_run_paused");

		private String value;

		AntiRansomwareStateEnum(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Matching is exact and case-sensitive against the wire string. Any text not listed, such
		 * as "Enabled" or a state the API adds later, yields null instead of an exception. A null
		 * antiRansomwareState can therefore mean either absent or unrecognised.
		 */
		public static AntiRansomwareStateEnum fromValue(String text) {
			for (AntiRansomwareStateEnum b : AntiRansomwareStateEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public static class Adapter extends TypeAdapter<AntiRansomwareStateEnum> {
			@Override
			public void write(final JsonWriter jsonWriter, final AntiRansomwareStateEnum enumeration) throws IOException {
				jsonWriter.value(enumeration.getValue());
			}

			/**
			 * The token is read as a string and mapped through fromValue, so an unknown state
			 * decodes to null rather than failing the whole Volume.
			 */
			@Override
			public AntiRansomwareStateEnum read(final JsonReader jsonReader) throws IOException {
				Object value = jsonReader.nextString();
				return AntiRansomwareStateEnum.fromValue(String.valueOf(value));
			}
		}
	}

	/**
	 * Specifies the state of the &#x60;anti_ransomware&#x60; configuration.
	 */
	@JsonProperty("anti_ransomware_state")
	@SerializedName("anti_ransomware_state")
	private AntiRansomwareStateEnum antiRansomwareState = null;

	@JsonProperty("anti_ransomware")
	@SerializedName("anti_ransomware")
	private VolumeAntiRansomware antiRansomware = null;

    /**
     * Fluent setters return this so a request can be built in one chain, for example new
     * Volume().name("vol_a").size(size). Each call overwrites any earlier value for that field.
     */
    public Volume snapshotPolicy(SnapshotPolicyScheduleSnapshotPolicy snapshotPolicy) {
        this.snapshotPolicy = snapshotPolicy;
        return this;
    }

    @ApiModelProperty(value = "")
    public SnapshotPolicyScheduleSnapshotPolicy getSnapshotPolicy() {
        return snapshotPolicy;
    }

    public void setSnapshotPolicy(SnapshotPolicyScheduleSnapshotPolicy snapshotPolicy) {
        this.snapshotPolicy = snapshotPolicy;
    }

    /**
     * The JSON key "state" maps through the Gson adapter on StateEnum. An unrecognised state
     * string leaves this field null.
     */
    @JsonProperty("state")
    @SerializedName("state")
    private StateEnum state = null;

    /**
     * The operational state of the volume.
     */
    @JsonAdapter(StateEnum.Adapter.class)
    public enum StateEnum {
        /**
         * These constant names double as Jackson's JSON text and must stay equal to their values.
         * For example, "online" maps to online, while "Online" maps to null.
         */
        error("error"), mixed("mixed"), offline("offline"), restricted("restricted"), online("online");

        private String value;

        StateEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Same rule as the other enums: exact match only, and unknown text returns null.
         */
        public static StateEnum fromValue(String text) {
            for (StateEnum b : StateEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Gson adapter for StateEnum. It round-trips through value and fromValue like the other
         * enum adapters.
         */
        public static class Adapter extends TypeAdapter<StateEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StateEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return StateEnum.fromValue(String.valueOf(value));
            }
        }
    }

    /**
     * The style of the volume. If \&quot;style\&quot; is not specified, the volume type is
     * determined based on the specified aggregates. Specifying a single aggregate,
     * without \&quot;constituents_per_aggregate\&quot;, creates a flexible volume. Specifying
     * multiple aggregates, or a single aggregate with \&quot;constituents_per_aggregate\&quot;,
     * creates a FlexGroup. Specifying a volume \&quot;style\&quot; creates a volume of that
     * type. For example, if the style is \&quot;flexvol\&quot; you must specify a single aggregate.
     * If the style is \&quot;flexgroup\&quot;, the system either uses the specified aggregates
     * or automatically provisions aggregates if there are no specified
     * aggregates.<br> flexvol &dash; flexible volumes and FlexClone volumes<br>
     * flexgroup &dash; FlexGroups.
     */
    @JsonAdapter(StyleEnum.Adapter.class)
    public enum StyleEnum {
        /**
         * Constant names must match their values for Jackson and Gson to agree. When the style is
         * omitted, the volume kind follows from the aggregates list, as the enum comment
         * describes.
         */
        flexvol("flexvol"), flexgroup("flexgroup");

        private String value;

        StyleEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact, case-sensitive match. "FlexGroup" or any unlisted style returns null.
         */
        public static StyleEnum fromValue(String text) {
            for (StyleEnum b : StyleEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Gson adapter for StyleEnum. It round-trips through value and fromValue.
         */
        public static class Adapter extends TypeAdapter<StyleEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StyleEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StyleEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return StyleEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @SerializedName("style")
    private StyleEnum style = null;

    @JsonProperty("svm")
    @SerializedName("svm")
    private VolumeSvm svm = null;

    @JsonProperty("tiering")
    @SerializedName("tiering")
    private VolumeTiering tiering = null;

    @JsonProperty("type")
    @SerializedName("type")
    private TypeEnum type = null;

    /**
     * Type of the volume.<br> rw &dash; read-write volume.<br> dp &dash;
     * data-protection volume.<br> ls &dash; load-sharing `dp` volume. Valid in GET.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        /**
         * Constant names must match their values for Jackson and Gson to agree.
         */
        rw("rw"), dp("dp"), ls("ls");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact, case-sensitive match. Any unlisted type returns null.
         */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Gson adapter for TypeEnum. It round-trips through value and fromValue.
         */
        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }
    }

    @JsonProperty("use_mirrored_aggregates")
    @SerializedName("use_mirrored_aggregates")
    private Boolean useMirroredAggregates = null;

    /**
     * setUuid exists, but there is no fluent uuid method. The UUID is normally filled from a
     * response rather than chained into a request.
     */
    @JsonProperty("uuid")
    @SerializedName("uuid")
    private String uuid = null;

    public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public Volume aggregates(List<DiskAggregates> aggregates) {
        this.aggregates = aggregates;
        return this;
    }

    /**
     * The list is created on first use so items can be added to a Volume that was never given one.
     * A list passed to aggregates or setAggregates is stored without copying, so items added here
     * also show up in the caller's list. A list that does not support add makes this call throw.
     */
    public Volume addAggregatesItem(DiskAggregates aggregatesItem) {
        if (this.aggregates == null) {
            this.aggregates = new ArrayList<DiskAggregates>();
        }
        this.aggregates.add(aggregatesItem);
        return this;
    }

    /**
     * Aggregate hosting the volume. Required on POST.
     * 
     * @return aggregates
     **/
    @ApiModelProperty(value = "Aggregate hosting the volume. Required on POST.")
    public List<DiskAggregates> getAggregates() {
        return aggregates;
    }

    public void setAggregates(List<DiskAggregates> aggregates) {
        this.aggregates = aggregates;
    }

    public Volume autosize(VolumeAutosize autosize) {
        this.autosize = autosize;
        return this;
    }

    /**
     * Get autosize
     * 
     * @return autosize
     **/
    @ApiModelProperty(value = "")
    public VolumeAutosize getAutosize() {
        return autosize;
    }

    public void setAutosize(VolumeAutosize autosize) {
        this.autosize = autosize;
    }

	public Volume clone(VolumeClone clone) {
		this.clone = clone;
		return this;
	}

    /**
	 * Get clone
	 * 
	 * @return clone
	 **/
	@ApiModelProperty(value = "")
	public VolumeClone getClone() {
		return clone;
	}

	public void setClone(VolumeClone clone) {
		this.clone = clone;
	}

    public Volume efficiency(VolumeEfficiency efficiency) {
        this.efficiency = efficiency;
        return this;
    }

    /**
     * Get efficiency
     * 
     * @return efficiency
     **/
    @ApiModelProperty(value = "")
    public VolumeEfficiency getEfficiency() {
        return efficiency;
    }

    public void setEfficiency(VolumeEfficiency efficiency) {
        this.efficiency = efficiency;
    }

    public Volume encryption(VolumeEncryption encryption) {
        this.encryption = encryption;
        return this;
    }

    /**
     * Get encryption
     * 
     * @return encryption
     **/
    @ApiModelProperty(value = "")
    public VolumeEncryption getEncryption() {
        return encryption;
    }

    public void setEncryption(VolumeEncryption encryption) {
        this.encryption = encryption;
    }

    public Volume guarantee(VolumeGuarantee guarantee) {
        this.guarantee = guarantee;
        return this;
    }

    /**
     * Get guarantee
     * 
     * @return guarantee
     **/
    public VolumeGuarantee getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(VolumeGuarantee guarantee) {
        this.guarantee = guarantee;
    }

    /**
     * Specifies whether the volume is a root volume of the SVM it belongs to.
     * 
     * @return isSvmRoot
     **/
    @ApiModelProperty(value = "Specifies whether the volume is a root volume of the SVM it belongs to.")
    public Boolean isIsSvmRoot() {
        // Returns the same field as getIsSvmRoot. A null result means the value was not set or not
        // present in the response.
        return isSvmRoot;
    }

    public Volume snapmirror(VolumeSnapmirror snapmirror) {
        this.snapmirror = snapmirror;
        return this;
    }

    /**
     * Get snapmirror
     * 
     * @return snapmirror
     **/
    @ApiModelProperty(value = "")
    public VolumeSnapmirror getSnapmirror() {
        return snapmirror;
    }

    public void setSnapmirror(VolumeSnapmirror snapmirror) {
        this.snapmirror = snapmirror;
    }

    public Volume consistencyGroup(VolumeConsistencyGroup consistencyGroup) {
        this.consistencyGroup = consistencyGroup;
        return this;
    }

    /**
     * Get consistency_group
     * 
     * @return consistency_group
     **/
    @ApiModelProperty(value = "")
    public VolumeConsistencyGroup getConsistencyGroup() {
        return consistencyGroup;
    }

    public void setConsistencyGroup(VolumeConsistencyGroup consistencyGroup) {
        this.consistencyGroup = consistencyGroup;
    }

    /**
     * The name rules in the getter's comment are not checked here: the leading letter or
     * underscore, the 197 or 203 character limit, and uniqueness within an SVM.
     */
    public Volume name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Volume name. The name of volume must start with an alphabetic character (a to
     * z or A to Z) or an underscore (_). The name must be 197 or fewer characters
     * in length for FlexGroups, and 203 or fewer characters in length for all other
     * types of volumes. Volume names must be unique within an SVM. Required on
     * POST.
     * 
     * @return name
     **/
    @ApiModelProperty(example = "vol_cs_dept", value = "Volume name. The name of volume must start with an alphabetic character (a to z or A to Z) or an underscore (_). The name must be 197 or fewer characters in length for FlexGroups, and 203 or fewer characters in length for all other types of volumes. Volume names must be unique within an SVM. Required on POST.")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Volume nas(VolumeNas nas) {
        this.nas = nas;
        return this;
    }

    /**
     * Get nas
     * 
     * @return nas
     **/
    @ApiModelProperty(value = "")
    public VolumeNas getNas() {
        return nas;
    }

    public void setNas(VolumeNas nas) {
        this.nas = nas;
    }

    /**
     * Any value is accepted here, including zero or negative numbers. The byte limits in the
     * getter's comment are not enforced in this class. For example, a FlexGroup with 4
     * constituents has a documented minimum of 4 × 200MB = 800MB and a recommended 4 × 100GB =
     * 400GB.
     */
    public Volume size(BigInteger size) {
        this.size = size;
        return this;
    }

    /**
     * Physical size of the volume, in bytes. The minimum size for a FlexVol volume
     * is 20MB and the minimum size for a FlexGroup volume is 200MB per constituent.
     * The recommended size for a FlexGroup volume is a minimum of 100GB per
     * constituent. For all volumes, the default size is equal to the minimum size.
     * 
     * @return size
     **/
    @ApiModelProperty(value = "Physical size of the volume, in bytes. The minimum size for a FlexVol volume is 20MB and the minimum size for a FlexGroup volume is 200MB per constituent. The recommended size for a FlexGroup volume is a minimum of 100GB per constituent. For all volumes, the default size is equal to the minimum size.")
    public BigInteger getSize() {
        return size;
    }

    public void setSize(BigInteger size) {
        this.size = size;
    }

    public Volume space(VolumeSpace space) {
        this.space = space;
        return this;
    }

    /**
     * Get space
     * 
     * @return space
     **/
    @ApiModelProperty(value = "")
    public VolumeSpace getSpace() {
        return space;
    }

    public void setSpace(VolumeSpace space) {
        this.space = space;
    }

    public Volume state(StateEnum state) {
        this.state = state;
        return this;
    }

    /**
     * The operational state of the volume.
     * 
     * @return state
     **/
    public StateEnum getState() {
        return state;
    }

    public void setState(StateEnum state) {
        this.state = state;
    }

    public Volume style(StyleEnum style) {
        this.style = style;
        return this;
    }

    /**
     * The style of the volume. If \&quot;style\&quot; is not specified, the volume type is
     * determined based on the specified aggregates. Specifying a single aggregate,
     * without \&quot;constituents_per_aggregate\&quot;, creates a flexible volume. Specifying
     * multiple aggregates, or a single aggregate with \&quot;constituents_per_aggregate\&quot;,
     * creates a FlexGroup. Specifying a volume \&quot;style\&quot; creates a volume of that
     * type. For example, if the style is \&quot;flexvol\&quot; you must specify a single aggregate.
     * If the style is \&quot;flexgroup\&quot;, the system either uses the specified aggregates
     * or automatically provisions aggregates if there are no specified
     * aggregates.<br> flexvol &dash; flexible volumes and FlexClone volumes<br>
     * flexgroup &dash; FlexGroups.
     * 
     * @return style
     **/
    @ApiModelProperty(value = "The style of the volume. If \"style\" is not specified, the volume type is determined based on the specified aggregates. Specifying a single aggregate, without \"constituents_per_aggregate\", creates a flexible volume. Specifying multiple aggregates, or a single aggregate with \"constituents_per_aggregate\", creates a FlexGroup. Specifying a volume \"style\" creates a volume of that type. For example, if the style is \"flexvol\" you must specify a single aggregate. If the style is \"flexgroup\", the system either uses the specified aggregates or automatically provisions aggregates if there are no specified aggregates.<br>flexvol &dash; flexible volumes and FlexClone volumes<br>flexgroup &dash; FlexGroups.")
    public StyleEnum getStyle() {
        return style;
    }

    public void setStyle(StyleEnum style) {
        this.style = style;
    }

    public Volume qos(VolumeQos qos) {
        this.qos = qos;
        return this;
    }

    /**
     * Get qos
     * 
     * @return qos
     **/
    @ApiModelProperty(value = "")
    public VolumeQos getQos() {
        return qos;
    }

    public void setQos(VolumeQos qos) {
        this.qos = qos;
    }

    public Volume svm(VolumeSvm svm) {
        this.svm = svm;
        return this;
    }

    /**
     * Get svm
     * 
     * @return svm
     **/
    @ApiModelProperty(value = "")
    public VolumeSvm getSvm() {
        return svm;
    }

    public void setSvm(VolumeSvm svm) {
        this.svm = svm;
    }

    public Volume tiering(VolumeTiering tiering) {
        this.tiering = tiering;
        return this;
    }

    /**
     * Get tiering
     * 
     * @return tiering
     **/
    @ApiModelProperty(value = "")
    public VolumeTiering getTiering() {
        return tiering;
    }

    public void setTiering(VolumeTiering tiering) {
        this.tiering = tiering;
    }

    public Volume type(TypeEnum type) {
        this.type = type;
        return this;
    }

    /**
     * Type of the volume.<br> rw &dash; read-write volume.<br> dp &dash;
     * data-protection volume.<br> ls &dash; load-sharing `dp` volume. Valid in GET.
     * 
     * @return type
     **/
    @ApiModelProperty(value = "Type of the volume.<br>rw &dash; read-write volume.<br>dp &dash; data-protection volume.<br>ls &dash; load-sharing `dp` volume. Valid in GET.")
    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public Volume useMirroredAggregates(Boolean useMirroredAggregates) {
        this.useMirroredAggregates = useMirroredAggregates;
        return this;
    }

    /**
     * Specifies whether mirrored aggregates are selected when provisioning a
     * FlexGroup without specifying \&quot;aggregates.name\&quot; or \&quot;aggregates.uuid\&quot;. Only
     * mirrored aggregates are used if this parameter is set to 'true' and only
     * unmirrored aggregates are used if this parameter is set to 'false'. Aggregate
     * level mirroring for a FlexGroup can be changed by moving all of the
     * constituents to the required aggregates. The default value is 'true' for a
     * MetroCluster configuration and is 'false' for a non-MetroCluster
     * configuration.
     * 
     * @return useMirroredAggregates
     **/
    @ApiModelProperty(value = "Specifies whether mirrored aggregates are selected when provisioning a FlexGroup without specifying \"aggregates.name\" or \"aggregates.uuid\". Only mirrored aggregates are used if this parameter is set to 'true' and only unmirrored aggregates are used if this parameter is set to 'false'. Aggregate level mirroring for a FlexGroup can be changed by moving all of the constituents to the required aggregates. The default value is 'true' for a MetroCluster configuration and is 'false' for a non-MetroCluster configuration.")
    public Boolean isUseMirroredAggregates() {
        // Both this and getUseMirroredAggregates return the same field, so either accessor gives
        // the same result. A null result means the field was not set or not returned.
        return useMirroredAggregates;
    }

    /**
     * @return the useMirroredAggregates
     */
    public Boolean getUseMirroredAggregates() {
        return useMirroredAggregates;
    }

    public void setUseMirroredAggregates(Boolean useMirroredAggregates) {
        this.useMirroredAggregates = useMirroredAggregates;
    }

    /**
     * Unique identifier for the volume. This corresponds to the instance-uuid that
     * is exposed in the CLI and ONTAPI. It does not change due to a volume move.
     * 
     * @return uuid
     **/
    @ApiModelProperty(example = "028baa66-41bd-11e9-81d5-00a0986138f7", value = "Unique identifier for the volume. This corresponds to the instance-uuid that is exposed in the CLI and ONTAPI. It does not change due to a volume move.")
    public String getUuid() {
        return uuid;
    }

	/**
	 * @return the snapdirAccess
	 */
	public Boolean getSnapdirAccess() {
		return snapdirAccess;
	}

	/**
	 * @param snapdirAccess the snapdirAccess to set
	 */
	public void setSnapdirAccess(Boolean snapdirAccess) {
		this.snapdirAccess = snapdirAccess;
	}

	/**
	 * @return the antiRansomware
	 */
	public VolumeAntiRansomware getAntiRansomware() {
		return antiRansomware;
	}

	/**
	 * @param antiRansomware the antiRansomware to set
	 */
	public void setAntiRansomware(VolumeAntiRansomware antiRansomware) {
		this.antiRansomware = antiRansomware;
	}

	/**
	 * @return the antiRansomwareState
	 */
	public AntiRansomwareStateEnum getAntiRansomwareState() {
		return antiRansomwareState;
	}

	/**
	 * @param antiRansomwareState the antiRansomwareState to set
	 */
	public void setAntiRansomwareState(AntiRansomwareStateEnum antiRansomwareState) {
		this.antiRansomwareState = antiRansomwareState;
	}

	/**
	 * @return the isSvmRoot
	 */
	public Boolean getIsSvmRoot() {
		return isSvmRoot;
	}

	/**
	 * @param isSvmRoot the isSvmRoot to set
	 */
	public void setIsSvmRoot(Boolean isSvmRoot) {
		this.isSvmRoot = isSvmRoot;
	}

    @Override
    public String toString() {
		// Fields print in a fixed order that differs from their declaration order. Unset fields
		// print as "null", and nested objects print through their own toString.
		return "Volume [aggregates=" + aggregates + ", autosize=" + autosize + ", efficiency=" + efficiency
				+ ", consistencyGroup=" + consistencyGroup + ", encryption=" + encryption + ", guarantee=" + guarantee
				+ ", space=" + space + ", isSvmRoot=" + isSvmRoot + ", name=" + name + ", nas=" + nas + ", size="
				+ size + ", qos=" + qos + ", snapmirror=" + snapmirror + ", snapshotPolicy=" + snapshotPolicy
				+ ", clone=" + clone + ", snapdirAccess=" + snapdirAccess + ", antiRansomware=" + antiRansomware
				+ ", antiRansomwareState=" + antiRansomwareState + ", state=" + state + ", style=" + style + ", svm="
				+ svm + ", tiering=" + tiering + ", type=" + type + ", useMirroredAggregates=" + useMirroredAggregates
				+ ", uuid=" + uuid + "]";
	}

}

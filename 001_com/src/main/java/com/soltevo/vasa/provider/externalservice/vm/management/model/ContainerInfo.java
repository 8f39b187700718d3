package com.soltevo.vasa.provider.externalservice.vm.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;
import java.util.UUID;

@JsonPropertyOrder({ ContainerInfo.JSON_PROPERTY_CAN_CREATE_VVOL, ContainerInfo.JSON_PROPERTY_AVAILABLE_SIZE, ContainerInfo.JSON_PROPERTY_TOTAL_SIZE, ContainerInfo.JSON_PROPERTY_UNMATCH_REASON,
        ContainerInfo.JSON_PROPERTY_UUID })


@javax.annotation.Generated(value = "io.swagger.codegen.v3.generators.java.JavaClientCodegen")
public class ContainerInfo {
    public static final String JSON_PROPERTY_CAN_CREATE_VVOL = "can_create_vvol";
    private Boolean            canCreateVvol;

    public static final String JSON_PROPERTY_AVAILABLE_SIZE = "available_size";
    private Long               availableSize;

    public static final String JSON_PROPERTY_TOTAL_SIZE = "total_size";
    private Long               totalSize;

    /**
     * return container info error if container does not match the given policy
     */
    public enum UnmatchReasonEnum {
        DUPLICATE_ENTRY("duplicate_entry"),
        NOT_FOUND("not_found"),
        NOT_SUPPORTED("not_supported"),
        STORAGE_FAULT("storage_fault"),
        CONTAINER_NAMESPACE_MISMATCH("container_namespace_mismatch"),
        OUT_OF_PROVISIONING_RESOURCE("out_of_provisioning_resource"),
        NONE("none");

        private String value;

        UnmatchReasonEnum(final String value) {
            this.value = value;
        }

        @JsonValue
        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }

        @JsonCreator
        public static UnmatchReasonEnum fromValue(final String text) {
            for (final UnmatchReasonEnum b : UnmatchReasonEnum.values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + text + "'");
        }
    }

    public static final String JSON_PROPERTY_UNMATCH_REASON = "unmatch_reason";
    private UnmatchReasonEnum  unmatchReason;

    public static final String JSON_PROPERTY_UUID = "uuid";
    private UUID               uuid;

    public ContainerInfo canCreateVvol(final Boolean canCreateVvol) {
        this.canCreateVvol = canCreateVvol;
        return this;
    }

    /**
     * availability of sufficient resources or given policy is matching with container for provisioning
     *
     * @return canCreateVvol
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "availability of sufficient resources or given policy is matching with container for provisioning")
    @JsonProperty(JSON_PROPERTY_CAN_CREATE_VVOL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Boolean getCanCreateVvol() {
        return canCreateVvol;
    }

    public void setCanCreateVvol(final Boolean canCreateVvol) {
        this.canCreateVvol = canCreateVvol;
    }

    public ContainerInfo availableSize(final Long availableSize) {
        this.availableSize = availableSize;
        return this;
    }

    /**
     * availability size of a container for provisioning
     *
     * @return availableSize
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "availability size of a container for provisioning")
    @JsonProperty(JSON_PROPERTY_AVAILABLE_SIZE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Long getAvailableSize() {
        return availableSize;
    }

    public void setAvailableSize(final Long availableSize) {
        this.availableSize = availableSize;
    }

    public ContainerInfo totalSize(final Long totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    /**
     * total size of a container for provisioning
     *
     * @return totalSize
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "total size of a container for provisioning")
    @JsonProperty(JSON_PROPERTY_TOTAL_SIZE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(final Long totalSize) {
        this.totalSize = totalSize;
    }

    public ContainerInfo unmatchReason(final UnmatchReasonEnum unmatchReason) {
        this.unmatchReason = unmatchReason;
        return this;
    }

    /**
     * return container info error if container does not match the given policy
     *
     * @return unmatchReason
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(
            value = "return container info error if container does not match the given policy")
    @JsonProperty(JSON_PROPERTY_UNMATCH_REASON)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public UnmatchReasonEnum getUnmatchReason() {
        return unmatchReason;
    }

    public void setUnmatchReason(final UnmatchReasonEnum unmatchReason) {
        this.unmatchReason = unmatchReason;
    }

    public ContainerInfo uuid(final UUID uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * container unique identifier
     *
     * @return uuid
     **/
    @javax.annotation.Nullable

    @ApiModelProperty(value = "container unique identifier")
    @JsonProperty(JSON_PROPERTY_UUID)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public UUID getUuid() {
        return uuid;
    }

    public void setUuid(final UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ContainerInfo containerInfo = (ContainerInfo) o;
        return Objects.equals(this.canCreateVvol, containerInfo.canCreateVvol) && Objects.equals(this.availableSize, containerInfo.availableSize)
                && Objects.equals(this.totalSize, containerInfo.totalSize) && Objects.equals(this.unmatchReason, containerInfo.unmatchReason) && Objects.equals(this.uuid, containerInfo.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(canCreateVvol, availableSize, totalSize, unmatchReason, uuid);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("class ContainerInfo {\n");
        sb.append("    canCreateVvol: ").append(toIndentedString(canCreateVvol)).append("\n");
        sb.append("    availableSize: ").append(toIndentedString(availableSize)).append("\n");
        sb.append("    totalSize: ").append(toIndentedString(totalSize)).append("\n");
        sb.append("    unmatchReason: ").append(toIndentedString(unmatchReason)).append("\n");
        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces (except the first line).
     */
    private String toIndentedString(final java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

}

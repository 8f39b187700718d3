/*
 * Holds the body of a snapshot request for virtual volumes: a list of volume descriptions, a
 * timeout in milliseconds and a host identifier, mapped to and from JSON with Jackson. Values come
 * in through chained builder calls, plain setters or deserialization, and leave through the
 * annotated getters, which fix the JSON names snapshot_info, timeout_ms and host_uuid and the
 * order they are written in. equals, hashCode and toString all read the same three fields, so any
 * field added later has to be added to each of them.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SnapshotVVolsRequest
 */
@JsonPropertyOrder({ SnapshotVVolsRequest.JSON_PROPERTY_SNAPSHOT_INFO, SnapshotVVolsRequest.JSON_PROPERTY_TIMEOUT_MS,
		SnapshotVVolsRequest.JSON_PROPERTY_HOST_UUID })

public class SnapshotVVolsRequest {
	public static final String JSON_PROPERTY_SNAPSHOT_INFO = "snapshot_info";
	// Starts as null rather than an empty list, so getSnapshotInfo returns null until a list is
	// set or a first item is added.
	private List<VirtualVolumeInfo> snapshotInfo = null;

	public static final String JSON_PROPERTY_TIMEOUT_MS = "timeout_ms";
	// Boxed so that an unset timeout stays null instead of reading as 0.
	private Long timeoutMs;

	public static final String JSON_PROPERTY_HOST_UUID = "host_uuid";
	private String hostUuid;

	// Keeps the caller's list by reference, without copying, and returns this so calls chain, e.g.
	// new SnapshotVVolsRequest().timeoutMs(5000L).hostUuid(id).
	public SnapshotVVolsRequest snapshotInfo(List<VirtualVolumeInfo> snapshotInfo) {

		this.snapshotInfo = snapshotInfo;
		return this;
	}

	public SnapshotVVolsRequest addSnapshotInfoItem(VirtualVolumeInfo snapshotInfoItem) {
		// Creates the list only on the first add; later adds go into the stored list itself, so a
		// list passed earlier to snapshotInfo or setSnapshotInfo is changed in place.
		if (this.snapshotInfo == null) {
			this.snapshotInfo = new ArrayList<>();
		}
		this.snapshotInfo.add(snapshotInfoItem);
		return this;
	}

	/**
	 * Get snapshotInfo
	 * 
	 * @return snapshotInfo
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_SNAPSHOT_INFO)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public List<VirtualVolumeInfo> getSnapshotInfo() {
		return snapshotInfo;
	}

	public void setSnapshotInfo(List<VirtualVolumeInfo> snapshotInfo) {
		this.snapshotInfo = snapshotInfo;
	}

	public SnapshotVVolsRequest timeoutMs(Long timeoutMs) {

		this.timeoutMs = timeoutMs;
		return this;
	}

	/**
	 * Get timeoutMs
	 * 
	 * @return timeoutMs
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_TIMEOUT_MS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Long getTimeoutMs() {
		return timeoutMs;
	}

	public void setTimeoutMs(Long timeoutMs) {
		this.timeoutMs = timeoutMs;
	}

	public SnapshotVVolsRequest hostUuid(String hostUuid) {

		this.hostUuid = hostUuid;
		return this;
	}

	/**
	 * Get hostUuid
	 * 
	 * @return hostUuid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_HOST_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getHostUuid() {
		return hostUuid;
	}

	public void setHostUuid(String hostUuid) {
		this.hostUuid = hostUuid;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		// Same instance is equal at once; the exact class check below makes a subclass instance
		// never equal, and the lists compare element by element through List.equals.
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		SnapshotVVolsRequest snapshotVVolsRequest = (SnapshotVVolsRequest) o;
		return Objects.equals(this.snapshotInfo, snapshotVVolsRequest.snapshotInfo)
				&& Objects.equals(this.timeoutMs, snapshotVVolsRequest.timeoutMs)
				&& Objects.equals(this.hostUuid, snapshotVVolsRequest.hostUuid);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal requests give equal hashes;
		// a null field counts as 0.
		return Objects.hash(snapshotInfo, timeoutMs, hostUuid);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class SnapshotVVolsRequest {\n");
		sb.append("    snapshotInfo: ").append(toIndentedString(snapshotInfo)).append("\n");
		sb.append("    timeoutMs: ").append(toIndentedString(timeoutMs)).append("\n");
		sb.append("    hostUuid: ").append(toIndentedString(hostUuid)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(java.lang.Object o) {
		if (o == null) {
			return "null";
		}
		// Indents every line after the first of a nested value's text, so "a\nb" becomes "a\n
		// b" and stays under its label.
		return o.toString().replace("\n", "\n    ");
	}

}

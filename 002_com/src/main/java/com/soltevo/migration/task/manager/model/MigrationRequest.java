/*
 * Carries the identifiers, error report, protocol endpoint list and operation for one migration
 * request. The task callbacks build it from task content with Jackson's convertValue, which fills
 * it through its setters. The operation is a public enum field marked with a Gson name, and its
 * nested Gson TypeAdapter writes each constant as its string value and reads it back through
 * fromValue. Most members are plain accessors. The endpoint list is the exception: the setter
 * copies its argument, while the getter hands out the internal list itself.
 */
package com.soltevo.migration.task.manager.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.mongo.model.ProtocolEndpoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MigrationRequest {

	private String jobId;
	private String subJobId;
	private String vcenterIP;
	private String uvaIp;
	private String vCenterIdentifier;
	private String taskId;
	private String sessionId;
	private String id;
	private String migrationUuid;
	private String uvUuid;
	private String legacyDbUuid;
	private MigrationErrorReport migrationErrorReport;
	/**
	 * Starts as an empty list, so the getter never returns null unless a subclass or reflection
	 * replaces it.
	 */
	private List<ProtocolEndpoint> protocolEndpoints = new ArrayList<ProtocolEndpoint>();

	/**
	 * Migration operation of the request
	 */
	public enum OperationEnum {
		/**
		 * Each constant's string value is identical to its constant name.
		 */
		migrating_containers("migrating_containers"), migrating_protocol_endpoints(
				"migrating_protocol_endpoints"), migrating_thresholds("migrating_thresholds");

		private String value;

		OperationEnum(String value) {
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
		 * Scans the constants in declaration order and compares each value to text; a null or
		 * unrecognised text returns null instead of throwing, e.g. "migrating_thresholds" gives
		 * migrating_thresholds, while "thresholds" gives null.
		 */
		public static OperationEnum fromValue(String text) {
			for (OperationEnum b : OperationEnum.values()) {
				if (String.valueOf(b.value).equals(text)) {
					return b;
				}
			}
			return null;
		}

		public static class Adapter extends TypeAdapter<OperationEnum> {
			@Override
			public void write(final JsonWriter jsonWriter, final OperationEnum enumeration) throws IOException {
				// A null enumeration throws NullPointerException here, because getValue is called
				// on it.
				jsonWriter.value(enumeration.getValue());
			}

			@Override
			public OperationEnum read(final JsonReader jsonReader) throws IOException {
				// Gson's nextString accepts a JSON string or number but throws
				// IllegalStateException on a JSON null; an unknown string is read as a null
				// operation through fromValue.
				String value = jsonReader.nextString();
				return OperationEnum.fromValue(String.valueOf(value));
			}
		}
	}

	/**
	 * SerializedName only affects Gson; Jackson's convertValue matches this field through its own
	 * name and accessors.
	 */
	@SerializedName("operation")
	public OperationEnum operation = null;

	/**
	 * Get operation
	 * 
	 * @return operation
	 **/
	public OperationEnum getOperation() {
		return operation;
	}

	public String getLegacyDbUuid() {
		return legacyDbUuid;
	}

	public void setLegacyDbUuid(String legacyDbUuid) {
		this.legacyDbUuid = legacyDbUuid;
	}

	public void setOperation(OperationEnum operation) {
		this.operation = operation;
	}

	public String getVcenterIP() {
		return vcenterIP;
	}

	public void setVcenterIP(String vcenterIP) {
		this.vcenterIP = vcenterIP;
	}

	public String getSubJobId() {
		return subJobId;
	}

	public void setSubJobId(String subJobId) {
		this.subJobId = subJobId;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getvCenterIdentifier() {
		return vCenterIdentifier;
	}

	public void setvCenterIdentifier(String vCenterIdentifier) {
		this.vCenterIdentifier = vCenterIdentifier;
	}

	public String getUvaIp() {
		return uvaIp;
	}

	public void setUvaIp(String uvaIp) {
		this.uvaIp = uvaIp;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns the internal list, so edits through it change this request directly.
	 */
	public List<ProtocolEndpoint> getProtocolEndpoints() {
		return protocolEndpoints;
	}

	public void setProtocolEndpoints(List<ProtocolEndpoint> protocolEndpoints) {
		// Copies the entries into a fresh list, so later changes to the caller's list do not reach
		// this request; a null argument makes addAll throw NullPointerException.
		this.protocolEndpoints = new ArrayList<ProtocolEndpoint>();
		this.protocolEndpoints.addAll(protocolEndpoints);
	}

	public String getMigrationUuid() {
		return migrationUuid;
	}

	public void setMigrationUuid(String migrationUuid) {
		this.migrationUuid = migrationUuid;
	}

	public MigrationErrorReport getMigrationErrorReport() {
		return migrationErrorReport;
	}

	public void setMigrationErrorReport(MigrationErrorReport migrationErrorReport) {
		this.migrationErrorReport = migrationErrorReport;
	}

	public String getUvUuid() {
		return uvUuid;
	}

	public void setUvUuid(String uvUuid) {
		this.uvUuid = uvUuid;
	}

	/**
	 * Lists every field except the session identifier; the VM storage policy migrate callback logs this output.
	 */
	@Override
	public String toString() {
		// The nested error report and endpoints appear through their own toString output.
		return "MigrationRequest [jobId=" + jobId + ", subJobId=" + subJobId + ", vcenterIP=" + vcenterIP + ", uvaIp="
				+ uvaIp + ", vCenterIdentifier=" + vCenterIdentifier + ", taskId=" + taskId
				+ ", id=" + id + ", migrationUuid=" + migrationUuid + ", uvUuid=" + uvUuid + ", legacyDbUuid="
				+ legacyDbUuid + ", migrationErrorReport=" + migrationErrorReport + ", protocolEndpoints="
				+ protocolEndpoints + ", operation=" + operation + "]";
	}

}

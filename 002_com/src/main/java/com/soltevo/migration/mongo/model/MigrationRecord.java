/*
 * Maps one document of the Migration collection in MongoDB. It records a migration's vCenter GUID,
 * migration UUID, uvaIP, uvUuid, two status strings and a report. Statuses are kept as plain
 * strings. The nested enums list the allowed values, with getValue() turning a constant into its
 * string and fromValue() turning a string back, and Jackson uses the same pair for JSON.
 */
package com.soltevo.migration.mongo.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "Migration")
public class MigrationRecord {
	public String getMigrationUuid() {
		return migrationUuid;
	}

	public void setMigrationUuid(String migrationUuid) {
		this.migrationUuid = migrationUuid;
	}

	public String getUvaIP() {
		return uvaIP;
	}

	public void setUvaIP(String uvaIP) {
		this.uvaIP = uvaIP;
	}

	/**
	 * Maps to MongoDB's _id and is left null by both constructors, so Spring Data generates an
	 * ObjectId string on first insert.
	 */
	@Id
	private String id;

	private String vcenterGuid;

	/**
	 * Marked for a unique index, so MongoDB rejects a second record with the same migrationUuid
	 * once the index exists. A missing value indexes as null, so only one record may leave it
	 * unset.
	 */
	@Indexed(unique = true)
	private String migrationUuid;
	
	private String uvaIP;
	
	/**
	 * The setter takes any string and does not check it against MetaDataMigrationStatusEnum, whose
	 * values are "Completed", "Failed" and "Running", not the constant names.
	 */
	private String metaDataMigrationStatus;

	private String vmStoragePolicyMigrationStatus;

	private String uvUuid;
	
	private String migrationReport;


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVcenterGuid() {
		return vcenterGuid;
	}

	public void setVcenterGuid(String vcenterGuid) {
		this.vcenterGuid = vcenterGuid;
	}

	public String getMigrationReport() {
		return migrationReport;
	}

	public void setMigrationReport(String migrationReport) {
		this.migrationReport = migrationReport;
	}

	public static enum MetaDataMigrationStatusEnum {
		COMPLETED("Completed"),
		FAILED("Failed"),
		RUNNING("Running");

		private String value;

		MetaDataMigrationStatusEnum(String v) {
			value = v;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		/**
		 * Scans the constants for an exact, case-sensitive match: "Failed" gives FAILED, but
		 * "failed" or null throws IllegalArgumentException.
		 */
		@JsonCreator
		public static MetaDataMigrationStatusEnum fromValue(String v) {
			for (MetaDataMigrationStatusEnum b : MetaDataMigrationStatusEnum.values()) {
				if (b.value.equals(v)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + v + "'");
		}
	}

	/**
	 * Shares "Failed" and "Completed" with the metadata enum but has "Pending" where that one has
	 * "Running", so "Running" converts with one enum and throws with the other.
	 */
	public static enum VmStoragePolicyMigrationStatusEnum {
		PENDING("Pending"),
		FAILED("Failed"),
		COMPLETED("Completed");

		private String value;

		VmStoragePolicyMigrationStatusEnum(String v) {
			value = v;
		}

		@JsonValue
		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return String.valueOf(value);
		}

		@JsonCreator
		public static VmStoragePolicyMigrationStatusEnum fromValue(String v) {
			for (VmStoragePolicyMigrationStatusEnum b : VmStoragePolicyMigrationStatusEnum.values()) {
				if (b.value.equals(v)) {
					return b;
				}
			}
			throw new IllegalArgumentException("Unexpected value '" + v + "'");
		}
	}

	public String getMetaDataMigrationStatus() {
		return metaDataMigrationStatus;
	}

	public void setMetaDataMigrationStatus(String metaDataMigrationStatus) {
		this.metaDataMigrationStatus = metaDataMigrationStatus;
	}

	public void setVmStoragePolicyMigrationStatus(String vmStoragePolicyMigrationStatus) {
		this.vmStoragePolicyMigrationStatus = vmStoragePolicyMigrationStatus;
	}

	/**
	 * Default No argument CTor
	 */
	public MigrationRecord() { }

	/**
	 * Fills every field but id in this positional order, with the report before uvUuid. All
	 * arguments are Strings, so the compiler cannot catch two swapped values.
	 */
	public MigrationRecord(String vcenterGuid, String migrationUuid, String uvaIP, 
			String metaDataMigrationStatus, String vmStoragePolicyMigrationStatus, 
			String migrationReport,
			String uvUuid) {
		super();
		this.vcenterGuid = vcenterGuid;
		this.migrationUuid = migrationUuid;
		this.uvaIP = uvaIP;
		this.metaDataMigrationStatus = metaDataMigrationStatus;
		this.vmStoragePolicyMigrationStatus = vmStoragePolicyMigrationStatus;
		this.migrationReport = migrationReport;
		this.uvUuid = uvUuid;
	}

	public String getVmStoragePolicyMigrationStatus() {
		return vmStoragePolicyMigrationStatus;
	}

	public String getUvUuid() {
		return uvUuid;
	}

	public void setUvUuid(String uvUuid) {
		this.uvUuid = uvUuid;
	}

	@Override
	public String toString() {
		return "MigrationRecord [id=" + id + ", vcenterGuid=" + vcenterGuid + ", migrationUuid=" + migrationUuid + ", uvaIP=" + uvaIP + ", metaDataMigrationStatus="
				+ metaDataMigrationStatus + ", vmStoragePolicyMigrationStatus=" + vmStoragePolicyMigrationStatus
				+ ", uvUuid=" + uvUuid + ", migrationReport=" + migrationReport + "]";
	}
}

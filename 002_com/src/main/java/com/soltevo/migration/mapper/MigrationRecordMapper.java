/*
 * Converts a Mongo-stored migration record into the API MigrationRecord model, copying identity
 * and report fields and translating status strings into enums.
 */
package com.soltevo.migration.mapper;

import com.soltevo.migration.model.MigrationRecord;

import java.util.UUID;

import org.springframework.stereotype.Component;

@Component
public class MigrationRecordMapper {
	
	/**
	 * dbResponse must be non-null, and its migrationUuid must be valid UUID text. UUID.fromString
	 * throws for null or malformed input, and that exception propagates through the throws clause
	 * before any status is mapped.
	 */
	public MigrationRecord dbToResponseObject(
			com.soltevo.migration.mongo.model.MigrationRecord dbResponse) throws Exception {
		
		MigrationRecord response = new MigrationRecord();
		
		response.setId(dbResponse.getId());
		response.setUuid(UUID.fromString(dbResponse.getMigrationUuid()));
		response.setUvaIP(dbResponse.getUvaIP());
		response.setVcenterGuid(dbResponse.getVcenterGuid());
		response.setMigrationReport(dbResponse.getMigrationReport());
		
		// The null check is needed because a switch on a null String throws NullPointerException.
		// Matching is exact and case-sensitive: "Completed" maps to COMPLETED, but "completed" or
		// any other text falls to the empty default and leaves the status unset.
		if(null != dbResponse.getMetaDataMigrationStatus()) {
			switch (dbResponse.getMetaDataMigrationStatus()) {
			case "Completed":
				response.setMetaDataMigrationStatus(MigrationRecord.MetaDataMigrationStatusEnum.COMPLETED);
				break;
			case "Failed":
				response.setMetaDataMigrationStatus(MigrationRecord.MetaDataMigrationStatusEnum.FAILED);
				break;
			case "Running":
				response.setMetaDataMigrationStatus(MigrationRecord.MetaDataMigrationStatusEnum.RUNNING);
				break;
			default:
			}
		}		
		// Same scheme with a different set: this status has Pending instead of Running, so
		// "Running" here leaves the storage-policy status unset.
		if(null != dbResponse.getVmStoragePolicyMigrationStatus()) {
			switch (dbResponse.getVmStoragePolicyMigrationStatus()) {
			case "Completed":
				response.setVmStoragePolicyMigrationStatus(MigrationRecord.VmStoragePolicyMigrationStatusEnum.COMPLETED);
				break;
			case "Failed":
				response.setVmStoragePolicyMigrationStatus(MigrationRecord.VmStoragePolicyMigrationStatusEnum.FAILED);
				break;
			case "Pending":
				response.setVmStoragePolicyMigrationStatus(MigrationRecord.VmStoragePolicyMigrationStatusEnum.PENDING);
				break;
			default:
			}
		}

		return response;
	}
}

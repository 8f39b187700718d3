/*
 * Static helpers for the migration service: building a MigrationRequest from a loose key-value
 * map, closing an EntityManager without letting a failure escape, wrapping varargs in a list, and
 * testing whether a string has non-blank content. The methods share no state beyond the logger.
 */
package com.soltevo.migration.util;

import com.soltevo.migration.mongo.model.MigrationErrorReport;
import com.soltevo.migration.task.manager.model.MigrationRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * <b>File :  MigrationUtility</b>
 * <p>    
 * <b>Description       : Utility class for migration module.
 * this class performs following functions
 *      a. Facilitate general conversions required by migration application.
 *      b. Provide utility methods.
 * 
 * <p>
 * 
 */

public class MigrationUtility {
	
	private static final Logger logger = LogManager.getLogger(MigrationUtility.class);	
	
	/**
	 * Copies recognized keys into the given request and returns that same object, so absent or
	 * null keys leave its fields untouched. Where two spellings feed one setter, the later check
	 * wins: if both uvaIp and uvaIP are present, uvaIP is kept.
	 */
	public static MigrationRequest getMigrationRequest(Map<String, Object> migrationData,
											MigrationRequest migrationRequest){
		if (null!= migrationData.get("uvaIp")) {
			migrationRequest.setUvaIp((String) migrationData.get("uvaIp"));
		}
		
		if (null!= migrationData.get("uvaIP")) {
			migrationRequest.setUvaIp((String) migrationData.get("uvaIP"));
		}
		
		if (null!= migrationData.get("uvUuid")) {
			migrationRequest.setUvUuid((String) migrationData.get("uvUuid"));
		}
		
		if (null!= migrationData.get("vcGuid")) {
			migrationRequest.setvCenterIdentifier((String) migrationData.get("vcGuid"));
		}
		
		if (null!=migrationData.get("vCenterIdentifier")) {
			migrationRequest.setvCenterIdentifier((String) migrationData.get("vCenterIdentifier"));
		}
		
		if (null!=migrationData.get("migrationUuid")) {
			migrationRequest.setMigrationUuid((String) migrationData.get("migrationUuid"));
		}
		
		if (null != migrationData.get("vcIp")) {
			migrationRequest.setVcenterIP((String) migrationData.get("vcIp"));
		}
		
		if (null != migrationData.get("vcenterIP")) {
			migrationRequest.setVcenterIP((String) migrationData.get("vcenterIP"));
		}
		
		if (null != migrationData.get("jobId")) {
			// String.valueOf also accepts a numeric job id, turning 42 into the text 42; the other
			// keys are cast and throw ClassCastException if they are not strings.
			migrationRequest.setJobId(String.valueOf(migrationData.get("jobId")));
		}
		
		if (null != migrationData.get("sessionId")) {
			migrationRequest.setSessionId((String) migrationData.get("sessionId"));
		}
		
		if (null != migrationData.get("migrationErrorReportId")) {
			// Only the id is set, so the request carries a reference to the report rather than its
			// loaded contents.
			MigrationErrorReport migrationErrorReport = new MigrationErrorReport();
			migrationErrorReport.setId((String) migrationData.get("migrationErrorReportId"));
			migrationRequest.setMigrationErrorReport(migrationErrorReport);
		}
		
		return migrationRequest;
	}

	/**
	 * <b>Function name : closeEntityManagerUtility</b>
	 * <p>
	 * <b>Description   : closes entity manager.
	 * @param entityManager entity manager to close, may be null
	 */
	public static void closeEntityManagerUtility(EntityManager entityManager){
		try {
			if(null!=entityManager){
				logger.info("MigrationUtility: closeEntityManagerUtility: Closing entityManager");
				entityManager.close();
			}
		} catch (Exception e) {
			logger.error("MigrationUtility: closeEntityManagerUtility: Closing entityManager failed, Exception occured ", e);
		}
	}
	
	/**
	 * Returns a new mutable ArrayList sized to the arguments, which is empty when there are none.
	 */
	public static <T> List<T> toList(T... values) {
		List<T> list = new ArrayList<T>(values.length);
		Collections.addAll(list, values);
		return list;
	}
	

    /**
     * False for null, empty or whitespace-only input: three spaces fail, while a letter surrounded
     * by spaces passes.
     */
    public static boolean isReal(String incoming) {
        return ((null != incoming) && (0 != incoming.length()) && (0 != incoming.trim().length())) ? true : false;
    }
	
}

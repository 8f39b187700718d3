/*
 * Exposes the migration REST operations by validating each request, consulting the vCenter and
 * migration-record repositories, and handing the actual work to MigrationApplicationService. The
 * vCenter guid comes from AuthorizationService rather than from the request body, and the first
 * VCenter stored under that guid supplies the host name passed to the job-starting service calls.
 * Starting a migration also depends on stored records: no record anywhere may be running, and no
 * record for this vCenter may be completed. Each handler logs failures and rethrows the same
 * exception, so callers see the original error.
 */
package com.soltevo.migration.controller;

import com.soltevo.migration.MessagesLoadConfig;
import com.soltevo.migration.api.MigrationApi;
import com.soltevo.migration.exception.MigrationException;
import com.soltevo.migration.model.JobResponse;
import com.soltevo.migration.model.MigrationRecord;
import com.soltevo.migration.model.MigrationRequest;
import com.soltevo.migration.model.MigrationResponse;
import com.soltevo.migration.model.MigrationStatusResponse;
import com.soltevo.migration.mongo.model.VCenter;
import com.soltevo.migration.repositories.mongo.MigrationRecordRepository;
import com.soltevo.migration.repositories.mongo.VCenterMongoRepository;
import com.soltevo.migration.service.AuthorizationService;
import com.soltevo.migration.service.MigrationApplicationService;
import com.soltevo.migration.service.MongoService;
import com.soltevo.migration.util.VaultUtil;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "migration", description = "Migration Operations")
@RestController
public class MigrationController implements MigrationApi {

    private static final Logger logger = LogManager.getLogger(MigrationController.class);

    @Autowired
    private MigrationApplicationService migrationApplicationService;

    /**
     * Reads stored records of the storage type com.soltevo.migration.mongo.model.MigrationRecord,
     * which is why migrate names that type in full; the imported MigrationRecord is the API model
     * returned to clients.
     */
    @Autowired
    private MigrationRecordRepository migrationMongoRepository;

    @Autowired
    MessagesLoadConfig messagesLoadConfig;

    @Autowired
    VCenterMongoRepository vCenterRepository;

    @Autowired
    private MongoService mongoService;

    @Autowired
    private VaultUtil vaultUtil;

    /**
     * Read only to include the LOG_LEVEL property in a log line.
     */
    @Autowired
    private Environment env;

    @Autowired
    private AuthorizationService authorizationService;

    /**
     * Retrieves a collection of migration resources
     *
     * @return OK. (status code 200)
     * 
     * @throws Exception incase of error
     */
    @Override
    public ResponseEntity<MigrationResponse> getAllMigrationRecords() throws Exception {
        // Starts from an empty response with a count of zero. It is replaced before returning, and
        // if the service throws, the exception propagates instead, so this empty value is never
        // sent.
        List<MigrationRecord> records = new ArrayList<>();
        MigrationResponse migrationsResponse = new MigrationResponse();
        migrationsResponse.setNumRecords(0);
        migrationsResponse.setRecords(records);
        try {
            logger.info("In getAllMigrationRecord");
            logger.debug("Debug : In getAllMigrationRecord");
            logger.error("If Error : In getAllMigrationRecord : Env" + env.getProperty("LOG_LEVEL"));
            logger.trace("Trace : In getAllMigrationRecord");
            records = migrationApplicationService.getAllMigrations();
            // numRecords is set from the returned list's size, so three stored migrations give 3.
            migrationsResponse.setNumRecords(records.size());
            migrationsResponse.setRecords(records);
            return new ResponseEntity<>(migrationsResponse, HttpStatus.OK);
        } catch (Exception ex) {
            logger.error("Error occured in getAllMigrationRecords: ", ex);
            throw ex;
        }
    }

    /**
     * Retrieves a single migration resource
     *
     * @param migrationUuid
     * 
     * @return OK. (status code 200)
     * 
     * @throws Exception incase of error
     */
    @Override
    public ResponseEntity<MigrationRecord> getMigrationRecord(UUID migrationUuid) throws Exception {

        // A null id is rejected before the try block, so the catch below does not log it. The
        // message text comes from the messages configuration under the given key.
        if (null == migrationUuid) {
            logger.error("Invalid migrationUuid");
            throw new MigrationException(messagesLoadConfig.getMessage("migration.service.migrationUuid.required"),
                    "migration");
        }
        MigrationRecord response = new MigrationRecord();
        try {
            logger.info("In getMigrationRecord by migrationUuid " + migrationUuid);
            // The UUID reaches the service in its canonical string form.
            response = migrationApplicationService.getMigration(migrationUuid.toString());
            return new ResponseEntity<>(response, HttpStatus.OK);
        } catch (Exception ex) {
            logger.error("Error occured in getMigrationRecord: ", ex);
            throw ex;
        }
    }

    /**
     * starts the migration
     *
     * @param migrationRequest (required)
     * 
     * @return OK. (status code 200)
     * 
     * @throws Exception incase of error
     */
    @Override
    public ResponseEntity<MigrationStatusResponse> migrate(MigrationRequest migrationRequest) throws Exception {
        // The guid is taken from the authorization context, not the request. It is read here but
        // checked only after the request fields, so an empty IP is reported first even when the
        // guid is also missing.
        String vcGuid = authorizationService.getVcenterGuid();
        logger.info("Starting migration");
        List<VCenter> vCenter = new ArrayList<>();
        Pattern pattern = Pattern.compile(
                "^(([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.){3}([01]?\\d\\d?|2[0-4]\\d|25[0-5])$");
        try {

            // Checks run in a fixed order and the first failure throws, so one call reports one
            // problem: IP present, IP format, VASA provider present, its username, its password,
            // then the vCenter guid.
            if (StringUtils.isEmpty(migrationRequest.getOtvIp())) {
                logger.error("Invalid IP address");
                throw new MigrationException(messagesLoadConfig.getMessage("migration.service.ip.required"), "migration");

            } else if (!pattern.matcher(migrationRequest.getOtvIp()).matches()) {
                logger.error("Invalid IP address");
                throw new MigrationException(messagesLoadConfig.getMessage("migration.service.ip.invalid", "otv"), "migration");
            }else if (null == migrationRequest.getVasaProvider()) {
                logger.error("VP object must not be empty");
                throw new MigrationException(messagesLoadConfig.getMessage("migration.service.vp.required"), "migration");

            } else if (StringUtils.isEmpty(migrationRequest.getVasaProvider().getUsername())) {
                logger.error("Invalid username");
                throw new MigrationException(messagesLoadConfig.getMessage("migration.service.username.required"), "migration");

            } else if (StringUtils.isEmpty(migrationRequest.getVasaProvider().getPassword())) {
                logger.error("Invalid password");
                throw new MigrationException(messagesLoadConfig.getMessage("migration.service.password.required"), "migration");

            } else if (StringUtils.isEmpty(vcGuid)) {
                logger.error("Invalid vCenter guid");
                throw new MigrationException(messagesLoadConfig.getMessage("migration.service.vcenteridentifier.required"),
                        "migration");
            } else {
                // A guid with no stored VCenter is rejected. If several VCenters match, only the
                // first is used below.
                vCenter = vCenterRepository.findByVcguid(vcGuid);

                if (CollectionUtils.isEmpty(vCenter)) {
                    throw new MigrationException(messagesLoadConfig.getMessage("migration.service.vcenteridentifier.didnot.match")
                            , "migration");
                }

                // Get all migration records
                List<com.soltevo.migration.mongo.model.MigrationRecord> migrations = migrationMongoRepository.findAll();

                // Checking if Any MigrationRecord status is stuck at "Running"
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(migrations)) {
                    // This scan covers every stored record across all vCenters, which allows only
                    // one running migration at a time.
                    for (com.soltevo.migration.mongo.model.MigrationRecord migration : migrations) {

                        // The comparison ignores case, so both RUNNING and Running block.
                        if (migration.getMetaDataMigrationStatus().toLowerCase().equals("running")) {
                            logger.error("Another Migration is running, cannot migrate again");
                            throw new MigrationException(messagesLoadConfig.getMessage(
                                    "migration.service.parallel.migration.not.allowed"), "migration");
                        }
                    }
                }

                // Checking if Migration already done for this vC
                List<com.soltevo.migration.mongo.model.MigrationRecord> migrationsForVc = migrationMongoRepository
                        .findByVcenterGuid(vcGuid);
                // Unlike the running check, only this vCenter's records count here, so a completed
                // migration for another vCenter does not block this one.
                if (org.apache.commons.collections4.CollectionUtils.isNotEmpty(migrationsForVc)) {
                    for (com.soltevo.migration.mongo.model.MigrationRecord migration : migrationsForVc) {

                        if (migration.getMetaDataMigrationStatus().toLowerCase().equals("completed")) {
                            logger.error("Already Migration done, cannot migrate again");
                            throw new MigrationException(messagesLoadConfig.getMessage("migration.service.already.migrated"),
                                    "migration");
                        }
                    }
                }

                // The job starts only after every check passes. The status the service set is then
                // replaced with the configured success message.
                MigrationStatusResponse job = migrationApplicationService.initiateMigrationJob(
                        vCenter.get(0).getHostName(), migrationRequest);
                job.setStatus(messagesLoadConfig.getMessage("migration.service.success.message"));
                logger.info("Migration job started with ID: " + job.getId());
                return new ResponseEntity<>(job, HttpStatus.OK);
    
            }
        } catch (MigrationException ex) {
            // MigrationException is caught separately only so it is logged with its own message;
            // both branches rethrow the same exception object.
            logger.error("Migration Conroller: MigrationException occured: ", ex);
            throw ex;
        } catch (Exception e) {
            logger.error("Migration Conroller: Exception occured in migration: ", e);
            throw e;
        }
    }

    /**
     * Remove an individual migration resource
     *
     * @param migrationUuid
     * 
     * @return No Content (status code 204)
     * 
     * @throws Exception incase of error
     */
    @Override
    public ResponseEntity<Void> deleteMigration(UUID migrationUuid) throws Exception {
        // The null check sits outside the try, so this case is not logged with the delete-failed
        // message.
        if (null == migrationUuid) {
            logger.error("Invalid migrationUuid");
            throw new MigrationException(messagesLoadConfig.getMessage("migration.service.migrationUuid.required"),
                    "migration");
        }
        try {
            MigrationRecord migrationRecord = migrationApplicationService.getMigration(migrationUuid.toString());
            // Throws when no record is found or when the record's vCenter guid is null or empty,
            // since the cleanup below needs that guid. The UUID is appended directly to the
            // configured message.
            if (null == migrationRecord || !StringUtils.isNotEmpty(migrationRecord.getVcenterGuid())) {
                logger.error("Migration service delete failed, No migration record against migration uuid: "
                        + migrationUuid.toString());
                throw new MigrationException(messagesLoadConfig.getMessage(
                        "no.migration.record.against.migration.uuid") + migrationUuid.toString(), "migration");
            } else {

                // Cleanup Migrated data
                logger.info("Deleting migrated meta data migrationUuid " + migrationUuid);
                // The record is read before anything is deleted, so its vCenter guid is still
                // available here. The three deletions run in order and stop at the first
                // exception; for example, a failure in deleteMigrationRecord leaves the error
                // reports in place.
                migrationApplicationService.cleanUpMigratedData(String.valueOf(migrationUuid),
                        migrationRecord.getVcenterGuid());

                // Clear migration record
                logger.info("Deleting deleteMigrationRecord");
                migrationApplicationService.deleteMigrationRecord(migrationUuid.toString());

                // Clear error report
                logger.info("Deleting migrated error results for migrationUuid " + migrationUuid);
                migrationApplicationService.deleteMigrationErrorReports(String.valueOf(migrationUuid));
                logger.info("deleteMigration");

            }
        } catch (Exception ex) {
            // Only the exception message is logged, after the configured delete-failed text, and
            // the exception is then rethrown.
            logger.error(messagesLoadConfig.getMessage("migration.service.delete.failed") + ex.getMessage());
            throw ex;
        }
        // The 204 response with no body is reached only when every step above has completed.
        return new ResponseEntity<>(HttpStatus.NO_CONTENT);
    }
    
    /**
	 * Starts the migration patch job for the given migration
	 * 
	 * @param migrationUuid (required)
	 * @return OK. (status code 200)
	 * 
	 * @throws Exception incase of error
	 */
    @Override
    public ResponseEntity<MigrationStatusResponse> patchMigration(UUID migrationUuid) throws Exception {
    	
    	List<VCenter> vCenter = new ArrayList<>();
    	// Uses the same null-id and vCenter-guid checks as migrate, but makes no running or
    	// completed checks before the patch job starts.
    	if (null == migrationUuid) {
            logger.error("Invalid migration uuid");
            throw new MigrationException(
                    messagesLoadConfig.getMessage("migration.service.migrationUuid.required"), "migration");
        } else {
        	String vcGuid = authorizationService.getVcenterGuid();
    		
    		if (StringUtils.isEmpty(vcGuid)) {
    			logger.error("Invalid vCenter guid");
                throw new MigrationException(
                        messagesLoadConfig.getMessage("migration.service.vcenteridentifier.required"),
                        "migration");
            }else {
            	vCenter = vCenterRepository.findByVcguid(vcGuid);
            					
    			if (CollectionUtils.isEmpty(vCenter)) {
    				throw new MigrationException(messagesLoadConfig.getMessage("migration.service.vcenteridentifier.didnot.match")
    						, "migration");
    			}
    			 // The service's response is returned as it is; unlike migrate, its status is not
    			 // overwritten.
    			 MigrationStatusResponse job = migrationApplicationService
    	                    .initiateMigrationPatchJob(vCenter.get(0).getHostName(), migrationUuid);

    	            return new ResponseEntity<>(job, HttpStatus.OK);
            }
        }
    }
    
    /**
     * Performs no validation and returns 202 Accepted with whatever job the service reports, so
     * the work need not be finished when the response is sent.
     */
    @Override
	public ResponseEntity<JobResponse> upgradeiGroupsAndASA() throws Exception {
		logger.info("MigrationController: upgradeiGroupsAndASA: Start");
		JobResponse upgradeResponseJob = migrationApplicationService.upgradeiGroupsAndASA();
		ResponseEntity<JobResponse> response = new ResponseEntity<>(upgradeResponseJob, HttpStatus.ACCEPTED);
		return response;
	}

}

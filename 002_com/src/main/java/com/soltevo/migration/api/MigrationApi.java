/*
 * Declares the REST contract for migrations with Spring MVC mappings and Swagger annotations.
 * Every operation is a default method that answers 501 Not Implemented, so a controller
 * implementing the interface must override each one it serves, and it inherits the mappings and
 * parameter binding declared here. Listing, starting, fetching, deleting and patching migrations
 * share two paths, told apart by HTTP method, and a separate path starts an upgrade job. The
 * response codes given to Swagger describe the overriding implementations, not these defaults.
 */
package com.soltevo.migration.api;

import com.soltevo.migration.model.JobResponse;
import com.soltevo.migration.model.MigrationRecord;
import com.soltevo.migration.model.MigrationRequest;
import com.soltevo.migration.model.MigrationResponse;
import com.soltevo.migration.model.MigrationStatusResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.UUID;

import javax.validation.Valid;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Migration of a legacy appliance's data into the caller's vCenter (the vcenter-guid of its token).
 */
@Api(value = "Migration", description = "the Migration API")
public interface MigrationApi {

    /**
     * Listing and starting share one collection path: GET here returns the collection, and POST
     * below starts a migration.
     */
    @ApiOperation(value = "Retrieves a collection of migration resources", nickname = "getAllMigrationRecords", response = MigrationResponse.class, tags = { "migration", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = MigrationResponse.class) })
    @RequestMapping(value = "/api/v1/migration/migrations",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<MigrationResponse> getAllMigrationRecords() throws Exception {
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * Spring converts migration_uuid to a UUID before the call. A value not in UUID form fails
     * binding, so the method never runs and Spring answers with a client error by default.
     */
    @ApiOperation(value = "Retrieves a single migration resource", nickname = "getMigrationRecord", response = MigrationRecord.class, tags = { "migration", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = MigrationRecord.class) })
    @RequestMapping(value = "/api/v1/migration/migrations/{migration_uuid}",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<MigrationRecord> getMigrationRecord(@ApiParam(value = "", required = true) @PathVariable("migration_uuid") UUID migrationUuid
) throws Exception {
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    @ApiOperation(value = "Starts the migration", nickname = "migrate", response = MigrationStatusResponse.class, tags = { "migration", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = MigrationStatusResponse.class) })
    @RequestMapping(value = "/api/v1/migration/migrations",
        produces = { "application/json" },
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<MigrationStatusResponse> migrate(@ApiParam(value = "", required = true) @Valid @RequestBody MigrationRequest migrationRequest
) throws Exception {
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * Documented as 204 No Content with no response type, which matches the Void body.
     */
    @ApiOperation(value = "Removes an individual migration resource and its migrated data", nickname = "deleteMigration", tags = { "migration", })
    @ApiResponses(value = { @ApiResponse(code = 204, message = "No Content") })
    @RequestMapping(value = "/api/v1/migration/migrations/{migration_uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteMigration(@ApiParam(value = "", required = true) @PathVariable("migration_uuid") UUID migrationUuid
) throws Exception {
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * PATCH takes only the id in the path and no request body, unlike POST, which needs a
     * MigrationRequest.
     */
    @ApiOperation(value = "Starts the migration patch job", nickname = "patchMigration", response = MigrationStatusResponse.class, tags = { "migration", })
    @ApiResponses(value = { @ApiResponse(code = 200, message = "OK", response = MigrationStatusResponse.class) })
    @RequestMapping(value = "/api/v1/migration/migrations/{migration_uuid}",
        produces = { "application/json" },
        method = RequestMethod.PATCH)
    default ResponseEntity<MigrationStatusResponse> patchMigration(@ApiParam(value = "", required = true) @PathVariable("migration_uuid") UUID migrationUuid
) throws Exception {
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * Takes no parameters and is documented with 202 Accepted and a JobResponse, not 200 like the
     * other starting operations.
     */
    @ApiOperation(value = "Upgrades the iGroups, ASA details and export policies of every vCenter", nickname = "upgradeiGroupsAndASA", response = JobResponse.class, tags = { "migration", })
    @ApiResponses(value = { @ApiResponse(code = 202, message = "Accepted", response = JobResponse.class) })
    @RequestMapping(value = "/api/v1/migration/upgrade-jobs",
        produces = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<JobResponse> upgradeiGroupsAndASA() throws Exception {
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }
}

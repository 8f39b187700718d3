/*
 * Declares the Spring MVC contract for storage backends under /api/v1/storage. It covers adding,
 * listing with optional filters, fetching, modifying and deleting backends, plus starting
 * discovery jobs and an orphan-resource cleanup job. Each handler is a default method, so an
 * implementing bean inherits a status-501 response for every operation it does not override. Add,
 * cleanup, discovery, list and get-by-id first ask getRequest for the current request; when one is
 * present and its Accept header admits JSON, they hand a fixed example JSON body to
 * ApiUtil.setExampleResponse before returning. Swagger annotations describe each operation, its
 * parameters and its documented status codes.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.JobStatusResponse;
import com.soltevo.storage.model.StorageBackend;
import com.soltevo.storage.model.StorageBackends;
import com.soltevo.storage.model.StorageDiscovery;
import com.soltevo.storage.model.StorageJob;
import com.soltevo.storage.model.Type;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.time.OffsetDateTime;
import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "StorageBackend", description = "the StorageBackend API")
public interface StorageBackendApi {

    /**
     * Supplies the current request to the example-response steps below. The default empty Optional
     * turns every ifPresent block into a no-op, so an implementation must override this to get
     * example bodies. StoragePoliciesApi declares the same default method, so a class implementing
     * both interfaces has to override it to compile.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * POST with a JSON StorageBackend body that is validated before the method runs; the
     * annotations document 201 with the created backend as the success reply.
     */
    @ApiOperation(value = "Adds a new storage backend", nickname = "addStorageBackend", notes = "", response = StorageBackend.class, tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "Created", response = StorageBackend.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/storage-backends",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<StorageBackend> addStorageBackend(@ApiParam(value = "" ,required=true )  @Valid @RequestBody StorageBackend storageBackend) throws Exception {
        // Runs only when getRequest yields a request. The Accept header is split into media types
        // in order. If the header is absent, Spring returns an empty list and nothing is written;
        // a malformed header makes parseMediaTypes throw.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"metadata\" : { \"tenant_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"update_time\" : \"2000-01-23T04:56:07.000+00:00\", \"create_time\" : \"2000-01-23T04:56:07.000+00:00\" }, \"storage_privileges\" : { \"allowed\" : [ \"create_storage\", \"create_storage\" ], \"disallowed\" : [ \"create_storage\", \"create_storage\" ] }, \"parent_storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hostname\" : \"10.224.48.43\", \"password\" : \"password\", \"port\" : 6, \"storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"parent_id\" : \"parent_id\", \"name\" : \"sample-cluster-01\", \"id\" : \"id\", \"security_certificate\" : { \"id\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"username\" : \"admin\", \"credential_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Leaving after the first compatible type means the example is set at most
                    // once per call, even if several Accept entries would match.
                    break;
                }
            }
        });
        // The entity carries status 501 and no body, whether or not an example was passed to
        // ApiUtil; an override replaces this with the documented 201 and the backend.
        return new ResponseEntity<StorageBackend>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Takes no input. The documented success is 202 with a JobStatusResponse, which the example
     * shows as a numeric id plus a status message.
     */
    @ApiOperation(value = "cleanup orphan object in storage backends", nickname = "cleanupStorageBackendsResources", notes = "", response = JobStatusResponse.class, tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 202, message = "Accepted", response = JobStatusResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/storage-backends/resource-cleanup-jobs",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<JobStatusResponse> cleanupStorageBackendsResources() throws Exception {
        // Same Accept negotiation as addStorageBackend, with a much smaller job-status example.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"id\" : 0, \"statusMessage\" : \"statusMessage\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Default reply is 501 with an empty body until an implementation overrides this method.
        return new ResponseEntity<JobStatusResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Starts a discovery job from a StorageDiscovery body. Per the notes, discover_all true
     * requests full discovery. discover_all false with a storage_backends list targets the listed
     * storage_id entries, and the optional discover_svms flag selects which of the two documented
     * single-backend variants applies. Success is documented as 202 with a StorageJob.
     */
    @ApiOperation(value = "Discovers storage backends", nickname = "createStorageDiscoveryJob", notes = "Triggering full discovery ~~~ POST /api/v1/storage/discovery-jobs { \"discover_all\": true } ~~~ Triggering single Cluster discovery ~~~ POST /api/v1/storage/discovery-jobs {   \"discover_all\": false,   \"storage_backends\": [     {       \"storage_id\": \"36e686f0-86fb-4eea-9c0b-a5a30609b391\",       \"discover_svms\": true     }   ] } ~~~ Triggering SVM discovery ~~~ POST /api/v1/storage/discovery-jobs {   \"discover_all\": false,   \"storage_backends\": [     {       \"storage_id\": \"36e686f0-86fb-4eea-9c0b-a5a30609b391\"     }   ] } ~~~ ", response = StorageJob.class, tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 202, message = "Request Accepted", response = StorageJob.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/discovery-jobs",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<StorageJob> createStorageDiscoveryJob(@ApiParam(value = "" ,required=true )  @Valid @RequestBody StorageDiscovery storageDiscovery) throws Exception {
        // The example job carries a self link and a numeric id, the shape a client would poll
        // with.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"_link\" : { \"self\" : { \"href\" : \"/api/resourcelink\" } }, \"id\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Status 501 with no body unless overridden.
        return new ResponseEntity<StorageJob>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * DELETE by path id with no produces or consumes. The default body has no example step, so a
     * present request changes nothing here.
     */
    @ApiOperation(value = "delete storage backend", nickname = "deleteStorageBackend", notes = "", tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/storage-backends/{id}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteStorageBackend(@ApiParam(value = "",required=true) @PathVariable("id") String id) throws Exception {
        // Default status 501, no body.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Every filter is optional and arrives as null when its query key is missing, so an override
     * must treat null as "no filter". Spring converts storage_id, credential_id, parent_storage_id
     * and metadata.tenant_id to UUID, type to the Type enum (documented values cluster and svm),
     * and the two metadata times as ISO date-times with offset. A value that fails conversion is
     * rejected before this method runs. Keys containing a dot, such as metadata.tenant_id, are
     * matched as literal query parameter names.
     */
    @ApiOperation(value = "get all storage backends", nickname = "getAllStorageBackends", notes = "", response = StorageBackends.class, tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = StorageBackends.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/storage-backends",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<StorageBackends> getAllStorageBackends(@ApiParam(value = "Storage backends id") @Valid @RequestParam(value = "id", required = false) String id,@ApiParam(value = "ONTAP storage backends name") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "Storage backends IPv4/IPv6/FQDN") @Valid @RequestParam(value = "hostname", required = false) String hostname,@ApiParam(value = "ONTAP storage backends id") @Valid @RequestParam(value = "storage_id", required = false) UUID storageId,@ApiParam(value = "Credential id") @Valid @RequestParam(value = "credential_id", required = false) UUID credentialId,@ApiParam(value = "Parent id") @Valid @RequestParam(value = "parent_id", required = false) String parentId,@ApiParam(value = "Parent ONTAP storage id") @Valid @RequestParam(value = "parent_storage_id", required = false) UUID parentStorageId,@ApiParam(value = "Storage backends type"
, allowableValues = "cluster, svm") @Valid @RequestParam(value = "type", required = false) Type type,@ApiParam(value = "Tenant id") @Valid @RequestParam(value = "metadata.tenant_id", required = false) UUID metadataTenantId,@ApiParam(value = "create time") @Valid @RequestParam(value = "metadata.create_time", required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) OffsetDateTime metadataCreateTime,@ApiParam(value = "update time") @Valid @RequestParam(value = "metadata.update_time", required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) OffsetDateTime metadataUpdateTime) throws Exception {
        // The example list holds two identical backend records wrapped with a num_records field.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"records\" : [ { \"metadata\" : { \"tenant_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"update_time\" : \"2000-01-23T04:56:07.000+00:00\", \"create_time\" : \"2000-01-23T04:56:07.000+00:00\" }, \"storage_privileges\" : { \"allowed\" : [ \"create_storage\", \"create_storage\" ], \"disallowed\" : [ \"create_storage\", \"create_storage\" ] }, \"parent_storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hostname\" : \"10.224.48.43\", \"password\" : \"password\", \"port\" : 6, \"storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"parent_id\" : \"parent_id\", \"name\" : \"sample-cluster-01\", \"id\" : \"id\", \"security_certificate\" : { \"id\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"username\" : \"admin\", \"credential_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }, { \"metadata\" : { \"tenant_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"update_time\" : \"2000-01-23T04:56:07.000+00:00\", \"create_time\" : \"2000-01-23T04:56:07.000+00:00\" }, \"storage_privileges\" : { \"allowed\" : [ \"create_storage\", \"create_storage\" ], \"disallowed\" : [ \"create_storage\", \"create_storage\" ] }, \"parent_storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hostname\" : \"10.224.48.43\", \"password\" : \"password\", \"port\" : 6, \"storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"parent_id\" : \"parent_id\", \"name\" : \"sample-cluster-01\", \"id\" : \"id\", \"security_certificate\" : { \"id\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"username\" : \"admin\", \"credential_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Returns 501 with no body unless an implementation overrides the method.
        return new ResponseEntity<StorageBackends>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Fetches one backend by its String path id; the documented replies include 404 for an id that
     * matches nothing.
     */
    @ApiOperation(value = "get storage backends by id", nickname = "getStorageBackendsByID", notes = "", response = StorageBackend.class, tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = StorageBackend.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/storage-backends/{id}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<StorageBackend> getStorageBackendsByID(@ApiParam(value = "",required=true) @PathVariable("id") String id) throws Exception {
        // Uses the same single-backend example as addStorageBackend.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"metadata\" : { \"tenant_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"update_time\" : \"2000-01-23T04:56:07.000+00:00\", \"create_time\" : \"2000-01-23T04:56:07.000+00:00\" }, \"storage_privileges\" : { \"allowed\" : [ \"create_storage\", \"create_storage\" ], \"disallowed\" : [ \"create_storage\", \"create_storage\" ] }, \"parent_storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hostname\" : \"10.224.48.43\", \"password\" : \"password\", \"port\" : 6, \"storage_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"parent_id\" : \"parent_id\", \"name\" : \"sample-cluster-01\", \"id\" : \"id\", \"security_certificate\" : { \"id\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"username\" : \"admin\", \"credential_id\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Status 501 with no body until overridden.
        return new ResponseEntity<StorageBackend>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * PATCH with the path id and a full JSON StorageBackend body, validated like the body for add.
     * Success is documented as 204 with no content, and no produces type is declared.
     */
    @ApiOperation(value = "modify storage backend", nickname = "modifyStorageBackend", notes = "", tags={ "storage backend", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "No Content"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/storage-backends/{id}",
        consumes = { "application/json" }, 
        method = RequestMethod.PATCH)
    default ResponseEntity<Void> modifyStorageBackend(@ApiParam(value = "",required=true) @PathVariable("id") String id,@ApiParam(value = "" ,required=true) @Valid @RequestBody StorageBackend storageBackend) throws Exception {
        // Default 501 with no body; this handler has no example step.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }

}

/*
 * Declares the Spring MVC contract for export policies under a storage SVM: create, delete, list
 * with optional filters, fetch by id, and partial update, each mapped through the annotations on
 * its default method. A controller that implements the interface inherits these mappings and
 * replaces the default bodies. Most default bodies first call getRequest(). When that yields a
 * request whose Accept header admits JSON, a fixed sample JSON body is passed to
 * ApiUtil.setExampleResponse, and every default then returns 501 Not Implemented with no body.
 * Because getRequest() returns empty here, the sample step runs only when an implementer overrides
 * it.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ExportPolicy;
import com.soltevo.storage.model.ExportPolicyPatchRequest;
import com.soltevo.storage.model.ExportPolicyResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;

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
@Api(value = "Exportpolicy", description = "the Exportpolicy API")
public interface ExportpolicyApi {

    /**
     * Each default method asks this hook for the current request. Returning Optional.empty() means
     * every sample-response branch is skipped unless an implementing class overrides it to return
     * the live NativeWebRequest.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * POST /api/v1/storage/svms/{svm.uuid}/export-policies Create Export Policy
     *
     * @param svmUuid Unique identifier of the svm (required)
     * @param exportPolicy The Export Policy. (required)
     * @return OK (status code 200)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "createExportpolicy", notes = "", response = ExportPolicy.class, tags={ "exportpolicy", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 200, message = "OK", response = ExportPolicy.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/export-policies",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<ExportPolicy> createExportpolicy(@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody ExportPolicy exportPolicy) throws Exception{
        // Runs only when getRequest() supplies a request. Otherwise control falls straight through
        // to the 501 response below.
        getRequest().ifPresent(request -> {
            // Accept may list several media types, which are parsed in header order. A missing or
            // empty header parses to no types, so the loop body never runs and no sample is set.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed sample of a single export policy with a two-entry rules list. It is
                    // not built from svmUuid or the request body, so every caller gets the same
                    // text.
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"name\" : \"name\", \"rules\" : [ { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] }, { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"exportpolicyid\" : \"exportpolicyid\", \"clusterConcise\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }";
                     // The sample is registered as application/json on the same request object
                     // that getRequest() returned.
                     ApiUtil.setExampleResponse(request, "application/json", exampleString); 
                     // Leaves the loop at the first JSON-compatible entry, so the sample is set at
                     // most once per call even when several Accept entries match.
                     break;
                }
            }
        });
        // Whatever happened above, the default answers 501 with an empty body. Callers see Not
        // Implemented until an implementing controller overrides createExportpolicy.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }


    /**
     * DELETE /api/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId} Delete Export Policy
     *
     * @param exportPolicyId Unique identifier of the export policy. (required)
     * @param svmUuid Unique identifier of the svm (required)
     * @return No Content (status code 204)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "deleteExportPolicy", notes = "", tags={ "exportpolicy", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 204, message = "No Content"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteExportPolicy(@ApiParam(value = "",required=true ) @PathVariable("exportPolicyId") String exportPolicyId,@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid) throws Exception{
        // Delete declares no response body, so it has no sample step and simply returns 501. Its
        // two path variables are bound by name, so their order in the signature need not follow
        // the URL template.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }


    /**
     * GET /api/v1/storage/svms/export-policies Retrieve all Export Policy(s).
     *
     * @param svmUuid Filter by svm.uuid (optional)
     * @param exportpolicyid Filter by exportpolicyid (optional)
     * @param name Filter by name (optional)
     * @param clusterUuid Filter by clusterUuid (optional)
     * @return OK (status code 200)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "getAllexportPolicies", notes = "", response = ExportPolicyResponse.class, tags={ "exportpolicy", })
    @ApiResponses(value = { 
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = ExportPolicyResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/export-policies",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<ExportPolicyResponse> getAllexportPolicies(@ApiParam(value = "") @Valid @RequestParam(value = "svm.uuid", required = false) String svmUuid,@ApiParam(value = "") @Valid @RequestParam(value = "exportpolicyid", required = false) String exportpolicyid,@ApiParam(value = "") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "") @Valid @RequestParam(value = "clusterUuid", required = false) UUID clusterUuid) throws Exception{
        // Same Accept-driven sample step as in create. The optional filters svmUuid,
        // exportpolicyid, name and clusterUuid arrive as null when omitted and are not read here.
        // Spring converts clusterUuid from text to UUID, so a malformed value fails binding before
        // this body runs.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample list wrapper: a records array holding two copies of the single-policy
                    // sample, plus a num_records field. It is the body shape declared as
                    // ExportPolicyResponse for this endpoint.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"name\" : \"name\", \"rules\" : [ { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] }, { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"exportpolicyid\" : \"exportpolicyid\", \"clusterConcise\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"name\" : \"name\", \"rules\" : [ { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] }, { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"exportpolicyid\" : \"exportpolicyid\", \"clusterConcise\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } } ], \"num_records\" : 0 }";
                     ApiUtil.setExampleResponse(request, "application/json", exampleString); 
                     break;
                }
            }
        });
        // Returns 501 regardless of which filters were given or whether a sample was registered.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }


    /**
     * GET /api/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId} Retrieve Export Policy
     *
     * @param svmUuid Unique identifier of the svm (required)
     * @param exportPolicyId Unique identifier of the export policy. (required)
     * @return OK (status code 200)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "getExportPolicyById", notes = "", response = ExportPolicy.class, tags={ "exportpolicy", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 200, message = "OK", response = ExportPolicy.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<ExportPolicy> getExportPolicyById(@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true ) @PathVariable("exportPolicyId") String exportPolicyId) throws Exception{
        // Handles the sample the same way as create. svmUuid and exportPolicyId select nothing
        // here, so any pair of ids yields the same fixed policy sample.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"name\" : \"name\", \"rules\" : [ { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] }, { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"exportpolicyid\" : \"exportpolicyid\", \"clusterConcise\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }";
                     ApiUtil.setExampleResponse(request, "application/json", exampleString); 
                     break;
                }
            }
        });
        // The default result is always 501 Not Implemented with no body.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }


    /**
     * PATCH /api/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId} Update Export Policy
     *
     * @param svmUuid Unique identifier of the svm (required)
     * @param exportPolicyId Unique identifier of the export policy. (required)
     * @param exportPolicyPatchRequest The Export Policy Object. (required)
     * @return OK (status code 200)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "modifyExportPolicy", notes = "", response = ExportPolicy.class, tags={ "exportpolicy", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 200, message = "OK", response = ExportPolicy.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/export-policies/{exportPolicyId}",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.PATCH)
    default ResponseEntity<ExportPolicy> modifyExportPolicy(@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true ) @PathVariable("exportPolicyId") String exportPolicyId,@ApiParam(value = "" ,required=true )  @Valid @RequestBody ExportPolicyPatchRequest exportPolicyPatchRequest) throws Exception{
        // The PATCH body is an ExportPolicyPatchRequest, already validated by this point. The
        // sample registered below is nevertheless a full ExportPolicy, the type declared as this
        // endpoint's response.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"name\" : \"name\", \"rules\" : [ { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] }, { \"rw_rule\" : [ \"rw_rule\", \"rw_rule\" ], \"clientMatch\" : [ \"clientMatch\", \"clientMatch\" ], \"anonymous_user\" : \"anonymous_user\", \"index\" : 0, \"protocols\" : [ \"protocols\", \"protocols\" ], \"ro_rule\" : [ \"ro_rule\", \"ro_rule\" ], \"superuser\" : [ \"superuser\", \"superuser\" ] } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"exportpolicyid\" : \"exportpolicyid\", \"clusterConcise\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }";
                     ApiUtil.setExampleResponse(request, "application/json", exampleString); 
                     break;
                }
            }
        });
        // Returns 501 with no body whether or not the sample was registered above.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}

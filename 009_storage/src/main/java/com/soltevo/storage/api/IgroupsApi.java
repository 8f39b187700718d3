/*
 * Declares the REST contract for igroups under one SVM: create, fetch one, list with optional
 * filters, patch, delete, and delete an igroup nested inside another, all below
 * /api/v1/storage/svms/{svm.uuid}/igroups. Spring MVC routes each request to a default method, and
 * an implementing controller can override any of them. The shared hook getRequest feeds the four
 * JSON-producing methods: when it yields a request whose Accept header admits JSON, they pass a
 * fixed example body to ApiUtil.setExampleResponse. Every default then answers 501 Not
 * Implemented, and because getRequest is empty unless overridden, the example step is skipped by
 * default.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.Igroup;
import com.soltevo.storage.model.IgroupResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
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

/**
 * Validated on the interface switches on method-level validation, so the Valid markers on bodies
 * and query parameters are checked before a method body runs; a body that fails its Igroup
 * constraints is rejected without reaching the code below.
 */
@Validated
@Api(value = "Igroups", description = "the Igroups API")
public interface IgroupsApi {

    /**
     * Hook shared by createIgroup, getIgroupById, getSanIgroups and patchIgroupById; an
     * implementor overrides it to supply the current request, otherwise their example-writing
     * lambdas never run because ifPresent skips an empty Optional.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * Creates an igroup in the SVM named by the path; consumes and produces JSON only, so a
     * request with another Content-Type is refused by Spring before this method is called.
     */
    @ApiOperation(value = "", nickname = "createIgroup", notes = "", response = Igroup.class, tags={ "igroups" })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = Igroup.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups",
        produces = "application/json", 
        consumes = "application/json", 
        method = RequestMethod.POST)
    default ResponseEntity<Igroup> createIgroup(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true )  @Valid @RequestBody Igroup igroup) throws Exception {
        // Runs only when getRequest supplies a request; the lambda decides whether to attach an
        // example body, and the 501 status below is returned either way.
        getRequest().ifPresent(request -> {
            // Walks the client's Accept entries in header order; with no Accept header Spring's
            // parser yields an empty list, so the loop does nothing and no example is set.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"replication\" : { \"peer_svm\" : { \"name\" : \"vs0\", \"uuid\" : \"3fa85f64-5717-4562-b3fc-2c963f66afa6\" }, \"state\" : \"ok\", \"error\" : { \"summary\" : { \"code\" : \"code\", \"message\" : \"message\" } } }, \"igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"portset\" : { \"name\" : \"Portset1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"protocol\" : \"protocol\", \"delete_on_unmap\" : true, \"os_type\" : \"os_type\", \"name\" : \"name\", \"parent_igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"initiators\" : [ \"initiators\", \"initiators\" ], \"uuid\" : \"uuid\" }";
                    // Hands the fixed JSON text for one Igroup to ApiUtil.setExampleResponse
                    // together with the request and media type; the text is not parsed or checked
                    // against the Igroup model here.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The 501 entity carries no body of its own; any example text reaches the client only
        // through the ApiUtil call above.
        return new ResponseEntity<Igroup>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Deletes one igroup addressed by SVM and igroup identifiers; no produces or consumes is
     * declared, so Spring matches it whatever the Accept and Content-Type headers are.
     */
    @ApiOperation(value = "", nickname = "deleteIgroup", notes = "", tags={ "igroups" })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "DELETED"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteIgroup(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid) throws Exception {
        // Unlike the JSON methods this one never consults getRequest, so no example body is ever
        // attached; the reply is a bare 501.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Removes the link between the parent igroup {igroup.uuid} and the child {uuid}; all three
     * path segments are required, so a URL missing one matches a different mapping or none.
     */
    @ApiOperation(value = "", nickname = "deleteNestedIgroup", notes = "", tags={ "igroups" })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 204, message = "DELETED"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/igroups/{uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteNestedIgroup(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid,@ApiParam(value = "",required=true) @PathVariable("uuid") String uuid) throws Exception {
        // Same bare 501 as deleteIgroup, with no example and no Accept handling.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Reads one igroup; both path variables arrive as plain strings, so a malformed identifier is
     * not rejected by type conversion here as it is for the UUID filters of getSanIgroups.
     */
    @ApiOperation(value = "", nickname = "getIgroupById", notes = "", response = Igroup.class, tags={ "igroups" })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = Igroup.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}",
        produces = "application/json", 
        method = RequestMethod.GET)
    default ResponseEntity<Igroup> getIgroupById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid) throws Exception {
        // Same Accept negotiation as createIgroup: the first JSON-compatible entry gets the
        // single-Igroup example and ends the loop.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"replication\" : { \"peer_svm\" : { \"name\" : \"vs0\", \"uuid\" : \"3fa85f64-5717-4562-b3fc-2c963f66afa6\" }, \"state\" : \"ok\", \"error\" : { \"summary\" : { \"code\" : \"code\", \"message\" : \"message\" } } }, \"igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"portset\" : { \"name\" : \"Portset1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"protocol\" : \"protocol\", \"delete_on_unmap\" : true, \"os_type\" : \"os_type\", \"name\" : \"name\", \"parent_igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"initiators\" : [ \"initiators\", \"initiators\" ], \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Returns 501 regardless of whether the igroup exists; the 404 listed above is never
        // produced by this default.
        return new ResponseEntity<Igroup>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists igroups of an SVM; every filter is optional and arrives as null when absent, uuid and
     * clusterUuid are converted to UUID so a malformed value fails with a conversion error before
     * this body runs, and initiators accepts repeated or comma-separated values as a list of
     * strings.
     */
    @ApiOperation(value = "", nickname = "getSanIgroups", notes = "", response = IgroupResponse.class, tags={ "igroups" })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = IgroupResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups",
        produces = "application/json", 
        method = RequestMethod.GET)
    default ResponseEntity<IgroupResponse> getSanIgroups(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = ""  )  @Valid @RequestParam(value = "uuid", required = false) UUID uuid,@ApiParam(value = ""  )  @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = ""  )  @Valid @RequestParam(value = "clusterUuid", required = false) UUID clusterUuid,@ApiParam(value = ""  )  @Valid @RequestParam(value = "initiators", required = false) List<String> initiators,@ApiParam(value = ""  )  @Valid @RequestParam(value = "os_type", required = false) String osType,@ApiParam(value = ""  )  @Valid @RequestParam(value = "protocol", required = false) String protocol) throws Exception {
        // Same negotiation again, but the example describes an IgroupResponse wrapper rather than
        // a single Igroup.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The example wraps two igroup records in a records array alongside
                    // num_records; the filters are not applied to it, so every filter combination
                    // yields the same text.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"replication\" : { \"peer_svm\" : { \"name\" : \"vs0\", \"uuid\" : \"3fa85f64-5717-4562-b3fc-2c963f66afa6\" }, \"state\" : \"ok\", \"error\" : { \"summary\" : { \"code\" : \"code\", \"message\" : \"message\" } } }, \"igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"portset\" : { \"name\" : \"Portset1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"protocol\" : \"protocol\", \"delete_on_unmap\" : true, \"os_type\" : \"os_type\", \"name\" : \"name\", \"parent_igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"initiators\" : [ \"initiators\", \"initiators\" ], \"uuid\" : \"uuid\" }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"replication\" : { \"peer_svm\" : { \"name\" : \"vs0\", \"uuid\" : \"3fa85f64-5717-4562-b3fc-2c963f66afa6\" }, \"state\" : \"ok\", \"error\" : { \"summary\" : { \"code\" : \"code\", \"message\" : \"message\" } } }, \"igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"portset\" : { \"name\" : \"Portset1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"protocol\" : \"protocol\", \"delete_on_unmap\" : true, \"os_type\" : \"os_type\", \"name\" : \"name\", \"parent_igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"initiators\" : [ \"initiators\", \"initiators\" ], \"uuid\" : \"uuid\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Filters are accepted and validated but unused by this default, which answers 501 for any
        // combination of them.
        return new ResponseEntity<IgroupResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Updates an existing igroup in place; the body is typed as a full Igroup yet still goes
     * through the same Valid checks as on create, so the notes' rename-only body passes only if
     * Igroup's constraints allow the other fields to be absent.
     */
    @ApiOperation(value = "Patch igroup by id", nickname = "patchIgroupById", notes = "Igroup patch ~~~ PATCH /api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid} { \"name\": \"igroup_newName\" } ~~~ ", response = Igroup.class, tags={ "igroups" })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = Igroup.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}",
        produces = "application/json", 
        consumes = "application/json", 
        method = RequestMethod.PATCH)
    default ResponseEntity<Igroup> patchIgroupById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid,@ApiParam(value = "",required=true )  @Valid @RequestBody Igroup igroup) throws Exception {
        // Mirrors getIgroupById: a JSON-compatible Accept entry gets the single-Igroup example
        // once, then the loop ends.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"replication\" : { \"peer_svm\" : { \"name\" : \"vs0\", \"uuid\" : \"3fa85f64-5717-4562-b3fc-2c963f66afa6\" }, \"state\" : \"ok\", \"error\" : { \"summary\" : { \"code\" : \"code\", \"message\" : \"message\" } } }, \"igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"portset\" : { \"name\" : \"Portset1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"protocol\" : \"protocol\", \"delete_on_unmap\" : true, \"os_type\" : \"os_type\", \"name\" : \"name\", \"parent_igroups\" : [ { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"name\" : \"Igroup1\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"initiators\" : [ \"initiators\", \"initiators\" ], \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Returns 501 without reading igroupUuid or the body, so nothing is renamed or stored by
        // this default.
        return new ResponseEntity<Igroup>(HttpStatus.NOT_IMPLEMENTED);
    }

}

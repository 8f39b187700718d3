/*
 * Declares the REST endpoints for the NVMe namespaces of an SVM under
 * /api/v1/storage/svms/{svm.uuid}/namespaces: fetching one by uuid, listing with optional filters,
 * and modifying one by uuid with PATCH. Every default method runs the same sequence. getRequest
 * supplies the current request if an implementation provides one, and the Accept header is scanned
 * for the first JSON-compatible type. A fixed JSON example is then handed to
 * ApiUtil.setExampleResponse, and the method returns 501 with no body. None of the path, query or
 * body arguments affects the default result; they matter only to an overriding implementation. The
 * declared error responses name ErrorResponse, but the defaults never build one.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.NvmeNamespace;
import com.soltevo.storage.model.NvmeNamespacesResponse;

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
@Api(value = "Namespaces", description = "the Namespaces API")
public interface NamespacesApi {

    /**
     * Empty by default, which makes the example block in every endpoint a no-op; overriding it to
     * return the current NativeWebRequest enables the examples, while the status stays 501.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * Both path segments are plain strings, so the {uuid} value is not parsed or checked as a UUID
     * here, unlike the uuid query filter of getNvmeNamespaces.
     */
    @ApiOperation(value = "", nickname = "getNamespaceById", notes = "", response = NvmeNamespace.class, tags={ "namespaces", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = NvmeNamespace.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "Not Found", response = ErrorResponse.class),
        @ApiResponse(code = 503, message = "Service Unavailable", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/namespaces/{uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<NvmeNamespace> getNamespaceById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("uuid") String uuid) throws Exception{
        // The example path runs only when getRequest is overridden; the media type list comes from
        // Spring's parsing of the raw Accept header value.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The example follows the NvmeNamespace JSON layout, with nested volume,
                    // subsystem_map, qos, location and space objects; its values are fixed
                    // literals and do not depend on svmUuid or uuid.
                    String exampleString = "{ \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"subsystem_map\" : { \"nsid\" : \"00000001h\", \"subsystem\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"anagrpid\" : \"00103050h\" }, \"qos\" : { \"unit\" : \"unit\", \"minThroughput\" : 5.637376656633329, \"policyGroupName\" : \"policyGroupName\", \"policyShared\" : true, \"policyGroupUuid\" : \"policyGroupUuid\", \"maxThroughput\" : 2.3021358869347655 }, \"name\" : \"/vol/volume1/namespace1\", \"location\" : { \"storage_availability_zone\" : { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } } }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\", \"space\" : { \"used_in_bytes\" : 1, \"size_in_bytes\" : 6, \"guarantee\" : { \"requested\" : true, \"reserved\" : true }, \"available_in_bytes\" : 5, \"block_size\" : \"512\" }, \"status\" : \"online\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Reached in every case, after the optional example; the response carries only the status.
        return new ResponseEntity<NvmeNamespace>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * All four query filters are optional and are null when absent from the query string. Their
     * dotted names, such as location.storage_availability_zone.name, are bound explicitly to
     * camel-case parameters. uuid is declared as java.util.UUID, so Spring converts the query text
     * before the call, and a value that is not a valid UUID string fails conversion before the
     * method body runs.
     */
    @ApiOperation(value = "", nickname = "getNvmeNamespaces", notes = "", response = NvmeNamespacesResponse.class, tags={ "namespaces", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = NvmeNamespacesResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "Not Found", response = ErrorResponse.class),
        @ApiResponse(code = 503, message = "Service Unavailable", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Service Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/namespaces",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<NvmeNamespacesResponse> getNvmeNamespaces(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "")  @Valid @RequestParam(value = "uuid", required = false) UUID uuid,@ApiParam(value = "")  @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "")  @Valid @RequestParam(value = "location.storage_availability_zone.name", required = false) String locationStorageAvailabilityZoneName,@ApiParam(value = "")  @Valid @RequestParam(value = "location.storage_availability_zone.uuid", required = false) String locationStorageAvailabilityZoneUuid) throws Exception{
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The list example holds two identical namespace records followed by
                    // num_records; it is produced whichever filters were sent.
                    String exampleString = "{ \"records\" : [ { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"subsystem_map\" : { \"nsid\" : \"00000001h\", \"subsystem\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"anagrpid\" : \"00103050h\" }, \"qos\" : { \"unit\" : \"unit\", \"minThroughput\" : 5.637376656633329, \"policyGroupName\" : \"policyGroupName\", \"policyShared\" : true, \"policyGroupUuid\" : \"policyGroupUuid\", \"maxThroughput\" : 2.3021358869347655 }, \"name\" : \"/vol/volume1/namespace1\", \"location\" : { \"storage_availability_zone\" : { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } } }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\", \"space\" : { \"used_in_bytes\" : 1, \"size_in_bytes\" : 6, \"guarantee\" : { \"requested\" : true, \"reserved\" : true }, \"available_in_bytes\" : 5, \"block_size\" : \"512\" }, \"status\" : \"online\" }, { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"subsystem_map\" : { \"nsid\" : \"00000001h\", \"subsystem\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"anagrpid\" : \"00103050h\" }, \"qos\" : { \"unit\" : \"unit\", \"minThroughput\" : 5.637376656633329, \"policyGroupName\" : \"policyGroupName\", \"policyShared\" : true, \"policyGroupUuid\" : \"policyGroupUuid\", \"maxThroughput\" : 2.3021358869347655 }, \"name\" : \"/vol/volume1/namespace1\", \"location\" : { \"storage_availability_zone\" : { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } } }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\", \"space\" : { \"used_in_bytes\" : 1, \"size_in_bytes\" : 6, \"guarantee\" : { \"requested\" : true, \"reserved\" : true }, \"available_in_bytes\" : 5, \"block_size\" : \"512\" }, \"status\" : \"online\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Ending the scan at the first match means later Accept entries are ignored.
                    break;
                }
            }
        });
        // The default applies no filters, and the 501 response carries no records.
        return new ResponseEntity<NvmeNamespacesResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    @ApiOperation(value = "", nickname = "modifyNamespaceById", notes = "Resize NVMe namespace by uuid to a new larger size.", response = NvmeNamespace.class, tags={ "namespaces", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = NvmeNamespace.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/namespaces/{uuid}",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.PATCH)
    default ResponseEntity<NvmeNamespace> modifyNamespaceById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("uuid") String uuid,@ApiParam(value = "" )  @Valid @RequestBody(required = false) NvmeNamespace nvmeNamespace) throws Exception{
        // Accept handling is the same as in getNamespaceById.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // This is the same single-namespace document that getNamespaceById uses, not a
                    // reflection of the requested change.
                    String exampleString = "{ \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"subsystem_map\" : { \"nsid\" : \"00000001h\", \"subsystem\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"anagrpid\" : \"00103050h\" }, \"qos\" : { \"unit\" : \"unit\", \"minThroughput\" : 5.637376656633329, \"policyGroupName\" : \"policyGroupName\", \"policyShared\" : true, \"policyGroupUuid\" : \"policyGroupUuid\", \"maxThroughput\" : 2.3021358869347655 }, \"name\" : \"/vol/volume1/namespace1\", \"location\" : { \"storage_availability_zone\" : { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } } }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\", \"space\" : { \"used_in_bytes\" : 1, \"size_in_bytes\" : 6, \"guarantee\" : { \"requested\" : true, \"reserved\" : true }, \"available_in_bytes\" : 5, \"block_size\" : \"512\" }, \"status\" : \"online\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The default leaves the namespace untouched; only a 501 status is returned.
        return new ResponseEntity<NvmeNamespace>(HttpStatus.NOT_IMPLEMENTED);
    }

}

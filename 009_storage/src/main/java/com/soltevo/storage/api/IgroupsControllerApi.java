/*
 * Declares the REST endpoints for initiators in one igroup of an SVM, all under
 * /api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/initiators: adding one by POST, listing
 * all by GET, and fetching one by name by GET. Each default method takes the same path. It asks
 * getRequest for the current request and, only if one is present, scans the Accept header for a
 * JSON-compatible type and hands a fixed JSON example to ApiUtil.setExampleResponse. It then
 * returns status 501 with no body. An implementing class changes this behaviour by overriding
 * getRequest, the endpoint methods, or both.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.Initiator;
import com.soltevo.storage.model.InitiatorResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Optional;

import javax.validation.Valid;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "IgroupsController", description = "the IgroupsController API")
public interface IgroupsControllerApi {

    /**
     * Returns empty by default, so every default endpoint skips its example block and goes
     * straight to the 501 result; an implementation must return the live request here to get the
     * JSON examples.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    @ApiOperation(value = "", nickname = "addIgroupIntiator", notes = "", response = Initiator.class, tags={ "igroups-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 201, message = "Created", response = Initiator.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/initiators",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<Initiator> addIgroupIntiator(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody Initiator initiator) throws Exception{
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"proximity\" : { \"proximal_setting\" : \"source\", \"peer_svms\" : [ { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" }, { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" } ], \"local_svm\" : false }, \"name\" : \"name\", \"initiatorId\" : 6, \"igroupUuid\" : \"igroupUuid\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stopping at the first compatible type means the example is handed over at
                    // most once per request.
                    break;
                }
            }
        });
        // The 501 status is returned whether or not an example was set; none of svmUuid,
        // igroupUuid or initiator is read.
        return new ResponseEntity<Initiator>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists the initiators of one igroup; it takes no body, only the SVM and igroup identifiers
     * from the path.
     */
    @ApiOperation(value = "", nickname = "getAllIgroupsIntiators", notes = "", response = InitiatorResponse.class, tags={ "igroups-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 200, message = "OK", response = InitiatorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/initiators",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<InitiatorResponse> getAllIgroupsIntiators(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid) throws Exception{
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The example wraps two copies of the single-initiator example in a records
                    // array, followed by num_records.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"proximity\" : { \"proximal_setting\" : \"source\", \"peer_svms\" : [ { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" }, { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" } ], \"local_svm\" : false }, \"name\" : \"name\", \"initiatorId\" : 6, \"igroupUuid\" : \"igroupUuid\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"proximity\" : { \"proximal_setting\" : \"source\", \"peer_svms\" : [ { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" }, { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" } ], \"local_svm\" : false }, \"name\" : \"name\", \"initiatorId\" : 6, \"igroupUuid\" : \"igroupUuid\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Same bodiless 501 result as the other defaults; the path identifiers are not used.
        return new ResponseEntity<InitiatorResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * A third path segment, {name}, selects one initiator; the example and the 501 result match
     * those of addIgroupIntiator.
     */
    @ApiOperation(value = "", nickname = "getIgroupsIntiatorByName", notes = "", response = Initiator.class, tags={ "igroups-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 200, message = "OK", response = Initiator.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/igroups/{igroup.uuid}/initiators/{name}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Initiator> getIgroupsIntiatorByName(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("igroup.uuid") String igroupUuid,@ApiParam(value = "",required=true) @PathVariable("name") String name) throws Exception{
        getRequest().ifPresent(request -> {
            // If no listed type is JSON-compatible, nothing is set and only the 501 follows.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"proximity\" : { \"proximal_setting\" : \"source\", \"peer_svms\" : [ { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" }, { \"name\" : \"vs1\", \"uuid\" : \"4204cf77-4c82-9bdb-5644-b5a841c097a9\" } ], \"local_svm\" : false }, \"name\" : \"name\", \"initiatorId\" : 6, \"igroupUuid\" : \"igroupUuid\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        return new ResponseEntity<Initiator>(HttpStatus.NOT_IMPLEMENTED);
    }

}

/*
 * Declares the Spring MVC endpoints for creating, listing, reading, patching and deleting QoS
 * policies nested under one SVM at /api/v1/storage/svms/{svm.uuid}/qos/policies. Each handler is a
 * default method, so an implementing controller inherits the request mappings and overrides only
 * the bodies it supports. The four handlers that return a body first ask getRequest for the
 * current request. When a request is present and its Accept header admits JSON, they hand a fixed
 * sample body to ApiUtil.setExampleResponse. Every default body then answers 501 Not Implemented,
 * and the delete handler skips the sample step altogether.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.QosPolicyResponse;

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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "Qos", description = "the Qos API")
public interface QosApi {

    /**
     * Hook through which the handlers reach the current request; it returns an empty Optional
     * here, so the sample-body blocks below run only when an implementing class overrides it to
     * supply the NativeWebRequest.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     *
     * Creates QOS Policy for SVM
     * @param svmUuid The UUID of the SVM. (required)
     * @param qosPolicy  (required)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "createQOSPolicy", notes = "", response = QosPolicy.class, tags={ "Qos", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = QosPolicy.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/qos/policies",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<QosPolicy> createQOSPolicy(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody QosPolicy qosPolicy) throws Exception {
        // Only a request supplied through getRequest leads to a sample body; with the default
        // empty Optional this whole lambda is skipped and the 501 below is the entire behaviour.
        getRequest().ifPresent(request -> {
            // Accept values are checked in the order the client listed them; a missing or empty
            // header parses to an empty list, so the loop does nothing.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed sample of one policy shaped like the declared QosPolicy response, with
                    // uuid, name, cluster UUID, object count, owning svm and the fixed throughput
                    // limits; the path value and request body are not used to build it.
                    String exampleString = "{ \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops after the first compatible media type so the sample is handed over at
                    // most once per request.
                    break;
                }
            }
        });
        // Status 501 with no body comes back whether or not a sample was written; only an
        // overriding implementation can return the created policy.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     *
     * Deletes QOS Policy of a SVM
     * @param svmUuid The UUID of the SVM. (required)
     * @param policyUuid The UUID of the policy. (required)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "deleteQOSPolicy", notes = "", tags={ "Qos", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/qos/policies/{policy.uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteQOSPolicy(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("policy.uuid") String policyUuid) throws Exception {
        // Delete declares no produces type and writes no sample, so the fallback is a bare 501
        // whatever the two path UUIDs hold.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     *
     * Fetches QOS Policies for SVM
     * @param svmUuid The UUID of the SVM. (required)
     * @param name Filter by name (optional)
     * @param svmName Filter by svm.name (optional)
     * @param objectCount Filter by object_count (optional)
     * @param fixedCapacityShared Filter by fixed.capacity_shared (optional)
     * @param fixedMinThroughputIops Filter by fixed.min_throughput_iops (optional)
     * @param fixedMinThroughputMbps Filter by fixed.min_throughput_mbps (optional)
     * @param fixedMaxThroughputMbps Filter by fixed.max_throughput_mbps (optional)
     * @param fixedMaxThroughputIops Filter by fixed.max_throughput_iops (optional)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "getALLQOSPolicies", notes = "", response = QosPolicyResponse.class, tags={ "Qos", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = QosPolicyResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/qos/policies",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<QosPolicyResponse> getALLQOSPolicies(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "")  @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "")  @Valid @RequestParam(value = "svm.name", required = false) String svmName,@ApiParam(value = "")  @Valid @RequestParam(value = "object_count", required = false) Integer objectCount,@ApiParam(value = "")  @Valid @RequestParam(value = "fixed.capacity_shared", required = false) Boolean fixedCapacityShared,@ApiParam(value = "")  @Valid @RequestParam(value = "fixed.min_throughput_iops", required = false) Integer fixedMinThroughputIops,@ApiParam(value = "")  @Valid @RequestParam(value = "fixed.min_throughput_mbps", required = false) Integer fixedMinThroughputMbps,@ApiParam(value = "")  @Valid @RequestParam(value = "fixed.max_throughput_mbps", required = false) Integer fixedMaxThroughputMbps,@ApiParam(value = "")  @Valid @RequestParam(value = "fixed.max_throughput_iops", required = false) Integer fixedMaxThroughputIops) throws Exception {
        // Each query filter binds to null when its parameter is absent, and Integer or Boolean
        // filters given text such as object_count=abc fail Spring's type conversion before this
        // body runs.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample list body: a records array holding two copies of the single-policy
                    // sample, plus a num_records field.
                    String exampleString = "{ \"records\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Listing also falls back to 501 with no body, regardless of which filters were supplied.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     *
     * Fetches QOS Policy with policy uuid for SVM
     * @param svmUuid The UUID of the SVM. (required)
     * @param policyUuid The UUID of the policy. (required)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "getQOSPolicyById", notes = "", response = QosPolicy.class, tags={ "Qos", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = QosPolicy.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/qos/policies/{policy.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<QosPolicy> getQOSPolicyById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("policy.uuid") String policyUuid) throws Exception {
        // policy.uuid and svm.uuid arrive as plain Strings, so binding performs no UUID format
        // check and any non-empty path segment is accepted.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // A single-policy read answers 501 like the others, even when the JSON sample was set.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

    /**
     *
     * Patch to Update QOS Policy
     * @param svmUuid The UUID of the SVM. (required)
     * @param policyUuid The UUID of the policy. (required)
     * @param qosPolicy  (required)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "modifyQOSPolicyById", notes = "", response = QosPolicy.class, tags={ "Qos", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 200, message = "OK", response = QosPolicy.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/qos/policies/{policy.uuid}",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.PATCH)
    default ResponseEntity<QosPolicy> modifyQOSPolicyById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("policy.uuid") String policyUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody QosPolicy qosPolicy) throws Exception {
        // PATCH takes a whole QosPolicy under @Valid, so any constraint annotations on its fields
        // are checked before this body runs.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The patched policy is not echoed back; the fallback response is 501 with no body.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}

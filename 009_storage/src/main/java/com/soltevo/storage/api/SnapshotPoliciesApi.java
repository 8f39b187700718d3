/*
 * Declares a single read-only endpoint, GET /api/v1/storage/snapshot-policies, which lists
 * snapshot policies and may be narrowed by optional cluster.uuid and svm.uuid query parameters. As
 * with the QoS interface, the handler is a default method. It writes a JSON sample through
 * ApiUtil.setExampleResponse only when getRequest yields a request whose Accept header admits
 * JSON, then answers 501 Not Implemented until an implementing controller overrides it. Unlike the
 * QoS endpoints, its documented error responses declare an ErrorResponse body.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.SnapshotPoliciesResponse;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "SnapshotPolicies", description = "the SnapshotPolicies API")
public interface SnapshotPoliciesApi {

    /**
     * Empty by default, so the sample-writing branch below is reached only when an implementation
     * overrides this to return the live request.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     *
     * Fetches Snapshot Policies
     * @param clusterUuid Filter snapshot policies with Cluster UUID (optional)
     * @param svmUuid Filter snapshot policies with SVM UUID (optional)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "Fetches Snapshot Policies", nickname = "getSnapshotPolicies", notes = "", response = SnapshotPoliciesResponse.class, tags={ "snapshotPolicies", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SnapshotPoliciesResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/snapshot-policies",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<SnapshotPoliciesResponse> getSnapshotPolicies(@ApiParam(value = "Filter snapshot policies with Cluster UUID")  @Valid @RequestParam(value = "cluster.uuid", required = false) UUID clusterUuid,@ApiParam(value = "Filter snapshot policies with SVM UUID")  @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid) throws Exception {
        // Both filters are bound as java.util.UUID; an absent parameter gives null, and a value
        // that is not a valid UUID string fails conversion before this body runs.
        getRequest().ifPresent(request -> {
            // Header values are tried in the client's order; no Accept header means an empty list
            // and no sample.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample shape: records holds two identical policies, each with a copies array
                    // whose entries pair a schedule (cron fields or an ISO 8601 duration interval)
                    // with a snapmirror_label and a count, plus scope, name, comment and owning
                    // svm.
                    String exampleString = "{ \"records\" : [ { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The response is 501 without a body regardless of the filters or the sample.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}

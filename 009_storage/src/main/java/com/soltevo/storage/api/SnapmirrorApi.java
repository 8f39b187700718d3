/*
 * Declares a Spring MVC contract for six HTTP endpoints under /api/v1/storage. They list or delete
 * snapmirror relationships, list snapmirror policies and list SVM peers, and the annotations serve
 * both request routing and Swagger documentation. Every endpoint is a default method, so an
 * implementing controller inherits each route and overrides only the ones it serves; any method
 * left alone answers 501 Not Implemented with no body. The five GET methods share one pattern:
 * they ask getRequest for the current request and, when one is present and its Accept header
 * admits JSON, pass a fixed sample body to ApiUtil.setExampleResponse before returning 501.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.SVMPeerResponse;
import com.soltevo.storage.model.SnapMirrorPoliciesResponse;
import com.soltevo.storage.model.SnapmirrorRelationshipsResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "Snapmirror", description = "the Snapmirror API")
public interface SnapmirrorApi {

    /**
     * Hook that every GET method below reads before building its response. Returning
     * Optional.empty means the sample-body branch in those methods is skipped, so an
     * implementation that wants the sample JSON applied must override this to return the current
     * NativeWebRequest.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * Maps DELETE on a relationship addressed by SVM and relationship id. The SVM segment is bound
     * as a plain String, while the relationship segment must parse as a UUID, so a malformed
     * relationship id fails binding before this body runs. The three optional Boolean flags arrive
     * as null when absent, so an override must treat null, false and true as three separate cases.
     * No produces type is declared, matching the Void body.
     */
    @ApiOperation(value = "Delete snapmirror relationships", nickname = "deleteSnapmirrorRelationship", notes = "", tags={ "snapmirror" })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "OK"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/snapmirror/relationships/{uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteSnapmirrorRelationship(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "Delete the relationship with given uuid." ,required=true) @PathVariable("uuid") UUID uuid,@ApiParam(value = "Set to true to Delete the relationship on the destination only.") @Valid @RequestParam(value = "list_destinations_only", required = false) Boolean listDestinationsOnly,@ApiParam(value = "Set to true to Delete the source information only. This does not delete the common Snapshot copies between the source and destination.") @Valid @RequestParam(value = "source_info_only", required = false) Boolean sourceInfoOnly,@ApiParam(value = "Set to true to Delete the relationship from source and destination cluster along with deleting the LUN maps for the volumes of the CG in destination cluster.") @Valid @RequestParam(value = "delete_lun_map_on_destination", required = false) Boolean deleteLunMapOnDestination) throws Exception {
        // Unlike the GET methods, no sample body is prepared here; the default answer is 501 with
        // an empty body whatever flags are passed.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    @ApiOperation(value = "Get all snapmirror relationships for a peered custer.", nickname = "getPeeredClusterSnapmirrorRelationships", notes = "**Example** ```     1. Get all snapmirror relationships for a peered custer.     GET /api/v1/commons/storage/cluster/peers/d0324be5-d0fd-4b60-b087-21b4fc80b157/snapmirror/relationships   ``` ", response = SnapmirrorRelationshipsResponse.class, tags={ "snapmirror" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SnapmirrorRelationshipsResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "Not Found", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/cluster/peers/{peer.uuid}/snapmirror/relationships",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<SnapmirrorRelationshipsResponse> getPeeredClusterSnapmirrorRelationships(@NotNull @ApiParam(value = "",required=true) @Valid @RequestParam(value = "svm.uuid", required = true) UUID svmUuid,@ApiParam(value = "",required=true) @PathVariable("peer.uuid") UUID peerUuid) throws Exception {
        // ifPresent runs the lambda only when getRequest supplies a request; with the default
        // empty Optional, control goes straight to the 501 return.
        getRequest().ifPresent(request -> {
            // Parses the Accept header into media types in the order the client listed them.
            // Spring returns an empty list for a missing or empty header, so such a request gets
            // no sample body, while a malformed header makes parsing throw out of the method.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample relationships body, built as a literal on each match; nothing ties it
                    // to the fields of SnapmirrorRelationshipsResponse, so a change to that model
                    // leaves this text as it is.
                    String exampleString = "{ \"records\" : [ { \"exported_snapshot\" : \"exported_snapshot\", \"consistency_group_failover\" : { \"state\" : \"completed\", \"type\" : \"planned\" }, \"destination\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"source\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"group_type\" : \"consistency_group\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\", \"transfer_schedule\" : { \"name\" : \"custom_schedule\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"transfer\" : { \"state\" : \"success\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"healthy\" : false, \"state\" : \"peered\", \"policy\" : { \"name\" : \"Asynchronous\", \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"preferred_site\" : \"preferred_site\", \"unhealthy_reason\" : [ { \"code\" : 0, \"message\" : \"message\" }, { \"code\" : 0, \"message\" : \"message\" } ] }, { \"exported_snapshot\" : \"exported_snapshot\", \"consistency_group_failover\" : { \"state\" : \"completed\", \"type\" : \"planned\" }, \"destination\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"source\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"group_type\" : \"consistency_group\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\", \"transfer_schedule\" : { \"name\" : \"custom_schedule\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"transfer\" : { \"state\" : \"success\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"healthy\" : false, \"state\" : \"peered\", \"policy\" : { \"name\" : \"Asynchronous\", \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"preferred_site\" : \"preferred_site\", \"unhealthy_reason\" : [ { \"code\" : 0, \"message\" : \"message\" }, { \"code\" : 0, \"message\" : \"message\" } ] } ], \"num_records\" : 1 }";
                    // Passes the request, the matched content type string and the sample text on;
                    // what happens to them is decided inside ApiUtil.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The sample handling above never changes the result: the returned entity is 501 with a
        // null body whether or not a sample was set.
        return new ResponseEntity<SnapmirrorRelationshipsResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    @ApiOperation(value = "Get all snapmirror policies for a peered SVM.", nickname = "getPeeredSVMSnapmirrorPolicies", notes = "**Example** ```     1. Get all snapmirror policies for a peered SVM storage.     GET /api/v1/commons/storage/svm/peers/d0324be5-d0fd-4b60-b087-21b4fc80b157/snapmirror/policies   ``` ", response = SnapMirrorPoliciesResponse.class, tags={ "snapmirror" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SnapMirrorPoliciesResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "Not Found", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svm/{svm.uuid}/peers/{peer.uuid}/snapmirror/policies",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<SnapMirrorPoliciesResponse> getPeeredSVMSnapmirrorPolicies(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") UUID svmUuid,@ApiParam(value = "",required=true) @PathVariable("peer.uuid") UUID peerUuid,@ApiParam(value = "filter by snapmirror type" ,allowableValues="async, sync") @Valid @RequestParam(value = "type", required = false) String type,@ApiParam(value = "Set to true to fetch all policies of svm peer") @Valid @RequestParam(value = "return_all_records", required = false) Boolean returnAllRecords) throws Exception {
        // Same guarded sample path as the peered-cluster query: skipped entirely while getRequest
        // returns empty.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // A match here requires the client to accept JSON directly or through a wildcard,
                // as in the other listing endpoints.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample policies body; getSnapmirrorPolicies repeats this text as its own
                    // literal, so editing one copy does not change the other.
                    String exampleString = "{ \"records\" : [ { \"transfer_schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"sync_type\" : \"sync\", \"scope\" : \"cluster\", \"name\" : \"Asynchronous\", \"create_snapshot_on_source\" : true, \"comment\" : \"Policy is not for compression\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"transfer_schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"sync_type\" : \"sync\", \"scope\" : \"cluster\", \"name\" : \"Asynchronous\", \"create_snapshot_on_source\" : true, \"comment\" : \"Policy is not for compression\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Ends the search after the first compatible type so the sample is set once.
                    break;
                }
            }
        });
        // Default result is 501 with no body, regardless of type or return_all_records.
        return new ResponseEntity<SnapMirrorPoliciesResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET for SVM peers with two optional filters. svm.uuid must parse as a single UUID, while
     * svm.uuids is bound as a list of raw strings, from repeated parameters or a comma-separated
     * value, with no UUID format check. Either, both or neither may arrive, each as null when
     * absent, so an override decides how they combine.
     */
    @ApiOperation(value = "Fetches SVM peers", nickname = "getSVMPeers", notes = "", response = SVMPeerResponse.class, tags={ "snapmirror" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SVMPeerResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svm/peers",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<SVMPeerResponse> getSVMPeers(@ApiParam(value = "Filter svm peers with SVM UUID") @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid,@ApiParam(value = "") @Valid @RequestParam(value = "svm.uuids", required = false) List<String> svmUuids) throws Exception {
        // Guarded by getRequest like the other listing endpoints; the default empty Optional skips
        // the sample.
        getRequest().ifPresent(request -> {
            // A missing Accept header gives an empty list here, so the loop body never runs.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample peers body, a literal used only by this endpoint.
                    String exampleString = "{ \"records\" : [ { \"cluster\" : \"\", \"peer\" : { \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"svm\" : \"\", \"state\" : \"peered\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, { \"cluster\" : \"\", \"peer\" : { \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"svm\" : \"\", \"state\" : \"peered\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } ], \"num_records\" : 1 }";
                    // Stores nothing itself; the request, the content type and the text go to
                    // ApiUtil.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Whatever filters were given, the default answer is 501 with a null body.
        return new ResponseEntity<SVMPeerResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET for all policies, optionally narrowed by one SVM UUID; with no query parameter svmUuid
     * is null, and a value that is not a UUID fails binding before the body runs.
     */
    @ApiOperation(value = "Fetches snapmirror policies", nickname = "getSnapmirrorPolicies", notes = "", response = SnapMirrorPoliciesResponse.class, tags={ "snapmirror" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SnapMirrorPoliciesResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/snapmirror/policies",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<SnapMirrorPoliciesResponse> getSnapmirrorPolicies(@ApiParam(value = "Filter snapmirror policies with SVM UUID") @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid) throws Exception {
        // Runs the sample lookup only when an implementation supplies the request through
        // getRequest.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // The first Accept entry compatible with application/json selects the sample;
                // later entries are not examined.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample policies body matching the one in the peered-SVM policy endpoint,
                    // kept as a separate literal.
                    String exampleString = "{ \"records\" : [ { \"transfer_schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"sync_type\" : \"sync\", \"scope\" : \"cluster\", \"name\" : \"Asynchronous\", \"create_snapshot_on_source\" : true, \"comment\" : \"Policy is not for compression\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"transfer_schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"sync_type\" : \"sync\", \"scope\" : \"cluster\", \"name\" : \"Asynchronous\", \"create_snapshot_on_source\" : true, \"comment\" : \"Policy is not for compression\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Leaves the loop so the sample is applied once per call.
                    break;
                }
            }
        });
        // Default result is 501 with no body, whether or not svmUuid was given.
        return new ResponseEntity<SnapMirrorPoliciesResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET for relationships across SVMs with four optional filters: svm.uuid as a UUID,
     * list_destinations_only as a nullable Boolean, preferred_site as free text and uuids as a
     * list of raw strings without format checks. Each is null when absent, so the default body
     * receives any mix of them and ignores all four.
     */
    @ApiOperation(value = "Fetch snapmirror relationships", nickname = "getSnapmirrorRelationships", notes = "", response = SnapmirrorRelationshipsResponse.class, tags={ "snapmirror" })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SnapmirrorRelationshipsResponse.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/snapmirror/relationships",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<SnapmirrorRelationshipsResponse> getSnapmirrorRelationships(@ApiParam(value = "Filter snapmirror relationships with SVM UUID") @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid,@ApiParam(value = "Set to true to show relationships from the source only") @Valid @RequestParam(value = "list_destinations_only", required = false) Boolean listDestinationsOnly,@ApiParam(value = "Filter by preferred_site") @Valid @RequestParam(value = "preferred_site", required = false) String preferredSite,@ApiParam(value = "Filter snapmirror relationships with UUIDs") @Valid @RequestParam(value = "uuids", required = false) List<String> uuids) throws Exception {
        // Same guarded sample path as the other GET methods: nothing is set unless getRequest is
        // overridden.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample relationships body repeating the peered-cluster endpoint's text as an
                    // independent literal.
                    String exampleString = "{ \"records\" : [ { \"exported_snapshot\" : \"exported_snapshot\", \"consistency_group_failover\" : { \"state\" : \"completed\", \"type\" : \"planned\" }, \"destination\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"source\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"group_type\" : \"consistency_group\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\", \"transfer_schedule\" : { \"name\" : \"custom_schedule\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"transfer\" : { \"state\" : \"success\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"healthy\" : false, \"state\" : \"peered\", \"policy\" : { \"name\" : \"Asynchronous\", \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"preferred_site\" : \"preferred_site\", \"unhealthy_reason\" : [ { \"code\" : 0, \"message\" : \"message\" }, { \"code\" : 0, \"message\" : \"message\" } ] }, { \"exported_snapshot\" : \"exported_snapshot\", \"consistency_group_failover\" : { \"state\" : \"completed\", \"type\" : \"planned\" }, \"destination\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"source\" : { \"path\" : \"vs0:vol1\", \"cluster\" : { \"name\" : \"C1_sti48-vsim-ucs524q_cluster\", \"uuid\" : \"12119569-6efd-11ee-a7b8-005056a761b7\" }, \"consistency_group_volumes\" : [ { \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" } }, \"group_type\" : \"consistency_group\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\", \"transfer_schedule\" : { \"name\" : \"custom_schedule\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"transfer\" : { \"state\" : \"success\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"healthy\" : false, \"state\" : \"peered\", \"policy\" : { \"name\" : \"Asynchronous\", \"type\" : \"async\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"preferred_site\" : \"preferred_site\", \"unhealthy_reason\" : [ { \"code\" : 0, \"message\" : \"message\" }, { \"code\" : 0, \"message\" : \"message\" } ] } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops at the first compatible type so the sample is set only once.
                    break;
                }
            }
        });
        // Returns 501 with a null body regardless of the filters or of whether a sample was set.
        return new ResponseEntity<SnapmirrorRelationshipsResponse>(HttpStatus.NOT_IMPLEMENTED);
    }

}

/*
 * Declares the HTTP contract for volumes and their snapshots under
 * /api/v1/storage/svms/{svm.uuid}, as Spring MVC handler methods on an interface that also carries
 * Swagger annotations for documentation. Each endpoint is a default method, so an implementing
 * class inherits working routes and overrides only the operations it serves. Every default body
 * ends by returning status 501 Not Implemented. The JSON-producing methods first ask getRequest
 * for the current request and, only when one is present and its Accept header admits JSON, pass a
 * fixed JSON sample to ApiUtil.setExampleResponse. Because getRequest returns an empty Optional
 * here, that sample step runs only when an implementation overrides getRequest.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.SnapshotResponse;
import com.soltevo.storage.model.Volume;
import com.soltevo.storage.model.VolumeResponse;
import com.soltevo.storage.model.VolumeSnapshot;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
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
@Api(value = "VolumeController", description = "the VolumeController API")
public interface VolumeControllerApi {

    /**
     * Hook that gives the sample blocks access to the current request. The default is empty, so
     * every ifPresent block in this interface is skipped and each default method returns only its
     * 501 status. An implementation that returns the live NativeWebRequest turns the samples on
     * for every JSON-producing route at once, because each of them reaches the request only
     * through this method.
     */
    default Optional<NativeWebRequest> getRequest() {
        // An empty Optional rather than null, so the callers below can chain ifPresent without a
        // null check.
        return Optional.empty();
    }

    @ApiOperation(value = "", nickname = "createSnapshot", notes = "", response = VolumeSnapshot.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VolumeSnapshot.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/snapshots",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<VolumeSnapshot> createSnapshot(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody VolumeSnapshot volumeSnapshot) throws Exception {
        // The lambda runs only when getRequest yields a request; with the default empty Optional
        // the method goes straight to the 501 response.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed sample of a serialized VolumeSnapshot with placeholder values. It is
                    // not built from the path variables or the request body, so two calls with
                    // different uuids get the same text.
                    String exampleString = "{ \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"create_time\" : \"\", \"name\" : \"name\", \"comment\" : \"comment\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"expiry_time\" : \"\", \"uuid\" : \"uuid\" }";
                    // Passes the sample together with the request it belongs to and the media type
                    // it was matched against; this call is the only place the sample leaves the
                    // method.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The entity carries only status 501 and no body. The sample step above never touches this
        // object, so the returned value is the same whether or not a sample was set.
        return new ResponseEntity<VolumeSnapshot>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * POST to .../svms/{svm.uuid}/volumes creates a volume inside the svm named by the path. It
     * shares its path with getVolume and Spring tells the two apart by HTTP method alone. There is
     * no volume uuid in the path; the whole description, including nested settings, arrives in the
     * validated Volume body, and a non-JSON Content-Type is refused with 415 before this method
     * runs.
     */
    @ApiOperation(value = "", nickname = "createVolume", notes = "", response = Volume.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Volume.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<Volume> createVolume(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody Volume volume) throws Exception {
        // Same sample step as createSnapshot; the posted Volume is not echoed back, only the fixed
        // text below.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Placeholder Volume sample showing the nested JSON shape, with capacity and
                    // auto-size figures given both plain and with an _in_bytes suffix. The numbers
                    // are illustrative and are not computed from the posted volume. Keys mix
                    // camelCase and snake_case as written; the string is passed on unchanged, so
                    // any edit must keep it valid JSON by hand.
                    String exampleString = "{ \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"source\" : { \"flexVolumeUuid\" : \"flexVolumeUuid\", \"type\" : 1.2315135367772556 }, \"snapshotDirectoryAccess\" : true, \"type\" : \"type\", \"uuid\" : \"uuid\", \"capacity\" : { \"spaceAllocation\" : true, \"logical_capacity\" : { \"used_in_bytes\" : 10000, \"used\" : 25000.0 }, \"available\" : 2.3021358869347655, \"used\" : 5.637376656633329, \"available_in_bytes\" : 15000, \"percentageUsed\" : 7.061401241503109, \"used_in_bytes\" : 10000, \"unit\" : \"unit\", \"size\" : 5.962133916683182, \"physical_used\" : 25000.0, \"thinProvisioned\" : true, \"size_in_bytes\" : 25000, \"fractional_reserve\" : 100 }, \"autoSize\" : { \"mode\" : \"mode\", \"unit\" : \"unit\", \"minimum_in_bytes\" : 15000, \"maximum\" : 3.616076749251911, \"maximum_in_bytes\" : 15000, \"shrinkThreshold\" : 2.027123023002322, \"growThreshold\" : 7.386281948385884, \"minimum\" : 4.145608029883936 }, \"consistency_group\" : { \"name\" : \"consistency_group_1\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\" }, \"encryption\" : true, \"qos\" : { \"policyUuid\" : \"policyUuid\", \"minThroughput\" : 1.4894159098541704, \"policyName\" : \"policyName\", \"maxThroughput\" : 1.0246457001441578 }, \"spaceGuarenteeEnabled\" : true, \"state\" : \"state\", \"lunCount\" : 0, \"export\" : { \"policyUuid\" : \"policyUuid\", \"path\" : \"path\", \"uid\" : 6, \"policyName\" : \"policyName\", \"unixPermission\" : 1, \"securityStyle\" : \"securityStyle\" }, \"tieringPolicy\" : \"tieringPolicy\", \"dedupe\" : \"dedupe\", \"snapmirror\" : { \"is_protected\" : true }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"is_svm_root\" : true, \"node\" : { \"name\" : \"name\", \"isAFF\" : true, \"uuid\" : \"uuid\" }, \"anti_ransomware\" : { \"state\" : \"disabled\" }, \"name\" : \"name\", \"clone\" : { \"is_flexclone\" : true, \"parent_svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }, \"sisSaved\" : 9.301444243932576, \"style\" : \"flexvol\", \"aggr\" : { \"name\" : \"name\", \"isAff\" : true, \"uuid\" : \"uuid\" }, \"compression\" : \"compression\", \"snapshot\" : { \"commitment\" : \"commitment\", \"trigger\" : \"trigger\", \"reservePercent\" : 6, \"autoDeleteEnabled\" : true } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Ends the Accept scan once a sample has been set.
                    break;
                }
            }
        });
        // 501 with no body, independent of the posted Volume and of whether a sample was set.
        return new ResponseEntity<Volume>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * DELETE of one snapshot, addressed by three path variables: svm, volume and snapshot uuid. A
     * DELETE on the shorter .../snapshots path finds no matching method in this interface, so
     * Spring answers 405 there. Neither consumes nor produces is declared, so no Content-Type or
     * Accept check applies to this route.
     */
    @ApiOperation(value = "", nickname = "deleteSnapshot", notes = "", tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "DELETED"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/snapshots/{snapshot.uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteSnapshot(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid,@ApiParam(value = "",required=true) @PathVariable("snapshot.uuid") String snapshotUuid) throws Exception {
        // Returns 501 directly; with a Void body there is no sample to attach, so getRequest is
        // not consulted at all.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * DELETE on the same path that getVolumeById uses for GET and modifyVolume uses for PATCH;
     * Spring picks among the three by HTTP method alone. With no consumes or produces, a request
     * is dispatched here whatever its Content-Type or Accept header.
     */
    @ApiOperation(value = "", nickname = "deleteVolume", notes = "", tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "OK"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteVolume(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid) throws Exception {
        // Same as deleteSnapshot: 501 with no body and no sample step.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * Lists the snapshots of one volume. It is typed to SnapshotResponse, whose sample below holds
     * a records array and a num_records count, while getSnapshotByUuid returns a single
     * VolumeSnapshot. A GET to .../snapshots lands here; a GET to .../snapshots/s1 lands on
     * getSnapshotByUuid because of the extra segment.
     */
    @ApiOperation(value = "", nickname = "getSnapshot", notes = "", response = SnapshotResponse.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SnapshotResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/snapshots",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<SnapshotResponse> getSnapshot(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid) throws Exception {
        // No request body is read on this route; the sample step depends only on the Accept header
        // of the request.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // List-shaped sample: a records array of two VolumeSnapshot objects in the
                    // same shape as createSnapshot's sample, followed by a num_records field that
                    // is a fixed literal rather than a count of the array.
                    String exampleString = "{ \"records\" : [ { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"create_time\" : \"\", \"name\" : \"name\", \"comment\" : \"comment\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"expiry_time\" : \"\", \"uuid\" : \"uuid\" }, { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"create_time\" : \"\", \"name\" : \"name\", \"comment\" : \"comment\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"expiry_time\" : \"\", \"uuid\" : \"uuid\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 with no body; the two path variables do not affect the result.
        return new ResponseEntity<SnapshotResponse>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * GET of a single snapshot. The extra {snapshot.uuid} segment is what separates this route
     * from getSnapshot, which Spring matches for the same prefix without it.
     */
    @ApiOperation(value = "", nickname = "getSnapshotByUuid", notes = "", response = VolumeSnapshot.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VolumeSnapshot.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/snapshots/{snapshot.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VolumeSnapshot> getSnapshotByUuid(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid,@ApiParam(value = "",required=true) @PathVariable("snapshot.uuid") String snapshotUuid) throws Exception {
        // Same guarded sample step as the other JSON routes; nothing happens unless getRequest is
        // overridden.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Identical to createSnapshot's sample, so both routes advertise one
                    // VolumeSnapshot shape.
                    String exampleString = "{ \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"create_time\" : \"\", \"name\" : \"name\", \"comment\" : \"comment\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"expiry_time\" : \"\", \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 with no body, whatever snapshot uuid was requested.
        return new ResponseEntity<VolumeSnapshot>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * Lists the volumes of one svm, with every filter an optional query parameter bound by its
     * dotted name. Each is a boxed type (String, Integer, Boolean, Double, Long or List) so that
     * an absent parameter binds to null instead of failing, as a primitive would. A value that
     * cannot be converted, such as export.unixPermission=abc or encryption=maybe, makes Spring
     * reject the request with 400 before the body runs. The two List parameters accept repeated or
     * comma-separated values: uuid=a&uuid=b and uuid=a,b both bind to [a, b].
     */
    @ApiOperation(value = "", nickname = "getVolume", notes = "", response = VolumeResponse.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VolumeResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VolumeResponse> getVolume(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "") @Valid @RequestParam(value = "uuid", required = false) List<String> uuid,@ApiParam(value = "") @Valid @RequestParam(value = "cluster.name", required = false) String clusterName,@ApiParam(value = "") @Valid @RequestParam(value = "snapshotPolicy.name", required = false) String snapshotPolicyName,@ApiParam(value = "") @Valid @RequestParam(value = "snapshotPolicy.uuid", required = false) String snapshotPolicyUuid,@ApiParam(value = "") @Valid @RequestParam(value = "export.path", required = false) String exportPath,@ApiParam(value = "") @Valid @RequestParam(value = "export.securityStyle", required = false) String exportSecurityStyle,@ApiParam(value = "") @Valid @RequestParam(value = "export.unixPermission", required = false) Integer exportUnixPermission,@ApiParam(value = "") @Valid @RequestParam(value = "encryption", required = false) Boolean encryption,@ApiParam(value = "") @Valid @RequestParam(value = "svm.name", required = false) String svmName,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.name", required = false) String aggrName,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.uuid", required = false) String aggrUuid,@ApiParam(value = "") @Valid @RequestParam(value = "node.name", required = false) String nodeName,@ApiParam(value = "") @Valid @RequestParam(value = "node.uuid", required = false) String nodeUuid,@ApiParam(value = "") @Valid @RequestParam(value = "node.isAFF", required = false) Boolean nodeIsAFF,@ApiParam(value = "") @Valid @RequestParam(value = "compression", required = false) String compression,@ApiParam(value = "") @Valid @RequestParam(value = "dedupe", required = false) String dedupe,@ApiParam(value = "") @Valid @RequestParam(value = "autoSize.minimum", required = false) Double autoSizeMinimum,@ApiParam(value = "") @Valid @RequestParam(value = "autoSize.growThreshold", required = false) Double autoSizeGrowThreshold,@ApiParam(value = "") @Valid @RequestParam(value = "autoSize.shrinkThreshold", required = false) Double autoSizeShrinkThreshold,@ApiParam(value = "") @Valid @RequestParam(value = "autoSize.maximum", required = false) Double autoSizeMaximum,@ApiParam(value = "") @Valid @RequestParam(value = "autoSize.mode", required = false) String autoSizeMode,@ApiParam(value = "") @Valid @RequestParam(value = "capacity.available", required = false) Long capacityAvailable,@ApiParam(value = "") @Valid @RequestParam(value = "capacity.size", required = false) Long capacitySize,@ApiParam(value = "") @Valid @RequestParam(value = "capacity.used", required = false) Long capacityUsed,@ApiParam(value = "") @Valid @RequestParam(value = "capacity.thinProvisioned", required = false) Boolean capacityThinProvisioned,@ApiParam(value = "") @Valid @RequestParam(value = "names", required = false) List<String> names,@ApiParam(value = "") @Valid @RequestParam(value = "tieringPolicy", required = false) String tieringPolicy,@ApiParam(value = "") @Valid @RequestParam(value = "type", required = false) String type,@ApiParam(value = "") @Valid @RequestParam(value = "state", required = false) String state,@ApiParam(value = "") @Valid @RequestParam(value = "qos.policyName", required = false) String qosPolicyName,@ApiParam(value = "") @Valid @RequestParam(value = "qos.policyUuid", required = false) String qosPolicyUuid,@ApiParam(value = "") @Valid @RequestParam(value = "qos.policy.maxThroughput", required = false) Double qosPolicyMaxThroughput,@ApiParam(value = "") @Valid @RequestParam(value = "qos.minThroughput", required = false) Double qosMinThroughput,@ApiParam(value = "") @Valid @RequestParam(value = "snapmirror.enabled", required = false) Boolean snapmirrorEnabled,@ApiParam(value = "") @Valid @RequestParam(value = "clone.type", required = false) Boolean cloneType,@ApiParam(value = "") @Valid @RequestParam(value = "clone.parentVolumeName", required = false) String cloneParentVolumeName,@ApiParam(value = "") @Valid @RequestParam(value = "snapshot.autoDeleteEnabled", required = false) Boolean snapshotAutoDeleteEnabled,@ApiParam(value = "") @Valid @RequestParam(value = "export.policyUuid", required = false) String exportPolicyUuid,@ApiParam(value = "") @Valid @RequestParam(value = "export.policyName", required = false) String exportPolicyName,@ApiParam(value = "") @Valid @RequestParam(value = "is_svm_root", required = false) Boolean isSvmRoot,@ApiParam(value = "Filter by capacity used in bytes") @Valid @RequestParam(value = "capacity.used_in_bytes", required = false) Long capacityUsedInBytes,@ApiParam(value = "Filter by capacity available in bytes") @Valid @RequestParam(value = "capacity.available_in_bytes", required = false) Long capacityAvailableInBytes,@ApiParam(value = "Filter by capacity total in bytes") @Valid @RequestParam(value = "capacity.size_in_bytes", required = false) Long capacitySizeInBytes) throws Exception {
        // The sample step sees only the request, not the filter values, so any combination of
        // filters yields the same example text.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // VolumeResponse envelope holding a records array of two identical volume
                    // records, each in the same shape as createVolume's sample, plus a num_records
                    // field that is a fixed literal and is not derived from the array length.
                    String exampleString = "{ \"records\" : [ { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"source\" : { \"flexVolumeUuid\" : \"flexVolumeUuid\", \"type\" : 1.2315135367772556 }, \"snapshotDirectoryAccess\" : true, \"type\" : \"type\", \"uuid\" : \"uuid\", \"capacity\" : { \"spaceAllocation\" : true, \"logical_capacity\" : { \"used_in_bytes\" : 10000, \"used\" : 25000.0 }, \"available\" : 2.3021358869347655, \"used\" : 5.637376656633329, \"available_in_bytes\" : 15000, \"percentageUsed\" : 7.061401241503109, \"used_in_bytes\" : 10000, \"unit\" : \"unit\", \"size\" : 5.962133916683182, \"physical_used\" : 25000.0, \"thinProvisioned\" : true, \"size_in_bytes\" : 25000, \"fractional_reserve\" : 100 }, \"autoSize\" : { \"mode\" : \"mode\", \"unit\" : \"unit\", \"minimum_in_bytes\" : 15000, \"maximum\" : 3.616076749251911, \"maximum_in_bytes\" : 15000, \"shrinkThreshold\" : 2.027123023002322, \"growThreshold\" : 7.386281948385884, \"minimum\" : 4.145608029883936 }, \"consistency_group\" : { \"name\" : \"consistency_group_1\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\" }, \"encryption\" : true, \"qos\" : { \"policyUuid\" : \"policyUuid\", \"minThroughput\" : 1.4894159098541704, \"policyName\" : \"policyName\", \"maxThroughput\" : 1.0246457001441578 }, \"spaceGuarenteeEnabled\" : true, \"state\" : \"state\", \"lunCount\" : 0, \"export\" : { \"policyUuid\" : \"policyUuid\", \"path\" : \"path\", \"uid\" : 6, \"policyName\" : \"policyName\", \"unixPermission\" : 1, \"securityStyle\" : \"securityStyle\" }, \"tieringPolicy\" : \"tieringPolicy\", \"dedupe\" : \"dedupe\", \"snapmirror\" : { \"is_protected\" : true }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"is_svm_root\" : true, \"node\" : { \"name\" : \"name\", \"isAFF\" : true, \"uuid\" : \"uuid\" }, \"anti_ransomware\" : { \"state\" : \"disabled\" }, \"name\" : \"name\", \"clone\" : { \"is_flexclone\" : true, \"parent_svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }, \"sisSaved\" : 9.301444243932576, \"style\" : \"flexvol\", \"aggr\" : { \"name\" : \"name\", \"isAff\" : true, \"uuid\" : \"uuid\" }, \"compression\" : \"compression\", \"snapshot\" : { \"commitment\" : \"commitment\", \"trigger\" : \"trigger\", \"reservePercent\" : 6, \"autoDeleteEnabled\" : true } }, { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"source\" : { \"flexVolumeUuid\" : \"flexVolumeUuid\", \"type\" : 1.2315135367772556 }, \"snapshotDirectoryAccess\" : true, \"type\" : \"type\", \"uuid\" : \"uuid\", \"capacity\" : { \"spaceAllocation\" : true, \"logical_capacity\" : { \"used_in_bytes\" : 10000, \"used\" : 25000.0 }, \"available\" : 2.3021358869347655, \"used\" : 5.637376656633329, \"available_in_bytes\" : 15000, \"percentageUsed\" : 7.061401241503109, \"used_in_bytes\" : 10000, \"unit\" : \"unit\", \"size\" : 5.962133916683182, \"physical_used\" : 25000.0, \"thinProvisioned\" : true, \"size_in_bytes\" : 25000, \"fractional_reserve\" : 100 }, \"autoSize\" : { \"mode\" : \"mode\", \"unit\" : \"unit\", \"minimum_in_bytes\" : 15000, \"maximum\" : 3.616076749251911, \"maximum_in_bytes\" : 15000, \"shrinkThreshold\" : 2.027123023002322, \"growThreshold\" : 7.386281948385884, \"minimum\" : 4.145608029883936 }, \"consistency_group\" : { \"name\" : \"consistency_group_1\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\" }, \"encryption\" : true, \"qos\" : { \"policyUuid\" : \"policyUuid\", \"minThroughput\" : 1.4894159098541704, \"policyName\" : \"policyName\", \"maxThroughput\" : 1.0246457001441578 }, \"spaceGuarenteeEnabled\" : true, \"state\" : \"state\", \"lunCount\" : 0, \"export\" : { \"policyUuid\" : \"policyUuid\", \"path\" : \"path\", \"uid\" : 6, \"policyName\" : \"policyName\", \"unixPermission\" : 1, \"securityStyle\" : \"securityStyle\" }, \"tieringPolicy\" : \"tieringPolicy\", \"dedupe\" : \"dedupe\", \"snapmirror\" : { \"is_protected\" : true }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"is_svm_root\" : true, \"node\" : { \"name\" : \"name\", \"isAFF\" : true, \"uuid\" : \"uuid\" }, \"anti_ransomware\" : { \"state\" : \"disabled\" }, \"name\" : \"name\", \"clone\" : { \"is_flexclone\" : true, \"parent_svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }, \"sisSaved\" : 9.301444243932576, \"style\" : \"flexvol\", \"aggr\" : { \"name\" : \"name\", \"isAff\" : true, \"uuid\" : \"uuid\" }, \"compression\" : \"compression\", \"snapshot\" : { \"commitment\" : \"commitment\", \"trigger\" : \"trigger\", \"reservePercent\" : 6, \"autoDeleteEnabled\" : true } } ], \"num_records\" : 7 }";
                    // Same hand-off as the other routes: request, matched media type and sample
                    // text.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 with no body; none of the filter values reaches the response.
        return new ResponseEntity<VolumeResponse>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * GET of one volume, addressed by svm and volume uuid. It returns a Volume in the same JSON
     * shape as each record in getVolume's sample, rather than the VolumeResponse list envelope,
     * and refuses with 406 when the Accept header rules JSON out.
     */
    @ApiOperation(value = "", nickname = "getVolumeById", notes = "", response = Volume.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Volume.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Volume> getVolumeById(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid) throws Exception {
        // Same guarded sample step; with the default getRequest it is skipped and only the 501
        // status below is returned.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Identical to createVolume's sample, so create, fetch and modify all
                    // advertise one Volume shape; an edit to one copy leaves the others unchanged.
                    String exampleString = "{ \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"source\" : { \"flexVolumeUuid\" : \"flexVolumeUuid\", \"type\" : 1.2315135367772556 }, \"snapshotDirectoryAccess\" : true, \"type\" : \"type\", \"uuid\" : \"uuid\", \"capacity\" : { \"spaceAllocation\" : true, \"logical_capacity\" : { \"used_in_bytes\" : 10000, \"used\" : 25000.0 }, \"available\" : 2.3021358869347655, \"used\" : 5.637376656633329, \"available_in_bytes\" : 15000, \"percentageUsed\" : 7.061401241503109, \"used_in_bytes\" : 10000, \"unit\" : \"unit\", \"size\" : 5.962133916683182, \"physical_used\" : 25000.0, \"thinProvisioned\" : true, \"size_in_bytes\" : 25000, \"fractional_reserve\" : 100 }, \"autoSize\" : { \"mode\" : \"mode\", \"unit\" : \"unit\", \"minimum_in_bytes\" : 15000, \"maximum\" : 3.616076749251911, \"maximum_in_bytes\" : 15000, \"shrinkThreshold\" : 2.027123023002322, \"growThreshold\" : 7.386281948385884, \"minimum\" : 4.145608029883936 }, \"consistency_group\" : { \"name\" : \"consistency_group_1\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\" }, \"encryption\" : true, \"qos\" : { \"policyUuid\" : \"policyUuid\", \"minThroughput\" : 1.4894159098541704, \"policyName\" : \"policyName\", \"maxThroughput\" : 1.0246457001441578 }, \"spaceGuarenteeEnabled\" : true, \"state\" : \"state\", \"lunCount\" : 0, \"export\" : { \"policyUuid\" : \"policyUuid\", \"path\" : \"path\", \"uid\" : 6, \"policyName\" : \"policyName\", \"unixPermission\" : 1, \"securityStyle\" : \"securityStyle\" }, \"tieringPolicy\" : \"tieringPolicy\", \"dedupe\" : \"dedupe\", \"snapmirror\" : { \"is_protected\" : true }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"is_svm_root\" : true, \"node\" : { \"name\" : \"name\", \"isAFF\" : true, \"uuid\" : \"uuid\" }, \"anti_ransomware\" : { \"state\" : \"disabled\" }, \"name\" : \"name\", \"clone\" : { \"is_flexclone\" : true, \"parent_svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }, \"sisSaved\" : 9.301444243932576, \"style\" : \"flexvol\", \"aggr\" : { \"name\" : \"name\", \"isAff\" : true, \"uuid\" : \"uuid\" }, \"compression\" : \"compression\", \"snapshot\" : { \"commitment\" : \"commitment\", \"trigger\" : \"trigger\", \"reservePercent\" : 6, \"autoDeleteEnabled\" : true } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 with no body, independent of which volume was asked for.
        return new ResponseEntity<Volume>(HttpStatus.NOT_IMPLEMENTED);
    }

    /**
     * PATCH on the volume path with a Volume body, validated like createVolume's. Because the body
     * type is the same Volume, any constraint the model declares applies to a partial update too,
     * so a client sending only changed fields must still satisfy it. A non-JSON Content-Type is
     * refused with 415 and an Accept header without JSON with 406, both before this method runs.
     */
    @ApiOperation(value = "", nickname = "modifyVolume", notes = "", response = Volume.class, tags={ "volume-controller", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Volume.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}",
        produces = { "application/json" }, 
        consumes = { "application/json" }, 
        method = RequestMethod.PATCH)
    default ResponseEntity<Volume> modifyVolume(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true) @PathVariable("volume.uuid") String volumeUuid,@ApiParam(value = "" ,required=true )  @Valid @RequestBody Volume volume) throws Exception {
        // Same guarded sample step; the patched fields in the body do not influence the sample.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Identical to the createVolume and getVolumeById samples, not a merge of the
                    // PATCH body into an existing volume.
                    String exampleString = "{ \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"source\" : { \"flexVolumeUuid\" : \"flexVolumeUuid\", \"type\" : 1.2315135367772556 }, \"snapshotDirectoryAccess\" : true, \"type\" : \"type\", \"uuid\" : \"uuid\", \"capacity\" : { \"spaceAllocation\" : true, \"logical_capacity\" : { \"used_in_bytes\" : 10000, \"used\" : 25000.0 }, \"available\" : 2.3021358869347655, \"used\" : 5.637376656633329, \"available_in_bytes\" : 15000, \"percentageUsed\" : 7.061401241503109, \"used_in_bytes\" : 10000, \"unit\" : \"unit\", \"size\" : 5.962133916683182, \"physical_used\" : 25000.0, \"thinProvisioned\" : true, \"size_in_bytes\" : 25000, \"fractional_reserve\" : 100 }, \"autoSize\" : { \"mode\" : \"mode\", \"unit\" : \"unit\", \"minimum_in_bytes\" : 15000, \"maximum\" : 3.616076749251911, \"maximum_in_bytes\" : 15000, \"shrinkThreshold\" : 2.027123023002322, \"growThreshold\" : 7.386281948385884, \"minimum\" : 4.145608029883936 }, \"consistency_group\" : { \"name\" : \"consistency_group_1\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\" }, \"encryption\" : true, \"qos\" : { \"policyUuid\" : \"policyUuid\", \"minThroughput\" : 1.4894159098541704, \"policyName\" : \"policyName\", \"maxThroughput\" : 1.0246457001441578 }, \"spaceGuarenteeEnabled\" : true, \"state\" : \"state\", \"lunCount\" : 0, \"export\" : { \"policyUuid\" : \"policyUuid\", \"path\" : \"path\", \"uid\" : 6, \"policyName\" : \"policyName\", \"unixPermission\" : 1, \"securityStyle\" : \"securityStyle\" }, \"tieringPolicy\" : \"tieringPolicy\", \"dedupe\" : \"dedupe\", \"snapmirror\" : { \"is_protected\" : true }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"is_svm_root\" : true, \"node\" : { \"name\" : \"name\", \"isAFF\" : true, \"uuid\" : \"uuid\" }, \"anti_ransomware\" : { \"state\" : \"disabled\" }, \"name\" : \"name\", \"clone\" : { \"is_flexclone\" : true, \"parent_svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" } }, \"sisSaved\" : 9.301444243932576, \"style\" : \"flexvol\", \"aggr\" : { \"name\" : \"name\", \"isAff\" : true, \"uuid\" : \"uuid\" }, \"compression\" : \"compression\", \"snapshot\" : { \"commitment\" : \"commitment\", \"trigger\" : \"trigger\", \"reservePercent\" : 6, \"autoDeleteEnabled\" : true } }";
                    // Tagged with application/json because that is the type matched in the loop
                    // above.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops after the first compatible Accept entry so the sample is set only
                    // once.
                    break;
                }
            }
        });
        // 501 with no body, whatever the body or path variables contained.
        return new ResponseEntity<Volume>(HttpStatus.NOT_IMPLEMENTED);
    }

}

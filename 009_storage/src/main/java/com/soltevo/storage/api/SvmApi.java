/*
 * Declares four read-only JSON GET endpoints for SVM records: a filtered list across clusters, a
 * filtered list under one cluster path, one record looked up by name within a cluster, and one
 * record looked up by its own identifier. Each handler is a default method with the same control
 * path: it asks getRequest for the current web request. If the request is present and its Accept
 * header admits JSON, it hands a fixed sample body to ApiUtil.setExampleResponse. It then returns
 * 501 Not Implemented with no entity. Spring binds and validates the filter arguments, but these
 * defaults never read them, so real results must come from a class that implements this interface
 * and overrides the handlers.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.Svm;
import com.soltevo.storage.model.SvmResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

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
@Api(value = "Svm", description = "the Svm API")
public interface SvmApi {

    /**
     * Supplies the current web request to every default handler below, and is the only state those
     * handlers share. By default it yields nothing, so no handler reads the Accept header or
     * passes an example to ApiUtil unless an implementing class overrides this method to return
     * the live request.
     */
    default Optional<NativeWebRequest> getRequest() {
        // Returns an empty Optional rather than null. The handlers call ifPresent on the result,
        // so an override must not return null either, or every handler would throw
        // NullPointerException before it reaches its 501 return.
        return Optional.empty();
    }

    /**
     * GET /api/v1/storage/svms : Retrieves the list of SVMs
     *
     * @param clusterUuid clusterUuid (optional)
     * @param clusterIp clusterIp (optional)
     * @param name name (optional)
     * @param protocolFcp protocol.fcp (optional)
     * @param iscsiEnabled iscsi.enabled (optional)
     * @param iscsiTargetName iscsi.target.name (optional)
     * @param iscsiTargetAlias iscsi.target.alias (optional)
     * @param protocolIscsi protocol.iscsi (optional)
     * @param protocolNfs protocol.nfs (optional)
     * @param protocolNvmeTcp protocol.nvme_tcp (optional)
     * @param protocolNvmeFc protocol.nvme_fc (optional)
     * @param state state (optional)
     * @param type type (optional)
     * @param versionValue version.value (optional)
     * @param versionMajor version.major (optional)
     * @param versionMinor version.minor (optional)
     * @param versionGeneration version.generation (optional)
     * @param snapshotPolicyName snapshotPolicy.name (optional)
     * @param snapshotPolicyUuid snapshotPolicy.uuid (optional)
     * @param hasAFFCapability hasAFFCapability (optional)
     * @param hasFASCapability hasFASCapability (optional)
     * @param aggrName aggr.name (optional)
     * @param aggrUuid aggr.uuid (optional)
     * @param aggrNodeName aggr.node.name (optional)
     * @param aggrNodeUuid aggr.node.uuid (optional)
     * @param aggrNodeSystemModel aggr.node.systemModel (optional)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "getAllSVMs", notes = "", response = SvmResponse.class, tags={ "svm", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SvmResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<SvmResponse> getAllSVMs(@ApiParam(value = "") @Valid @RequestParam(value = "clusterUuid", required = false) UUID clusterUuid,@ApiParam(value = "") @Valid @RequestParam(value = "clusterIp", required = false) String clusterIp,@ApiParam(value = "") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.fcp", required = false) Boolean protocolFcp,@ApiParam(value = "") @Valid @RequestParam(value = "iscsi.enabled", required = false) Boolean iscsiEnabled,@ApiParam(value = "") @Valid @RequestParam(value = "iscsi.target.name", required = false) String iscsiTargetName,@ApiParam(value = "") @Valid @RequestParam(value = "iscsi.target.alias", required = false) String iscsiTargetAlias,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.iscsi", required = false) Boolean protocolIscsi,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.nfs", required = false) Boolean protocolNfs,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.nvme_tcp", required = false) Boolean protocolNvmeTcp,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.nvme_fc", required = false) Boolean protocolNvmeFc,@ApiParam(value = "") @Valid @RequestParam(value = "state", required = false) String state,@ApiParam(value = "") @Valid @RequestParam(value = "type", required = false) String type,@ApiParam(value = "") @Valid @RequestParam(value = "version.value", required = false) String versionValue,@ApiParam(value = "") @Valid @RequestParam(value = "version.major", required = false) String versionMajor,@ApiParam(value = "") @Valid @RequestParam(value = "version.minor", required = false) String versionMinor,@ApiParam(value = "") @Valid @RequestParam(value = "version.generation", required = false) String versionGeneration,@ApiParam(value = "") @Valid @RequestParam(value = "snapshotPolicy.name", required = false) String snapshotPolicyName,@ApiParam(value = "") @Valid @RequestParam(value = "snapshotPolicy.uuid", required = false) String snapshotPolicyUuid,@ApiParam(value = "") @Valid @RequestParam(value = "hasAFFCapability", required = false) Boolean hasAFFCapability,@ApiParam(value = "") @Valid @RequestParam(value = "hasFASCapability", required = false) Boolean hasFASCapability,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.name", required = false) String aggrName,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.uuid", required = false) String aggrUuid,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.node.name", required = false) String aggrNodeName,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.node.uuid", required = false) String aggrNodeUuid,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.node.systemModel", required = false) String aggrNodeSystemModel) throws Exception {
        // The whole block is skipped when getRequest is empty, which is the default. The status
        // returned below is the same either way, so the only effect of this block is the call to
        // ApiUtil. The twenty-six filter parameters in the signature are not read anywhere in this
        // body.
        getRequest().ifPresent(request -> {
            // parseMediaTypes splits the Accept header on commas into a list in header order,
            // without sorting. A missing or empty header gives an empty list, so the loop does
            // nothing. A malformed header makes Spring throw InvalidMediaTypeException out of the
            // handler, and no 501 is returned. Example: for 'text/html, application/json', the
            // first entry is tried and skipped, and the second one matches.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed sample of the list envelope: a 'records' array holding two fully
                    // populated SVM objects, plus a 'num_records' field. It is rebuilt on each
                    // matching request and has no link to the filter arguments, so a request
                    // filtered by name or protocol still produces this same text.
                    String exampleString = "{ \"records\" : [ { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"aggrs\" : [ { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"type\" : \"type\", \"uuid\" : \"uuid\", \"space\" : { \"used_in_bytes\" : 10000, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"protocol\" : { \"fcp\" : true, \"iscsi\" : true, \"nvme_fc\" : true, \"nfs41\" : true, \"nfs\" : true, \"nfs3\" : true, \"nvme_tcp\" : true }, \"platform_type\" : \"fas\", \"supported_protocols\" : [ \"nfs3\", \"nfs3\" ], \"is_kerberos_enabled\" : false, \"state\" : \"state\", \"hasAFFCapability\" : true, \"is_asymmetric\" : true, \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hasFASCapability\" : true, \"svmQos\" : { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, \"disaggregated\" : false, \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"is_nfs_vaai_supported\" : true, \"iscsi\" : { \"enabled\" : true, \"target\" : { \"name\" : \"name\", \"alias\" : \"alias\" } }, \"name\" : \"name\", \"qosPolicies\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"psls\" : [ \"extreme\", \"extreme\" ], \"clusterIp\" : \"clusterIp\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }, { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"aggrs\" : [ { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"type\" : \"type\", \"uuid\" : \"uuid\", \"space\" : { \"used_in_bytes\" : 10000, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"protocol\" : { \"fcp\" : true, \"iscsi\" : true, \"nvme_fc\" : true, \"nfs41\" : true, \"nfs\" : true, \"nfs3\" : true, \"nvme_tcp\" : true }, \"platform_type\" : \"fas\", \"supported_protocols\" : [ \"nfs3\", \"nfs3\" ], \"is_kerberos_enabled\" : false, \"state\" : \"state\", \"hasAFFCapability\" : true, \"is_asymmetric\" : true, \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hasFASCapability\" : true, \"svmQos\" : { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, \"disaggregated\" : false, \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"is_nfs_vaai_supported\" : true, \"iscsi\" : { \"enabled\" : true, \"target\" : { \"name\" : \"name\", \"alias\" : \"alias\" } }, \"name\" : \"name\", \"qosPolicies\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"psls\" : [ \"extreme\", \"extreme\" ], \"clusterIp\" : \"clusterIp\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } } ], \"num_records\" : 4 }";
                    // Passes the request, the literal content type and the sample to ApiUtil. The
                    // ResponseEntity returned below carries no body, so this call is the only
                    // place in the method that supplies response content.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Every normal return from this default is 501 with an empty body, whatever the filters or
        // Accept header were. Spring binds each optional filter by the dotted name in its
        // @RequestParam, not by the Java parameter name, so an override must keep those strings to
        // keep client URLs working. An absent filter arrives as null. A clusterUuid that is not a
        // valid UUID, or a Boolean filter with text Spring cannot convert, is rejected during
        // binding, before this method runs.
        return new ResponseEntity<SvmResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/clusters/{cluster.uuid}/svms : Retrieves the list of SVMs of one cluster
     *
     * @param clusterUuid cluster.uuid (required)
     * @param name name (optional)
     * @param state state (optional)
     * @param type type (optional)
     * @param protocolNfs protocol.nfs (optional)
     * @param protocolFcp protocol.fcp (optional)
     * @param protocolNvmeTcp protocol.nvme_tcp (optional)
     * @param protocolNvmeFc protocol.nvme_fc (optional)
     * @param iscsiEnabled iscsi.enabled (optional)
     * @param iscsiTargetName iscsi.target.name (optional)
     * @param iscsiTargetAlias iscsi.target.alias (optional)
     * @param protocolIscsi protocol.iscsi (optional)
     * @param snapshotPolicyName snapshotPolicy.name (optional)
     * @param snapshotPolicyUuid snapshotPolicy.uuid (optional)
     * @param versionValue version.value (optional)
     * @param versionMajor version.major (optional)
     * @param versionMinor version.minor (optional)
     * @param versionGeneration version.generation (optional)
     * @param hasAFFCapability hasAFFCapability (optional)
     * @param hasFASCapability hasFASCapability (optional)
     * @param aggrName aggr.name (optional)
     * @param aggrUuid aggr.uuid (optional)
     * @param aggrNodeName aggr.node.name (optional)
     * @param aggrNodeUuid aggr.node.uuid (optional)
     * @param aggrNodeSystemModel aggr.node.systemModel (optional)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "getAllSVMsWithClusterUUID", notes = "", response = SvmResponse.class, tags={ "svm", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SvmResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/svms",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<SvmResponse> getAllSVMsWithClusterUUID(@ApiParam(value = "",required=true) @PathVariable("cluster.uuid") UUID clusterUuid, @ApiParam(value = "") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "") @Valid @RequestParam(value = "state", required = false) String state,@ApiParam(value = "") @Valid @RequestParam(value = "type", required = false) String type,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.nfs", required = false) Boolean protocolNfs,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.fcp", required = false) Boolean protocolFcp,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.nvme_tcp", required = false) Boolean protocolNvmeTcp,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.nvme_fc", required = false) Boolean protocolNvmeFc,@ApiParam(value = "") @Valid @RequestParam(value = "iscsi.enabled", required = false) Boolean iscsiEnabled,@ApiParam(value = "") @Valid @RequestParam(value = "iscsi.target.name", required = false) String iscsiTargetName,@ApiParam(value = "") @Valid @RequestParam(value = "iscsi.target.alias", required = false) String iscsiTargetAlias,@ApiParam(value = "") @Valid @RequestParam(value = "protocol.iscsi", required = false) Boolean protocolIscsi,@ApiParam(value = "") @Valid @RequestParam(value = "snapshotPolicy.name", required = false) String snapshotPolicyName,@ApiParam(value = "") @Valid @RequestParam(value = "snapshotPolicy.uuid", required = false) String snapshotPolicyUuid,@ApiParam(value = "") @Valid @RequestParam(value = "version.value", required = false) String versionValue,@ApiParam(value = "") @Valid @RequestParam(value = "version.major", required = false) String versionMajor,@ApiParam(value = "") @Valid @RequestParam(value = "version.minor", required = false) String versionMinor,@ApiParam(value = "") @Valid @RequestParam(value = "version.generation", required = false) String versionGeneration,@ApiParam(value = "") @Valid @RequestParam(value = "hasAFFCapability", required = false) Boolean hasAFFCapability,@ApiParam(value = "") @Valid @RequestParam(value = "hasFASCapability", required = false) Boolean hasFASCapability,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.name", required = false) String aggrName,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.uuid", required = false) String aggrUuid,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.node.name", required = false) String aggrNodeName,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.node.uuid", required = false) String aggrNodeUuid,@ApiParam(value = "") @Valid @RequestParam(value = "aggr.node.systemModel", required = false) String aggrNodeSystemModel) throws Exception {
        // Uses the same negotiation as getAllSVMs. Here the cluster comes from the path segment
        // instead of a query parameter, and Spring must convert it to a UUID before this runs. A
        // path such as /clusters/abc/svms therefore fails with a type-mismatch error rather than
        // returning 501.
        getRequest().ifPresent(request -> {
            // Only the Accept header steers this loop. The path UUID and the twenty-four optional
            // filters are never consulted, so two requests with different filters and the same
            // header produce the same example. Unlike the cross-cluster list, this endpoint has no
            // clusterIp filter.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // Header order matters only for which entry ends the loop. With 'application/xml,
                // application/json' the second entry matches. With 'application/xml' alone nothing
                // matches, and the method falls straight through to the 501.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The list envelope text is the same as in getAllSVMs. The cluster UUID inside
                    // the sample records is fixed text and is not replaced by the path value, so
                    // the sample does not reflect which cluster was requested.
                    String exampleString = "{ \"records\" : [ { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"aggrs\" : [ { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"type\" : \"type\", \"uuid\" : \"uuid\", \"space\" : { \"used_in_bytes\" : 10000, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"protocol\" : { \"fcp\" : true, \"iscsi\" : true, \"nvme_fc\" : true, \"nfs41\" : true, \"nfs\" : true, \"nfs3\" : true, \"nvme_tcp\" : true }, \"platform_type\" : \"fas\", \"supported_protocols\" : [ \"nfs3\", \"nfs3\" ], \"is_kerberos_enabled\" : false, \"state\" : \"state\", \"hasAFFCapability\" : true, \"is_asymmetric\" : true, \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hasFASCapability\" : true, \"svmQos\" : { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, \"disaggregated\" : false, \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"is_nfs_vaai_supported\" : true, \"iscsi\" : { \"enabled\" : true, \"target\" : { \"name\" : \"name\", \"alias\" : \"alias\" } }, \"name\" : \"name\", \"qosPolicies\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"psls\" : [ \"extreme\", \"extreme\" ], \"clusterIp\" : \"clusterIp\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }, { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"aggrs\" : [ { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"type\" : \"type\", \"uuid\" : \"uuid\", \"space\" : { \"used_in_bytes\" : 10000, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"protocol\" : { \"fcp\" : true, \"iscsi\" : true, \"nvme_fc\" : true, \"nfs41\" : true, \"nfs\" : true, \"nfs3\" : true, \"nvme_tcp\" : true }, \"platform_type\" : \"fas\", \"supported_protocols\" : [ \"nfs3\", \"nfs3\" ], \"is_kerberos_enabled\" : false, \"state\" : \"state\", \"hasAFFCapability\" : true, \"is_asymmetric\" : true, \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hasFASCapability\" : true, \"svmQos\" : { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, \"disaggregated\" : false, \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"is_nfs_vaai_supported\" : true, \"iscsi\" : { \"enabled\" : true, \"target\" : { \"name\" : \"name\", \"alias\" : \"alias\" } }, \"name\" : \"name\", \"qosPolicies\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"psls\" : [ \"extreme\", \"extreme\" ], \"clusterIp\" : \"clusterIp\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } } ], \"num_records\" : 4 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Leaving after the first match skips the compatibility test for later
                    // entries. Those entries were already parsed by parseMediaTypes, though, so a
                    // malformed later entry has thrown before this point.
                    break;
                }
            }
        });
        // Returns 501 whether or not the cluster exists. No lookup happens here, so this default
        // produces no empty-list case and no error for an unknown cluster. The throws Exception
        // clause lets an override pass checked exceptions on to Spring's exception handling.
        return new ResponseEntity<SvmResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/clusters/{cluster.uuid}/svm : Retrieves SVM by name
     *
     * @param clusterUuid cluster.uuid (required)
     * @param svmName svm.name (required)
     * @return OK (status code 200)
     * or not found (status code 404)
     */
    @ApiOperation(value = "", nickname = "getSVMByName", notes = "", response = Svm.class, tags={ "svm", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Svm.class),
        @ApiResponse(code = 404, message = "not found", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/svm",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Svm> getSVMByName(@ApiParam(value = "",required=true) @PathVariable("cluster.uuid") UUID clusterUuid, @NotNull @ApiParam(value = "", required = true) @Valid @RequestParam(value = "svm.name", required = true) String svmName) throws Exception {
        // Both inputs of getSVMByName are mandatory. A missing svm.name query parameter is
        // rejected during binding because of required = true. A path value that is not a UUID
        // fails conversion. Either error surfaces before this block runs.
        getRequest().ifPresent(request -> {
            // Accept handling is the same as in the list endpoints. The two single-record handlers
            // differ from those only in the sample body and in returning a ResponseEntity of Svm
            // instead of SvmResponse.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // A JSON-compatible type anywhere in the header is enough. For
                // 'application/json;q=0.1, text/html', the low-quality JSON entry still matches,
                // because quality values are neither sorted nor checked here.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample of one bare SVM object with no 'records' wrapper, which is the shape
                    // declared for this endpoint's 200 response. Its 'name' field is fixed text
                    // and does not echo the svm.name that was requested.
                    String exampleString = "{ \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"aggrs\" : [ { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"type\" : \"type\", \"uuid\" : \"uuid\", \"space\" : { \"used_in_bytes\" : 10000, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"protocol\" : { \"fcp\" : true, \"iscsi\" : true, \"nvme_fc\" : true, \"nfs41\" : true, \"nfs\" : true, \"nfs3\" : true, \"nvme_tcp\" : true }, \"platform_type\" : \"fas\", \"supported_protocols\" : [ \"nfs3\", \"nfs3\" ], \"is_kerberos_enabled\" : false, \"state\" : \"state\", \"hasAFFCapability\" : true, \"is_asymmetric\" : true, \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hasFASCapability\" : true, \"svmQos\" : { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, \"disaggregated\" : false, \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"is_nfs_vaai_supported\" : true, \"iscsi\" : { \"enabled\" : true, \"target\" : { \"name\" : \"name\", \"alias\" : \"alias\" } }, \"name\" : \"name\", \"qosPolicies\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"psls\" : [ \"extreme\", \"extreme\" ], \"clusterIp\" : \"clusterIp\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }";
                    // Supplies only the found-case example. The documented 404 with ErrorResponse
                    // is never produced by this default, because nothing here looks the name up.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Every normal return is 501, for any name, including an unknown one. @NotNull does not
        // reject an empty string, so '?svm.name=' is not stopped by that constraint and is treated
        // like any other value.
        return new ResponseEntity<Svm>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/svms/{svm.uuid} : Retrieves SVM by svmUUID
     *
     * @param svmUuid svm.uuid (required)
     * @return OK (status code 200)
     */
    @ApiOperation(value = "", nickname = "getSVMByUUID", notes = "", response = Svm.class, tags={ "svm", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Svm.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Svm> getSVMByUUID(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid) throws Exception {
        // getSVMByUUID binds svm.uuid as a plain String, unlike the cluster endpoints. Any path
        // text, UUID-shaped or not, therefore reaches this point without a conversion error, and
        // an override must do its own format checks if it needs them.
        getRequest().ifPresent(request -> {
            // A request with no Accept header yields an empty list here and therefore no example,
            // but it still gets the 501 below.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // The compatibility test ignores media type parameters, so
                // 'application/json;charset=UTF-8' matches just as 'application/json' does.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same single-record sample as in getSVMByName. Its 'uuid' field is fixed text
                    // and does not echo the svm.uuid path value.
                    String exampleString = "{ \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"aggrs\" : [ { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" }, { \"node\" : { \"systemModel\" : \"systemModel\", \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"name\" : \"name\", \"uuid\" : \"uuid\" } ], \"snapshotPolicy\" : { \"copies\" : [ { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 }, { \"schedule\" : { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"snapmirror_label\" : \"weekly\", \"count\" : 100 } ], \"scope\" : \"cluster\", \"name\" : \"hourly\", \"comment\" : \"Default policy with 6 hourly, 2 daily & 1 weekly schedule.\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, \"type\" : \"type\", \"uuid\" : \"uuid\", \"space\" : { \"used_in_bytes\" : 10000, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"protocol\" : { \"fcp\" : true, \"iscsi\" : true, \"nvme_fc\" : true, \"nfs41\" : true, \"nfs\" : true, \"nfs3\" : true, \"nvme_tcp\" : true }, \"platform_type\" : \"fas\", \"supported_protocols\" : [ \"nfs3\", \"nfs3\" ], \"is_kerberos_enabled\" : false, \"state\" : \"state\", \"hasAFFCapability\" : true, \"is_asymmetric\" : true, \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"hasFASCapability\" : true, \"svmQos\" : { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, \"disaggregated\" : false, \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"is_nfs_vaai_supported\" : true, \"iscsi\" : { \"enabled\" : true, \"target\" : { \"name\" : \"name\", \"alias\" : \"alias\" } }, \"name\" : \"name\", \"qosPolicies\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"objectCount\" : 2, \"name\" : \"name\", \"fixed\" : { \"max_throughput_iops\" : 7, \"capacity_shared\" : true, \"min_throughput_mbps\" : 3, \"min_throughput_iops\" : 2, \"max_throughput_mbps\" : 9 }, \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\" } ], \"psls\" : [ \"extreme\", \"extreme\" ], \"clusterIp\" : \"clusterIp\", \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }";
                    // This call runs at most once per request because of the break that follows.
                    // The request passed in is the object that getRequest returned, so ApiUtil
                    // works on that object and on nothing held by this interface.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Without this break, every further JSON-compatible Accept entry would repeat
                    // the call just above with the same sample.
                    break;
                }
            }
        });
        // Every normal return is 501, so an implementing controller must override this method to
        // serve real data. The declared body type is Svm, which matches the single-record sample
        // above rather than the list envelope.
        return new ResponseEntity<Svm>(HttpStatus.NOT_IMPLEMENTED);
    }

}

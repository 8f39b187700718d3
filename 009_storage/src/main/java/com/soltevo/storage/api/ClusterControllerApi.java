/*
 * Declares the HTTP GET endpoints for storage clusters, cluster peers and schedules as a Spring
 * MVC interface whose default methods act as a fallback for each route. Each default method first
 * asks getRequest for the current request. If there is one and its Accept header allows JSON, the
 * method passes a fixed example body to ApiUtil.setExampleResponse. It then returns status 501
 * with no body of its own. Because getRequest returns an empty Optional here, the example step
 * runs only when an implementing class overrides getRequest, and real results come only from a
 * class that overrides the endpoint methods.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.Cluster;
import com.soltevo.storage.model.ClusterPeerResponse;
import com.soltevo.storage.model.ClusterResponse;
import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.SchedulesResponse;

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
@Api(value = "ClusterController", description = "the ClusterController API")
public interface ClusterControllerApi {

    /**
     * Hook for the current web request, used by each default method below. Returning empty means
     * each method skips its example branch and goes straight to the 501 response, so an
     * implementing class that wants example bodies must override this to return the live request.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * GET /api/v1/storage/clusters
     *
     * @param name Filter by Cluster Name (optional)
     * @param uuid Filter by Cluster UUID (optional)
     * @param ip Filter by Cluster IP (optional)
     * @param hasAFFCapability  (optional)
     * @param hasFASCapability  (optional)
     * @param versionValue Filter by Cluster Version (optional)
     * @param versionMajor Filter by Major Version (optional)
     * @param versionMinor Filter by Minor Version (optional)
     * @param versionGeneration Filter by Generation Version (optional)
     * @param state Filter by Cluster state (optional)
     * @param nodesUuid  (optional)
     * @param nodesName  (optional)
     * @param nodesIsAFF  (optional)
     * @param nodesState  (optional)
     * @param nodesCurrentLunCount  (optional)
     * @param nodesMaxLunCount  (optional)
     * @param nodesSystemModel  (optional)
     * @return OK (status code 200)
     *         or 
     */
    @ApiOperation(value = "", nickname = "getCluster", notes = "", response = ClusterResponse.class, tags={ "clusterController", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = ClusterResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<ClusterResponse> getCluster(@ApiParam("") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam("") @Valid @RequestParam(value = "uuid", required = false) UUID uuid,@ApiParam("") @Valid @RequestParam(value = "ip", required = false) String ip,@ApiParam("") @Valid @RequestParam(value = "hasAFFCapability", required = false) Boolean hasAFFCapability,@ApiParam("") @Valid @RequestParam(value = "hasFASCapability", required = false) Boolean hasFASCapability,@ApiParam("") @Valid @RequestParam(value = "version.value", required = false) String versionValue,@ApiParam("") @Valid @RequestParam(value = "version.major", required = false) String versionMajor,@ApiParam("") @Valid @RequestParam(value = "version.minor", required = false) String versionMinor,@ApiParam("") @Valid @RequestParam(value = "version.generation", required = false) String versionGeneration,@ApiParam("") @Valid @RequestParam(value = "state", required = false) String state,@ApiParam("") @Valid @RequestParam(value = "nodes.uuid", required = false) UUID nodesUuid,@ApiParam("") @Valid @RequestParam(value = "nodes.name", required = false) String nodesName,@ApiParam("") @Valid @RequestParam(value = "nodes.isAFF", required = false) Boolean nodesIsAFF,@ApiParam("") @Valid @RequestParam(value = "nodes.state", required = false) String nodesState,@ApiParam("") @Valid @RequestParam(value = "nodes.currentLunCount", required = false) Integer nodesCurrentLunCount,@ApiParam("") @Valid @RequestParam(value = "nodes.maxLunCount", required = false) Integer nodesMaxLunCount,@ApiParam("") @Valid @RequestParam(value = "nodes.systemModel", required = false) String nodesSystemModel) throws Exception {
        // Every filter of this route is optional, so an absent query parameter arrives as null,
        // and dotted names such as version.major or nodes.maxLunCount bind to the camel-case
        // arguments; a value for uuid or nodes.uuid that is not a UUID, or a non-integer for
        // either LUN count, fails conversion before this body runs.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // ClusterResponse shape: a records array holding two identical cluster objects
                    // with version, space, nodes, metrocluster and status sections, plus
                    // num_records; the text is fixed and does not change with the filter
                    // arguments.
                    String exampleString = "{ \"records\" : [ { \"hasFASCapability\" : true, \"disaggregated\" : false, \"ip\" : \"ip\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"space\" : { \"used_in_bytes\" : 10000, \"efficiency\" : { \"ratio\" : 1.496789 }, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"nodes\" : [ { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 }, { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 } ], \"platform_type\" : \"fas\", \"sslEnabled\" : true, \"name\" : \"name\", \"hasAFFCapability\" : true, \"job\" : { \"id\" : 0, \"statusMessage\" : \"statusMessage\" }, \"is_asymmetric\" : true, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"psls\" : [ \"extreme\", \"extreme\" ], \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }, { \"hasFASCapability\" : true, \"disaggregated\" : false, \"ip\" : \"ip\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"space\" : { \"used_in_bytes\" : 10000, \"efficiency\" : { \"ratio\" : 1.496789 }, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"nodes\" : [ { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 }, { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 } ], \"platform_type\" : \"fas\", \"sslEnabled\" : true, \"name\" : \"name\", \"hasAFFCapability\" : true, \"job\" : { \"id\" : 0, \"statusMessage\" : \"statusMessage\" }, \"is_asymmetric\" : true, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"psls\" : [ \"extreme\", \"extreme\" ], \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } } ], \"num_records\" : 0 }";
                    // Passes the example body and its media type to ApiUtil.setExampleResponse,
                    // together with the same request the Accept header was read from.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Whatever happened above, the result is an empty 501 Not Implemented entity typed as
        // ClusterResponse; an implementing class can override getCluster to return real data
        // instead.
        return new ResponseEntity<ClusterResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/cluster
     * Get the cluster information for the given cluster IP
     *
     * @param clusterIp Filter by IP (required)
     * @return OK (status code 200)
     *         or 
     */
    @ApiOperation(value = "", nickname = "getClusterByIP", notes = "", response = Cluster.class, tags={ "clusterController", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Cluster.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/cluster",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Cluster> getClusterByIP(@NotNull @ApiParam(value = "", required = true) @Valid @RequestParam(value = "cluster.ip", required = true) String clusterIp) throws Exception {
        // cluster.ip is both required and @NotNull, so a request without it is rejected during
        // parameter binding and never reaches this body; the IP is kept as a plain String with no
        // format check at this point.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // A single Cluster object rather than a records wrapper, with the same shape
                    // as each record in the clusters listing above.
                    String exampleString = "{ \"hasFASCapability\" : true, \"disaggregated\" : false, \"ip\" : \"ip\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"space\" : { \"used_in_bytes\" : 10000, \"efficiency\" : { \"ratio\" : 1.496789 }, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"nodes\" : [ { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 }, { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 } ], \"platform_type\" : \"fas\", \"sslEnabled\" : true, \"name\" : \"name\", \"hasAFFCapability\" : true, \"job\" : { \"id\" : 0, \"statusMessage\" : \"statusMessage\" }, \"is_asymmetric\" : true, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"psls\" : [ \"extreme\", \"extreme\" ], \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Returns an empty 501 entity typed as Cluster, whichever IP was asked for.
        return new ResponseEntity<Cluster>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/clusters/{cluster.uuid}
     * Get the cluster information for the given cluster UUID
     *
     * @param clusterUuid  (required)
     * @return OK (status code 200)
     *         or 
     */
    @ApiOperation(value = "", nickname = "getClusterByUUID", notes = "", response = Cluster.class, tags={ "clusterController", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Cluster.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Cluster> getClusterByUUID(@ApiParam(value = "",required=true) @PathVariable("cluster.uuid") UUID clusterUuid) throws Exception {
        // cluster.uuid comes from the last path segment, so a value there that is not a UUID fails
        // conversion before this body runs; when both routes are registered, the literal path
        // /api/v1/storage/clusters/licenses is more specific than this template, and Spring
        // matches that route instead.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The same single-cluster example as the IP lookup, so both lookups show an
                    // identical body shape whichever key is used.
                    String exampleString = "{ \"hasFASCapability\" : true, \"disaggregated\" : false, \"ip\" : \"ip\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"space\" : { \"used_in_bytes\" : 10000, \"efficiency\" : { \"ratio\" : 1.496789 }, \"total_in_bytes\" : 25000, \"available_in_bytes\" : 15000 }, \"nodes\" : [ { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 }, { \"currentLunCount\" : 1, \"serialNumber\" : \"serialNumber\", \"systemModel\" : \"systemModel\", \"disaggregated\" : false, \"name\" : \"name\", \"isAFF\" : true, \"state\" : \"up\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"maxLunCount\" : 6 } ], \"platform_type\" : \"fas\", \"sslEnabled\" : true, \"name\" : \"name\", \"hasAFFCapability\" : true, \"job\" : { \"id\" : 0, \"statusMessage\" : \"statusMessage\" }, \"is_asymmetric\" : true, \"metrocluster\" : { \"remote\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" }, \"local\" : { \"mode\" : \"normal\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"configuration_state\" : \"configured\" } }, \"psls\" : [ \"extreme\", \"extreme\" ], \"status\" : { \"reasons\" : [ \"reasons\", \"reasons\" ], \"value\" : \"healthy\" } }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Empty 501 entity typed as Cluster, as with the IP lookup.
        return new ResponseEntity<Cluster>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/cluster/peers
     *
     * @param clusterUuid Filter cluster peers with cluster UUID (optional)
     * @return OK (status code 200)
     *         or Bad Request (status code 400)
     *         or Unauthorized (status code 401)
     *         or Internal Server Error (status code 500)
     *         or 
     */
    @ApiOperation(value = "Fetches Cluster peers", nickname = "getClusterPeers", notes = "", response = ClusterPeerResponse.class, tags={ "clusterController", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = ClusterPeerResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/cluster/peers",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<ClusterPeerResponse> getClusterPeers(@ApiParam("Filter cluster peers with cluster UUID") @Valid @RequestParam(value = "cluster.uuid", required = false) UUID clusterUuid) throws Exception {
        // Unlike the path variable of the UUID lookup, cluster.uuid is an optional query filter
        // here, so an absent value arrives as null; this route and the schedules route also list
        // 400, 401 and 500 replies carrying ErrorResponse in their annotations.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // ClusterPeerResponse shape: two records, each naming a peer cluster with its
                    // version and an availability state, plus num_records.
                    String exampleString = "{ \"records\" : [ { \"cluster\" : \"\", \"peer\" : { \"cluster\" : { \"name\" : \"peer_demo_name\", \"uuid\" : \"15086efa-6efd-11ee-b6ec-005056a70101\", \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"status\" : { \"state\" : \"available\" } } } }, { \"cluster\" : \"\", \"peer\" : { \"cluster\" : { \"name\" : \"peer_demo_name\", \"uuid\" : \"15086efa-6efd-11ee-b6ec-005056a70101\", \"version\" : { \"generation\" : \"generation\", \"major\" : \"major\", \"minor\" : \"minor\", \"value\" : \"value\" }, \"status\" : { \"state\" : \"available\" } } } } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Empty 501 entity typed as ClusterPeerResponse, whether or not a cluster UUID filter was
        // sent.
        return new ResponseEntity<ClusterPeerResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/schedules
     *
     * @param svmUuid Filter schedules with SVM UUID (optional)
     * @return OK (status code 200)
     *         or Bad Request (status code 400)
     *         or Unauthorized (status code 401)
     *         or Internal Server Error (status code 500)
     *         or 
     */
    @ApiOperation(value = "Fetches schedules", nickname = "getSchedules", notes = "", response = SchedulesResponse.class, tags={ "clusterController", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = SchedulesResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/schedules",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<SchedulesResponse> getSchedules(@ApiParam("Filter schedules with SVM UUID") @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid) throws Exception {
        // svm.uuid is an optional filter bound to svmUuid and is null when absent; the annotations
        // document 400, 401 and 500 error replies, but this default body itself only produces 501.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // SchedulesResponse shape: each record carries a cron section of hour, month,
                    // minute, weekday and day lists, a scope, a name, an ISO-8601 duration in
                    // interval such as P1DT2H3M4S (one day, two hours, three minutes and four
                    // seconds), a type and a uuid.
                    String exampleString = "{ \"records\" : [ { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" }, { \"cron\" : { \"hours\" : [ 13, 13 ], \"months\" : [ 7, 7 ], \"minutes\" : [ 8, 8 ], \"weekdays\" : [ 3, 3 ], \"days\" : [ 3, 3 ] }, \"scope\" : \"cluster\", \"name\" : \"hourly\", \"interval\" : \"P1DT2H3M4S\", \"type\" : \"interval\", \"uuid\" : \"4ea7a442-86d1-11e0-ae1c-123478563412\" } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Empty 501 entity typed as SchedulesResponse, whatever SVM was asked for.
        return new ResponseEntity<SchedulesResponse>(HttpStatus.NOT_IMPLEMENTED);
    }
}

/*
 * Declares one GET endpoint that lists cluster licenses, filtered by cluster IP, cluster UUID or
 * storage array UUID and by five protocol or feature flags. As in ClusterControllerApi, the
 * default method passes a fixed JSON example to ApiUtil.setExampleResponse only when getRequest
 * supplies a request whose Accept header allows JSON, then returns an empty 501 response.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ClusterLicensesResponse;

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

/**
 * Marks the type for Spring method validation and groups its route under the ClusterLicenses tag
 * in the Swagger description.
 */
@Validated
@Api(value = "ClusterLicenses", description = "the ClusterLicenses API")
public interface ClusterLicensesApi {

    /**
     * Empty by default, so getClusterLicenses skips its example branch unless an implementing
     * class returns the live request here.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * GET /api/v1/storage/clusters/licenses
     *
     * @param clusterIp  (optional)
     * @param clusterUuid  (optional)
     * @param storageArrayUuid  (optional)
     * @param isNfs  (optional, default to true)
     * @param isIscsi  (optional, default to true)
     * @param isFcp  (optional, default to true)
     * @param isFlexclone  (optional, default to true)
     * @param isSnapmirror  (optional, default to true)
     * @return Bad Request (status code 400)
     *         or Service Unavailable (status code 503)
     *         or Not Found (status code 404)
     *         or OK (status code 200)
     *         or 
     */
    @ApiOperation(value = "", nickname = "getClusterLicenses", notes = "", response = ClusterLicensesResponse.class, tags={ "clusterLicenses", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 200, message = "OK", response = ClusterLicensesResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters/licenses",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<ClusterLicensesResponse> getClusterLicenses(@ApiParam("") @Valid @RequestParam(value = "cluster_ip", required = false) String clusterIp,@ApiParam("") @Valid @RequestParam(value = "cluster_uuid", required = false) UUID clusterUuid,@ApiParam("") @Valid @RequestParam(value = "storage_array_uuid", required = false) UUID storageArrayUuid,@ApiParam(value = "", defaultValue = "true") @Valid @RequestParam(value = "is_nfs", required = false, defaultValue="true") Boolean isNfs,@ApiParam(value = "", defaultValue = "true") @Valid @RequestParam(value = "is_iscsi", required = false, defaultValue="true") Boolean isIscsi,@ApiParam(value = "", defaultValue = "true") @Valid @RequestParam(value = "is_fcp", required = false, defaultValue="true") Boolean isFcp,@ApiParam(value = "", defaultValue = "true") @Valid @RequestParam(value = "is_flexclone", required = false, defaultValue="true") Boolean isFlexclone,@ApiParam(value = "", defaultValue = "true") @Valid @RequestParam(value = "is_snapmirror", required = false, defaultValue="true") Boolean isSnapmirror) throws Exception {
        // is_nfs, is_iscsi, is_fcp, is_flexclone and is_snapmirror default to true, so omitting a
        // flag or sending it with an empty value yields true rather than null; only an explicit
        // value such as is_fcp=false turns it off. The three identifiers stay null when absent,
        // and these query names use underscores, unlike the dotted names in ClusterControllerApi.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // ClusterLicensesResponse shape: records that pair a cluster IP, cluster UUID
                    // and storage array UUID with a list of licenses, each a name and a state,
                    // plus num_records.
                    String exampleString = "{ \"records\" : [ { \"storage_array_uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"licenses\" : [ { \"name\" : \"name\", \"state\" : \"state\" }, { \"name\" : \"name\", \"state\" : \"state\" } ], \"cluster_uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster_ip\" : \"cluster_ip\" }, { \"storage_array_uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"licenses\" : [ { \"name\" : \"name\", \"state\" : \"state\" }, { \"name\" : \"name\", \"state\" : \"state\" } ], \"cluster_uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster_ip\" : \"cluster_ip\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Empty 501 entity typed as ClusterLicensesResponse, whatever flags were sent.
        return new ResponseEntity<ClusterLicensesResponse>(HttpStatus.NOT_IMPLEMENTED);
    }
}

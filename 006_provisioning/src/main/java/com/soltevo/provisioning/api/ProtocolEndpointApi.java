/*
 * Declares the REST contract for protocol endpoints: a GET that lists them under six optional
 * query filters, and a PATCH that updates one endpoint addressed by vCenter GUID and id. Both
 * default bodies return 501 Not Implemented. Before that, if getRequest yields the current request
 * and its Accept header admits JSON, each passes a fixed sample JSON body to ApiUtil. A controller
 * implementing this interface inherits the mappings and supplies real behaviour by overriding the
 * methods, and getRequest if the samples are wanted.
 */
package com.soltevo.provisioning.api;

import com.soltevo.provisioning.model.ErrorResponse;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.ProtocolEndpointsResponse;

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

/**
 * API used to list and update protocol endpoints
 */
@Validated
@Api(value = "ProtocolEndpoint", description = "the ProtocolEndpoint API")
public interface ProtocolEndpointApi {

    /**
     * Returns empty by default, so the sample branches below are skipped unless an implementation
     * overrides this to supply the current request.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * Maps GET on the collection path. Every filter is optional and arrives as null when absent
     * from the query string, so an implementation sees any mix of nulls and values.
     */
    @ApiOperation(value = "List Protocol Endpoints", nickname = "getIscsiProtocolEndpoints", notes = "Get all protocol endpoints for given filter params", response = ProtocolEndpointsResponse.class, tags = {"protocolEndpoint",})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "Listing protocol endpoints", response = ProtocolEndpointsResponse.class),
            @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = ErrorResponse.class),
            @ApiResponse(code = 401, message = "Unauthorized access error", response = ErrorResponse.class),
            @ApiResponse(code = 500, message = "Internal error", response = ErrorResponse.class),
            @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class)})

    @RequestMapping(value = "/api/v1/provisioning/protocolendpoints",
            produces = {"application/json"},
            method = RequestMethod.GET)
    default ResponseEntity<ProtocolEndpointsResponse> getIscsiProtocolEndpoints(@ApiParam("")
                                                                                @Valid @RequestParam(value = "vcguid", required = false) String vcguid,
                                                                                @ApiParam("")
                                                                                @Valid @RequestParam(value = "uuid", required = false) String uuid,
                                                                                @ApiParam("")
                                                                                @Valid @RequestParam(value = "storage_array_uuid", required = false) String storageArrayUuid,
                                                                                @ApiParam("")
                                                                                @Valid @RequestParam(value = "container_uuid", required = false) String containerUuid,
                                                                                @ApiParam("")
                                                                                @Valid @RequestParam(value = "naa_identifier", required = false) String naaIdentifier,
                                                                                @ApiParam("")
                                                                                @Valid @RequestParam(value = "volume_uuid", required = false) String volumeUuid
    ) throws Exception {
        // With the default getRequest this is empty, and control goes straight to the 501
        // response.
        Optional<NativeWebRequest> request = getRequest();
        request.ifPresent(r -> {
            // parseMediaTypes returns an empty list for a missing or empty Accept header, so no
            // sample is written in that case.
            List<MediaType> mediaTypes = MediaType.parseMediaTypes(r.getHeader("Accept"));
            for (MediaType mediaType : mediaTypes) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed sample shaped like ProtocolEndpointsResponse; it is the same for every
                    // filter combination and ignores the parameters.
                    String exampleString = "{ \"records\" : [ { \"datastore_uuid\" : \"1a872244-aeb7-11ed-815d-005056a79be7\", \"path\" : \"/vol/vol2/vol2-vvolPE-1676635634747\", \"storage_array_uuid\" : \"3974af6e-9536-11ed-815d-005056a79be7\", \"naa_identifier\" : \"naa.600a09807771554d363f552d46416a75\", \"storage_availability_zone_uuid\" : \"2624aae3-d3b5-4c24-82dd-263a10122137\", \"vcguid\" : \"a21005a7-5eb1-4e1a-87ca-2221bfd65a32\", \"id\" : \"63ef6df4fa405a5c1998404c\", \"ip_address\" : \"1.1.1.1\", \"nfs4_enabled\" : true, \"volume_uuid\" : \"1a872244-aeb7-11ed-815d-005056a79be7\", \"uuid\" : \"2624aae3-d3b5-4c24-82dd-263a10122137\" }, { \"datastore_uuid\" : \"1a872244-aeb7-11ed-815d-005056a79be7\", \"path\" : \"/vol/vol2/vol2-vvolPE-1676635634747\", \"storage_array_uuid\" : \"3974af6e-9536-11ed-815d-005056a79be7\", \"naa_identifier\" : \"naa.600a09807771554d363f552d46416a75\", \"storage_availability_zone_uuid\" : \"2624aae3-d3b5-4c24-82dd-263a10122137\", \"vcguid\" : \"a21005a7-5eb1-4e1a-87ca-2221bfd65a32\", \"id\" : \"63ef6df4fa405a5c1998404c\", \"ip_address\" : \"1.1.1.1\", \"nfs4_enabled\" : true, \"volume_uuid\" : \"1a872244-aeb7-11ed-815d-005056a79be7\", \"uuid\" : \"2624aae3-d3b5-4c24-82dd-263a10122137\" } ], \"num_records\" : 1 }";
                    ApiUtil.setExampleResponse(r, "application/json", exampleString);
                    // Stops after the first compatible type, so the sample is set at most once per
                    // call.
                    break;
                }
            }
        });
        // Returned in every case, whether or not a sample was written.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    @ApiOperation(value = "Update protocol Endpoint by UUID", nickname = "updateProtocolEndpointByUuid", notes = "Update protocol Endpoint by UUID", response = ProtocolEndpoint.class, tags = {"protocolEndpoint",})
    @ApiResponses(value = {
            @ApiResponse(code = 200, message = "OK", response = ProtocolEndpoint.class),
            @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
            @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class)})

    @RequestMapping(value = "/api/v1/provisioning/protocolendpoints/vcenters/{vcguid}/id/{id}",
            produces = {"application/json"},
            consumes = {"application/json"},
            method = RequestMethod.PATCH)
    default ResponseEntity<ProtocolEndpoint> updateProtocolEndpointByUuid(@ApiParam(value = "", required = true)
                                                                          @PathVariable("vcguid") String vcguid,
                                                                          @ApiParam(value = "", required = true)
                                                                          @PathVariable("id") String id,
                                                                          @ApiParam(value = "", required = true)
                                                                          @Valid @RequestBody ProtocolEndpoint protocolEndpoint) throws Exception {
        // As in the listing method, the sample is considered only when an overriding getRequest
        // supplies the request.
        Optional<NativeWebRequest> request = getRequest();
        request.ifPresent(r -> {
            List<MediaType> mediaTypes = MediaType.parseMediaTypes(r.getHeader("Accept"));
            for (MediaType mediaType : mediaTypes) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed sample shaped like ProtocolEndpoint; neither the path variables nor
                    // the request body are reflected in it.
                    String exampleString = "{ \"datastore_uuid\" : \"1a872244-aeb7-11ed-815d-005056a79be7\", \"path\" : \"/vol/vol2/vol2-vvolPE-1676635634747\", \"storage_array_uuid\" : \"3974af6e-9536-11ed-815d-005056a79be7\", \"naa_identifier\" : \"naa.600a09807771554d363f552d46416a75\", \"storage_availability_zone_uuid\" : \"2624aae3-d3b5-4c24-82dd-263a10122137\", \"vcguid\" : \"a21005a7-5eb1-4e1a-87ca-2221bfd65a32\", \"id\" : \"63ef6df4fa405a5c1998404c\", \"ip_address\" : \"1.1.1.1\", \"nfs4_enabled\" : true, \"volume_uuid\" : \"1a872244-aeb7-11ed-815d-005056a79be7\", \"uuid\" : \"2624aae3-d3b5-4c24-82dd-263a10122137\" }";
                    ApiUtil.setExampleResponse(r, "application/json", exampleString);
                    break;
                }
            }
        });
        // Nothing is changed here; an update takes effect only in an implementation that overrides
        // this method.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }
}

/*
 * Declares the HTTP contract for reading storage availability zones: one GET returns a single zone
 * by its UUID path segment, and the other lists zones with an optional cluster.uuid query filter.
 * Both handlers are default methods, so an implementing controller can override them while keeping
 * the inherited Spring mapping and Swagger annotations. Each default body asks getRequest for the
 * current request, writes a canned JSON example into it when the client accepts JSON, and then
 * answers 501 Not Implemented with no body object.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.StorageAvailabilityZone;
import com.soltevo.storage.model.StorageAvailabilityZoneResponse;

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
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "AvailabilityZone", description = "the AvailabilityZone API")
public interface AvailabilityZoneApi {

    /**
     * Returns empty by default, so both handlers skip the example-writing block and go straight to
     * the 501 response; an implementation must override this to expose the current request.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * GET /api/v1/storage/availability-zones/{uuid}
     *
     * @param uuid  (required)
     * @return StorageAvailabilityZone (status code 200)
     *         or Bad Request (status code 400)
     *         or Unauthorized (status code 401)
     *         or Not Found (status code 404)
     *         or Internal Server Error (status code 500)
     */
    @ApiOperation(value = "", nickname = "getAvailabilityZoneByUUID", notes = "", response = StorageAvailabilityZone.class, tags={ "availability zone", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = StorageAvailabilityZone.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/v1/storage/availability-zones/{uuid}",
        produces = { "application/json" }
    )
    default ResponseEntity<StorageAvailabilityZone> getAvailabilityZoneByUUID(@ApiParam(value = "",required=true) @PathVariable("uuid") UUID uuid) throws Exception {
        // Runs only when a request is available; the lambda cannot change the returned status, so
        // the outcome is 501 either way.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } }";
                    // The example goes into the request through ApiUtil rather than into the
                    // ResponseEntity returned below.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops after the first compatible type, so the example is set at most once
                    // per call.
                    break;
                }
            }
        });
        // The entity carries only a status and no body object, so the caller gets 501 whatever the
        // path UUID was.
        return new ResponseEntity<StorageAvailabilityZone>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/storage/availability-zones : Get all the availability zones
     * ~~~ GET /api/v1/storage/availability-zones ~~~
     *
     * @param clusterUuid  (optional)
     * @return StorageAvailabilityZoneResponse (status code 200)
     *         or Bad Request (status code 400)
     *         or Unauthorized (status code 401)
     *         or Not Found (status code 404)
     *         or Internal Server Error (status code 500)
     */
    @ApiOperation(value = "", nickname = "getAvailabilityZones", notes = "Get all the availability zones ~~~ GET /api/v1/storage/availability-zones ~~~ ", response = StorageAvailabilityZoneResponse.class, tags={ "availability zone", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = StorageAvailabilityZoneResponse.class),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(
        method = RequestMethod.GET,
        value = "/api/v1/storage/availability-zones",
        produces = { "application/json" }
    )
    default ResponseEntity<StorageAvailabilityZoneResponse> getAvailabilityZones(@ApiParam(value = "") @Valid @RequestParam(value = "cluster.uuid", required = false) String clusterUuid) throws Exception {
        // Uses the same negotiation as the single-zone handler; clusterUuid is not consulted, so
        // the example is identical with or without the filter.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The example wraps two zone objects in a records array next to a num_records
                    // field.
                    String exampleString = "{ \"records\" : [ { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } }, { \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"name\" : \"storage_availability_zone_1\", \"psl\" : \"extreme\", \"uuid\" : \"qws23c59-2agf-3492-8531-gd821afbwef3\", \"space\" : { \"physical_used_in_bytes\" : 3, \"percentage_used\" : 2, \"size_in_bytes\" : 7, \"available_in_bytes\" : 9 } } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Like the single-zone handler, this answers 501 regardless of the filter or the Accept
        // header.
        return new ResponseEntity<StorageAvailabilityZoneResponse>(HttpStatus.NOT_IMPLEMENTED);
    }

}

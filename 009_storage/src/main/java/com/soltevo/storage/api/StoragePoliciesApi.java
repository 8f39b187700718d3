/*
 * Declares the storage policies endpoint at GET /api/v1/storage/policies as a default method
 * returning status 501, so an implementation overrides only what it serves. When getRequest yields
 * a request whose Accept header admits JSON, a fixed example policy list is passed to
 * ApiUtil.setExampleResponse first.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.StoragePolicies;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "StoragePolicies", description = "the StoragePolicies API")
public interface StoragePoliciesApi {

    /**
     * Empty by default, so the example step is skipped. Its signature matches
     * StorageBackendApi.getRequest, so a class implementing both interfaces must override it.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * Takes no parameters; the documented 200 reply is a StoragePolicies list.
     */
    @ApiOperation(value = "", nickname = "getPolicies", notes = "", response = StoragePolicies.class, tags={ "StoragePolicies", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = StoragePolicies.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/policies",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<StoragePolicies> getPolicies() throws Exception {
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"storage_policies\" : [ { \"capabilities\" : [ { \"value\" : \"{}\", \"key\" : \"key\" }, { \"value\" : \"{}\", \"key\" : \"key\" } ], \"namespace\" : \"namespace\", \"name\" : \"name\", \"description\" : \"description\", \"uuid\" : \"uuid\" }, { \"capabilities\" : [ { \"value\" : \"{}\", \"key\" : \"key\" }, { \"value\" : \"{}\", \"key\" : \"key\" } ], \"namespace\" : \"namespace\", \"name\" : \"name\", \"description\" : \"description\", \"uuid\" : \"uuid\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Status 501 with no body.
        return new ResponseEntity<StoragePolicies>(HttpStatus.NOT_IMPLEMENTED);
    }

}

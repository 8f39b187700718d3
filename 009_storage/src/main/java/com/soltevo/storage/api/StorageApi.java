/*
 * Declares the PATCH /api/v1/storage/ssl-context endpoint, which takes no parameters or body and
 * whose default implementation answers 501 Not Implemented until a controller overrides it.
 */
package com.soltevo.storage.api;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Optional;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "Storage", description = "the Storage API")
public interface StorageApi {

    /**
     * Defaults to an empty Optional; refreshsslContext never consults it, since this operation has
     * no sample body.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     *
     * This API triggers an ssl context refresh within the pod. 
     * @return OK (status code 200)
     */
    @ApiOperation(value = "Triggers ssl context refresh", nickname = "refreshsslContext", notes = "This API triggers an ssl context refresh within the pod. ", tags={ "storage", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/ssl-context",
        method = RequestMethod.PATCH)
    default ResponseEntity<Void> refreshsslContext() throws Exception {
        // Bare 501 with no body; any SSL context refresh has to come from an implementing class.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}

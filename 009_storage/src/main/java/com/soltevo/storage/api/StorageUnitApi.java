/*
 * Declares create and delete endpoints for storage units under an SVM, which Spring routes to an
 * implementing controller.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.StorageUnit;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Validated
public interface StorageUnitApi {

    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/storage-units", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.POST)
    ResponseEntity<StorageUnit> createStorageUnit(@PathVariable("svm.uuid") String svmUuid, @RequestBody StorageUnit storageUnit) throws Exception;

    /**
     * The optional type query parameter is passed to the implementation as given and is null when
     * omitted; no body is returned.
     */
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/storage-units/{uuid}", method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteStorageUnit(@PathVariable("svm.uuid") String svmUuid, @PathVariable("uuid") String uuid,
            @RequestParam(value = "type", required = false) String type) throws Exception;
}

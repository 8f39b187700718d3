/*
 * Declares a read endpoint and a PATCH endpoint for an SVM's NFS service, both addressed by the
 * SVM id in the path.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.NfsService;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Validated
public interface ProtocolsApi {

    @RequestMapping(value = "/api/v1/storage/protocols/nfs/services/{svm.uuid}", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<NfsService> getNfsService(@PathVariable("svm.uuid") String svmUuid) throws Exception;

    @RequestMapping(value = "/api/v1/storage/protocols/nfs/services/{svm.uuid}", produces = { "application/json" }, consumes = { "application/json" }, method = RequestMethod.PATCH)
    ResponseEntity<NfsService> patchNfsService(@PathVariable("svm.uuid") String svmUuid, @RequestBody NfsService nfsService) throws Exception;
}

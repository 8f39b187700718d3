/*
 * Exposes the list of storage policies: getPolicies returns whatever
 * StoragePoliciesService.getAllStoragePolicies yields with status 200, with no validation or
 * filtering done here.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.StoragePoliciesApi;
import com.soltevo.storage.model.StoragePolicies;
import com.soltevo.storage.service.StoragePoliciesService;

import io.swagger.v3.oas.annotations.tags.Tag;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Storage Policies", description = "Storage Policies Operations")
@RestController
public class StoragePolicyController implements StoragePoliciesApi {

    @Autowired
    StoragePoliciesService storagePoliciesService;

    @Override
    public ResponseEntity<StoragePolicies> getPolicies() throws Exception {

        // Any exception from the service propagates out unchanged, as the method declares throws
        // Exception.
        ResponseEntity<StoragePolicies> response = new ResponseEntity<>(storagePoliciesService.getAllStoragePolicies(),
                HttpStatus.OK);

        return response;
    }

}

/*
 * Declares a Feign client with one GET to the storage policies path, decoding the JSON reply into
 * StoragePolicies.
 */
package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;
import com.soltevo.migration.externalservice.storage.model.StoragePolicies;

import feign.Headers;
import feign.RequestLine;

/**
 * With no parameters, every call requests the same unfiltered path.
 */
public interface StoragePoliciesApi extends ApiClient.Api {

    /**
     * Get  storage policies.
     * Get storage policies.
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("GET /api/v1/storage/policies")
    StoragePolicies getPolicies();
}

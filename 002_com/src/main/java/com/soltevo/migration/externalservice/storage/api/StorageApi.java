/*
 * Declares a Feign client whose single call sends a PATCH with no request body to the storage
 * ssl-context path.
 */
package com.soltevo.migration.externalservice.storage.api;

import com.soltevo.migration.externalservice.storage.ApiClient;

import feign.Headers;
import feign.RequestLine;

/**
 * A void return leaves any response body unread.
 */
public interface StorageApi extends ApiClient.Api {

    /**
     * Refresh the ssl context.
     * Refresh the ssl context.
     */
    @Headers({
    "Accept: application/json",
    })
    @RequestLine("PATCH /api/v1/storage/ssl-context")
    void refreshsslContext();
}

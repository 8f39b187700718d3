package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersStorageBackend;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersStorageBackendResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Feign-native calls on the storage backends under one vcguid. Every call passes the same x-auth
 * and session headers.
 */
public interface StorageBackendsApi extends ApiClient.Api {


    /**
     * Sends no body, so there is no Content-Type header; the created Job is read from the
     * response.
     */
    @RequestLine("POST /api/v1/vcenters/{vcguid}/storage-backends/{id}/discovery-jobs")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    Job apiV1VcentersVcguidStorageBackendsIdDiscoveryJobsPost(@Param("vcguid") String vcguid, @Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    @RequestLine("POST /api/v1/vcenters/{vcguid}/storage-backends")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageBackend vcentersAddStorageBackend(@Param("vcguid") String vcguid, VcentersStorageBackend storageBackend, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Deletes by vcguid and backend UUID. The UUID is written into the path through its string
     * form.
     */
    @RequestLine("DELETE /api/v1/vcenters/{vcguid}/storage-backends/{id}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    void vcentersDeleteStorageBackendForVcenter(@Param("vcguid") String vcguid, @Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * @param type  (optional)
     * @param includeChildSvms  (optional)
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/storage-backends?type={type}&include_child_svms={includeChildSvms}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageBackendResponse vcentersGetAllStorageBackendsForVcenter(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type, @Param("includeChildSvms") Boolean includeChildSvms);

    /**
     * Note, this is equivalent to the other <code>vcentersGetAllStorageBackendsForVcenter</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link StorageBackendsApi.VcentersGetAllStorageBackendsForVcenterQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams The optional query parameters, or null if there are none.
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/storage-backends?type={type}&include_child_svms={includeChildSvms}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageBackendResponse vcentersGetAllStorageBackendsForVcenter(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * @param vcguid Vcenter guid  (required)
     * @param id  (required)
     * @param includeChildSvms  (optional)
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/storage-backends/{id}?include_child_svms={includeChildSvms}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageBackend vcentersGetStorageBackendForVcenter(@Param("vcguid") String vcguid, @Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("includeChildSvms") Boolean includeChildSvms);

    /**
     * Note, this is equivalent to the other <code>vcentersGetStorageBackendForVcenter</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link StorageBackendsApi.VcentersGetStorageBackendForVcenterQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param vcguid Vcenter guid  (required)
     * @param id  (required)
     * @param queryParams The optional query parameters, or null if there are none.
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/storage-backends/{id}?include_child_svms={includeChildSvms}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    VcentersStorageBackend vcentersGetStorageBackendForVcenter(@Param("vcguid") String vcguid, @Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Same body rule as the add call. It returns void, so the updated backend is not read back.
     */
    @RequestLine("PATCH /api/v1/vcenters/{vcguid}/storage-backends/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "x-auth: {xAuth}",
            "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    void vcentersUpdateStorageBackendForVcenter(@Param("vcguid") String vcguid, @Param("id") UUID id, VcentersStorageBackend storageBackend, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    @SuppressWarnings("serial")
    static class VcentersGetAllStorageBackendsForVcenterQueryParams extends HashMap<String, Object> {
        public VcentersGetAllStorageBackendsForVcenterQueryParams type(final String value) {
            // A repeated call replaces the earlier value, since this is a plain HashMap put. Each
            // setter returns this so calls can be chained.
            put("type", EncodingUtils.encode(value));
            return this;
        }
        public VcentersGetAllStorageBackendsForVcenterQueryParams includeChildSvms(final Boolean value) {
            // Example: new
            // VcentersGetAllStorageBackendsForVcenterQueryParams().type(t).includeChildSvms(true)
            // yields a two-entry map keyed type and include_child_svms.
            put("include_child_svms", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * The single-backend query takes only include_child_svms, matching its request line.
     */
    @SuppressWarnings("serial")
    static class VcentersGetStorageBackendForVcenterQueryParams extends HashMap<String, Object> {
        public VcentersGetStorageBackendForVcenterQueryParams includeChildSvms(final Boolean value) {
            put("include_child_svms", EncodingUtils.encode(value));
            return this;
        }
    }
}

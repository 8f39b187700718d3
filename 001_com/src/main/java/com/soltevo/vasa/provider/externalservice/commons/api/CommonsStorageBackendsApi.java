package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageBackend;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageBackendResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageBackendType;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageCombinedInterfacesResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageInterfacesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface CommonsStorageBackendsApi extends ApiClient.Api {


    /**
     * Create a new Storage record
     * This endpoint creates a new Storage backend.
     * @param body Storage Backend for creation (required)
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param vmwareApiSessionId VCSA session identifier (optional)
     * @param vcguid VCSA identifier (optional)
     * @param vmwareApiUiEndpointUrl VMware-api-ui-endpoint-url header (optional)
     * @return CommonsStorageBackend
     */
    @RequestLine("POST /api/v1/commons/storage-backends")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageBackend commonsAddStorageBackend(CommonsStorageBackend body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Delete the storage backend
     * Deletes the Storage backend record with the given identifier. 
     * @param id  (required)
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param vmwareApiSessionId VCSA session identifier (optional)
     * @param vcguid VC guid (optional)
     * @param vmwareApiUiEndpointUrl VMware-api-ui-endpoint-url header (optional)
     * @return void
     */
    @RequestLine("DELETE /api/v1/commons/storage-backends/{id}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    void commonsDeleteStorageBackend(@Param("id") String id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * List Storage backends
     * This endpoint lists the Storage backends matching the given filters.
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * <p>
     * <b>Query Parameters -</b>
     * <ul>
     * <li><b>id</b> - Filter for ID [optional].</li>
     * <li><b>name</b> - Filter for name [optional].</li>
     * <li><b>type</b> - Filter for Storage type [optional]</li>
     * <li><b>hostnameOrIp</b> - Filter for Hostname/IP [optional]</li>
     * </ul>
     *
     * <b>Header Parameters</b>
     * <ul>
     * <li><b>vmwareApiSessionId</b> - VCSA session identifier</li>
     * <li><b>vcguid</b> - VC guid</li>
     * <li><b>vmware-api-ui-endpoint-url</b> - VMware-api-ui-endpoint-url header</li>
     * </ul>
     *
     * @return CommonsStorageBackendResponse
     */
    @RequestLine("GET /api/v1/commons/storage-backends?id={id}&name={name}&hostname_or_ip={hostnameOrIp}&type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageBackendResponse commonsGetAllStorageBackends(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("id") UUID id, @Param("name") String name, @Param("hostnameOrIp") String hostnameOrIp, @Param("type") CommonsStorageBackendType type);


    /**
     * List Storage backends
     * This endpoint lists the Storage backends matching the given filters.
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     *
     * <b>Query Parameters -</b>
     * <ul>
     * <li><b>QueryParams.id</b> - Filter for ID [optional]</li>
     * <li><b>QueryParams.name</b> - Filter for name [optional]</li>
     * <li><b>QueryParams.hostnameOrIp</b> - Filter for Hostname/IP [optional]</li>
     * <li><b>QueryParams.type</b> - Filter for Storage type [optional]</li>
     * </ul>
     *
     * <b>Header Parameters</b>
     * <ul>
     * <li><b>HeaderParams.vcguid</b> - VC guid of the VC that the customer service is being accessed from.</li>
     * <li><b>HeaderParams.vmwareApiSessionId</b> - VMware session id that the customer user associated with.</li>
     * <li><b>HeaderParams.vmwareApiUiEndpointUrl</b> - VMware-api-ui-endpoint-url header.</li>
     * </ul>
     *
     * @return CommonsStorageBackendResponse
     */
    @RequestLine("GET /api/v1/commons/storage-backends?id={id}&name={name}&hostname_or_ip={hostnameOrIp}&type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageBackendResponse commonsGetAllStorageBackends(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);


    /**
     * Gets the storage record with the given identifier
     * This will get the storage backend record with the given identifier.
     * @param id  (required)
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param vmwareApiSessionId VCSA session identifier (optional)
     * @param vcguid VC guid (optional)
     * @param vmwareApiUiEndpointUrl VMware-api-ui-endpoint-url header (optional)
     * @return CommonsStorageBackend
     */
    @RequestLine("GET /api/v1/commons/storage-backends/{id}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageBackend commonsGetStorageBackendById(@Param("id") String id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Update details of the storage backend
     * This will update the storage backend with the user input.
     * @param id  (required)
     * @param body Storage Backend for updation (optional)
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param vmwareApiSessionId VCSA session identifier (optional)
     * @param vcguid VC guid (optional)
     * @param vmwareApiUiEndpointUrl VMware-api-ui-endpoint-url header (optional)
     * @return void
     */
    @RequestLine("PATCH /api/v1/commons/storage-backends/{id}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    void commonsModifyStorageBackend(@Param("id") String id, CommonsStorageBackend body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Get the combined storage interfaces by status for SAN and NAS for a given storage id.
     * Get the combined storage interfaces by status for SAN and NAS for a given storage id optionally providing the query parameter to fetch a specific protocol interfaces
     * @param storageId The identifier of Storage backend for which Combined i/f's(NAS/SAN) should collected (required)
     * @param storageType The protocol type for which the interfaces(Optional). If not set, the interfaces for both NAS/SAN protocols will be collected. (optional)
     * @param xAuth User’s IPAC token. Internal services can use gateway ID and gateway secret with internal marker. (required)
     * @param vcguid VCguid of the vCenter that the customer service is being accessed from. (optional)
     * @param vmwareApiSessionId VMware session id that the customer user associated with. (optional)
     * @param vmwareApiUiEndpointUrl VMware-api-ui-endpoint-url header (optional)
     * @return CommonsStorageCombinedInterfacesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/interfaces?storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
            "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageCombinedInterfacesResponse getCombinedInterfaces(@Param("storageId") String storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);


    /**
     * Get the combined storage interfaces by status for SAN and NAS for a given storage id.
     * Get the combined storage interfaces by status for SAN and NAS for a given storage id optionally providing the query parameter to fetch a specific protocol interfaces
     * @param storageId The identifier of Storage backend for which Combined i/f's(NAS/SAN) should collected (required)
     * <p>
     * <b>Query Parameters -</b>
     * <ul>
     *     <li><b>QueryParams.storageType</b> - The protocol type for which the interfaces(Optional). If not set, the interfaces for both NAS/SAN
     *     protocols will be collected. [optional]</li>
     * </ul>
     *
     * <b>Header Parameters</b>
     * <ul>
     *     <li><b>HeaderParams.xAuth</b> - User’s IPAC token. Internal services can use gateway ID and gateway secret with internal marker.</li>
     *     <li><b>HeaderParams.vcguid</b> - VCguid of the vCenter that the customer service is being accessed from.</li>
     *     <li><b>HeaderParams.vmwareApiSessionId</b> - VMware session id that the customer user associated with.</li>
     *     <li><b>HeaderParams.vmwareApiUiEndpointUrl</b> -  VMware-api-ui-endpoint-url header.</li>
     * </ul>
     *
     * @return CommonsStorageCombinedInterfacesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/interfaces?storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageCombinedInterfacesResponse getCombinedInterfaces(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Get the storage IP interfaces for a given storage id.
     * @param storageId The identifier of Storage backend for which interfaces should collected (required)
     * @param storageType The optional protocol type for which the interfaces only would be returned. If not set, the interfaces for both NAS/SAN protocols will be returned. (optional)
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param vmwareApiSessionId VCSA session identifier (optional)
     * @param vcguid VCguid of the vCenter that the customer service is being accessed from (optional)
     * @param vmwareApiUiEndpointUrl VMware-api-ui-endpoint-url header (optional)
     * @return CommonsStorageInterfacesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/ip/interfaces?storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageInterfacesResponse getInterfaces(@Param("storageId") String storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndPointUrl);

    /**
     * Get the storage IP interfaces for a given storage id.
     * @param storageId The identifier of Storage backend for which interfaces should collected (required)
     *
     * <b>Query Parameters -</b>
     * <ul>
     *     <li><b>QueryParams.storageType</b> - The optional protocol type for which the interfaces only would be returned. If not set,
     *     the interfaces for both NAS/SAN protocols will be returned. [optional]</li>
     * </ul>
     *
     * <b>Header Parameters</b>
     * <ul>
     *     <li><b>HeaderParams.xAuth</b> - User’s IPAC token. Internal services can use gateway ID and gateway secret with internal marker.</li>
     *     <li><b>HeaderParams.vmwareApiSessionId</b> - VMware session id that the customer user associated with.</li>
     *     <li><b>HeaderParams.vcguid</b> - VCguid of the vCenter that the customer service is being accessed from.</li>
     *     <li><b>HeaderParams.vmwareApiUiEndpointUrl</b> - VMware-api-ui-endpoint-url header.</li>
     * </ul>
     *
     * @return CommonsStorageInterfacesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/ip/interfaces?storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageInterfacesResponse getInterfaces(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    class CommonsGetAllStorageBackendsQueryParams extends HashMap<String, Object> {
        /**
         * Each setter returns this for chaining. A repeated call overwrites the earlier value
         * under the same key.
         */
        public CommonsGetAllStorageBackendsQueryParams id(final UUID value) {
            put("id", EncodingUtils.encode(value));
            return this;
        }
        public CommonsGetAllStorageBackendsQueryParams name(final String value) {
            put("name", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Stored under hostname_or_ip to match the request line, not the Java name.
         */
        public CommonsGetAllStorageBackendsQueryParams hostnameOrIp(final String value) {
            put("hostname_or_ip", EncodingUtils.encode(value));
            return this;
        }
        public CommonsGetAllStorageBackendsQueryParams type(final CommonsStorageBackendType value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Query map for the map overload of getCombinedInterfaces. Leaving storageType unset keeps
     * storage_type out of the map. The value is encoded here because the map is declared
     * encoded=true.
     */
    class GetCombinedInterfacesQueryParams extends HashMap<String, Object> {
        public GetCombinedInterfacesQueryParams storageType(final CommonsStorageBackendType value) {
            put("storage_type", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Same single key as GetCombinedInterfacesQueryParams but a separate type, paired with the map
     * overload of getInterfaces. Both write storage_type, so either map produces the same query.
     */
    class GetInterfacesQueryParams extends HashMap<String, Object> {
        public GetInterfacesQueryParams storageType(final CommonsStorageBackendType value) {
            put("storage_type", EncodingUtils.encode(value));
            return this;
        }
    }
}

package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageAggregareList;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageAggregate;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageAggregateType;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageBackendType;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In this interface the header arguments come in a different order than in the other commons APIs,
 * with vmwareApiSessionId before vcguid. All four are Strings, so passing them in the usual order
 * compiles and silently sends the session ID as the GUID. The positional overloads require
 * storageId and storageType, while the query map overloads leave every query value optional. In
 * the positional commonsGetAllAggregates, storageId and storageType come first and name and type
 * come last, which differs from their order in the query string.
 */
public interface StorageAggregatesApi extends ApiClient.Api {

    public static class CommonsGetAggregateQueryParams extends HashMap<String, Object> {
        /**
         * ID of the storage system 
         * @param value The value to add
         * @return itself
         */
        public CommonsGetAggregateQueryParams storageId(final UUID value) { put("storage_id", EncodingUtils.encode(value)); return this; }
        /**
         * Type of the storage system 
         * @param value The value to add
         * @return itself
         */
        public CommonsGetAggregateQueryParams storageType(final CommonsStorageBackendType value) { put("storage_type", EncodingUtils.encode(value)); return this; }
    }
    /**
     * 
     * Returns a Aggregate.
     * Note: This method takes optional parameters as a map. For optional parameters listed in QueryParams you
     * can create instances of QueryParams which implement Map&lt;String, Object&gt; and add
     * the optional parameters to this instance.
     * @param id ID of the Aggregate (required)
     * @param xAuth Base64 enconded JSON String with Vcenter Credentials and Target FQMN (optional)
     * @param vmwareApiSessionId vCenter Session ID (optional)
     * @param vcguid vCenter GUID (optional)
     * @param vmwareApiUiEndpointUrl vCenter Ui Endpoint URL (optional)
     * @param optionalQueryParams Map containing the optional parameters as name,value pairs      <ul>
     *          <li>storageId - ID of the storage system  (optional)</li>
     *          <li>storageType - Type of the storage system  (optional)</li>
     *         </ul>
     * @return CommonsStorageAggregate
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates/{id}?storage_id={storageId}&storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageAggregate commonsGetAggregate(@Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> optionalQueryParams);

    /**
     * 
     * Returns a Aggregate.
     * @param id ID of the Aggregate (required)
     * @param storageId ID of the storage system (required)
     * @param storageType Type of the storage system (required)
     * @param xAuth Base64 enconded JSON String with Vcenter Credentials and Target FQMN (optional)
     * @param vmwareApiSessionId vCenter Session ID (optional)
     * @param vcguid vCenter GUID (optional)
     * @param vmwareApiUiEndpointUrl vCenter Ui Endpoint URL (optional)
     * @return CommonsStorageAggregate
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates/{id}?storage_id={storageId}&storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageAggregate commonsGetAggregate(@Param("id") UUID id, @Param("storageId") UUID storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Builder for the commonsGetAllAggregates map overload, following the same rules as above. The
     * keys are the query names "name", "storage_id", "storage_type" and "type", and each value is
     * stored already encoded. Setting the same option twice keeps only the last value.
     */
    public static class CommonsGetAllAggregatesQueryParams extends HashMap<String, Object> {
        /**
         * Filter by aggregate name 
         * @param value The value to add
         * @return itself
         */
        public CommonsGetAllAggregatesQueryParams name(final String value) { put("name", EncodingUtils.encode(value)); return this; }
        /**
         * ID of the storage system 
         * @param value The value to add
         * @return itself
         */
        public CommonsGetAllAggregatesQueryParams storageId(final UUID value) { put("storage_id", EncodingUtils.encode(value)); return this; }
        /**
         * Type of the storage system 
         * @param value The value to add
         * @return itself
         */
        public CommonsGetAllAggregatesQueryParams storageType(final CommonsStorageBackendType value) { put("storage_type", EncodingUtils.encode(value)); return this; }
        /**
         * Filter by aggregate type 
         * @param value The value to add
         * @return itself
         */
        public CommonsGetAllAggregatesQueryParams type(final CommonsStorageAggregateType value) { put("type", EncodingUtils.encode(value)); return this; }
    }
    /**
     * 
     * Returns all Aggregates of the given storage system.
     * Note: This method takes optional parameters as a map. For optional parameters listed in QueryParams you
     * can create instances of QueryParams which implement Map&lt;String, Object&gt; and add
     * the optional parameters to this instance.
     * @param xAuth Base64 enconded JSON String with Vcenter Credentials and Target FQMN (optional)
     * @param vmwareApiSessionId vCenter Session ID (optional)
     * @param vcguid vCenter GUID (optional)
     * @param vmwareApiUiEndpointUrl vCenter Ui Endpoint URL (optional)
     * @param optionalQueryParams Map containing the optional parameters as name,value pairs      <ul>
     *          <li>name - Filter by aggregate name  (optional)</li>
     *          <li>storageId - ID of the storage system  (optional)</li>
     *          <li>storageType - Type of the storage system  (optional)</li>
     *          <li>type - Filter by aggregate type  (optional)</li>
     *         </ul>
     * @return CommonsStorageAggregareList
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates?name={name}&storage_id={storageId}&storage_type={storageType}&type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageAggregareList commonsGetAllAggregates(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> optionalQueryParams);

    /**
     * 
     * Returns all Aggregates of the given storage system.
     * @param storageId ID of the storage system (required)
     * @param storageType Type of the storage system (required)
     * @param xAuth Base64 enconded JSON String with Vcenter Credentials and Target FQMN (optional)
     * @param vmwareApiSessionId vCenter Session ID (optional)
     * @param vcguid vCenter GUID (optional)
     * @param vmwareApiUiEndpointUrl vCenter Ui Endpoint URL (optional)
     * @param name Filter by aggregate name (optional)
     * @param type Filter by aggregate type (optional)
     * @return CommonsStorageAggregareList
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates?name={name}&storage_id={storageId}&storage_type={storageType}&type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageAggregareList commonsGetAllAggregates(@Param("storageId") UUID storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("name") String name, @Param("type") CommonsStorageAggregateType type);

}

/*
 * Declares Feign HTTP bindings for reading storage aggregates from the commons storage service,
 * either one aggregate by id or a filtered list. The storage is named through the storage_id and
 * storage_type query parameters rather than path segments, and UUID and enum arguments become text
 * through Feign's default toString expansion. Each call has a second overload taking a query map,
 * filled through the nested builder classes whose keys match the snake_case names in the request
 * lines. Unlike the other commons interfaces here, the header arguments come in the order xAuth,
 * vmwareApiSessionId, vcguid, vmwareApiUiEndpointUrl, so calls copied from them will bind values
 * to the wrong headers.
 */
package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageAggregareList;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageAggregate;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageAggregateType;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageBackendType;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface StorageAggregatesApi extends ApiClient.Api {

    /**
     * Only id goes into the path; storageId and storageType go into the query string. The
     * query-map overload drops both arguments, so to send them there the caller has to put
     * storage_id and storage_type into the map through CommonsGetAggregateQueryParams.
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates/{id}?storage_id={storageId}&storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageAggregate commonsGetAggregate(@Param("id") UUID id, @Param("storageId") UUID storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Note: this is equivalent to commonsGetAggregate but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates/{id}?storage_id={storageId}&storage_type={storageType}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageAggregate commonsGetAggregate(@Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * All four filters are query parameters, but the Java arguments put storageId and storageType
     * first and name and type after the headers, an order that differs from the URL. The query-map
     * overload takes only the headers plus the map.
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates?name={name}&storage_id={storageId}&storage_type={storageType}&type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageAggregareList commonsGetAllAggregates(@Param("storageId") UUID storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("name") String name, @Param("type") CommonsStorageAggregateType type);

    /**
     * Note: this is equivalent to commonsGetAllAggregates but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/aggregates?name={name}&storage_id={storageId}&storage_type={storageType}&type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageAggregareList commonsGetAllAggregates(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Builder for the commonsGetAggregate query-map overload; a setter never called leaves its key
     * absent from the map.
     */
    public static class CommonsGetAggregateQueryParams extends HashMap<String, Object>  {
        /**
         * Example: new CommonsGetAggregateQueryParams().storageId(s).storageType(t) yields a map
         * with keys storage_id and storage_type, each holding the EncodingUtils.encode result of
         * its value.
         */
        public CommonsGetAggregateQueryParams storageId (final UUID value) {
            // Encoding happens here because the overload uses @QueryMap(encoded=true), under which
            // Feign adds map values to the URL without encoding them again.
            put("storage_id", EncodingUtils.encode(value));
            return this;
        }
        public CommonsGetAggregateQueryParams storageType (final CommonsStorageBackendType value) {
            put("storage_type", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builder for the commonsGetAllAggregates query-map overload; any of the four filters may be
     * set, and setting one twice keeps only the last value.
     */
    public static class CommonsGetAllAggregatesQueryParams extends HashMap<String, Object>  {
        public CommonsGetAllAggregatesQueryParams name (final String value) {
            put("name", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Takes a UUID, matching the typed storageId argument of the non-map overload.
         */
        public CommonsGetAllAggregatesQueryParams storageId (final UUID value) {
            put("storage_id", EncodingUtils.encode(value));
            return this;
        }
        public CommonsGetAllAggregatesQueryParams storageType (final CommonsStorageBackendType value) {
            put("storage_type", EncodingUtils.encode(value));
            return this;
        }
        /**
         * This filter takes CommonsStorageAggregateType, a different type from the
         * CommonsStorageBackendType used by storageType, although both keys end in type.
         */
        public CommonsGetAllAggregatesQueryParams type (final CommonsStorageAggregateType value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
    }


}

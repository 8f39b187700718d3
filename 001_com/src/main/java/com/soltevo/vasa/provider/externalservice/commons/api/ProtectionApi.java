/*
 * Declares Feign HTTP bindings for reading protection data from the commons storage service:
 * snapmirror policies for an svm or for one of its peers, the list of svm peers, and snapshot
 * policies. Every call is a GET that sends the same four context headers, filled from the xAuth,
 * vcguid, vmwareApiSessionId and vmwareApiUiEndpointUrl arguments, and its response body is mapped
 * to the declared model type. Both policy lookups come in two overloads: one takes the type filter
 * as an argument, the other takes a query map built with the nested builder classes.
 */
package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageSnapmirrorPoliciesResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageSnapshotPoliciesResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageSvmPeers;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProtectionApi extends ApiClient.Api {

    /**
     * Both storageId and peerId are substituted into the path, and type fills the query string.
     * The four header arguments are all Strings in the same order as every other method here, so
     * swapping two of them still compiles but sends wrong header values.
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/peers/{peerId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageSnapmirrorPoliciesResponse listPeeredSVMSnapmirrorPolicies(@Param("storageId") String storageId, @Param("peerId") String peerId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type);

    /**
     * Note: this is equivalent to listPeeredSVMSnapmirrorPolicies but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/peers/{peerId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageSnapmirrorPoliciesResponse listPeeredSVMSnapmirrorPolicies(@Param("storageId") String storageId, @Param("peerId") String peerId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Takes no query filter, which is why it has no query-map overload.
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/peers")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageSvmPeers listSVMPeers(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageSnapmirrorPoliciesResponse listSnapmirrorPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type);

    /**
     * Note: this is equivalent to listSnapmirrorPolicies but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageSnapmirrorPoliciesResponse listSnapmirrorPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * The storage id sits directly after storage here, with no svm segment, so this path is not
     * interchangeable with the svm-scoped calls above.
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/snapshot-policies")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageSnapshotPoliciesResponse listSnapshotPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Builder for the query-map overload of listPeeredSVMSnapmirrorPolicies; it is a plain
     * HashMap, so it can be passed straight in as the Map argument.
     */
    public static class ListPeeredSVMSnapmirrorPoliciesQueryParams extends HashMap<String, Object>  {
        public ListPeeredSVMSnapmirrorPoliciesQueryParams type (final String value) {
            // The value is passed through EncodingUtils.encode before storing because the overload
            // declares @QueryMap(encoded=true), under which Feign adds map values to the URL as
            // given; the key matches the query name in the request line.
            put("type", EncodingUtils.encode(value));
            // Returning this lets setters chain, and calling type twice keeps only the last value
            // since HashMap.put replaces it.
            return this;
        }
    }

    /**
     * Same shape as the builder above but typed for the listSnapmirrorPolicies overload.
     */
    public static class ListSnapmirrorPoliciesQueryParams extends HashMap<String, Object>  {
        public ListSnapmirrorPoliciesQueryParams type (final String value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
    }


}

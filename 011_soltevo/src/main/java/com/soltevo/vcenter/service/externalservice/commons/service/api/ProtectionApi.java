package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageSnapmirrorPoliciesResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageSnapshotPoliciesResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageSvmPeers;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Every call sends the same four headers, filled from the xAuth, vcguid, vmwareApiSessionId and
 * vmwareApiUiEndpointUrl arguments. Those arguments and the IDs before them are all Strings, so
 * swapping two of them, such as storageId and peerId, still compiles and only shows up as a wrong
 * request. Each SnapMirror listing has two overloads that share one request line: one takes type
 * as a plain argument, the other takes a query map. The snapshot policy path has a different shape
 * and no svm segment.
 */
public interface ProtectionApi extends ApiClient.Api {

    public static class ListPeeredSVMSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {
        /**
         * Policy type to filter by 
         * @param value The value to add
         * @return itself
         */
        public ListPeeredSVMSnapmirrorPoliciesQueryParams type(final String value) { put("type", EncodingUtils.encode(value)); return this; }
    }
    /**
     * 
     * List Peered SVM SnapMirror policies
     * @param storageId The storage ID. (required)
     * @param peerId Peer SVM ID. (required)
     * @param type Policy type to filter by  (optional)
     * @return CommonsStorageSnapmirrorPoliciesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/peers/{peerId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageSnapmirrorPoliciesResponse listPeeredSVMSnapmirrorPolicies(@Param("storageId") String storageId, @Param("peerId") String peerId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type);

    /**
     * 
     * List Peered SVM SnapMirror policies
     * Note: This method takes optional parameters as a map. For optional parameters listed in QueryParams you
     * can create instances of QueryParams which implement Map&lt;String, Object&gt; and add
     * the optional parameters to this instance.
     * @param storageId The storage ID. (required)
     * @param peerId Peer SVM ID. (required)
     * @param optionalQueryParams Map containing the optional parameters as name,value pairs      <ul>
     *          <li>type - Policy type to filter by  (optional)</li>
     *         </ul>
     * @return CommonsStorageSnapmirrorPoliciesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/peers/{peerId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageSnapmirrorPoliciesResponse listPeeredSVMSnapmirrorPolicies(@Param("storageId") String storageId, @Param("peerId") String peerId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> optionalQueryParams);

    /**
     * 
     * List Peered SVMs
     * @param storageId Storage ID. (required)
     * @return CommonsStorageSvmPeers
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/peers")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageSvmPeers listSVMPeers(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Same rules as the peered variant above: type is stored under the key "type" after
     * EncodingUtils.encode, because the listSnapmirrorPolicies map overload declares its map as
     * already encoded. Calling type again replaces the earlier value, since the map holds one
     * entry per key.
     */
    public static class ListSnapmirrorPoliciesQueryParams extends HashMap<String, Object> {
        /**
         * Policy type to filter by 
         * @param value The value to add
         * @return itself
         */
        public ListSnapmirrorPoliciesQueryParams type(final String value) { put("type", EncodingUtils.encode(value)); return this; }
    }
    /**
     * 
     * Get SnapMirror policies
     * @param storageId Storage ID (required)
     * @param type Policy type to filter by  (optional)
     * @return CommonsStorageSnapmirrorPoliciesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageSnapmirrorPoliciesResponse listSnapmirrorPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type);

    /**
     * 
     * Get SnapMirror policies
     * Note: This method takes optional parameters as a map. For optional parameters listed in QueryParams you
     * can create instances of QueryParams which implement Map&lt;String, Object&gt; and add
     * the optional parameters to this instance.
     * @param storageId Storage ID (required)
     * @param optionalQueryParams Map containing the optional parameters as name,value pairs      <ul>
     *          <li>type - Policy type to filter by  (optional)</li>
     *         </ul>
     * @return CommonsStorageSnapmirrorPoliciesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/snapmirror/policies?type={type}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageSnapmirrorPoliciesResponse listSnapmirrorPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> optionalQueryParams);

    /**
     * 
     * Get snapshot policies
     * @param storageId Storage ID (required)
     * @return CommonsStorageSnapshotPoliciesResponse
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/snapshot-policies")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
    })
    public CommonsStorageSnapshotPoliciesResponse listSnapshotPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

}

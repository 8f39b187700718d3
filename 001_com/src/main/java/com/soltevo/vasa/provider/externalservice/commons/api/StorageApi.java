/*
 * Declares Feign HTTP bindings for reading block and file storage objects from the commons storage
 * service: NVMe subsystems and namespaces, LUNs, export policies, igroups and consistency groups.
 * Each method is a GET whose path and query placeholders are filled from @Param arguments by name,
 * with four context headers taken from the xAuth, vcguid, vmwareApiSessionId and
 * vmwareApiUiEndpointUrl arguments. Calls that carry query filters also have an overload taking a
 * query map, built with the nested builder classes whose keys are the wire names used in the
 * request lines. Some paths put the storage id after an svm segment and others directly after
 * storage, so the two shapes cannot be swapped.
 */
package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageConsistencyGroupsResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageExportPoliciesResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageExportPolicyResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageIgroupsResponse;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageLun;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageNvmeNamespace;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsStorageNvmeSubsystemsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface StorageApi extends ApiClient.Api {

    /**
     * Scoped under the svm segment; the only filter is name, sent as the name query parameter or
     * under the map key "name" in the overload.
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/subsystems?name={name}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageNvmeSubsystemsResponse getAllNvmeSubsystems(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("name") String name);

    /**
     * Note: this is equivalent to getAllNvmeSubsystems but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/subsystems?name={name}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageNvmeSubsystemsResponse getAllNvmeSubsystems(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Here id is a String, while the LUN and namespace lookups take UUIDs that Feign turns into
     * text with toString. The Boolean includeHostDetails expands to the text true or false in the
     * include_host_details query parameter.
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/export-policies/{id}?include_host_details={includeHostDetails}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageExportPolicyResponse getExportPolicyById(@Param("storageId") String storageId, @Param("id") String id, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("includeHostDetails") Boolean includeHostDetails);

    /**
     * Note: this is equivalent to getExportPolicyById but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/export-policies/{id}?include_host_details={includeHostDetails}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageExportPolicyResponse getExportPolicyById(@Param("storageId") String storageId, @Param("id") String id, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * No query parameters, so there is no query-map overload; the storage id sits directly after
     * storage, without the svm segment.
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/luns/{id}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageLun getLunById(@Param("storageId") String storageId, @Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Same argument shape as getLunById but under the svm segment and the namespaces collection,
     * with a UUID id expanded through toString.
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/namespaces/{id}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageNvmeNamespace getNamespaceById(@Param("storageId") String storageId, @Param("id") UUID id, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * The three filters come before the header arguments here, unlike the other filtered methods
     * in this interface, so copying argument order from a neighbouring call would pass header
     * values as filters. All of them are Strings except replicationRelationshipsIsSource, and the
     * dotted query names are the same keys the ListConsistencyGroupsQueryParams builder uses.
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/consistency-groups?name={name}&replication_relationships.peer_svm.id={replicationRelationshipsPeerSvmId}&replication_relationships.is_source={replicationRelationshipsIsSource}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageConsistencyGroupsResponse listConsistencyGroups(@Param("storageId") String storageId, @Param("name") String name, @Param("replicationRelationshipsPeerSvmId") String replicationRelationshipsPeerSvmId, @Param("replicationRelationshipsIsSource") Boolean replicationRelationshipsIsSource, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    /**
     * Note: this is equivalent to listConsistencyGroups but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/svm/{storageId}/consistency-groups?name={name}&replication_relationships.peer_svm.id={replicationRelationshipsPeerSvmId}&replication_relationships.is_source={replicationRelationshipsIsSource}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageConsistencyGroupsResponse listConsistencyGroups(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Filters by the Boolean is_default_export_policy; the query-map overload gets the same key
     * from ListExportPoliciesQueryParams.
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/export-policies?is_default_export_policy={isDefaultExportPolicy}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageExportPoliciesResponse listExportPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("isDefaultExportPolicy") Boolean isDefaultExportPolicy);

    /**
     * Note: this is equivalent to listExportPolicies but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/export-policies?is_default_export_policy={isDefaultExportPolicy}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageExportPoliciesResponse listExportPolicies(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * The Boolean include_child_igroups is the only filter, so its query-map overload needs just
     * ListIgroupsQueryParams.includeChildIgroups.
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/igroups?include_child_igroups={includeChildIgroups}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageIgroupsResponse listIgroups(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("includeChildIgroups") Boolean includeChildIgroups);

    /**
     * Note: this is equivalent to listIgroups but it provides
     * an easy way to submit multiple query parameters using the QueryMap
     */
    @RequestLine("GET /api/v1/commons/storage/{storageId}/igroups?include_child_igroups={includeChildIgroups}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    CommonsStorageIgroupsResponse listIgroups(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Builder for the getAllNvmeSubsystems query-map overload; since it is a HashMap, calling name
     * twice keeps only the last value.
     */
    public static class GetAllNvmeSubsystemsQueryParams extends HashMap<String, Object>  {
        public GetAllNvmeSubsystemsQueryParams name (final String value) {
            put("name", EncodingUtils.encode(value));
            return this;
        }
    }

    public static class GetExportPolicyByIdQueryParams extends HashMap<String, Object>  {
        /**
         * Example: includeHostDetails(true) stores the encoded form of true under
         * include_host_details, the same name as in the request line, so both overloads send the
         * same query key.
         */
        public GetExportPolicyByIdQueryParams includeHostDetails (final Boolean value) {
            put("include_host_details", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builder for the listConsistencyGroups query-map overload; each of the three filters is
     * optional, and one not set is simply absent from the map.
     */
    public static class ListConsistencyGroupsQueryParams extends HashMap<String, Object>  {
        public ListConsistencyGroupsQueryParams name (final String value) {
            put("name", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The key keeps the dotted form replication_relationships.peer_svm.id from the request
         * line, while the Java method uses the camel-case name.
         */
        public ListConsistencyGroupsQueryParams replicationRelationshipsPeerSvmId (final String value) {
            put("replication_relationships.peer_svm.id", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Takes a Boolean, so the encoded value is the text form of true or false.
         */
        public ListConsistencyGroupsQueryParams replicationRelationshipsIsSource (final Boolean value) {
            put("replication_relationships.is_source", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builder for the listExportPolicies query-map overload, with one optional filter.
     */
    public static class ListExportPoliciesQueryParams extends HashMap<String, Object>  {
        /**
         * Example: isDefaultExportPolicy(false) puts the encoded false under
         * is_default_export_policy and returns the same map for chaining.
         */
        public ListExportPoliciesQueryParams isDefaultExportPolicy (final Boolean value) {
            put("is_default_export_policy", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builder for the listIgroups query-map overload, with one optional filter.
     */
    public static class ListIgroupsQueryParams extends HashMap<String, Object>  {
        /**
         * Encoded before storing for the same encoded=true reason as the other builders; the key
         * matches include_child_igroups in the request line.
         */
        public ListIgroupsQueryParams includeChildIgroups (final Boolean value) {
            put("include_child_igroups", EncodingUtils.encode(value));
            return this;
        }
    }


}

package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.Job;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersDatastoreClustersResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersEsxiHostProtocol;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersEsxiHostSettingsList;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersEsxiHostStatusValueFilter;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersEsxiHostSummary;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersHostsSettings;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersManagedObjectMetadata;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersManagedObjectsDatacentersResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersManagedObjectsResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersOntapToolsRecommendedSettingsList;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVcenter;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVcenterListResponse;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersVcenterPatchRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VcenterManagementApi extends ApiClient.Api {

  

    /**
     * 
     * Discovers the registered vCenter server.
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vcguid Vcguid of the VCenter (optional)
     * @param vmwareApiSessionId Vmware-api-session-id (optional)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (optional)
     * @return VcentersVcenterListResponse
     */
    @RequestLine("GET /api/v1/vcenters")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersVcenterListResponse apiV1VcentersGet(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Registers a vCenter.
     * @param body VCenter entity to be added (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @return VcentersVcenter
     */
    @RequestLine("POST /api/v1/vcenters")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}"
    })
    VcentersVcenter apiV1VcentersPost(VcentersVcenter body, @Param("xAuth") String xAuth);

    

    /**
     * 
     * Starts a discovery job for the registered vCenters.
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @return Job
     */
    @RequestLine("POST /api/v1/vcenters/vasa-provider/discovery-job")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}"
    })
    Job apiV1VcentersVasaProviderDiscoveryJobPost(@Param("xAuth") String xAuth);

    

    /**
     * 
     * Deletes the specified vCenter.
     * @param vcguid Uuid of the vcaas VCenter (required)
     * @param xAuth Oauth access token (required)
     * @param vmwareApiSessionId SSO token (optional)
     * @param vmwareApiUiEndpointUrl Ui endpoint url (optional)
     */
    @RequestLine("DELETE /api/v1/vcenters/{vcguid}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    void apiV1VcentersVcguidDelete(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Starts a discovery job for the specified vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @return Job
     */
    @RequestLine("POST /api/v1/vcenters/{vcguid}/discovery-jobs")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    Job apiV1VcentersVcguidDiscoveryJobsPost(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Returns all attributes of a vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (optional)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (optional)
     * @return VcentersVcenter
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersVcenter apiV1VcentersVcguidGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Starts a discovery job for the specified host.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param moref Host system&#39;s moref (required)
     * @return Job
     */
    @RequestLine("POST /api/v1/vcenters/{vcguid}/hosts/discovery-jobs?moref={moref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    Job apiV1VcentersVcguidHostsDiscoveryJobsPost(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("moref") String moref);
    /**
     * 
     * Starts a discovery job for the specified host.
     * Note, this is basically the same method as <code>apiV1VcentersVcguidHostsDiscoveryJobsPost</code> but takes the query parameters as a map.
     *
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param queryParams Additional query parameters (optional)
     * @return Job
     */
    @RequestLine("POST /api/v1/vcenters/{vcguid}/hosts/discovery-jobs?moref={moref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    Job apiV1VcentersVcguidHostsDiscoveryJobsPost(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    class ApiV1VcentersVcguidHostsDiscoveryJobsPostQueryParams extends HashMap<String, Object> {
        /**
         * Calling this again replaces the earlier value, because a HashMap holds one entry per
         * key.
         */
        public ApiV1VcentersVcguidHostsDiscoveryJobsPostQueryParams moref(final String value) {
            // The key is the literal query name "moref" from the request line. The stored value is
            // the result of EncodingUtils.encode, not the raw string.
            put("moref", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * 
     * Returns a list of Hosts with the specified host-specific property settings.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param isKerberosEnabled check if kerberos authentication is enabled (optional)
     * @param statusValue check if host is accessible or in-accessible (optional)
     * @param protocols type of protocol (optional)
     * @param nfsSettingsCompliant Status of NFS settings compliance (optional)
     * @param mpioSettingsCompliant Status of MPIO settings compliance (optional)
     * @param datacenterMoref Unique identifier of the datacenter (optional)
     * @param clusterMoref Unique identifier of the cluster (optional)
     * @param moref Host system&#39;s MoRef in VCenter (optional)
     * @param parentMoref Host&#39;s parent MoRef in VCenter (optional)
     * @param driversInitiator Unique name of the iSCSI/FC initiator. (optional)
     * @param includeLunsDetails check if luns details are required (optional)
     * @return VcentersEsxiHostSettingsList
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts?is_kerberos_enabled={isKerberosEnabled}&status.value={statusValue}&protocols={protocols}&nfs_settings.compliant={nfsSettingsCompliant}&mpio_settings.compliant={mpioSettingsCompliant}&datacenter.moref={datacenterMoref}&cluster.moref={clusterMoref}&moref={moref}&parent_moref={parentMoref}&drivers.initiator={driversInitiator}&include_luns_details={includeLunsDetails}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersEsxiHostSettingsList apiV1VcentersVcguidHostsGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("isKerberosEnabled") Boolean isKerberosEnabled, @Param("statusValue") VcentersEsxiHostStatusValueFilter statusValue, @Param("protocols") VcentersEsxiHostProtocol protocols, @Param("nfsSettingsCompliant") Boolean nfsSettingsCompliant, @Param("mpioSettingsCompliant") Boolean mpioSettingsCompliant, @Param("datacenterMoref") String datacenterMoref, @Param("clusterMoref") String clusterMoref, @Param("moref") String moref, @Param("parentMoref") String parentMoref, @Param("driversInitiator") String driversInitiator, @Param("includeLunsDetails") Boolean includeLunsDetails);
    /**
     * 
     * Returns a list of Hosts with the specified host-specific property settings.
     * Note, this is basically the same method as <code>apiV1VcentersVcguidHostsGet</code> but takes the query parameters as a map.
     *
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param queryParams Additional query parameters (optional)
     * @return VcentersEsxiHostSettingsList
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts?is_kerberos_enabled={isKerberosEnabled}&status.value={statusValue}&protocols={protocols}&nfs_settings.compliant={nfsSettingsCompliant}&mpio_settings.compliant={mpioSettingsCompliant}&datacenter.moref={datacenterMoref}&cluster.moref={clusterMoref}&moref={moref}&parent_moref={parentMoref}&drivers.initiator={driversInitiator}&include_luns_details={includeLunsDetails}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersEsxiHostSettingsList apiV1VcentersVcguidHostsGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    /**
     * Builds the map for the map overload of apiV1VcentersVcguidHostsGet. Each key is spelled
     * exactly as in the request line, with its dots and underscores. For example,
     * nfsSettingsCompliant stores under "nfs_settings.compliant" and parentMoref under
     * "parent_moref", since the server reads these names, not the Java ones. Every setter encodes
     * before storing, because the map is sent with encoded=true. Each setter returns this so that
     * calls can be chained, and setting the same filter twice keeps only the last value.
     */
    class ApiV1VcentersVcguidHostsGetQueryParams extends HashMap<String, Object> {
        /**
         * The map holds what EncodingUtils.encode makes of the Boolean, not the Boolean itself.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams isKerberosEnabled(final Boolean value) {
            put("is_kerberos_enabled", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The enum filter goes through the same encoder, so its wire text is whatever that helper
         * produces for the enum value.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams statusValue(final VcentersEsxiHostStatusValueFilter value) {
            put("status.value", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Takes a single protocol even though the query name is plural. A second call overwrites
         * the first rather than adding a second value.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams protocols(final VcentersEsxiHostProtocol value) {
            put("protocols", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The dotted key must match the request line; "nfs_settings_compliant" would be a
         * different, unrecognised parameter.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams nfsSettingsCompliant(final Boolean value) {
            put("nfs_settings.compliant", EncodingUtils.encode(value));
            return this;
        }
        public ApiV1VcentersVcguidHostsGetQueryParams mpioSettingsCompliant(final Boolean value) {
            put("mpio_settings.compliant", EncodingUtils.encode(value));
            return this;
        }
        /**
         * "datacenter.moref", "cluster.moref", "moref" and "parent_moref" are four separate keys,
         * so setting one never clears or replaces another.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams datacenterMoref(final String value) {
            put("datacenter.moref", EncodingUtils.encode(value));
            return this;
        }
        public ApiV1VcentersVcguidHostsGetQueryParams clusterMoref(final String value) {
            put("cluster.moref", EncodingUtils.encode(value));
            return this;
        }
        public ApiV1VcentersVcguidHostsGetQueryParams moref(final String value) {
            put("moref", EncodingUtils.encode(value));
            return this;
        }
        /**
         * This key uses an underscore where the neighbouring keys use dots; the spelling follows
         * the request line.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams parentMoref(final String value) {
            put("parent_moref", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Initiator names can contain characters such as ':', which is why the value is encoded
         * before it is placed in the already-encoded map.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams driversInitiator(final String value) {
            put("drivers.initiator", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Controls whether LUN details are asked for in the reply, per the method's own
         * documentation.
         */
        public ApiV1VcentersVcguidHostsGetQueryParams includeLunsDetails(final Boolean value) {
            put("include_luns_details", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * 
     * Returns a summary of the Hosts associated with a vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @return VcentersEsxiHostSummary
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts/summary")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersEsxiHostSummary apiV1VcentersVcguidHostsSummaryGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Returns a list of Datacenter Managed Objects.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @return VcentersManagedObjectsDatacentersResponse
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/datacenters")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersManagedObjectsDatacentersResponse apiV1VcentersVcguidManagedObjectsDatacentersGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Returns a list of Datastore Cluster Managed Objects.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param type name of the Managed Object (optional)
     * @param targetMoref path of the Managed Object (optional)
     * @return VcentersDatastoreClustersResponse
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/datastore-clusters?type={type}&target_moref={targetMoref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersDatastoreClustersResponse apiV1VcentersVcguidManagedObjectsDatastoreClustersGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("type") String type, @Param("targetMoref") String targetMoref);
    /**
     * 
     * Returns a list of Datastore Cluster Managed Objects.
     * Note, this is basically the same method as <code>apiV1VcentersVcguidManagedObjectsDatastoreClustersGet</code> but takes the query parameters as a map.
     *
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param queryParams Additional query parameters (optional)
     * @return VcentersDatastoreClustersResponse
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/datastore-clusters?type={type}&target_moref={targetMoref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersDatastoreClustersResponse apiV1VcentersVcguidManagedObjectsDatastoreClustersGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    /**
     * Builds the map for the map overload of the datastore-clusters query. Only "type" and
     * "target_moref" appear in that request line. The keys match those used by the managed-objects
     * builder, but the two classes are not interchangeable: each belongs to its own endpoint.
     */
    class ApiV1VcentersVcguidManagedObjectsDatastoreClustersGetQueryParams extends HashMap<String, Object> {
        /**
         * Encoded here because the map is sent with encoded=true. A repeated call replaces the
         * earlier type.
         */
        public ApiV1VcentersVcguidManagedObjectsDatastoreClustersGetQueryParams type(final String value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The wire name is "target_moref" with an underscore, not the Java name targetMoref.
         */
        public ApiV1VcentersVcguidManagedObjectsDatastoreClustersGetQueryParams targetMoref(final String value) {
            put("target_moref", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * 
     * Returns a list of Managed Objects of the specified type.
     * @param vcguid Vcguid of the VCenter (required)
     * @param type name of the Managed Object (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param name path of the Managed Object (optional)
     * @param targetMoref Managed object reference. (optional)
     * @return VcentersManagedObjectsResponse
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects?type={type}&name={name}&target_moref={targetMoref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersManagedObjectsResponse apiV1VcentersVcguidManagedObjectsGet(@Param("vcguid") String vcguid, @Param("type") String type, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("name") String name, @Param("targetMoref") String targetMoref);
    /**
     * 
     * Returns a list of Managed Objects of the specified type.
     * Note, this is basically the same method as <code>apiV1VcentersVcguidManagedObjectsGet</code> but takes the query parameters as a map.
     *
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param queryParams Additional query parameters (optional)
     * @return VcentersManagedObjectsResponse
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects?type={type}&name={name}&target_moref={targetMoref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersManagedObjectsResponse apiV1VcentersVcguidManagedObjectsGet(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    /**
     * Builds the map for the map overload of apiV1VcentersVcguidManagedObjectsGet. The typed
     * overload takes type as a required argument, but the map overload has no such parameter and
     * nothing here forces it. Callers therefore have to call type() themselves.
     */
    class ApiV1VcentersVcguidManagedObjectsGetQueryParams extends HashMap<String, Object> {
        public ApiV1VcentersVcguidManagedObjectsGetQueryParams type(final String value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The documented meaning of name is a path, so it may contain '/' or spaces; encoding it
         * first keeps those from being read as query syntax.
         */
        public ApiV1VcentersVcguidManagedObjectsGetQueryParams name(final String value) {
            put("name", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Same wire name as in the datastore-clusters builder, but stored in this endpoint's own
         * map.
         */
        public ApiV1VcentersVcguidManagedObjectsGetQueryParams targetMoref(final String value) {
            put("target_moref", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * 
     * Returns the metadata of a Managed Object.
     * @param vcguid Vcguid of the VCenter (required)
     * @param moref Moref of managed object instance (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @return VcentersManagedObjectMetadata
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersManagedObjectMetadata apiV1VcentersVcguidManagedObjectsMorefGet(@Param("vcguid") String vcguid, @Param("moref") String moref, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

    

    /**
     * 
     * Modify attributes of a vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param body VCenter entity attributes to be modified (required)
     * @param xAuth Oauth access token (required)
     * @param vmwareApiSessionId SSO token (optional)
     * @param vmwareApiUiEndpointUrl Ui endpoint url (optional)
     * @return VcentersVcenter
     */
    @RequestLine("PATCH /api/v1/vcenters/{vcguid}")
    @Headers({
        "Content-Type: application/json-patch+json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersVcenter apiV1VcentersVcguidPatch(@Param("vcguid") String vcguid, List<VcentersVcenterPatchRequest> body, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);


    

    /**
     * 
     * Applies the specified ESXi host related settings to the Hosts configured in the vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param hostsSettings Specified host settings to apply. (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param applyMpioSettings Apply MPIO settings. (optional)
     * @param applyNfsSettings Apply NFS settings. (optional)
     * @return Job
     */
    @RequestLine("PATCH /api/v1/vcenters/{vcguid}/hosts/settings?apply_mpio_settings={applyMpioSettings}&apply_nfs_settings={applyNfsSettings}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    Job applySettingsToHosts(@Param("vcguid") String vcguid, VcentersHostsSettings hostsSettings, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("applyMpioSettings") Boolean applyMpioSettings, @Param("applyNfsSettings") Boolean applyNfsSettings);
    /**
     * 
     * Applies the specified ESXi host related settings to the Hosts configured in the vCenter.
     * Note, this is basically the same method as <code>applySettingsToHosts</code> but takes the query parameters as a map.
     *
     * @param vcguid Vcguid of the VCenter (required)
     * @param hostsSettings Specified host settings to apply. (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param queryParams Additional query parameters (optional)
     * @return Job
     */
    @RequestLine("PATCH /api/v1/vcenters/{vcguid}/hosts/settings?apply_mpio_settings={applyMpioSettings}&apply_nfs_settings={applyNfsSettings}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    Job applySettingsToHosts(@Param("vcguid") String vcguid, VcentersHostsSettings hostsSettings, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    /**
     * Builds the map for the map overload of applySettingsToHosts. Only the two apply flags go in
     * this map; the settings themselves still travel as the separate hostsSettings request body.
     */
    class ApplySettingsToHostsQueryParams extends HashMap<String, Object> {
        /**
         * Stored under "apply_mpio_settings" after encoding, since the map is sent with
         * encoded=true.
         */
        public ApplySettingsToHostsQueryParams applyMpioSettings(final Boolean value) {
            put("apply_mpio_settings", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Stored under "apply_nfs_settings"; calling it again replaces the earlier flag.
         */
        public ApplySettingsToHostsQueryParams applyNfsSettings(final Boolean value) {
            put("apply_nfs_settings", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * 
     * Returns the NetApp recommended settings for the Hosts associated with the specified vCenter.
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param version Version of the NetApp recommended settings (optional)
     * @return VcentersOntapToolsRecommendedSettingsList
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts/recommended-settings?version={version}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersOntapToolsRecommendedSettingsList getNetAppRecommendedSettingsForVCenter(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("version") String version);
    /**
     * 
     * Returns the NetApp recommended settings for the Hosts associated with the specified vCenter.
     * Note, this is basically the same method as <code>getNetAppRecommendedSettingsForVCenter</code> but takes the query parameters as a map.
     *
     * @param vcguid Vcguid of the VCenter (required)
     * @param xAuth User credentials optionally encoded with base64 (without Authorization method). (required)
     * @param vmwareApiSessionId Vmware-api-session-id (required)
     * @param vmwareApiUiEndpointUrl Vmware-api-ui-endpoint-url (required)
     * @param queryParams Additional query parameters (optional)
     * @return VcentersOntapToolsRecommendedSettingsList
     */
    @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts/recommended-settings?version={version}")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    VcentersOntapToolsRecommendedSettingsList getNetAppRecommendedSettingsForVCenter(@Param("vcguid") String vcguid, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true)  Map<String, Object> queryParams);


    /**
     * Builds the map for the map overload of getNetAppRecommendedSettingsForVCenter, whose only
     * query parameter is "version".
     */
    class GetNetAppRecommendedSettingsForVCenterQueryParams extends HashMap<String, Object> {
        /**
         * The version string is encoded here because Feign will not encode values from an
         * encoded=true map.
         */
        public GetNetAppRecommendedSettingsForVCenterQueryParams version(final String value) {
            put("version", EncodingUtils.encode(value));
            return this;
        }
    }

}

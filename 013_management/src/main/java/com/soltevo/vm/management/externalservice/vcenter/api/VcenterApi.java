package com.soltevo.vm.management.externalservice.vcenter.api;

import com.soltevo.vm.management.externalservice.vcenter.ApiClient;
import com.soltevo.vm.management.externalservice.vcenter.EncodingUtils;
import com.soltevo.vm.management.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vm.management.externalservice.vcenter.model.DSandVMStatus;
import com.soltevo.vm.management.externalservice.vcenter.model.Datastore;
import com.soltevo.vm.management.externalservice.vcenter.model.HostInfoResponse;
import com.soltevo.vm.management.externalservice.vcenter.model.MountDatastoreRequest;
import com.soltevo.vm.management.externalservice.vcenter.model.Protocol;
import com.soltevo.vm.management.externalservice.vcenter.model.TaskStatusResponse;
import com.soltevo.vm.management.externalservice.vcenter.model.UpdateSVMRequest;
import com.soltevo.vm.management.externalservice.vcenter.model.VCenterDetails;
import com.soltevo.vm.management.externalservice.vcenter.model.VPStatus;
import com.soltevo.vm.management.externalservice.vcenter.model.VasaProvider;
import com.soltevo.vm.management.externalservice.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vm.management.externalservice.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vm.management.externalservice.vcenter.model.VcenterStoragesAssociation;
import com.soltevo.vm.management.externalservice.vcenter.model.VirtualMachinesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
public interface VcenterApi extends ApiClient.Api {

    /**
     * get the VCenter VASA Provider status
     * This operation returns the  VCenter VASA Provider registration status
     * @param vcGuid  (optional)
     * @return VPStatus
     */
  @RequestLine("GET /api/v1/vcenters/vasa-status?vc_guid={vcGuid}")
    @Headers({
        "Accept: application/json",
    })
    VPStatus checkVasaStatus(@Param("vcGuid") String vcGuid);

    /**
     * get the VCenter VASA Provider status
     * This operation returns the  VCenter VASA Provider registration status
     * Note, this is equivalent to the other <code>checkVasaStatus</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.CheckVasaStatusQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>vcGuid - </li>
     * </ul>
     * @return VPStatus
     */
  @RequestLine("GET /api/v1/vcenters/vasa-status?vc_guid={vcGuid}")
    @Headers({
        "Accept: application/json",
    })
    VPStatus checkVasaStatus(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Get all Vcenter Storage Array Association(SVM Association)
     * This operation returns all VCenter storage array association  information(Registered SVM associations). It is not mandatory to send any parameter.
     * @return AllVcenterStorageArrayAssociationResponse
     */
  @RequestLine("GET /api/v1/vcenters/storage-array-all-associations")
    @Headers({
        "Accept: application/json",
    })
    AllVcenterStorageArrayAssociationResponse getAllVcenterStorageArrayAssociations();

    /**
     * Get datastore UUID by datastore Moref
     * This operation returns the datastore UUID corresponding to the input datastore Moref
     * @param moref datastore Moref (required)
     * @return Datastore
     */
  @RequestLine("GET /api/v1/vcenters/datastores/{moref}")
    @Headers({
        "Accept: application/json",
    })
    Datastore getDatastoreUUIDByMORef(@Param("moref") String moref);

    /**
     * get Host Information
     * @param vcguid vCenter guid (required)
     * @param targetMorefs  (optional)
     * @param datastoreMoref  (optional)
     * @param svmUuid  (optional)
     * @return HostInfoResponse
     */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts?target_morefs={targetMorefs}&datastore_moref={datastoreMoref}&svm_uuid={svmUuid}")
    @Headers({
        "Accept: application/json",
    })
    HostInfoResponse getHostDetails(@Param("vcguid") UUID vcguid, @Param("targetMorefs") List<String> targetMorefs, @Param("datastoreMoref") String datastoreMoref, @Param("svmUuid") UUID svmUuid);

    /**
     * get Host Information
     * Note, this is equivalent to the other <code>getHostDetails</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.GetHostDetailsQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param vcguid vCenter guid (required)
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>targetMorefs - </li>
     * <li>datastoreMoref - </li>
     * <li>svmUuid - </li>
     * </ul>
     * @return HostInfoResponse
     */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts?target_morefs={targetMorefs}&datastore_moref={datastoreMoref}&svm_uuid={svmUuid}")
    @Headers({
        "Accept: application/json",
    })
    HostInfoResponse getHostDetails(@Param("vcguid") UUID vcguid, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * get Host Information
     * @param allHosts  (optional)
     * @param entityMoref  (optional)
     * @param datastoreMoref  (optional)
     * @return HostInfoResponse
     */
  @RequestLine("GET /api/v1/vcenters/hosts/mountable-hosts?entityMoref={entityMoref}&datastoreMoref={datastoreMoref}&allHosts={allHosts}")
    @Headers({
        "Accept: application/json",
    })
    HostInfoResponse getHostsInfo(@Param("allHosts") Boolean allHosts, @Param("entityMoref") List<String> entityMoref, @Param("datastoreMoref") String datastoreMoref);

    /**
     * get Host Information
     * Note, this is equivalent to the other <code>getHostsInfo</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.GetHostsInfoQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>allHosts - </li>
     * <li>entityMoref - </li>
     * <li>datastoreMoref - </li>
     * </ul>
     * @return HostInfoResponse
     */
  @RequestLine("GET /api/v1/vcenters/hosts/mountable-hosts?entityMoref={entityMoref}&datastoreMoref={datastoreMoref}&allHosts={allHosts}")
    @Headers({
        "Accept: application/json",
    })
    HostInfoResponse getHostsInfo(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * get Virtual machines for the given datastore
     * This operation returns the virtual machines which are backed by the data store.
     * @param vcguid vCenter guid (required)
     * @param moref datastore Moref Id (required)
     * @return VirtualMachinesResponse
     */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}/virtual-machines")
    @Headers({
        "Accept: application/json",
    })
    VirtualMachinesResponse getVMsForDatastore(@Param("vcguid") UUID vcguid, @Param("moref") String moref);

    /**
     * get the VCenter VASA Provider information
     * This operation returns the  VCenter VASA Provider information
     * @param vcGuid  (optional)
     * @return VasaProvider
     */
  @RequestLine("GET /api/v1/vcenters/vasa-provider?vc_guid={vcGuid}")
    @Headers({
        "Accept: application/json",
    })
    VasaProvider getVasaProvider(@Param("vcGuid") String vcGuid);

    /**
     * get the VCenter VASA Provider information
     * This operation returns the  VCenter VASA Provider information
     * Note, this is equivalent to the other <code>getVasaProvider</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.GetVasaProviderQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>vcGuid - </li>
     * </ul>
     * @return VasaProvider
     */
  @RequestLine("GET /api/v1/vcenters/vasa-provider?vc_guid={vcGuid}")
    @Headers({
        "Accept: application/json",
    })
    VasaProvider getVasaProvider(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Get Vcenter details
     * This operation returns the Vcenter details
     * @return VCenterDetails
     */
  @RequestLine("GET /api/v1/vcenters")
    @Headers({
        "Accept: application/json",
    })
    VCenterDetails getVcenterDetails();

    /**
     * Get Storage Array association
     * This operation returns the registered vcenters info with the StorageArrays(SVM) information
     * @return VcenterStorageArrayAssociationResponse
     */
  @RequestLine("GET /api/v1/vcenters/storage-arrays")
    @Headers({
        "Accept: application/json",
    })
    VcenterStorageArrayAssociationResponse getVcenterStorageArrayAssociations();

    /**
     * Mount datastore on given host in vcenter
     * @param request  (required)
     * @return TaskStatusResponse
     */
  @RequestLine("POST /api/v1/vcenters/mount-on-additional-host")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    TaskStatusResponse mountDatastoreOnHost(MountDatastoreRequest request);

    /**
     * Publish Vcenter certificates on the host
     * Publish the Vcenter certificates on all the ESX hosts connected with the registered Vcenter
     * @param vcguid vCenter guid (required)
     * @return TaskStatusResponse
     */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/certificates")
    @Headers({
        "Accept: application/json",
    })
    TaskStatusResponse publishCertificates(@Param("vcguid") String vcguid);

    /**
     * Refresh the CA certificates between the ESX hosts and Vcenter
     * @param vcguid vCenter guid (required)
     * @return TaskStatusResponse
     */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/certificates")
    @Headers({
        "Accept: application/json",
    })
    TaskStatusResponse refreshCertsOnHosts(@Param("vcguid") String vcguid);

    /**
     * Map SVMs + volumes with vCenter
     * This operation maps the given SVMs with the vCenter
     * @param vcguid vCenter guid (required)
     * @param requestBody  (optional)
     * @return VcenterStoragesAssociation
     */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/svms")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    VcenterStoragesAssociation registerSvmsWithVcenter(@Param("vcguid") String vcguid, List<String> requestBody);

    /**
     * Register VASA Provider with vCenter
     * This operation registers the VASA Provider with vCenter
     * @param request The Vasa Registration Request Body (required)
     * @return TaskStatusResponse
     */
  @RequestLine("POST /api/v1/vcenters/registration")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    TaskStatusResponse registerVasaProviderWithVcenter(VasaRegistrationRequest request);

    /**
     *  Rescan HBA on the array
     * @param entityMoref  (optional)
     * @param protocol  (optional)
     */
  @RequestLine("POST /api/v1/vcenters/hosts/rescan?entityMoref={entityMoref}&protocol={protocol}")
    @Headers({
        "Accept: application/json",
    })
    void rescanHostHba(@Param("entityMoref") String entityMoref, @Param("protocol") Protocol protocol);

    /**
     *  Rescan HBA on the array
     * Note, this is equivalent to the other <code>rescanHostHba</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.RescanHostHbaQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>entityMoref - </li>
     * <li>protocol - </li>
     * </ul>
     */
  @RequestLine("POST /api/v1/vcenters/hosts/rescan?entityMoref={entityMoref}&protocol={protocol}")
    @Headers({
        "Accept: application/json",
    })
    void rescanHostHba(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Re scan Adapters 
     * Re Scan all Storage Adapters for a given host/cluster
     * @param hosts  (optional)
     * @param protocol  (optional)
     * @return String
     */
  @RequestLine("POST /api/v1/vcenters/hosts/adapters/rescan?hosts={hosts}&protocol={protocol}")
    @Headers({
        "Accept: application/json",
    })
    String rescanHostHbaAdapter(@Param("hosts") List<String> hosts, @Param("protocol") Protocol protocol);

    /**
     * Re scan Adapters 
     * Re Scan all Storage Adapters for a given host/cluster
     * Note, this is equivalent to the other <code>rescanHostHbaAdapter</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.RescanHostHbaAdapterQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>hosts - </li>
     * <li>protocol - </li>
     * </ul>
     * @return String
     */
  @RequestLine("POST /api/v1/vcenters/hosts/adapters/rescan?hosts={hosts}&protocol={protocol}")
    @Headers({
        "Accept: application/json",
    })
    String rescanHostHbaAdapter(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Un-Publish vCenter certificates on the host
     * Un-Publish the vCenter certificates on all the ESX hosts connected with the registered vCenter
     * @param vcguid vCenter guid (required)
     * @return TaskStatusResponse
     */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/certificates")
    @Headers({
        "Accept: application/json",
    })
    TaskStatusResponse unPublishCertificates(@Param("vcguid") String vcguid);

    /**
     * Un-map SVMs from Vcenter
     * This operation unmaps SVM from the vCenter
     * @param vcguid vCenter guid (required)
     * @param id Svm Id (required)
     */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/svms/{id}")
    @Headers({
        "Accept: application/json",
    })
    void unregisterSvmWithVcenter(@Param("vcguid") String vcguid, @Param("id") String id);

    /**
     * un-register  VASA Provider with vCenter
     * This operation unregisters the VASA Provider with vCenter
     * @param request The Vasa Registration Request Body (required)
     * @return TaskStatusResponse
     */
  @RequestLine("DELETE /api/v1/vcenters/registration")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    TaskStatusResponse unregisterVasaProviderWithVcenter(VasaRegistrationRequest request);

    /**
     * Update the SVM UUID in Vasa
     * This operation updates the SVM UUID in vasa for the given vCenter
     * @param updateSVMRequest SVM uuid and vCenter guid details (required)
     * @param vcenterGuid  (optional)
     * @param vmwareApiSessionId  (required)
     */
  @RequestLine("PATCH /api/v1/vcenters/migration/svm")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcenter-guid: {vcenterGuid}",
    })
    void updateSvmUUID(@Param("vcenterGuid") String vcenterGuid, UpdateSVMRequest updateSVMRequest, @Param("vmwareApiSessionId") String vmwareApiSessionId);

    /**
     * get the data store and VM validation.
     * @param vcGuid  (optional)
     * @param datastoreName  (optional)
     * @param vmName  (optional)
     * @param vmConfigUuid  (optional)
     * @return DSandVMStatus
     */
  @RequestLine("GET /api/v1/vcenters/DatastoreAndVmValidation?vc_guid={vcGuid}&datastore_name={datastoreName}&vm_name={vmName}&vm_config_uuid={vmConfigUuid}")
    @Headers({
        "Accept: application/json",
    })
    DSandVMStatus validateDSandVM(@Param("vcGuid") String vcGuid, @Param("datastoreName") String datastoreName, @Param("vmName") String vmName, @Param("vmConfigUuid") String vmConfigUuid);

    /**
     * get the data store and VM validation.
     * Note, this is equivalent to the other <code>validateDSandVM</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link VcenterApi.ValidateDSandVMQueryParams} class that allows for
     * building up this map in a fluent style.
     * @param queryParams Map of query parameters as name-value pairs
     * <p>The following elements may be specified in the query map:</p>
     * <ul>
     * <li>vcGuid - </li>
     * <li>datastoreName - </li>
     * <li>vmName - </li>
     * <li>vmConfigUuid - </li>
     * </ul>
     * @return DSandVMStatus
     */
  @RequestLine("GET /api/v1/vcenters/DatastoreAndVmValidation?vc_guid={vcGuid}&datastore_name={datastoreName}&vm_name={vmName}&vm_config_uuid={vmConfigUuid}")
    @Headers({
        "Accept: application/json",
    })
    DSandVMStatus validateDSandVM(@QueryMap(encoded=true) Map<String, Object> queryParams);

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class CheckVasaStatusQueryParams extends HashMap<String, Object> {
        public CheckVasaStatusQueryParams vcGuid(final String value) {
            put("vc_guid", EncodingUtils.encode(value));
            return this;
        }
    }

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class GetHostDetailsQueryParams extends HashMap<String, Object> {
        public GetHostDetailsQueryParams targetMorefs(final List<String> value) {
            put("target_morefs", EncodingUtils.encodeCollection(value, "multi"));
            return this;
        }
        public GetHostDetailsQueryParams datastoreMoref(final String value) {
            put("datastore_moref", EncodingUtils.encode(value));
            return this;
        }
        public GetHostDetailsQueryParams svmUuid(final UUID value) {
            put("svm_uuid", EncodingUtils.encode(value));
            return this;
        }
    }

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class GetHostsInfoQueryParams extends HashMap<String, Object> {
        public GetHostsInfoQueryParams entityMoref(final List<String> value) {
            put("entityMoref", EncodingUtils.encodeCollection(value, "multi"));
            return this;
        }
        public GetHostsInfoQueryParams datastoreMoref(final String value) {
            put("datastoreMoref", EncodingUtils.encode(value));
            return this;
        }
        public GetHostsInfoQueryParams allHosts(final Boolean value) {
            put("allHosts", EncodingUtils.encode(value));
            return this;
        }
    }

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class GetVasaProviderQueryParams extends HashMap<String, Object> {
        public GetVasaProviderQueryParams vcGuid(final String value) {
            put("vc_guid", EncodingUtils.encode(value));
            return this;
        }
    }

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class RescanHostHbaQueryParams extends HashMap<String, Object> {
        public RescanHostHbaQueryParams entityMoref(final String value) {
            put("entityMoref", EncodingUtils.encode(value));
            return this;
        }
        public RescanHostHbaQueryParams protocol(final Protocol value) {
            put("protocol", EncodingUtils.encode(value));
            return this;
        }
    }

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class RescanHostHbaAdapterQueryParams extends HashMap<String, Object> {
        public RescanHostHbaAdapterQueryParams hosts(final List<String> value) {
            put("hosts", EncodingUtils.encodeCollection(value, "multi"));
            return this;
        }
        public RescanHostHbaAdapterQueryParams protocol(final Protocol value) {
            put("protocol", EncodingUtils.encode(value));
            return this;
        }
    }

    @jakarta.annotation.Generated(value = "org.openapitools.codegen.languages.JavaClientCodegen")
    class ValidateDSandVMQueryParams extends HashMap<String, Object> {
        public ValidateDSandVMQueryParams vcGuid(final String value) {
            put("vc_guid", EncodingUtils.encode(value));
            return this;
        }
        public ValidateDSandVMQueryParams datastoreName(final String value) {
            put("datastore_name", EncodingUtils.encode(value));
            return this;
        }
        public ValidateDSandVMQueryParams vmName(final String value) {
            put("vm_name", EncodingUtils.encode(value));
            return this;
        }
        public ValidateDSandVMQueryParams vmConfigUuid(final String value) {
            put("vm_config_uuid", EncodingUtils.encode(value));
            return this;
        }
    }
}

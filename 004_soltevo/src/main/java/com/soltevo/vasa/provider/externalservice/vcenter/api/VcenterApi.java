package com.soltevo.vasa.provider.externalservice.vcenter.api;

import com.soltevo.vasa.provider.externalservice.vcenter.ApiClient;
import com.soltevo.vasa.provider.externalservice.vcenter.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.DSandVMStatus;
import com.soltevo.vasa.provider.externalservice.vcenter.model.Datastore;
import com.soltevo.vasa.provider.externalservice.vcenter.model.HostInfoResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.MountDatastoreRequest;
import com.soltevo.vasa.provider.externalservice.vcenter.model.Protocol;
import com.soltevo.vasa.provider.externalservice.vcenter.model.TaskStatusResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.UpdateSVMRequest;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VCenterDetails;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VPStatus;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VasaProvider;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VcenterStoragesAssociation;
import com.soltevo.vasa.provider.externalservice.vcenter.model.VirtualMachinesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface VcenterApi extends ApiClient.Api {

  /**
    * To check Vasa Provider status on Vcenter for the registered Cluster
   * This API verifies if Vasa is registered with Vcenter or not 
   * 
   * @param vcGuid 
   * @return VPStatus
   */
  @RequestLine("GET /api/v1/vcenters/vasa-status?vc_guid={vcGuid}")
  @Headers({
    "Accept: application/json",
  })
  VPStatus checkVasaStatus(@Param("vcGuid") String vcGuid);

  /**
    * To check Vasa Provider status on Vcenter for the registered Cluster
   * Note, this is equivalent to the other <code>checkVasaStatus</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CheckVasaStatusQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   * 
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
    * This API gives SVM UUIDs for the available arrays and their IPs
   * 
   * @return AllVcenterStorageArrayAssociationResponse
   */
  @RequestLine("GET /api/v1/vcenters/storage-array-all-associations")
  @Headers({
    "Accept: application/json",
  })
  AllVcenterStorageArrayAssociationResponse getAllVcenterStorageArrayAssociations();

  /**
    * This API provides the complete metadata of the datastore specified by its moref.
   * 
   * @param morefKey  (required)
   * @return Datastore
   */
  @RequestLine("GET /api/v1/vcenters/datastores/{moref}")
  @Headers({
    "Accept: application/json",
  })
  Datastore getDatastoreUUIDByMORef(@Param("moref") String morefKey);

  /**
    * Get list of hosts of the vCenter having specified hostmoref list. 
Validates if the given Host is part of the Cluster of Datastore Moref. Relations exist for particular Datastore.  
   * 
   * @param vcguid  (required)
   * @param entityMorefKey  (required)
   * @param datastoreMorefKey  (required)
  * @param svmUuid  (required)
   * @return HostInfoResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/hosts?target_morefs={targetMorefs}&datastore_moref={datastoreMoref}&svm_uuid={svmUuid}")
  @Headers({
    "Accept: application/json",
  })
  HostInfoResponse getHostDetails(@Param("vcguid") UUID vcguid, @Param("targetMorefs") List<String> entityMorefKey, @Param("datastoreMoref") String datastoreMorefKey, @Param("svmUuid") UUID svmUuid);

  /**
    * Get list of hosts of the vCenter having specified hostmoref list. 
Validates if the given Host is part of the Cluster of Datastore Moref. Relations exist for particular Datastore.  
   * Note, this is equivalent to the other <code>getHostDetails</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetHostDetailsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param vcguid  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * 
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
    * Fetch list of mountable hosts for a Datastore on a Vcenter
   * 
   * @param allHostsKey 
   * @param entityMorefKey  (required)
   * @param datastoreMorefKey  (required)
   * @return HostInfoResponse
   */
  @RequestLine("GET /api/v1/vcenters/hosts/mountable-hosts?entityMoref={entityMoref}&datastoreMoref={datastoreMoref}&allHosts={allHosts}")
  @Headers({
    "Accept: application/json",
  })
  HostInfoResponse getHostsInfo(@Param("allHosts") Boolean allHostsKey, @Param("entityMoref") List<String> entityMorefKey, @Param("datastoreMoref") String datastoreMorefKey);

  /**
    * Fetch list of mountable hosts for a Datastore on a Vcenter
   * Note, this is equivalent to the other <code>getHostsInfo</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetHostsInfoQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
 * <p>The following elements may be specified in the query map:</p>
 * <ul>
 * <li>allHosts - Fetch all hosts info</li>
 * <li>entityMoref - MoRef of Host to validate</li>
 * <li>datastoreMoref - MoRef of Datastore to validate</li>
 * </ul>
   * @return HostInfoResponse
   */
  @RequestLine("GET /api/v1/vcenters/hosts/mountable-hosts?entityMoref={entityMoref}&datastoreMoref={datastoreMoref}&allHosts={allHosts}")
  @Headers({
    "Accept: application/json",
  })
  HostInfoResponse getHostsInfo(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
    * Api gives list of VMs for given datastore morefKey
   * 
   * @param vcguid  (required)
   * @param morefKey  (required)
   * @return VirtualMachinesResponse
   */
  @RequestLine("GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}/virtual-machines")
  @Headers({
    "Accept: application/json",
  })
  VirtualMachinesResponse getVMsForDatastore(@Param("vcguid") UUID vcguid, @Param("moref") String morefKey);

  /**
    * Returns Registered Cluster Vasa Provider
   * 
   * @param vcGuid 
   * @return VasaProvider
   */
  @RequestLine("GET /api/v1/vcenters/vasa-provider?vc_guid={vcGuid}")
  @Headers({
    "Accept: application/json",
  })
  VasaProvider getVasaProvider(@Param("vcGuid") String vcGuid);

  /**
    * Returns Registered Cluster Vasa Provider
   * Note, this is equivalent to the other <code>getVasaProvider</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetVasaProviderQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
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
    * Lists the vCenter
   * 
   * @return VCenterDetails
   */
  @RequestLine("GET /api/v1/vcenters")
  @Headers({
    "Accept: application/json",
  })
  VCenterDetails getVcenterDetails();

  /**
    * This API gives UUIDs and hostID for the available arrays and their IPs
   * 
   * @return VcenterStorageArrayAssociationResponse
   */
  @RequestLine("GET /api/v1/vcenters/storage-arrays")
  @Headers({
    "Accept: application/json",
  })
  VcenterStorageArrayAssociationResponse getVcenterStorageArrayAssociations();

  /**
    * API to mount the datastore on the given host
   * 
   * @param mountDatastoreRequest  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("POST /api/v1/vcenters/mount-on-additional-host")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  TaskStatusResponse mountDatastoreOnHost(MountDatastoreRequest mountDatastoreRequest);

  /**
    * API will create certificates for Vasa provider and publish them on Vcenter
   * 
   * @param vcguid  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/certificates")
  @Headers({
    "Accept: application/json",
  })
  TaskStatusResponse publishCertificates(@Param("vcguid") String vcguid);

  /**
    * This API triggers an refresh on the already register certificates on VCenter hosts
   * 
   * @param vcguid  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("PATCH /api/v1/vcenters/{vcguid}/certificates")
  @Headers({
    "Accept: application/json",
  })
  TaskStatusResponse refreshCertsOnHosts(@Param("vcguid") String vcguid);

  /**
    * Register svms with vcenter
   * 
   * @param vcguid  (required)
   * @param container  (required)
   * @return VcenterStoragesAssociation
   */
  @RequestLine("POST /api/v1/vcenters/{vcguid}/svms")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  VcenterStoragesAssociation registerSvmsWithVcenter(@Param("vcguid") String vcguid, List<String> container);

  /**
    * Register vcenter to vp and vp to vcenter.
 * Hence, vcenter and vasa are aligned together.
   * 
   * @param vasaRegistrationRequest  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("POST /api/v1/vcenters/registration")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  TaskStatusResponse registerVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest);

  /**
    * Rescan hosts of vCenter having specified moref. 
   * 
   * @param entityMorefKey  (required)
   * @param protocolKey  (required)
   */
  @RequestLine("POST /api/v1/vcenters/hosts/rescan?entityMoref={entityMoref}&protocol={protocol}")
  @Headers({
    "Accept: application/json",
  })
  void rescanHostHba(@Param("entityMoref") String entityMorefKey, @Param("protocol") Protocol protocolKey);

  /**
    * Rescan hosts of vCenter having specified moref. 
   * Note, this is equivalent to the other <code>rescanHostHba</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link RescanHostHbaQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
 * <p>The following elements may be specified in the query map:</p>
 * <ul>
 * <li>entityMoref - MoRef of Host to validate</li>
 * <li>protocol - Protocol</li>
 * </ul>
   */
  @RequestLine("POST /api/v1/vcenters/hosts/rescan?entityMoref={entityMoref}&protocol={protocol}")
  @Headers({
    "Accept: application/json",
  })
  void rescanHostHba(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
    * Rescan hosts for adapters of vcenter having specified moref list. 
   * 
   * @param hostsKey  (required)
   * @param protocolKey  (required)
   * @return String
   */
  @RequestLine("POST /api/v1/vcenters/hosts/adapters/rescan?hosts={hosts}&protocol={protocol}")
  @Headers({
    "Accept: application/json",
  })
  String rescanHostHbaAdapter(@Param("hosts") List<String> hostsKey, @Param("protocol") Protocol protocolKey);

  /**
    * Rescan hosts for adapters of vcenter having specified moref list. 
   * Note, this is equivalent to the other <code>rescanHostHbaAdapter</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link RescanHostHbaAdapterQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
 * <p>The following elements may be specified in the query map:</p>
 * <ul>
 * <li>hosts - MoRef List of Hosts to validate</li>
 * <li>protocol - Protocol</li>
 * </ul>
   * @return String
   */
  @RequestLine("POST /api/v1/vcenters/hosts/adapters/rescan?hosts={hosts}&protocol={protocol}")
  @Headers({
    "Accept: application/json",
  })
  String rescanHostHbaAdapter(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
    * API will un-publish(delete) all certificates for Vasa provider from Vcenter
   * 
   * @param vcguid  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/certificates")
  @Headers({
    "Accept: application/json",
  })
  TaskStatusResponse unPublishCertificates(@Param("vcguid") String vcguid);

  /**
    * Unregister svm with vcenter
   * 
   * @param vcguid  (required)
   * @param idKey  (required)
   */
  @RequestLine("DELETE /api/v1/vcenters/{vcguid}/svms/{id}")
  @Headers({
    "Accept: application/json",
  })
  void unregisterSvmWithVcenter(@Param("vcguid") String vcguid, @Param("id") String idKey);

  /**
    * Unregister vcenter to vp and Vasa Provider to vcenter
   * 
   * @param vasaRegistrationRequest  (required)
   * @return TaskStatusResponse
   */
  @RequestLine("DELETE /api/v1/vcenters/registration")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  TaskStatusResponse unregisterVasaProviderWithVcenter(VasaRegistrationRequest vasaRegistrationRequest);

  /**
    * API will update the svm UUID
   * 
   * @param vcenterGuid  (required)
   * @param updateSVMRequest  (required)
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
    * To check VM name and Datastore name which is used while creating VM existing on the datastore
   * 
   * @param vcGuid  (required)
   * @param datastoreName  (required)
   * @param vmName  (required)
   * @param vmConfigUuid  (required)
   * @return DSandVMStatus
   */
  @RequestLine("GET /api/v1/vcenters/DatastoreAndVmValidation?vc_guid={vcGuid}&datastore_name={datastoreName}&vm_name={vmName}&vm_config_uuid={vmConfigUuid}")
  @Headers({
    "Accept: application/json",
  })
  DSandVMStatus validateDSandVM(@Param("vcGuid") String vcGuid, @Param("datastoreName") String datastoreName, @Param("vmName") String vmName, @Param("vmConfigUuid") String vmConfigUuid);

  /**
    * To check VM name and Datastore name which is used while creating VM existing on the datastore
   * Note, this is equivalent to the other <code>validateDSandVM</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ValidateDSandVMQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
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


  /**
   * Builds the query map for the Map overload of checkVasaStatus. The key must be the wire name
   * vc_guid from the request line, not the Java name vcGuid. A key under any other name is sent as
   * a query parameter of that name.
   */
  class CheckVasaStatusQueryParams extends HashMap<String, Object> {
    public CheckVasaStatusQueryParams vcGuid(final String value) {
      // The value is encoded here because encoded=true stops Feign from encoding it. Calling this
      // again replaces the earlier value, since this is a HashMap put.
      put("vc_guid", EncodingUtils.encode(value));
      // Returning the map itself allows chained calls, and the finished builder is passed straight
      // in as the queryParams argument.
      return this;
    }
  }

  class GetHostDetailsQueryParams extends HashMap<String, Object> {
    public GetHostDetailsQueryParams targetMorefs(final List<String> value) {
      // Lists go through encodeCollection with the "multi" format. The other list parameters in
      // this file, entityMoref and hosts, use the same format, so a new list parameter should
      // match it.
      put("target_morefs", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    /**
     * The wire key is datastore_moref in snake_case, matching this endpoint's request line.
     */
    public GetHostDetailsQueryParams datastoreMoref(final String value) {
      put("datastore_moref", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The UUID itself is handed to encode, which turns it into its text form.
     */
    public GetHostDetailsQueryParams svmUuid(final UUID value) {
      put("svm_uuid", EncodingUtils.encode(value));
      return this;
    }

  }

  /**
   * The keys here are camelCase because the mountable-hosts request line names its query
   * parameters entityMoref, datastoreMoref and allHosts. The other endpoints in this file use
   * snake_case names.
   */
  class GetHostsInfoQueryParams extends HashMap<String, Object> {
    /**
     * The key is entityMoref, with no underscore. Copying target_morefs from
     * GetHostDetailsQueryParams would send a parameter this endpoint does not name.
     */
    public GetHostsInfoQueryParams entityMoref(final List<String> value) {
      put("entityMoref", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    public GetHostsInfoQueryParams datastoreMoref(final String value) {
      put("datastoreMoref", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The Boolean is encoded like any scalar before it goes into the map, in line with
     * encoded=true.
     */
    public GetHostsInfoQueryParams allHosts(final Boolean value) {
      put("allHosts", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Uses the same single wire key, vc_guid, as CheckVasaStatusQueryParams, because both request
   * lines take the vCenter id the same way.
   */
  class GetVasaProviderQueryParams extends HashMap<String, Object> {
    public GetVasaProviderQueryParams vcGuid(final String value) {
      put("vc_guid", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * The rescan endpoint is a POST, yet all its input travels in the query string. This map carries
   * everything, and no body is sent.
   */
  class RescanHostHbaQueryParams extends HashMap<String, Object> {
    /**
     * Takes a single moref string, unlike RescanHostHbaAdapterQueryParams.hosts, which takes a
     * list.
     */
    public RescanHostHbaQueryParams entityMoref(final String value) {
      put("entityMoref", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The Protocol value is handed to encode, so its wire text is whatever encode produces for
     * that type.
     */
    public RescanHostHbaQueryParams protocol(final Protocol value) {
      put("protocol", EncodingUtils.encode(value));
      return this;
    }
}

  /**
   * Query map for rescanHostHbaAdapter. The call returns a String, not a TaskStatusResponse.
   */
  class RescanHostHbaAdapterQueryParams extends HashMap<String, Object> {
    public RescanHostHbaAdapterQueryParams hosts(final List<String> value) {
      // The key is hosts, the query name in the adapters/rescan request line. The list uses the
      // same "multi" format as the other list parameters.
      put("hosts", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    /**
     * This is the same protocol key and encoding as RescanHostHbaQueryParams.protocol, so both
     * rescan calls send the protocol identically.
     */
    public RescanHostHbaAdapterQueryParams protocol(final Protocol value) {
      put("protocol", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for validateDSandVM. Its request line names four query parameters, vc_guid,
   * datastore_name, vm_name and vm_config_uuid, and each has a setter below.
   */
  class ValidateDSandVMQueryParams extends HashMap<String, Object> {
    public ValidateDSandVMQueryParams vcGuid(final String value) {
      // The key is vc_guid, as in the other vCenter-id builders, not vcGuid.
      put("vc_guid", EncodingUtils.encode(value));
      return this;
    }
    public ValidateDSandVMQueryParams datastoreName(final String value) {
      // A datastore name is free text and may hold spaces or reserved characters. Because
      // encoded=true stops Feign from encoding the value, it must be encoded here.
      put("datastore_name", EncodingUtils.encode(value));
      return this;
    }
    public ValidateDSandVMQueryParams vmName(final String value) {
      // A VM name is free text as well, so it is encoded before the put for the same reason.
      put("vm_name", EncodingUtils.encode(value));
      return this;
    }
    public ValidateDSandVMQueryParams vmConfigUuid(final String value) {
      // The config UUID is taken as a String rather than a UUID, and is encoded like the other
      // text values.
      put("vm_config_uuid", EncodingUtils.encode(value));
      return this;
    }
  }
}

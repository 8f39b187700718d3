package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.EncodingUtils;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageBackend;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageBackendResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageBackendType;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageCombinedInterfacesResponse;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsStorageInterfacesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public interface CommonsStorageBackendsApi extends ApiClient.Api {


  /**
   * Post Params
   * 
   * @param commonsStorageBackend Add Storage Backend Request Body (required)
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
  CommonsStorageBackend commonsAddStorageBackend(CommonsStorageBackend commonsStorageBackend, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Delete Storage Backend
   * 
   * @param id Storage Backend ID (required)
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
   * Get Params
   * 
   * @param id Request Param Parameters. Any combination of the request parameters may be passed in the query. (optional)
   * @param name  (optional)
   * @param hostnameOrIp  (optional)
   * @param type  (optional)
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
   * Get Params
   * Note, this is equivalent to the other <code>commonsGetAllStorageBackends</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CommonsGetAllStorageBackendsQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   * <ul>
   * <li>id - Request Param Parameters. Any combination of the request parameters may be passed in the query.</li>
   * <li>name - </li>
   * <li>hostnameOrIp - </li>
   * <li>type - </li>
   * </ul>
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
  CommonsStorageBackendResponse commonsGetAllStorageBackends(@Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get Storage Backend
   * 
   * @param id Storage Backend ID (required)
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
   * Update Storage Backend
   * 
   * @param id Storage Backend ID (required)
   * @param commonsStorageBackend  (required)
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
  void commonsModifyStorageBackend(@Param("id") String id, CommonsStorageBackend commonsStorageBackend, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get Combined LIF interfaces based on storage id
   * 
   * @param storageId  (required)
   * @param storageType  (required)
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
  CommonsStorageCombinedInterfacesResponse getCombinedInterfaces(@Param("storageId") String storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get Combined LIF interfaces based on storage id
   * Note, this is equivalent to the other <code>getCombinedInterfaces</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetCombinedInterfacesQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   * <ul>
   * <li>storageType - </li>
   * </ul>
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
  CommonsStorageCombinedInterfacesResponse getCombinedInterfaces(@Param("storageId") String storageId, @Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get IP interfaces (a.k.a LIFS) based on storage id
   * 
   * @param storageId  (required)
   * @param storageType  (required)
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
  CommonsStorageInterfacesResponse getInterfaces(@Param("storageId") String storageId, @Param("storageType") CommonsStorageBackendType storageType, @Param("xAuth") String xAuth, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);

  /**
   * Get IP interfaces (a.k.a LIFS) based on storage id
   * Note, this is equivalent to the other <code>getInterfaces</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetInterfacesQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   * <ul>
   * <li>storageType - </li>
   * </ul>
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


  /**
   * Fluent builder for the map overload of commonsGetAllStorageBackends. The map is sent with
   * encoded=true, so values are passed through EncodingUtils here and keys must be the wire names
   * from the request line. The search parameters are optional, so any subset may be set. A key
   * that is never set is left out of the map, and a repeated call overwrites the earlier value.
   */
  @SuppressWarnings("serial")
  class CommonsGetAllStorageBackendsQueryParams extends HashMap<String, Object>  {
    /**
     * @param value Request Param Parameters. Any combination of the request parameters may be passed in the query.
     */
    public CommonsGetAllStorageBackendsQueryParams id(final UUID value) {
      // The UUID goes through the same encode call as the string and enum filters before it is
      // stored.
      put("id", EncodingUtils.encode(value));
      return this;
    }
    public CommonsGetAllStorageBackendsQueryParams name(final String value) {
      put("name", EncodingUtils.encode(value));
      return this;
    }
    public CommonsGetAllStorageBackendsQueryParams hostnameOrIp(final String value) {
      // The key is hostname_or_ip, not the Java name hostnameOrIp, because the map is read by its
      // wire names.
      put("hostname_or_ip", EncodingUtils.encode(value));
      return this;
    }
    public CommonsGetAllStorageBackendsQueryParams type(final CommonsStorageBackendType value) {
      // The enum value is encoded before storage, like the other filters.
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This builder holds only storage_type. storageId is a path variable and stays a separate method
   * argument.
   */
  @SuppressWarnings("serial")
  class GetCombinedInterfacesQueryParams extends HashMap<String, Object>  {
    public GetCombinedInterfacesQueryParams storageType(final CommonsStorageBackendType value) {
      // The key must be storage_type, as written in the request line. The storageType spelling is
      // only the Java parameter name.
      put("storage_type", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is kept separate from GetCombinedInterfacesQueryParams even though it stores the same
   * single key, so each builder matches its own overload.
   */
  @SuppressWarnings("serial")
  class GetInterfacesQueryParams extends HashMap<String, Object>  {
    public GetInterfacesQueryParams storageType(final CommonsStorageBackendType value) {
      // Same storage_type key as the combined-interfaces builder, because both request lines use
      // it.
      put("storage_type", EncodingUtils.encode(value));
      return this;
    }
  }
}

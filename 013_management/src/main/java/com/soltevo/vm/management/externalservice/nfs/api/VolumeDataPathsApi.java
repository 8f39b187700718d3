package com.soltevo.vm.management.externalservice.nfs.api;

import com.soltevo.vm.management.externalservice.nfs.ApiClient;
import com.soltevo.vm.management.externalservice.nfs.EncodingUtils;
import com.soltevo.vm.management.externalservice.nfs.model.Hal;
import com.soltevo.vm.management.externalservice.nfs.model.VolumeDataPath;
import com.soltevo.vm.management.externalservice.nfs.model.VolumeDataPathResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Create sends a JSON body and no session headers. Delete and both get overloads send the
 * vmware-api-session-id and vcenter_guid headers taken from their parameters.
 */
public interface VolumeDataPathsApi extends ApiClient.Api {

  /**
   * Create a Volume Data Path
   * 
   * @param version vCenter Version (required)
   * @param volumeDataPath Volume Data Path Request Body (optional)
   * @return Hal
   */
  @RequestLine("POST /api/v{version}/astra/protocols/nfs/volume-data-paths")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Hal createVolumeDataPath(@Param("version") String version, VolumeDataPath volumeDataPath);
  

  /**
   * Delete a Volume Data Path
   * Delete a Volume Data Path.
   * @param version vCenter Version (required)
   * @param volumeDataPathUuid UUID of Volume Data Path. Required. (required)
   * @param vmwareApiSessionId Session authentication key. (required)
   * @param vcenterGuid vCenter Globally Unique Identifier. (required)
   */
  @RequestLine("DELETE /api/v{version}/astra/protocols/nfs/volume-data-paths/{volumeDataPathUuid}")
  @Headers({
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vcenter_guid: {vcenterGuid}",
  })
  void deleteVolumeDataPath(@Param("version") String version, @Param("volumeDataPathUuid") UUID volumeDataPathUuid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid);
  

  /**
   * Get Configured Volume Data Paths
   * Get a list of configured volume data paths. Filter using query parameters passed in to request a specific subset of configured items.
   * @param version vCenter Version (required)
   * @param vmwareApiSessionId Session authentication key. (required)
   * @param vcenterGuid vCenter Globally Unique Identifier. (required)
   * @param uuid UUID of Volume Data Path. Optional. (optional)
   * @param protocol The Volume Data Path protocol. Optional. (optional)
   * @param ipAddress The Volume Data Path IP Address. Optional. (optional)
   * @param volumeUuid The Volume Data Path Volume UUID. Optional. (optional)
   * @return VolumeDataPathResponse
   */
  @RequestLine("GET /api/v{version}/astra/protocols/nfs/volume-data-paths?uuid={uuid}&protocol={protocol}&ip_address={ipAddress}&volume_uuid={volumeUuid}")
  @Headers({
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vcenter_guid: {vcenterGuid}",
  })
  VolumeDataPathResponse getVolumeDataPaths(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") List<UUID> uuid, @Param("protocol") String protocol, @Param("ipAddress") String ipAddress, @Param("volumeUuid") UUID volumeUuid);
  
  /**
   * Get Configured Volume Data Paths
   * Get a list of configured volume data paths. Filter using query parameters passed in to request a specific subset of configured items.
   * @param version vCenter Version (required)
   * @param vmwareApiSessionId Session authentication key. (required)
   * @param vcenterGuid vCenter Globally Unique Identifier. (required)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>uuid - UUID of Volume Data Path. Optional. (optional)</li>
   * <li>protocol - The Volume Data Path protocol. Optional. (optional)</li>
   * <li>ipAddress - The Volume Data Path IP Address. Optional. (optional)</li>
   * <li>volumeUuid - The Volume Data Path Volume UUID. Optional. (optional)</li>
   * </ul>
   * @return VolumeDataPathResponse
   */
  @RequestLine("GET /api/v{version}/astra/protocols/nfs/volume-data-paths?uuid={uuid}&protocol={protocol}&ip_address={ipAddress}&volume_uuid={volumeUuid}")
  @Headers({
    "Accept: application/json",
    "vmware-api-session-id: {vmwareApiSessionId}",
    "vcenter_guid: {vcenterGuid}",
  })
  VolumeDataPathResponse getVolumeDataPaths(@Param("version") String version, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @QueryMap(encoded=true) Map<String, Object> queryParams);
  
  class GetVolumeDataPathsQueryParams extends HashMap<String, Object> {
    public GetVolumeDataPathsQueryParams uuid(final List<UUID> value) {
      // The list is passed with the "multi" collection format, matching the typed overload's
      // List<UUID> uuid filter.
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
    public GetVolumeDataPathsQueryParams protocol(final String value) {
      // Each setter overwrites any earlier value under the same key, since this is a plain
      // HashMap.
      put("protocol", EncodingUtils.encode(value));
      return this;
    }
    public GetVolumeDataPathsQueryParams ipAddress(final String value) {
      // The server sees "ip_address", although the Javadoc lists this filter as ipAddress.
      put("ip_address", EncodingUtils.encode(value));
      return this;
    }
    public GetVolumeDataPathsQueryParams volumeUuid(final UUID value) {
      // The UUID object is handed to encode as is, and the key matches the typed overload's
      // volume_uuid query name.
      put("volume_uuid", EncodingUtils.encode(value));
      return this;
    }
  }
}

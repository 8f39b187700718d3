package com.soltevo.vasa.provider.externalservice.vm.management.astra.api;

import com.soltevo.vasa.provider.externalservice.vm.management.astra.ApiClient;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.BatchResponseStatus;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.BoundHandle;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.SnapshotVVolsRequest;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.TaskStatusResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VMStorageProfile;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VVolHandleResult;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.VirtualVolumeResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.astra.model.Vvol;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Feign client for the vVol endpoints. Each method is a blocking HTTP call, and its path, query
 * and headers come from its annotations. Most paths take {version} from the first argument, so
 * version "1" gives /api/v1/astra/vm/vvols. getVvolStorageProfileByUUID and updateVMStorageProfile
 * have v1 fixed in the path and take no version. Methods with a Map overload accept either the
 * separate query arguments or one map built with the nested QueryParams classes.
 */
public interface VvolApi extends ApiClient.Api {


  /**
   * Create point-in-time copy of a set of VMSnaps Create point-in-time copy of a set of VMSnaps.
   * 
   * @param version Version of the API (required)
   * @param body Contains the list of VMSnaps to snapshot. These must all be from the same VM (required)
   * @return List&lt;BatchResponseStatus&gt;
   */
  @RequestLine("POST /api/v{version}/astra/vm/snapshots")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  List<BatchResponseStatus> createSnapshots(@Param("version") String version, SnapshotVVolsRequest body);
  
  /**
   * Create volume Creates a virtual volume.
   * 
   * @param version Version of the API (required)
   * @param body Creates virtual volume (required)
   * @return TaskStatusResponse
   */
  @RequestLine("POST /api/v{version}/astra/vm/vvols")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  TaskStatusResponse createVvol(@Param("version") String version, Vvol body);
  
  /**
   * Bind vVols Binds VVol.
   * 
   * @param version Version of the API (required)
   * @param body Bind a vVol (required)
   * @return List&lt;VVolHandleResult&gt;
   */
  @RequestLine("POST /api/v{version}/astra/vm/bound-handles")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  List<VVolHandleResult> createboundHandle(@Param("version") String version, BoundHandle body);
  
  /**
   * Unbind vVols Deletes a virtual volume binding.
   * 
   * @param version Version of the API (required)
   * @param vvolUuid Uniquely identifies the volume (required)
   * @param peInBandIdIpAddress Inband Protocol Endpoint IP Address (required)
   * @param peInBandIdProtocolEndpointType Inband Protocol Endpoint Type (required)
   * @param peInBandIdServerScope Inband Protocol Endpoint Server Scope (required)
   * @param peInBandIdServerMajor Inband Protocol Endpoint Server Major (required)
   * @param peInBandIdServerMinor Inband Protocol Endpoint Server Minor (required)
   * @param peInBandIdServerMount Inband Protocol Endpoint Server Mount (required)
   * @param peInBandIdVvolSecondaryid Inband Protocol Endpoint Secondary ID (required)
   * @param hostUuid The host&#x27;s unqiue ID, in UUID format (required)
   * @param unbindMode Mode of the unbind (see VASA documentation). (required)
   * @param uuid The VM&#x27;s unqiue ID, in UUID format (required)
   */
  @RequestLine("DELETE /api/v{version}/astra/vm/bound-handles?vvol_uuid={vvolUuid}&peInBandId_ip_address={peInBandIdIpAddress}&peInBandId_protocol_endpoint_type={peInBandIdProtocolEndpointType}&peInBandId_server_scope={peInBandIdServerScope}&peInBandId_server_major={peInBandIdServerMajor}&peInBandId_server_minor={peInBandIdServerMinor}&peInBandId_server_mount={peInBandIdServerMount}&peInBandId_vvol_secondaryid={peInBandIdVvolSecondaryid}&host_uuid={hostUuid}&unbind_mode={unbindMode}&uuid={uuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteBoundHandle(@Param("version") String version, @Param("hostUuid") String hostUuid, @Param("unbindMode") String unbindMode, @Param("vvolUuid") String vvolUuid, @Param("peInBandIdIpAddress") String peInBandIdIpAddress, @Param("peInBandIdProtocolEndpointType") String peInBandIdProtocolEndpointType, @Param("peInBandIdServerScope") String peInBandIdServerScope, @Param("peInBandIdServerMajor") String peInBandIdServerMajor, @Param("peInBandIdServerMinor") String peInBandIdServerMinor, @Param("peInBandIdServerMount") String peInBandIdServerMount, @Param("peInBandIdVvolSecondaryid") String peInBandIdVvolSecondaryid, @Param("uuid") List<String> uuid);
  
  /**
   * Unbind vVols Deletes a virtual volume binding.
   * Note, this is equivalent to the other <code>deleteBoundHandle</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DeleteBoundHandleQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param version Version of the API (required)
   * @param queryParams Map of query parameters as name-value pairs
   */
  @RequestLine("DELETE /api/v{version}/astra/vm/bound-handles?vvol_uuid={vvolUuid}&peInBandId_ip_address={peInBandIdIpAddress}&peInBandId_protocol_endpoint_type={peInBandIdProtocolEndpointType}&peInBandId_server_scope={peInBandIdServerScope}&peInBandId_server_major={peInBandIdServerMajor}&peInBandId_server_minor={peInBandIdServerMinor}&peInBandId_server_mount={peInBandIdServerMount}&peInBandId_vvol_secondaryid={peInBandIdVvolSecondaryid}&host_uuid={hostUuid}&unbind_mode={unbindMode}&uuid={uuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteBoundHandle(@Param("version") String version, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Fluent builder for the encoded query parameters of <code>deleteBoundHandle</code>.
   */
  class DeleteBoundHandleQueryParams extends HashMap<String, Object> {
    public DeleteBoundHandleQueryParams vvolUuid(final String value) {
        put("vvol_uuid", EncodingUtils.encode(value));
        return this;
    }

    /**
     * Each setter returns this so calls can chain. A parameter whose setter is never called has no
     * key in the map.
     */
    public DeleteBoundHandleQueryParams peInBandIdIpAddress(final String value) {
        put("peInBandId_ip_address", EncodingUtils.encode(value));
        return this;
    }

    public DeleteBoundHandleQueryParams peInBandIdProtocolEndpointType(final String value) {
        put("peInBandId_protocol_endpoint_type", EncodingUtils.encode(value));
        return this;
    }

    public DeleteBoundHandleQueryParams peInBandIdServerScope(final String value) {
        put("peInBandId_server_scope", EncodingUtils.encode(value));
        return this;
    }

    /**
     * Major and minor are carried as strings, so no numeric range is checked here.
     */
    public DeleteBoundHandleQueryParams peInBandIdServerMajor(final String value) {
        put("peInBandId_server_major", EncodingUtils.encode(value));
        return this;
    }

    public DeleteBoundHandleQueryParams peInBandIdServerMinor(final String value) {
        put("peInBandId_server_minor", EncodingUtils.encode(value));
        return this;
    }

    public DeleteBoundHandleQueryParams peInBandIdServerMount(final String value) {
        put("peInBandId_server_mount", EncodingUtils.encode(value));
        return this;
    }

    /**
     * The secondary ID has its own query key. ProtocolEndpointInbandId has no field for it, and
     * its lunId has no query key here.
     */
    public DeleteBoundHandleQueryParams peInBandIdVvolSecondaryid(final String value) {
        put("peInBandId_vvol_secondaryid", EncodingUtils.encode(value));
        return this;
    }

    public DeleteBoundHandleQueryParams hostUuid(final String value) {
        put("host_uuid", EncodingUtils.encode(value));
        return this;
    }

    /**
     * Any string is accepted, and the allowed unbind modes are not checked on this side.
     */
    public DeleteBoundHandleQueryParams unbindMode(final String value) {
        put("unbind_mode", EncodingUtils.encode(value));
        return this;
    }

    /**
     * The list goes through encodeCollection with the "multi" format rather than encode, and the
     * result is stored under the single key uuid. No null or empty check is made before the call.
     */
    public DeleteBoundHandleQueryParams uuid(final List<String> value) {
        put("uuid", EncodingUtils.encodeCollection(value, "multi"));
        return this;
    }
}
  
  /**
   * Delete volume Deletes a volume.
   * 
   * @param version Version of the API (required)
   * @param uuid Uniquely identifies the volume (required)
   */
  @RequestLine("DELETE /api/v{version}/astra/vm/vvols/{uuid}")
  @Headers({
    "Accept: application/json",
  })
  void deleteVvolByUUID(@Param("version") String version, @Param("uuid") String uuid);
  
  /**
   * Get Storage Profile Associated with a vVol Returns the storage profile of vVol.
   * 
   * @param uuid Uniquely identifies the VASA Provider (required)
   * @return VMStorageProfile
   */
  @RequestLine("GET /api/v1/astra/vm/vvols/vm-storage-profiles/{uuid}")
  @Headers({
    "Accept: application/json",
  })
  VMStorageProfile getVvolStorageProfileByUUID(@Param("uuid") UUID uuid);
  
  /**
   * Get list of vVols Returns list of NetApp vVols.
   * 
   * @param version Version of the API (required)
   * @param uuid Uniquely identifies the volume (optional)
   * @param fields Optionally limit which attributes are returned, listed as a comma-separated list (optional)
   * @param metadata Optionally return additional metadata fields, default is false (optional, default to false)
   * @return VirtualVolumeResponse
   */
  @RequestLine("GET /api/v{version}/astra/vm/vvols?uuid={uuid}&fields={fields}&metadata={metadata}")
  @Headers({
    "Accept: application/json",
  })
  VirtualVolumeResponse getVvols(@Param("version") String version, @Param("uuid") List<String> uuid, @Param("fields") String fields, @Param("metadata") Object metadata);
  
  /**
   * Get list of vVols Returns list of NetApp vVols.
   * Note, this is equivalent to the other <code>getVvols</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetVvolsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param version Version of the API (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return VirtualVolumeResponse
   */
  @RequestLine("GET /api/v{version}/astra/vm/vvols?uuid={uuid}&fields={fields}&metadata={metadata}")
  @Headers({
    "Accept: application/json",
  })
  VirtualVolumeResponse getVvols(@Param("version") String version, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Fluent builder for the encoded query parameters of <code>getVvols</code>.
   */
  class GetVvolsQueryParams extends HashMap<String, Object> {
    /**
     * This is the same collection handling as DeleteBoundHandleQueryParams.uuid: the list is
     * stored under one key through encodeCollection with "multi".
     */
    public GetVvolsQueryParams uuid(final List<String> value) {
        put("uuid", EncodingUtils.encodeCollection(value, "multi"));
        return this;
    }

    /**
     * fields is one comma-separated string, and the attribute names in it are not validated here.
     */
    public GetVvolsQueryParams fields(final String value) {
        put("fields", EncodingUtils.encode(value));
        return this;
    }

    /**
     * metadata takes an Object, so a Boolean and a string such as "true" both reach encode.
     * Nothing here checks that the value is a boolean.
     */
    public GetVvolsQueryParams metadata(final Object value) {
        put("metadata", EncodingUtils.encode(value));
        return this;
    }
}
  
  /**
   * Prepare to take subsequent snapshot of virtual volume Prepares a snapshot for an existing virtual volume.
   * 
   * @param version Version of the API (required)
   * @param vvolUuid The virtual volume unique ID (required)
   * @return TaskStatusResponse
   */
  @RequestLine("POST /api/v{version}/astra/vm/vvols/{vvolUuid}/pre-allocated-vvols")
  @Headers({
    "Accept: application/json",
  })
  TaskStatusResponse prepareToSnapshotVirtualVolume(@Param("version") String version, @Param("vvolUuid") String vvolUuid);
  
  /**
   * Change volume size Changes the size of a specified virtual volume.
   * 
   * @param version Version of the API (required)
   * @param uuid Uniquely identifies the volume (required)
   * @param body Specifies the volume details of virtual volume that needs to be changed in order to resize (required)
   * @return TaskStatusResponse
   */
  @RequestLine("PATCH /api/v{version}/astra/vm/vvols/{uuid}/size")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  TaskStatusResponse resizeVvol(@Param("version") String version, @Param("uuid") String uuid, Vvol body);
  
  /**
   * Revert virtual volume from snapshot Reverts a virtual volume to the state represented by a previous snapshot.
   * 
   * @param version Version of the API (required)
   * @param snapshotUuid Unique ID of the snapshot that should be used as the source (required)
   * @param ancestorUuid Unique ID of the target volume that should be reverted (required)
   * @return TaskStatusResponse
   */
  @RequestLine("PATCH /api/v{version}/astra/vm/vvols/{snapshotUuid}/ancestor/{ancestorUuid}")
  @Headers({
    "Accept: application/json",
  })
  TaskStatusResponse revertVvol(@Param("version") String version, @Param("snapshotUuid") String snapshotUuid, @Param("ancestorUuid") String ancestorUuid);
  
  /**
   * Update Storage Profile Associated with a vVol Updates the default storage profile for a vVol.
   * 
   * @param uuid Uniquely identifies the VASA Provider (required)
   * @param body Specifies the Personality attribute of an existing storage profile to be updated on vVol (optional)
   * @return TaskStatusResponse
   */
  @RequestLine("PATCH /api/v1/astra/vm/vvols/{uuid}/vm-storage-profiles")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  TaskStatusResponse updateVMStorageProfile(@Param("uuid") String uuid, Vvol body);
  
  /**
   * Update volume metadata Updates virtual volume metadata.
   * 
   * @param version Version of the API (required)
   * @param uuid Uniquely identifies the volume (required)
   * @param body Specifies the volume details of virtual volume that needs to be changed in order to resize (required)
   */
  @RequestLine("PATCH /api/v{version}/astra/vm/vvols/{uuid}/metadata")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void updateVvolByUUID(@Param("version") String version, @Param("uuid") String uuid, Vvol body);
  
}

package com.soltevo.vasa.provider.externalservice.vvol.management.api;

import com.soltevo.vasa.provider.externalservice.vvol.management.ApiClient;
import com.soltevo.vasa.provider.externalservice.vvol.management.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BatchResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.BindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceResult;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetSpaceStatsResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetVvolResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Job;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.MatchingContainerRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.RevertVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.SnapshotRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UnbindVvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.UpdateVvolRequest;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.Vvol;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolHandleResult;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.VvolProtocol;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VVolApi extends ApiClient.Api {

  /**
   * Bind handle specified
   * Bind handle identifying the vVol
   * @param bindVvol Bind (required)
   * @return List&lt;VvolHandleResult&gt;
   */
  @RequestLine("POST /api/v1/vvols/handles")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  List<VvolHandleResult> bindVvol(BindVvol bindVvol);
    

  /**
   * cleanup uncommitted snapshot
   * The asynchronous data mover request should do a best attempt to cleanup all the uncommitted snapshots
   */
  @RequestLine("POST /api/v1/vvols/cleanup-jobs")
  @Headers({
    "Accept: application/json"
  })
  void cleanUpUncommittedSnapshotVVol();
    

  /**
   * cleanup uncommitted snapshots
   */
  @RequestLine("DELETE /api/v1/vvols/snapshots")
  @Headers({
    "Accept: application/json"
  })
  void cleanUpUncommittedSnapshotVVols();
    

  /**
   * Matches entity to storage policy and returns compliance results. 
   * @param complianceSubject ComplianceSubject (required)
   * @return List&lt;ComplianceResult&gt;
   */
  @RequestLine("POST /api/v1/vvols/compliance")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  List<ComplianceResult> complianceResult( ComplianceSubject complianceSubject);
    

  /**
   * Create a new vvol
   *
   * <b>202</b> - Successful creation of vvol
   * <b>409</b> - Already Exists.
   * <b>400</b> - Bad Request.
   * <b>500</b> - Server failure to create vvols
   * @param vvol Vvol (required)
   * @param hostUuid  Host uuid which requires vvol to be bound (optional)
   * @param operation  vvol operation (optional)
   * @return Job
   */
  @RequestLine("POST /api/v1/vvols?host_uuid={hostUuid}&operation={operation}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  Job createVvol( Vvol vvol, @Param("hostUuid") String hostUuid, @Param("operation") String operation);
    

  /**
   * Create a new vvol
   *
   * <b>202</b> - Successful creation of vvol
   * <b>409</b> - Already Exists.
   * <b>400</b> - Bad Request.
   * <b>500</b> - Server failure to create vvols
   * Note, this is equivalent to the other <code>createVvol</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateVvolQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param vvol A Vvol model object that will form the body (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>hostUuid - Host uuid which requires vvol to be bound (optional)</li>
   * <li>operation - vvol operation (optional)</li>
   * </ul>
   *
   * @return Job
   */
  @RequestLine("POST /api/v1/vvols?host_uuid={hostUuid}&operation={operation}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  Job createVvol( Vvol vvol, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the createVvol method.
   * <p>
   * To use:
   * <pre>
   * {@code
   *   import com.soltevo.vasa.provider.externalservice.vvol.management.api.VVolApi.CreateVvolQueryParams;
   *
   *   Map<String, Object> params = new CreateVvolQueryParams()
   *      .hostUuid("...").operation("...");
   * }
   * </pre>
   * </p>
   */
  class CreateVvolQueryParams extends HashMap<String, Object> {
    public CreateVvolQueryParams hostUuid( final String value) {
      put("host_uuid", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Calling a setter twice keeps only the last value, since each is a plain HashMap put. The
     * builder is also mutable, so reusing one instance carries its earlier entries into the next
     * request.
     */
    public CreateVvolQueryParams operation( final String value) {
      put("operation", EncodingUtils.encode(value));
      return this;
    }

  }


  /**
   * Deletes vvol specified
   * Delete vvol specified, all the associated data, snapshot and clones related to this volume must be deleted, vVol must be in a already destroyed state.
   * @param uuid UUID identifying the vvol (required)
   */
  @RequestLine("DELETE /api/v1/vvols/{uuid}")
  @Headers({
    "Accept: application/json"
  })
  void deleteVvol(@Param("uuid") String uuid);
    

  /**
   *  Get the container used size for vvol group associated with the containerId
   *  
   * @param uuid  UUID identifying the container (required)
   * @return GetSpaceStatsResponse
   */
  @RequestLine("GET /api/v1/vvols/containers/{uuid}/space-stats")
  @Headers({
    "Accept: application/json"
  })
  GetSpaceStatsResponse getUsedSpaceForContainerId(@Param("uuid") String uuid);
    

  /**
   * Get the list of vvols matching the query params
   * Any combination of this request params can be queried for. For example /api/v1/vvols?uuid&#x3D;861cb563-87ed-32ea-ad1b-4760a180af36 returns the specified vVol
   * @param uuid  UUID identifying the vvol (optional)
   * @param vmStorageProfileId  storage profile ID string (optional)
   * @param containerId  vvol metadata parameter containerId (optional)
   * @param metadataVMWVVolName  vvol metadata parameter VMW_VVolName (optional)
   * @param metadataVMWVVolType  vvol metadata parameter VMW_VVolType (optional)
   * @param metadataVMWVmID  vvol metadata parameter VMW_VmID (optional)
   * @param metadataVMWGosType  vvol metadata parameter VMW_GosType (optional)
   * @param metadataVMWFdmProtected  vvol metadata parameter VMW_FdmProtected (optional)
   * @param metadataVMWCreateTime  vvol metadata parameter VMW_CreateTime (optional)
   * @param metadataVMWContainerId  vvol metadata parameter VMW_ContainerId (optional)
   * @param metadataVMWVVolParentUUID  vvol metadata parameter VMW_VVolParentUUID (optional)
   * @param metadataVMWVVolTypeHint  vvol metadata parameter VMW_VVolTypeHint (optional)
   * @param allVvols  List all vvols (optional, default to false)
   * @param returnRecords  returnRecords (optional)
   * @param isSan  isSan (optional)
   * @param isMultiVc  isMultiVc (optional)
   * @param tags  List vvols with tags (optional, default to false)
   * @param protocol  Limit searched vvols to FILE or SAN(block) protocol (optional)
   * @return GetVvolResponse
   */
  @RequestLine("GET /api/v1/vvols?uuid={uuid}&vm_storage_profile_id={vmStorageProfileId}&container_id={containerId}&metadata.VMW_VVolName={metadataVMWVVolName}&metadata.VMW_VVolType={metadataVMWVVolType}&metadata.VMW_VmID={metadataVMWVmID}&metadata.VMW_GosType={metadataVMWGosType}&metadata.VMW_FdmProtected={metadataVMWFdmProtected}&metadata.VMW_CreateTime={metadataVMWCreateTime}&metadata.VMW_ContainerId={metadataVMWContainerId}&metadata.VMW_VVolParentUUID={metadataVMWVVolParentUUID}&metadata.VMW_VVolTypeHint={metadataVMWVVolTypeHint}&all_vvols={allVvols}&return_records={returnRecords}&is_san={isSan}&is_multi_vc={isMultiVc}&tags={tags}&protocol={protocol}")
  @Headers({
    "Accept: application/json"
  })
  GetVvolResponse getVvol(@Param("uuid") List<String> uuid, @Param("vmStorageProfileId") String vmStorageProfileId, @Param("containerId") String containerId, @Param("metadataVMWVVolName") String metadataVMWVVolName, @Param("metadataVMWVVolType") String metadataVMWVVolType, @Param("metadataVMWVmID") String metadataVMWVmID, @Param("metadataVMWGosType") String metadataVMWGosType, @Param("metadataVMWFdmProtected") String metadataVMWFdmProtected, @Param("metadataVMWCreateTime") String metadataVMWCreateTime, @Param("metadataVMWContainerId") String metadataVMWContainerId, @Param("metadataVMWVVolParentUUID") String metadataVMWVVolParentUUID, @Param("metadataVMWVVolTypeHint") String metadataVMWVVolTypeHint, @Param("allVvols") Boolean allVvols, @Param("returnRecords") Boolean returnRecords, @Param("isSan") Boolean isSan, @Param("isMultiVc") Boolean isMultiVc, @Param("tags") Boolean tags, @Param("protocol") VvolProtocol protocol);
    

  /**
   * Get the list of vvols matching the query params
   * Note, this is equivalent to the other <code>getVvol</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetVvolQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>uuid - UUID identifying the vvol (optional)</li>
   * <li>vmStorageProfileId - storage profile ID string (optional)</li>
   * <li>containerId - vvol metadata parameter containerId (optional)</li>
   * <li>metadataVMWVVolName - vvol metadata parameter VMW_VVolName (optional)</li>
   * <li>metadataVMWVVolType - vvol metadata parameter VMW_VVolType (optional)</li>
   * <li>metadataVMWVmID - vvol metadata parameter VMW_VmID (optional)</li>
   * <li>metadataVMWGosType - vvol metadata parameter VMW_GosType (optional)</li>
   * <li>metadataVMWFdmProtected - vvol metadata parameter VMW_FdmProtected (optional)</li>
   * <li>metadataVMWCreateTime - vvol metadata parameter VMW_CreateTime (optional)</li>
   * <li>metadataVMWContainerId - vvol metadata parameter VMW_ContainerId (optional)</li>
   * <li>metadataVMWVVolParentUUID - vvol metadata parameter VMW_VVolParentUUID (optional)</li>
   * <li>metadataVMWVVolTypeHint - vvol metadata parameter VMW_VVolTypeHint (optional)</li>
   * <li>allVvols - List all vvols (optional, default to false)</li>
   * <li>returnRecords - returnRecords (optional)</li>
   * <li>isSan - isSan (optional)</li>
   * <li>isMultiVc - isMultiVc (optional)</li>
   * <li>tags - List vvols with tags (optional, default to false)</li>
   * <li>protocol - Limit searched vvols to FILE or SAN(block) protocol (optional)</li>
   * </ul>
   *
   * @return GetVvolResponse
   */
  @RequestLine("GET /api/v1/vvols?uuid={uuid}&vm_storage_profile_id={vmStorageProfileId}&container_id={containerId}&metadata.VMW_VVolName={metadataVMWVVolName}&metadata.VMW_VVolType={metadataVMWVVolType}&metadata.VMW_VmID={metadataVMWVmID}&metadata.VMW_GosType={metadataVMWGosType}&metadata.VMW_FdmProtected={metadataVMWFdmProtected}&metadata.VMW_CreateTime={metadataVMWCreateTime}&metadata.VMW_ContainerId={metadataVMWContainerId}&metadata.VMW_VVolParentUUID={metadataVMWVVolParentUUID}&metadata.VMW_VVolTypeHint={metadataVMWVVolTypeHint}&all_vvols={allVvols}&return_records={returnRecords}&is_san={isSan}&is_multi_vc={isMultiVc}&tags={tags}&protocol={protocol}")
  @Headers({
    "Accept: application/json"
  })
  GetVvolResponse getVvol(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the getVvol method.
   * <p>
   * To use:
   * <pre>
   * {@code
   *   import com.soltevo.vasa.provider.externalservice.vvol.management.api.VVolApi.GetVvolQueryParams;
   *
   *   Map<String, Object> params = new GetVvolQueryParams()
   *      .containerId("...").allVvols(true);
   * }
   * </pre>
   * </p>
   */
  class GetVvolQueryParams extends HashMap<String, Object> {
    /**
     * List values go through encodeCollection with the "multi" format, not encode. Pass every UUID
     * in one call, because a second call replaces the whole list rather than adding to it.
     */
    public GetVvolQueryParams uuid( final List<String> value) {
      put("uuid", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }

    public GetVvolQueryParams vmStorageProfileId( final String value) {
      put("vm_storage_profile_id", EncodingUtils.encode(value));
      return this;
    }

    /**
     * container_id and metadata.VMW_ContainerId are separate keys, and setting one does not set
     * the other.
     */
    public GetVvolQueryParams containerId( final String value) {
      put("container_id", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The metadata keys keep the dotted form and the exact case of the VMW names, such as
     * metadata.VMW_VVolName, matching the request line above.
     */
    public GetVvolQueryParams metadataVMWVVolName( final String value) {
      put("metadata.VMW_VVolName", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWVVolType( final String value) {
      put("metadata.VMW_VVolType", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWVmID( final String value) {
      put("metadata.VMW_VmID", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWGosType( final String value) {
      put("metadata.VMW_GosType", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWFdmProtected( final String value) {
      put("metadata.VMW_FdmProtected", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWCreateTime( final String value) {
      put("metadata.VMW_CreateTime", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWContainerId( final String value) {
      put("metadata.VMW_ContainerId", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWVVolParentUUID( final String value) {
      put("metadata.VMW_VVolParentUUID", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams metadataVMWVVolTypeHint( final String value) {
      put("metadata.VMW_VVolTypeHint", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Takes a boxed Boolean. If this setter is never called, all_vvols is left out of the map, and
     * the docs above give its default as false.
     */
    public GetVvolQueryParams allVvols( final Boolean value) {
      put("all_vvols", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams returnRecords( final Boolean value) {
      put("return_records", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams isSan( final Boolean value) {
      put("is_san", EncodingUtils.encode(value));
      return this;
    }

    public GetVvolQueryParams isMultiVc( final Boolean value) {
      put("is_multi_vc", EncodingUtils.encode(value));
      return this;
    }

    /**
     * As with allVvols, the docs give tags a default of false when it is left unset.
     */
    public GetVvolQueryParams tags( final Boolean value) {
      put("tags", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The enum goes through encode like the strings. Per the docs, it limits the search to FILE or
     * SAN (block) vvols.
     */
    public GetVvolQueryParams protocol( final VvolProtocol value) {
      put("protocol", EncodingUtils.encode(value));
      return this;
    }

  }


  /**
   * Get the list of containers MatchingContainerId match
   * List of containers matching the storage policy and size
   * @param queryMatchingContainerRequest  (required)
   * @return ContainerInfoResponse
   */
  @RequestLine("POST /api/v1/vvols/containers")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  ContainerInfoResponse queryMatchingContainer( MatchingContainerRequest queryMatchingContainerRequest);
    

  /**
   * Revert vvol snapshot
   * This API deletes the AFS and any bound handles
   * @param uuid UUID identifying the vvol (required)
   * @param revertVvol RevertVvol (required)
   * @return Job
   */
  @RequestLine("PUT /api/v1/vvols/{uuid}/snapshot-revert")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  Job revertVvol( @Param("uuid") String uuid,  RevertVvol revertVvol);
    

  /**
   * Bulk create snapshot of vvol(s)
   *
   * <b>200</b> - Checkout the response status in the body
   * <b>400</b> - Bad Request.
   * <b>404</b> - Vvol not found
   * <b>500</b> - Server failure to create snapshot
   * @param snapshotRequest  (required)
   * @return List<BatchResponse>
   */
  @RequestLine("PUT /api/v1/vvols/snapshots")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  List<BatchResponse> snapshotVvol( SnapshotRequest snapshotRequest);
    

  /**
   * Unbind handle specified
   * Unbind bind handle identifying the vVol
   * @param vvolUuids Comma separated uuid of vvols to unbind (required)
   * @param hostUuid  Host on which vvols needs to be unbound (required)
   * @return List&lt;BatchResponse&gt;
   */
  @RequestLine("DELETE /api/v1/vvols/handles?vvol_uuids={vvolUuids}&host_uuid={hostUuid}")
  @Headers({
    "Accept: application/json"
  })
  List<BatchResponse> unbindVirtualVolumesFromHosts(@Param("vvolUuids") List<String> vvolUuids, @Param("hostUuid") String hostUuid);
    

  /**
   * Unbind handle specified
   * Unbind bind handle identifying the vVol
   * Note, this is equivalent to the other <code>unbindVirtualVolumesFromHosts</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link UnbindVirtualVolumesFromHostsQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>vvolUuids - uuids of vvols to unbind (required)</li>
   * <li>hostUuid - Host on which vvols needs to be unbound (required)</li>
   * </ul>
   *
   * @return List&lt;BatchResponse&gt;
   */
  @RequestLine("DELETE /api/v1/vvols/handles?vvol_uuids={vvolUuids}&host_uuid={hostUuid}")
  @Headers({
    "Accept: application/json"
  })
  List<BatchResponse> unbindVirtualVolumesFromHosts(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A query parameter map builder for the unbindVirtualVolumesFromHosts method.
   * <p>
   * To use:
   * <pre>
   * {@code
   *   import com.soltevo.vasa.provider.externalservice.vvol.management.api.VVolApi.UnbindVirtualVolumesFromHostsQueryParams;
   *
   *   Map<String, Object> params = new UnbindVirtualVolumesFromHostsQueryParams()
   *      .vvolUuids(uuids).hostUuid("...");
   * }
   * </pre>
   * </p>
   */
  class UnbindVirtualVolumesFromHostsQueryParams extends HashMap<String, Object> {
    /**
     * The docs mark both vvol_uuids and host_uuid as required, and nothing here checks them, so
     * callers must set both. The list uses the same "multi" format as the uuid filter of getVvol.
     */
    public UnbindVirtualVolumesFromHostsQueryParams vvolUuids( final List<String> value) {
      put("vvol_uuids", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }

    /**
     * Only one host fits per map, so unbinding the same vvols from several hosts takes one request
     * per host.
     */
    public UnbindVirtualVolumesFromHostsQueryParams hostUuid( final String value) {
      put("host_uuid", EncodingUtils.encode(value));
      return this;
    }

  }


  /**
   * Unbind specified handle
   * Unbind binding for the specified bind handle
   * @param unbindVvol UnbindVvol (required)
   * @return List&lt;BatchResponse&gt;
   */
  @RequestLine("PATCH /api/v1/vvols/handles")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  List<BatchResponse> unbindVvol( UnbindVvol unbindVvol);
    

  /**
   * Update vvol specified
   * @param uuid UUID identifying the vvol (required)
   * @param updateVvolRequest UpdateVvolRequest (required)
   * @return Job
   */
  @RequestLine("PATCH /api/v1/vvols/{uuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  Job updateVirtualVolume(@Param("uuid") String uuid, UpdateVvolRequest updateVvolRequest);
    

  /**
   * Upgrade VVol metadata tags
   */
  @RequestLine("POST /api/v1/vvols/upgrade")
  @Headers({
    "Accept: application/json"
  })
  void upgrade();
    

  /**
   * Creates or updates vvol specified
   * @param uuid UUID identifying the vvol (required)
   * @param vvol Vvol (required)
   * @return Vvol
   */
  @RequestLine("PUT /api/v1/vvols/{uuid}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  Vvol upsertVvol( @Param("uuid") String uuid,  Vvol vvol);
    
}

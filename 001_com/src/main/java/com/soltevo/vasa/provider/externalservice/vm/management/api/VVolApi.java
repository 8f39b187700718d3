package com.soltevo.vasa.provider.externalservice.vm.management.api;

import com.soltevo.vasa.provider.externalservice.vm.management.ApiClient;
import com.soltevo.vasa.provider.externalservice.vm.management.EncodingUtils;
import com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus;
import com.soltevo.vasa.provider.externalservice.vm.management.model.BindVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceResultBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ResizeVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.RevertVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.TaskStatusResponse;
import com.soltevo.vasa.provider.externalservice.vm.management.model.UnbindVVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VMStorageProfile;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolHandleResult;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMetadata;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolMoveDestination;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VVolProtocol;
import com.soltevo.vasa.provider.externalservice.vm.management.model.VirtualVolumeInfo;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface VVolApi extends ApiClient.Api {


    /**
     * Bind VMware-VVols
     * 
     * @param vvolHandleRequest VVol handle request
     * @return List&lt;VVolHandleResult&gt;
     */
    @RequestLine("POST /api/v1/vm/vvols/bind")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    List<VVolHandleResult> bindVVol(BindVVol vvolHandleRequest);
    

    /**
     * Clean up uncommitted snapshotted VMware-VVols
     */
    @RequestLine("POST /api/v1/vm/vvols/cleanup-jobs")
	@Headers({
        "Accept: application/json",
    })
    void cleanUpUncommittedSnapshotVVols();
    

    /**
     * Clone VMware-VVols
     * 
     * @param vvolCloneRequest source VMware-VVol and the clones to be created
     * @param hostGuid Host&#39;s guid
     * @return TaskStatusResponse
     */
    @RequestLine("POST /api/v1/vm/vvols/clones")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "hostGuid: {hostGuid}",
    })
    TaskStatusResponse cloneVVol(VVol vvolCloneRequest, @Param("hostGuid") String hostGuid);
    

    /**
     * Sends the compliance subjects and returns their compliance results
     * 
     * @param complianceResultBean compliance subjects
     * @return List&lt;ComplianceResultBean&gt;
     */
    @RequestLine("POST /api/v1/vm/vvols/compliance-result")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    List<ComplianceResultBean> complianceResult(ComplianceSubjectBean complianceResultBean);
    

    /**
     * Create a VM-VMware-VVol
     * 
     * @param vvolCreateRequest VMware-VVol create info
     * @param hostGuid Host&#39;s guid
     * @return TaskStatusResponse
     */
    @RequestLine("POST /api/v1/vm/vvols")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "hostGuid: {hostGuid}",
    })
    TaskStatusResponse createVVol(VVol vvolCreateRequest, @Param("hostGuid") String hostGuid);
    

    /**
     * Delete a VMware-VVol
     * 
     * @param uuid VMware-VVol UUID
     */
    @RequestLine("DELETE /api/v1/vm/vvols/{uuid}")
	@Headers({
        "Accept: application/json",
    })
    void deleteVVol(@Param("uuid")String uuid);
    

    /**
     * Retrieve VMWare VVol Info
     * 
     * @param uuid The specific Vmware VVols in this UUID
     * @param vmstorageProfileId StorageProfileID
     * @param containerId The uuid of the container in which the Vvol is present
     * @param vvolType VVolType
     * @return List&lt;VVol&gt;
     */
    @RequestLine("GET /api/v1/vm/vvols?uuid={uuid}&vmstorageProfileId={vmstorageProfileId}&containerId={containerId}&vvolType={vvolType}&VMW_VVolName={vmWVVolName}&VMW_VVolType={vmWVVolType}&VMW_VmID={vmWVmID}&VMW_GosType={vmWGosType}&VMW_FdmProtected={vmWFdmProtected}&VMW_CreateTime={vmWCreateTime}&VMW_ContainerId={vmWContainerId}&VMW_VVolParentUUID={vmWVVolParentUUID}&VMW_VVolTypeHint={vmWVVolTypeHint}&all_vVols={allVVols}&return_tags={returnTags}")
	@Headers({
        "Accept: application/json",
    })
    List<VVol> getVVol(@Param("uuid") List<String>  uuid, @Param("vmstorageProfileId") String vmstorageProfileId, @Param("containerId") String containerId, @Param("vvolType") String vvolType, @Param("vmWVVolName") String vmWVVolName, @Param("vmWVVolType") String vmWVVolType, @Param("vmWVmID") String vmWVmID, @Param("vmWGosType") String vmWGosType, @Param("vmWFdmProtected") String vmWFdmProtected, @Param("vmWCreateTime") String vmWCreateTime, @Param("vmWContainerId") String vmWContainerId, @Param("vmWVVolParentUUID") String vmWVVolParentUUID, @Param("vmWVVolTypeHint") String vmWVVolTypeHint, @Param("allVVols") Boolean allVVols, @Param("returnTags") Boolean returnTags);
    
    /**
    * Retrieve VMware VVol list
    *
    * @param queryParams Map of query parameters as name-value pairs
    *   
    * The following elements may be specified in the query map:
    *   
    * <ul>
    * <li>uuid - The specific Vmware VVols in this UUID</li>
    * <li>vmstorageProfileId - StorageProfileID</li>
    * <li>containerId - The uuid of the container in which the Vvol is present</li>
    * <li>vvolType - VVolType</li>
    * <li>VMW_VVolName</li>
    * <li>VMW_VVolType</li>
    * <li>VMW_VmID</li>
    * <li>VMW_GosType</li>
    * <li>VMW_FdmProtected</li>
    * <li>VMW_CreateTime</li>
    * <li>VMW_ContainerId</li>
    * <li>VMW_VVolParentUUID</li>
    * <li>VMW_VVolTypeHint</li>
    * <li>all_vVols</li>
    * <li>return_tags</li>
    * </ul>
    * @return List&lt;VVol&gt;
    */
    @RequestLine("GET /api/v1/vm/vvols?uuid={uuid}&vmstorageProfileId={vmstorageProfileId}&containerId={containerId}&vvolType={vvolType}&VMW_VVolName={vmWVVolName}&VMW_VVolType={vmWVVolType}&VMW_VmID={vmWVmID}&VMW_GosType={vmWGosType}&VMW_FdmProtected={vmWFdmProtected}&VMW_CreateTime={vmWCreateTime}&VMW_ContainerId={vmWContainerId}&VMW_VVolParentUUID={vmWVVolParentUUID}&VMW_VVolTypeHint={vmWVVolTypeHint}&all_vVols={allVVols}&return_tags={returnTags}")
    @Headers({
        "Accept: application/json",
    })
    List<VVol> getVVol(@QueryMap(encoded=true) Map<String, Object> queryParams);
    

    /**
     * Count VMware-VVols
     * 
     * @param containerUuid container uuid
     * @param volumeUuid volume uuid
     * @param isSan Specify if looking for SAN VVols
     * @param vvolType Vvol type
     * @param isMultiVc Specify if looking for VVols on multi vcenters
     * @param protocol Specify protocol of Vvols
     * @return Long
     */
    @RequestLine("GET /api/v1/vm/vvols/count?container_uuid={containerUuid}&volume_uuid={volumeUuid}&is_san={isSan}&vvol_type={vvolType}&is_multi_vc={isMultiVc}&protocol={protocol}")
	@Headers({
        "Accept: application/json",
    })
    Long getVVolCount(@Param("containerUuid") String containerUuid, @Param("volumeUuid") String volumeUuid, @Param("isSan") String isSan, @Param("vvolType") String vvolType, @Param("isMultiVc") Boolean isMultiVc, @Param("protocol") VVolProtocol protocol);
    
    /**
    * Count VMware-VVols
    *
    * @param queryParams Map of query parameters as name-value pairs
    *   
    * The following elements may be specified in the query map:
    *   
    * <ul>
    * <li>container_uuid - container uuid</li>
    * <li>volume_uuid - volume uuid</li>
    * <li>is_san - Specify if looking for SAN VVols</li>
    * <li>vvol_type - Vvol type</li>
    * <li>is_multi_vc - Specify if looking for VVols on multi vcenters</li>
    * <li>protocol - Specify protocol of Vvols</li>
    * </ul>
    * @return Long
    */
    @RequestLine("GET /api/v1/vm/vvols/count?container_uuid={containerUuid}&volume_uuid={volumeUuid}&is_san={isSan}&vvol_type={vvolType}&is_multi_vc={isMultiVc}&protocol={protocol}")
    @Headers({
        "Accept: application/json",
    })
    Long getVVolCount(@QueryMap(encoded=true) Map<String, Object> queryParams);
    

    /**
     * Moves the VVols of a source VM to the destination storage container.
     * 
     * @param vmwareApiSessionId session token header
     * @param vcenterGuid vCenter guid header
     * @param uuid Consumer&#39;s VM-VVOCfg VVol&#39;s UUID
     * @param vvolMoveDestination move destination
     * @param sourceConfigVvolUuid The uuid of VVOLConfig Wrapper object for the source VM being moved
     * @param sourceVmName The name of the VM being moved
     * @param forceVvolMove force the VVol move
     * @return TaskStatusResponse
     */
    @RequestLine("PATCH /api/v1/vm/virtual-volumes/{uuid}?source-config-vvol-uuid={sourceConfigVvolUuid}&source-vm-name={sourceVmName}&force-vvol-move={forceVvolMove}")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcenter-guid: {vcenterGuid}",
    })
    TaskStatusResponse moveVirtualVolumes(@Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") String uuid, VVolMoveDestination vvolMoveDestination, @Param("sourceConfigVvolUuid") String sourceConfigVvolUuid, @Param("sourceVmName") String sourceVmName, @Param("forceVvolMove") Boolean forceVvolMove);
    
    /**
    * Moves the VVols of a source VM to the destination storage container.
    *
    * @param vmwareApiSessionId session token header
    * @param vcenterGuid vCenter guid header
    * @param uuid Consumer&#39;s VM-VVOCfg VVol&#39;s UUID
    * @param vvolMoveDestination move destination
    * @param queryParams Map of query parameters as name-value pairs
    *   
    * The following elements may be specified in the query map:
    *   
    * <ul>
    * <li>source-config-vvol-uuid - The uuid of VVOLConfig Wrapper object for the source VM being moved</li>
    * <li>source-vm-name - The name of the VM being moved</li>
    * <li>force-vvol-move - force the VVol move</li>
    * </ul>
    * @return TaskStatusResponse
    */
    @RequestLine("PATCH /api/v1/vm/virtual-volumes/{uuid}?source-config-vvol-uuid={sourceConfigVvolUuid}&source-vm-name={sourceVmName}&force-vvol-move={forceVvolMove}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcenter-guid: {vcenterGuid}",
    })
    TaskStatusResponse moveVirtualVolumes(@Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("uuid") String uuid, VVolMoveDestination vvolMoveDestination, @QueryMap(encoded=true) Map<String, Object> queryParams);
    

    /**
     * Prepare VM-VMware-VVol for Snapshot
     * 
     * @param vvolUuid VM-VMware-VVol&#39;s UUID
     * @param hostGuid Host&#39;s guid
     * @return TaskStatusResponse
     */
    @RequestLine("POST /api/v1/vm/vvols/prepare-snapshot")
	@Headers({
        "Accept: application/json",
        "hostGuid: {hostGuid}",
        "vvolUuid: {vvolUuid}",
    })
    TaskStatusResponse prepareToSnapshotVVol(@Param("vvolUuid") String vvolUuid, @Param("hostGuid") String hostGuid);
    

    /**
     * Retrieve VMware-VVols matching containers
     * 
     * @param sizeInMb the size in MB
     * @param containerIds containers to exclude
     * @param profile The Storage Profile of the VMware-VVol
     * @return ContainerInfoResponse
     */
    @RequestLine("GET /api/v1/vm/vvols/matching-containers?profile={profile}&size_in_mb={sizeInMb}&container_ids={containerIds}")
	@Headers({
        "Accept: application/json",
    })
    ContainerInfoResponse queryMatchingContainer(@Param("sizeInMb") Long sizeInMb, @Param("containerIds") String containerIds, @Param("profile") String profile);
    
    /**
    * Retrieve VMware-VVols matching containers
    *
    * @param queryParams Map of query parameters as name-value pairs
    *   
    * The following elements may be specified in the query map:
    *   
    * <ul>
    * <li>size_in_mb - the size in MB</li>
    * <li>container_ids - containers to exclude</li>
    * <li>profile - The Storage Profile of the VMware-VVol</li>
    * </ul>
    * @return ContainerInfoResponse
    */
    @RequestLine("GET /api/v1/vm/vvols/matching-containers?profile={profile}&size_in_mb={sizeInMb}&container_ids={containerIds}")
    @Headers({
        "Accept: application/json",
    })
    ContainerInfoResponse queryMatchingContainer(@QueryMap(encoded=true) Map<String, Object> queryParams);
    

    /**
     * RESIZE VM-VMware-VVol
     * 
     * @param vvolResizeRequest VM-VMware-VVol&#39;s resize info
     * @return TaskStatusResponse
     */
    @RequestLine("POST /api/v1/vm/vvols/resize")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    TaskStatusResponse resizeVVol(ResizeVVol vvolResizeRequest);
    

    /**
     * Revert VM-VMware-VVol Snapshot
     * 
     * @param vvolRevertRequest Info needed to revert vvol to specified snapshot
     * @return TaskStatusResponse
     */
    @RequestLine("POST /api/v1/vm/vvols/revert")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    TaskStatusResponse revertVVol(RevertVVol vvolRevertRequest);
    

    /**
     * Snapshot VMware-VVols
     * 
     * @param timeoutMS Request expiry time in milliseconds
     * @param virtualVolumeInfo virtual volumes to snapshot
     * @param hostGuid Host&#39;s guid
     * @return List&lt;BatchResponseStatus&gt;
     */
    @RequestLine("POST /api/v1/vm/vvols/snapshots")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "hostGuid: {hostGuid}",
        "timeoutMS: {timeoutMS}",
    })
    List<BatchResponseStatus> snapshotVVol(@Param("timeoutMS") Long timeoutMS, List<VirtualVolumeInfo> virtualVolumeInfo, @Param("hostGuid") String hostGuid);
    

    /**
     * This api removes all bindings from the host
     * 
     * @param hostUuid host UUID
     */
    @RequestLine("POST /api/v1/vm/vvols/unbind-from-host")
	@Headers({
        "Accept: application/json",
        "hostUuid: {hostUuid}",
    })
    void unbindAllVirtualVolumesFromHost(@Param("hostUuid") String hostUuid);
    

    /**
     * Unbind VMware-VVols list from Host
     * 
     * @param vvolUnbindRequest VMware-VVols list to be unbound from Host
     * @return List&lt;BatchResponseStatus&gt;
     */
    @RequestLine("POST /api/v1/vm/vvols/unbind")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    List<BatchResponseStatus> unbindVVol(UnbindVVol vvolUnbindRequest);
    

    /**
     * Unbind the given VVols from all hosts
     * 
     * @param uuids VVol UUIDs
     * @return List&lt;BatchResponseStatus&gt;
     */
    @RequestLine("POST /api/v1/vm/vvols/unbind-from-all-hosts")
	@Headers({
        "Accept: application/json",
        "uuid: {uuid}",
    })
    List<BatchResponseStatus> unbindVirtualVolumeFromAllHost(@Param("uuid") List<String> uuids);
    

    /**
     * Updates the VMStorageProfile for a corresponding virtual volume specified by the uuid attribute.
     * @param vmStorageProfile VMStorageProfile body
     * @param uuid uuid field
     * @return TaskStatusResponse
     */
    @RequestLine("PUT /api/v1/vm/vvols/vm-profiles")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "uuid: {uuid}",
    })
    TaskStatusResponse updateStorageProfileForVirtualVolume(@Param("uuid") String uuid, VMStorageProfile vmStorageProfile);
    

    /**
     * Update the metadata of a virtual volume
     * 
     * @param vvolMetadata VMware-VVols Metadata to be updated
     * @param uuid VMware-VVols ID
     */
    @RequestLine("POST /api/v1/vm/vvols/update-metadata")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "uuid: {uuid}",
    })
    void updateVirtualVolumeMetaData(@Param("uuid") String uuid, List<VVolMetadata> vvolMetadata);
    

    /**
     * Upgrade VASA Provider
     */
    @RequestLine("POST /api/v1/vm/upgrade")
	@Headers({
        "Accept: application/json",
    })
    void upgrade();
    

    /**
     * Create or update a VVol
     * 
     * @param uuid uuid field
     * @param vmVvol VVol body
     * @return VVol
     */
    @RequestLine("PUT /api/v1/vm/vvols/{uuid}")
	@Headers({
        "Content-Type: application/json",
        "Accept: application/json",
    })
    VVol upsertVvol(@Param("uuid") String uuid, VVol vmVvol);
    


    /**
     * Query map for the map form of getVVol. Each setter encodes its value, stores it under the
     * wire key and returns this so calls chain. For example, new
     * GetVVolQueryParams().containerId("c1").allVVols(true) holds exactly two keys, containerId
     * and all_vVols. Setting the same field twice keeps only the last value, because HashMap.put
     * replaces it. Fields never set are absent from the map.
     */
    public static class GetVVolQueryParams extends HashMap<String, Object> {
        public GetVVolQueryParams uuid(final List<String>  value) {
            // The whole list becomes a single map entry, encoded by encodeCollection with the
            // "multi" format rather than by encode like the single-value setters.
            put("uuid", EncodingUtils.encodeCollection(value, "multi"));
            return this;
        }
        public GetVVolQueryParams vmstorageProfileId(final String value) {
            // This key and the next two use camel case, the same as their placeholders in the
            // typed request line.
            put("vmstorageProfileId", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams containerId(final String value) {
            put("containerId", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vvolType(final String value) {
            put("vvolType", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWVVolName(final String value) {
            // From here the keys carry the VMW_ prefix and differ from the method names. Renaming
            // a key changes the filter the service receives.
            put("VMW_VVolName", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWVVolType(final String value) {
            put("VMW_VVolType", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWVmID(final String value) {
            put("VMW_VmID", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWGosType(final String value) {
            put("VMW_GosType", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWFdmProtected(final String value) {
            put("VMW_FdmProtected", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWCreateTime(final String value) {
            put("VMW_CreateTime", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWContainerId(final String value) {
            put("VMW_ContainerId", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWVVolParentUUID(final String value) {
            put("VMW_VVolParentUUID", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams vmWVVolTypeHint(final String value) {
            put("VMW_VVolTypeHint", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams allVVols(final Boolean value) {
            // The Boolean filters use snake-case keys: all_vVols here and return_tags below.
            put("all_vVols", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolQueryParams returnTags(final Boolean value) {
            put("return_tags", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Query map for the map form of getVVolCount. All keys are snake case (container_uuid,
     * volume_uuid and so on) to match the count request line. GetVVolQueryParams, by contrast,
     * uses camel case for its first four keys.
     */
    public static class GetVVolCountQueryParams extends HashMap<String, Object> {
        public GetVVolCountQueryParams containerUuid(final String value) {
            put("container_uuid", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolCountQueryParams volumeUuid(final String value) {
            put("volume_uuid", EncodingUtils.encode(value));
            return this;
        }
        /**
         * isSan takes a String while isMultiVc takes a Boolean, matching the parameter types of
         * the typed getVVolCount.
         */
        public GetVVolCountQueryParams isSan(final String value) {
            put("is_san", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolCountQueryParams vvolType(final String value) {
            put("vvol_type", EncodingUtils.encode(value));
            return this;
        }
        public GetVVolCountQueryParams isMultiVc(final Boolean value) {
            put("is_multi_vc", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The VVolProtocol value goes through the same EncodingUtils.encode as the string values.
         */
        public GetVVolCountQueryParams protocol(final VVolProtocol value) {
            put("protocol", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Query map for the map form of moveVirtualVolumes. Its keys are hyphenated to match the move
     * request line. The session id, vCenter guid, path uuid and VVolMoveDestination body stay as
     * separate method arguments and are never map entries.
     */
    public static class MoveVirtualVolumesQueryParams extends HashMap<String, Object> {
        public MoveVirtualVolumesQueryParams sourceConfigVvolUuid(final String value) {
            put("source-config-vvol-uuid", EncodingUtils.encode(value));
            return this;
        }
        public MoveVirtualVolumesQueryParams sourceVmName(final String value) {
            put("source-vm-name", EncodingUtils.encode(value));
            return this;
        }
        public MoveVirtualVolumesQueryParams forceVvolMove(final Boolean value) {
            put("force-vvol-move", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Query map for the map form of queryMatchingContainer. Each setter encodes its value and
     * overwrites any earlier value for the same key.
     */
    public static class QueryMatchingContainerQueryParams extends HashMap<String, Object> {
        public QueryMatchingContainerQueryParams profile(final String value) {
            put("profile", EncodingUtils.encode(value));
            return this;
        }
        /**
         * The size is in megabytes, as the size_in_mb key and the typed variant's javadoc both
         * state.
         */
        public QueryMatchingContainerQueryParams sizeInMb(final Long value) {
            put("size_in_mb", EncodingUtils.encode(value));
            return this;
        }
        /**
         * A single string naming the containers to exclude from the match, not a list. The caller
         * builds the string, and it is encoded once here.
         */
        public QueryMatchingContainerQueryParams containerIds(final String value) {
            put("container_ids", EncodingUtils.encode(value));
            return this;
        }
    }
}

/*
 * Declares the service contract for virtual-volume work, expressed in the provider's own vvol
 * model types rather than in the HTTP client's wire models. Long-running operations such as
 * create, clone, resize, revert and profile change return a TaskStatusResponse. Batch operations
 * return per-item status lists, and a few methods return VASA data types (ComplianceResult,
 * BatchReturnStatus) directly. Declared exceptions range from specific storage faults to plain
 * Exception, so callers must handle each method's own list.
 */
package com.soltevo.vasa.provider.externalservice.vvolmgmt.service;

import com.soltevo.vasa.provider.externalservice.vvol.management.model.ComplianceSubject;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.ContainerInfoResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.GetSpaceStatsResponse;
import com.soltevo.vasa.provider.externalservice.vvol.management.model.MatchingContainerRequest;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.BindVVol;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.UnbindVVol;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolHandleResult;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;

import java.util.List;

import vasa.vim.vmware.com._2_0.NotImplemented;

public interface VvolVMMgmtClientService {

    /**
     * Callers must handle storage failures, unknown entities, invalid sessions and unsupported
     * requests.
     */
    public TaskStatusResponse createVirtualVolume(VVol vvol, String hostUUID) throws StorageFaultException, NotFoundException,
            InvalidSessionException, NotImplementedException;

    /**
     * The only method here that declares no checked exception, so failures can surface only as
     * unchecked exceptions or inside the returned statuses.
     */
    public List<BatchResponseStatus> unbindVirtualVolume(UnbindVVol unbindVvol);

    public TaskStatusResponse resizeVirtualVolume(ResizeVVol resizeVVol) throws Exception;

    public List<VVolHandleResult> bindVirtualVolume(BindVVol bindVvol) throws Exception;

    public List<VVol> getVvols(List<String> vvolUuids) throws StorageFaultException, NotFoundException;

    public void deleteVirtualVolume(String vvolUuid) throws Exception;

    public ContainerInfoResponse queryMatchingContainer(MatchingContainerRequest matchingContainerRequest) throws Exception;

    void updateVirtualVolumeMetaData(String vvolUuid, List<VVolMetadata> vVolMetadataList) throws Exception;

    public TaskStatusResponse prepareToSnapshotVVol(String uuid, String hostUuid) throws Exception;

    /**
     * snapshotUuid is a long, while the other identifiers are strings; memoryId and quiesce are
     * also passed as strings.
     */
    public List<BatchResponseStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> virtualVolumeInfos, long snapshotUuid, String memoryId, String quiesce) throws Exception;

    public void unbindAllVirtualVolumesFromHosts(String hostUuid) throws Exception;

    /**
     * Unlike unbindVirtualVolume, results come back as VASA BatchReturnStatus objects rather than
     * the provider's BatchResponseStatus.
     */
    public List<BatchReturnStatus> unbindVirtualVolumesFromAllHosts(List<String> vvolUuids) throws Exception;

    public TaskStatusResponse cloneVirtualVolume(VVol vvol, String hostUUID) throws StorageFaultException, NotFoundException;

    public TaskStatusResponse revertVvol(RevertVVol revertVVol) throws Exception;

    public GetSpaceStatsResponse getSpaceStatsForContainer(String containerUuid) throws StorageFaultException, NotFoundException;

    public List<ComplianceResult> complianceResult(ComplianceSubject complianceSubject) throws StorageFaultException, NotFoundException;

    /**
     * Signals unsupported requests with the VASA NotImplemented fault type, not the provider's own
     * NotImplementedException that createVirtualVolume declares.
     */
    public TaskStatusResponse updateStorageProfileForVirtualVolume(String vvolUuid, VMStorageProfile storageProfile) throws StorageFaultException, NotImplemented, NotFoundException;


}

/*
 * Defines the VM-management contract for virtual volumes: create, bind and unbind, resize, lookup
 * and query, delete, metadata and storage-profile updates, compliance, snapshot, revert and clone.
 * The checked exceptions differ from method to method. Some declare plain Exception, some declare
 * specific storage faults, and bind, unbind and query declare none, so each caller must handle
 * exactly what its method declares.
 */
package com.soltevo.vasa.provider.externalservice.vmmgmt.service;

import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.TimeoutException;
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
import java.util.Map;

import vasa.vim.vmware.com._2_0.NotImplemented;

/**
 * Methods take and return the com.soltevo.vasa.vvol.model types, not the same-named models of the
 * Feign clients such as TaskStatusResponse.
 */
public interface VMMgmtClientService {

    /**
     * The VM ID is passed separately from the VVol. Callers must handle four checked exception
     * types.
     */
    TaskStatusResponse createVirtualVolume(final VVol vvol, final String virtualMachineID)
            throws StorageFaultException, NotFoundException, InvalidSessionException, NotImplementedException;

    List<VVolHandleResult> bindVirtualVolume(final BindVVol bindVVol);

    List<BatchResponseStatus> unbindVirtualVolume(final UnbindVVol unbindVVol);

    TaskStatusResponse resizeVirtualVolume(final ResizeVVol vVol) throws Exception;

    /**
     * This lookup and getVirtualVolumesWithMetadata take the same list of IDs and declare the same
     * exceptions.
     */
    List<VVol> getVirtualVolumes(List<String> vvolIds) throws StorageFaultException, NotFoundException;

    List<VVol> getVirtualVolumesWithMetadata(List<String> vvolIds) throws StorageFaultException, NotFoundException;

    void deleteVirtualVolume(String uuid) throws Exception;

    /**
     * Takes a raw name-to-value map of query criteria and declares no checked exceptions.
     */
    List<VVol> queryVirtualVolume(Map<String, Object> queryParamMap);

    void updateVirtualVolumeMetaData(String uuid, List<VVolMetadata> virtualVolumeMetaData) throws Exception;

    List<ComplianceResult> complianceResult(ComplianceSubjectBean complianceSubjectBeanList)
            throws StorageFaultException, NotFoundException;

    /**
     * Throws the NotImplemented type from the VASA 2.0 package, not the NotImplementedException
     * that createVirtualVolume throws, so a caller catching one will not catch the other.
     */
    TaskStatusResponse updateStorageProfileForVirtualVolume(String uuid, VMStorageProfile vmStorageProfile)
            throws StorageFaultException, NotImplemented, NotFoundException;

    /**
     * TimeoutException is the only checked exception here. The snapshot ID is a long, unlike the
     * string IDs used elsewhere.
     */
    List<BatchResponseStatus> snapshotVirtualVolume(final List<VirtualVolumeInfo> virtualVolumeInfos, long snapshotId,
            String newVVolName, String description) throws TimeoutException;

    TaskStatusResponse prepareToSnapshotVVol(final String vvolUUID, final String vvolHostID) throws Exception;

    TaskStatusResponse revertVvol(final RevertVVol revertVVol) throws Exception;

     /**
      * Clone declares only StorageFaultException and NotFoundException.
      */
     TaskStatusResponse cloneVirtualVolume(final VVol virtualVolume, final String vvolMetadataEpId)  throws StorageFaultException, NotFoundException ;
     void unbindAllVirtualVolumesFromHosts(String vvolUUID) throws Exception;

    /**
     * Returns the VMware BatchReturnStatus type, not the BatchResponseStatus model that
     * unbindVirtualVolume returns; the single-UUID variant above returns nothing.
     */
    List<BatchReturnStatus> unbindVirtualVolumesFromAllHosts(List<String> vvolUUIDs) throws Exception;
}

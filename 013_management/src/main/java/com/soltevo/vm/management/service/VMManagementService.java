/*
 * Declares the VVol operations of the management service: create, snapshot, clone, resize, revert,
 * move, bind and unbind, metadata and profile updates, compliance and counting. Several operations
 * come in pairs. One method returns a TaskStatusResponse, and a companion takes a Task, such as
 * createVVol with createAndPersistVVol or revertVVol with revertAndPersistVvol. Rollback and
 * job-update methods also take a Task. Batch operations return one BatchResponseStatus per item
 * and throw VASAException. Most of the others throw Exception.
 */
package com.soltevo.vm.management.service;

import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.model.BatchResponseStatus;
import com.soltevo.vm.management.model.ComplianceResultBean;
import com.soltevo.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vm.management.model.ContainerInfoResponse;
import com.soltevo.vm.management.model.Protocol;
import com.soltevo.vm.management.model.TaskStatusResponse;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolHandle;
import com.soltevo.vm.management.model.VVolHandleResult;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VirtualVolumeInfo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public interface VMManagementService {

    /**
     * Returns a TaskStatusResponse and not the created VVol. createAndPersistVVol takes the same
     * vmUuid, vcGuid and VVol together with a Task.
     */
    TaskStatusResponse createVVol(String vmUuid, VVol vvol, String vcGuid) throws Exception;

    public VVol upsertVvol(String vcGuid, VVol vvol) throws Exception;

    /**
     * prepareToSnapshotVVol is overloaded. This form returns a TaskStatusResponse, and the form
     * with a Task returns nothing.
     */
    TaskStatusResponse prepareToSnapshotVVol(String vvolUuid, String parentSnapshotUuid, String vcGuid)
            throws Exception;

    /**
     * parentSnapshotUUID is a Long here, while prepareToSnapshotVVol takes parentSnapshotUuid as a
     * String.
     */
    List<BatchResponseStatus> snapshotVVol(String snapshotID, Long parentSnapshotUUID,
            List<VirtualVolumeInfo> virtualVolumeInfos, String vcGuid) throws VASAException;

    public void createAndPersistVVol(String vmUuid, String vcGuid, VVol vvolHandle, Task task)
            throws Exception;

    public void prepareToSnapshotVVol(String vvolUuid, String parentSnapshotUuid, String vcGuid, Task task)
            throws Exception;

    void deleteVirtualVolume(VVol vvoldb) throws Exception;

    void cleanUpUncommittedSnapshotVVols() throws Exception;

    /**
     * withHandle is a boxed Boolean, so it can be null, and implementations must handle that
     * before unboxing.
     */
    List<VVol> getVVols(List<String> vvolUuids, Map<String, Object> params, Boolean withHandle) throws Exception;

    TaskStatusResponse updateStorageProfileForVvol(String vvolUuid, VMStorageProfile newProfile)
            throws Exception;

    /**
     * The Void return type can only hold null, so callers get no value from this method.
     */
    Void updateVirtualVolumeMetaData(String vvolUuid, List<VVolMetadata> Metadata) throws Exception;

    public void updateLunOrFileAndQosForVVol(Task task, Lun lun, FileProvisionRequest request,
            String qosPolicyName, String qosPolicyUuid) throws Exception;

    /**
     * hostInitiator and storageToken sit next to the protocol and endpoint arguments. All
     * identifiers here are Strings, so the compiler cannot catch arguments passed in the wrong
     * order.
     */
    public List<VVolHandleResult> bindVvol(String vvolUuid, String hostUuid,
            List<String> protocolEndpointUuids, String protocol, String vcGuid, String hostInitiator,
            List<String> storageToken) throws Exception;

    public List<BatchResponseStatus> unbindVvol(String vvolUuid, String hostUuid,
            List<VVolHandle> vVolHandle, String vcGuid) throws VASAException;

    public ContainerInfoResponse queryMatchingContainer(VMStorageProfile profile,
            long sizeToProvision, String vcGuid) throws Exception;

    /**
     * The two bulk unbinds cover opposite directions: every VVol bound to one host, or the listed
     * VVols on every host. Only the second returns per-VVol statuses.
     */
    public void unbindAllVirtualVolumesFromHost(String hostUuid) throws VASAException;

    public List<BatchResponseStatus> unbindVirtualVolumeFromAllHost(List<String> vVolUuid)
            throws VASAException;

    TaskStatusResponse cloneVVol(String vvolUuid, VVol vvolDBObj, String destContainerUuid)
            throws Exception;

    void cloneAndPersistVVol(String vvolUuid, String vcGuid, VVol vvol, Task task) throws Exception;

    TaskStatusResponse resizeVVol(String vvolUuid, long newSize, String vcGuid) throws Exception;

    List<ComplianceResultBean> complianceResult(ComplianceSubjectBean complianceSubjectBean)
            throws VASAException;

    TaskStatusResponse revertVVol(String vvolUuid, String snapShotUuid, String containerUuid)
            throws Exception;

    /**
     * Together with the two rollback methods, this declares no checked exceptions, so
     * implementations must handle or wrap any checked failure themselves.
     */
    public void revertAndPersistVvol(String vVolUUid, String snapshotUuid, Task task);

    public void updateJobAfterLunClone(Task job, Lun lunObject, String newLunUuid) throws Exception;

    public void rollbackForVVol(Task task);

    /**
     * Takes eleven positional parameters, mostly source and destination Strings paired by src and
     * dst prefixes. Swapped arguments compile without error, so callers must keep this order.
     */
    TaskStatusResponse vVolMove(String vvolUuid, String srcLunPath, String dstLunPath,
            String srcLunUuid, String dstLunUuid, String srcSvmUuid, String dstSvmUuid,
            String srcVolumeUuid, String dstVolumeUuid, String destentityUuid, boolean override)
            throws VMManagementException;

    /**
     * Takes the stored VVolCollection document rather than a VVol, together with the source and
     * destination SVM IP values.
     */
    public void moveAndPersistVVol(Task task, VVolCollection vvoldb, String sourceSvmIP,
            String destSvmIP) throws Exception;

    public void rollbackForVVolMove(Task task);

    void updateVvolJob(Task job, Object object) throws Exception;

    /**
     * isSan is a String here, while VvolRepository.countByIsSan takes a boolean.
     */
    long getVVolCount(String vVolUuid, String hostUuid, String vcGuid, String isSan, String containerUuid,
            Protocol protcol) throws Exception;

    void upgrade();

}

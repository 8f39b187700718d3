/*
 * Runs vVol create, clone, snapshot, revert, resize, move, delete, bind, unbind and compliance
 * work over VVolCollection records in vvolRepository. Each queued operation has one job: createJob
 * opens it Running with auto-complete off, and the job id travels inside the published Task. The
 * callback that receives the Task then moves the job on through jobUtility.updateJob (25 once a
 * record is saved, 100 on completion), or marks it Failed through failJob or rollback. Batch calls
 * run inline and report most per-item failures in their results rather than throwing. Apart from
 * injected beans, the only instance state is a local ObjectMapper.
 */
package com.soltevo.vm.management.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.job.model.PluginCode;
import com.soltevo.vasa.commons.storage.model.FileProvisionRequest;
import com.soltevo.vasa.commons.task.model.DeletevVolTask;
import com.soltevo.vasa.commons.task.model.VVolResizeMetadata;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.ThreadLocalInfo;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.nfs.service.NfsClientService;
import com.soltevo.vm.management.externalservice.provisioning.service.ProvisioningClientService;
import com.soltevo.vm.management.externalservice.storage.model.Lun;
import com.soltevo.vm.management.externalservice.storage.model.LunBind;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.externalservice.storage.service.StorageClientService;
import com.soltevo.vm.management.flexvolume.selection.FlexVolumeSelectionManager;
import com.soltevo.vm.management.flexvolume.selection.FlexVolumeWithScore;
import com.soltevo.vm.management.handler.CloneHandler;
import com.soltevo.vm.management.handler.IscsiCloneHandler;
import com.soltevo.vm.management.handler.IscsiSnapshotHandler;
import com.soltevo.vm.management.handler.NfsCloneHandler;
import com.soltevo.vm.management.handler.NfsSnapshotHandler;
import com.soltevo.vm.management.handler.SnapshotHandler;
import com.soltevo.vm.management.mapper.JobObjectMapper;
import com.soltevo.vm.management.model.AncestorRelationship;
import com.soltevo.vm.management.model.BatchResponseStatus;
import com.soltevo.vm.management.model.BoundHandleDAO;
import com.soltevo.vm.management.model.ComplianceResultBean;
import com.soltevo.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vm.management.model.Container;
import com.soltevo.vm.management.model.ContainerInfo;
import com.soltevo.vm.management.model.ContainerInfoResponse;
import com.soltevo.vm.management.model.Protocol;
import com.soltevo.vm.management.model.ProtocolEndpoint;
import com.soltevo.vm.management.model.ProtocolEndpointInbandId;
import com.soltevo.vm.management.model.TaskStatusResponse;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVol;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.model.VVolHandle;
import com.soltevo.vm.management.model.VVolHandleResult;
import com.soltevo.vm.management.model.VVolMetadata;
import com.soltevo.vm.management.model.VVolStorageObject;
import com.soltevo.vm.management.model.NameValuePair;
import com.soltevo.vm.management.model.VirtualVolumeInfo;
import com.soltevo.vm.management.repositories.VMStorageProfileRepository;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.service.ContainerService;
import com.soltevo.vm.management.service.VMManagementService;
import com.soltevo.vm.management.task.manager.TaskManagerProperty;
import com.soltevo.vm.management.task.manager.VMTaskPublisher;
import com.soltevo.vm.management.util.Constants;
import com.soltevo.vm.management.util.TransformUtil;
import com.soltevo.vm.management.util.Utils;
import com.soltevo.vm.management.util.VVolMapper;
import com.soltevo.vm.management.util.VVolUtil;
import com.soltevo.vm.management.util.ProfileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.ThreadContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

// VVol operations. REST calls validate, open a job and publish a task to this service's own
// queues; the callbacks then do the storage work through the handlers and the publisher, and the
// storage replies close the job.
@Service
public class VMManagementServiceImpl implements VMManagementService {

    private static final Logger logger = LogManager.getLogger(VMManagementServiceImpl.class);

    /**
     * Job names for the create, clone, fast-clone and prepare-snapshot jobs; the delete, resize,
     * revert, profile-update and move jobs pass their names inline or from Constants.
     */
    static final String JOB_CREATE = "createVirtualVolume";
    static final String JOB_CLONE = "cloneVirtualVolume";
    static final String JOB_FAST_CLONE = "fastCloneVirtualVolume";
    static final String JOB_PREPARE_SNAPSHOT = "prepareToSnapshotVirtualVolume";

    /**
     * Built here with default settings rather than injected, so none of the application's mapper
     * configuration applies. It serializes the new profile into job data and converts a storage
     * reply into a Lun in updateVvolJob.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    @Autowired
    VvolRepository vvolRepository;

    @Autowired
    VMStorageProfileRepository vmStorageProfileRepository;

    @Autowired
    VMTaskPublisher vmPublisher;

    @Autowired
    TaskManagerProperty taskManagerProperty;

    @Autowired
    JobUtility jobUtility;

    @Autowired
    JobObjectMapper jobMapper;

    @Autowired
    VVolUtil vVolUtil;

    @Autowired
    ProfileUtil profileUtil;

    /**
     * Injected as a raw type, so containers come back untyped and are assigned to raw Container
     * variables.
     */
    @SuppressWarnings("rawtypes")
    @Autowired
    ContainerService containerService;

    /**
     * Decides SAN versus NAS from a protocol value and scores candidate volumes; selectFlexVol and
     * matchContainer both take the first entry of its scored list.
     */
    @Autowired
    FlexVolumeSelectionManager volumeSelectionManager;

    @Autowired
    StorageClientService storageClientService;

    @Autowired
    ProvisioningClientService provisioningClientService;

    @Autowired
    NfsClientService nfsClientService;

    /**
     * Clone handlers are picked by the destination container's protocol. The snapshot and
     * compliance pairs below are picked by the vVol record's isSan, where null counts as NFS.
     */
    @Autowired
    IscsiCloneHandler iscsiCloneHandler;

    @Autowired
    NfsCloneHandler nfsCloneHandler;

    @Autowired
    IscsiSnapshotHandler iscsiSnapshotHandler;

    @Autowired
    NfsSnapshotHandler nfsSnapshotHandler;

    @Autowired
    ISCSIComplianceHandler iscsiComplianceHandler;

    @Autowired
    NFSComplianceHandler nfsComplianceHandler;

    @Override
    public TaskStatusResponse createVVol(String vcGuid, VVol vvol, String hostGuid) throws Exception {
        // Checked before any job exists, so a bad request leaves no job behind. A null vVol, a
        // blank container uuid, a missing type, or a size that is null, 0 or less (e.g. sizeInMB =
        // 0) gives a 400.
        if (vvol == null || StringUtils.isBlank(vvol.getContainerUuid()) || vvol.getvVolType() == null
                || vvol.getSizeInMB() == null || vvol.getSizeInMB() <= 0) {
            throw new VMManagementException(400, "createVVol: container uuid, vVol type and a positive size are required");
        }
        // The job's resource id stays null because the vVol uuid is only generated in
        // createAndPersistVVol, which passes it to the job at 25%.
        Job job = createJob(JOB_CREATE, Constants.JOB_CREATE_VVOL_MESSAGE + vvol.getContainerUuid(), null, null);
        TaskStatusResponse taskStatusResponse = jobMapper.mapJobtoStatusResponse(job);
        // Unlike the other self publishes, which take the job or its id, this one receives the
        // mapped status response.
        vmPublisher.publishCreateVVolSelf(vcGuid, vvol, hostGuid, taskStatusResponse);
        return taskStatusResponse;
    }

    /**
     * Callback for the create task, and the order of its steps matters. The volume is chosen
     * before anything is written, and the profile is persisted before the record that points at
     * it. The record is saved and the job moved to 25% before the LUN or file and QoS request is
     * published. On any failure, the saved record and its profile are removed, the job is failed
     * and the exception is rethrown.
     */
    @Override
    public void createAndPersistVVol(String vcGuid, String hostGuid, VVol vvol, Task task) throws Exception {
        // Declared outside the try so the catch can remove a record that was already built; it is
        // still null when the failure comes earlier, e.g. when no volume qualifies.
        VVolCollection vvolDb = null;
        try {
            Container container = containerService.getContainerByUuid(vvol.getContainerUuid());
            // isSan follows the container's protocol, not any field of the request; it decides
            // both the uuid scheme and the path layout below.
            boolean isSan = volumeSelectionManager.isSanContainer(container.getProtocol().getValue());
            // A request without a profile gets an empty one, so volume selection and
            // persistVMStorageProfile do not see null here.
            VMStorageProfile profile = vvol.getVmStorageProfile() != null ? vvol.getVmStorageProfile() : new VMStorageProfile();
            // cloneFrom is null for a new vVol; selectFlexVol throws a 400 when no volume scores
            // above 0.
            Volume volume = selectFlexVol(container, vvol, profile, null);
            VMStorageProfileDAO profileDb = profileUtil.persistVMStorageProfile(profile);

            vvolDb = new VVolCollection();
            // SAN vVols use a generated LUN name as their uuid and NAS vVols a GUID; the same uuid
            // is then embedded in the LUN path or the file name.
            String uuid = isSan ? VVolUtil.getLunNameForVVol() : CommonUtils.getGUID();
            vvolDb.setvVolUUID(uuid);
            vvolDb.setPath(isSan ? VVolUtil.getLunPathForVVol(volume.getName(), uuid)
                    : VVolUtil.getFileNameForVVol(vvol.getvVolType().getValue(), volume.getName(), uuid));
            vvolDb.setContainerUUID(container.getUuid());
            // The SVM comes from the chosen volume when it reports one, otherwise from the
            // container's storageArrayUuid.
            vvolDb.setSvmUUID(volume.getSvm() != null ? volume.getSvm().getUuid() : container.getStorageArrayUuid());
            vvolDb.setFlexVolUUID(volume.getUuid());
            vvolDb.setVvolType(vvol.getvVolType().getValue());
            vvolDb.setIsSan(isSan);
            vvolDb.setProtocol(container.getProtocol().getValue());
            vvolDb.setSizeInMB(vvol.getSizeInMB());
            vvolDb.setVcGuid(vcGuid);
            vvolDb.setVmStorageProfileUUID(profileDb.getUuid());
            // Metadata is converted only when Utils.isReal accepts it; otherwise the record keeps
            // no vVol metadata.
            if (Utils.isReal(vvol.getMetadata())) {
                vvolDb.setvVolMetadata(TransformUtil.transformVVolMetadata(vvol));
            }
            // Reassigned to the saved copy, so the job update, the publish and the catch all use
            // what the repository returned.
            vvolDb = vvolRepository.saveVVol(vvolDb);
            // The job stays Running at 25 and is tied to the new vVol uuid before any storage work
            // is requested.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 25, null, null, null,
                    vvolDb.getvVolUUID(), null, null);
            vmPublisher.publishCreateLunOrFileAndQos(task, vvolDb, volume, true);
        } catch (Exception e) {
            logger.error("createAndPersistVVol: failed for container {}", vvol.getContainerUuid(), e);
            // Cleanup runs before the job is failed, and the exception is rethrown so the caller
            // of this callback sees the failure too.
            vVolUtil.deleteVMProfileAndVVol(vvolDb);
            failJob(task.getJobId(), e);
            throw e;
        }
    }

    /**
     * Creates a record under the given uuid or patches the existing one. Only non-null fields
     * overwrite, so sending null never clears a stored value, but vcGuid is always replaced, even
     * by null. Example: a stored 1024 MB record patched with sizeInMB 2048 and no path keeps its
     * path and becomes 2048 MB. Nothing changes on storage and no job is created.
     */
    @Override
    public VVol upsertVvol(String vcGuid, VVol vvol) throws Exception {
        if (vvol == null || StringUtils.isBlank(vvol.getUuid())) {
            throw new VMManagementException(400, "upsertVvol: vVol uuid is required");
        }
        VVolCollection vvolDb = vvolRepository.findVvolByvVolUUID(vvol.getUuid());
        // An unknown uuid creates a new record under that uuid instead of failing.
        if (vvolDb == null) {
            vvolDb = new VVolCollection();
            vvolDb.setvVolUUID(vvol.getUuid());
        }
        vvolDb.setVcGuid(vcGuid);
        if (vvol.getPath() != null) vvolDb.setPath(vvol.getPath());
        if (vvol.getContainerUuid() != null) vvolDb.setContainerUUID(vvol.getContainerUuid());
        if (vvol.getVolumeUuid() != null) vvolDb.setFlexVolUUID(vvol.getVolumeUuid());
        if (vvol.getStorageArrayUuid() != null) vvolDb.setSvmUUID(vvol.getStorageArrayUuid());
        if (vvol.getvVolType() != null) vvolDb.setVvolType(vvol.getvVolType().getValue());
        if (vvol.getSizeInMB() != null) vvolDb.setSizeInMB(vvol.getSizeInMB());
        if (vvol.getIsSAN() != null) vvolDb.setIsSan(vvol.getIsSAN());
        if (vvol.getLunUUID() != null) vvolDb.setLunUUID(vvol.getLunUUID());
        if (vvol.getAncestor() != null) vvolDb.setAncestor(vvol.getAncestor());
        if (vvol.getAncestorRelationship() != null) vvolDb.setAncestorRelationship(vvol.getAncestorRelationship().getValue());
        // A non-null metadata list is converted and replaces the stored list.
        if (vvol.getMetadata() != null) vvolDb.setvVolMetadata(TransformUtil.transformVVolMetadata(vvol));
        if (vvol.getVmStorageProfile() != null) {
            // A given profile is persisted, and the record points at the uuid that
            // persistVMStorageProfile returns.
            vvolDb.setVmStorageProfileUUID(profileUtil.persistVMStorageProfile(vvol.getVmStorageProfile()).getUuid());
        }
        // The saved record is mapped back to a VVol, with the profile repository passed in for the
        // profile lookup.
        return VVolMapper.convertVVolFromDbModel(vvolRepository.saveVVol(vvolDb), vmStorageProfileRepository);
    }

    @Override
    public TaskStatusResponse prepareToSnapshotVVol(String vcGuid, String vvolUuid, String hostGuid) throws Exception {
        // Only an existence check: a missing vVol gives a 400 before any job is opened, and the
        // callback looks the parent up again.
        findVVol(vvolUuid);
        // The parent vVol uuid becomes the job's resource id; the snapshot's uuid is only known
        // when the callback finishes.
        Job job = createJob(JOB_PREPARE_SNAPSHOT, Constants.JOB_PREPARE_SNAPSHOT_VVOL_MESSAGE + vvolUuid, vvolUuid, null);
        vmPublisher.publishPrepareToSnapshotVVolSelf(vcGuid, vvolUuid, hostGuid, job.getId());
        return jobMapper.mapJobtoStatusResponse(job);
    }

    @Override
    public void prepareToSnapshotVVol(String vcGuid, String vvolUuid, String hostGuid, Task task) throws Exception {
        try {
            VVolCollection parent = findVVol(vvolUuid);
            // The parent's isSan picks the iSCSI or NFS snapshot handler, which returns the
            // snapshot record.
            VVolCollection snapshot = snapshotHandler(parent).prepareToSnapshotProcess(vcGuid, parent, hostGuid, task);
            // Completes at 100 with the pair "parent:snapshot" (e.g. "a1:b2") and the snapshot
            // uuid; this flow has no intermediate 25% step.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null, null,
                    parent.getvVolUUID() + ":" + snapshot.getvVolUUID(), snapshot.getvVolUUID(), null, null);
        } catch (Exception e) {
            // Any failure, including a parent that has disappeared, fails the job and is rethrown.
            failJob(task.getJobId(), e);
            throw e;
        }
    }

    @Override
    public List<BatchResponseStatus> snapshotVVol(String vcGuid, Long timeoutMS, List<VirtualVolumeInfo> virtualVolumeInfos,
            String hostGuid) throws VASAException {
        // A null list is rejected as a whole; an empty list returns an empty status list.
        if (virtualVolumeInfos == null) {
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "snapshotVVol: no virtual volumes given");
        }
        List<BatchResponseStatus> statuses = new ArrayList<>();
        for (VirtualVolumeInfo info : virtualVolumeInfos) {
            Object result;
            // Each entry names the snapshot record itself, and that record's isSan picks the
            // handler. A null or unknown uuid becomes an InvalidArgument fault for that entry
            // only.
            VVolCollection snapshot = info.getVvolUuid() == null ? null : vvolRepository.findVvolByvVolUUID(info.getVvolUuid());
            if (snapshot == null) {
                result = new VASAException(VasaExceptionEnum.InvalidArgument, "Snapshot vVol not found: " + info.getVvolUuid());
            } else {
                // Failure is taken from the returned result being an Exception; an exception
                // thrown by snapshotProcess is not caught here and ends the whole batch.
                result = snapshotHandler(snapshot).snapshotProcess(info).getResult();
            }
            // A non-Exception result gives a status with only uniqueId set and no batchError.
            statuses.add(batchStatus(info.getVvolUuid(), result instanceof Exception ? (Exception) result : null));
        }
        return statuses;
    }

    @Override
    public void deleteVirtualVolume(VVol vvol) throws Exception {
        // A missing vVol gives a 400 before a job exists; the job name here is a literal, not one
        // of the JOB_ constants.
        VVolCollection vvolDb = findVVol(vvol.getUuid());
        Job job = createJob("deleteVirtualVolume", Constants.JOB_DELETE_VVOL + vvolDb.getvVolUUID(), vvolDb.getvVolUUID(), null);
        // The task carries only storage coordinates (SAN flag, SVM, volume, path), because the
        // record itself is deleted below.
        DeletevVolTask deleteTask = new DeletevVolTask();
        deleteTask.setIsSan(vvolDb.getIsSan());
        deleteTask.setSvmId(vvolDb.getSvmUUID());
        deleteTask.setVolumeId(vvolDb.getFlexVolUUID());
        deleteTask.setVVolPath(vvolDb.getPath());
        try {
            vmPublisher.publishDeleteVVolCallback(vvolDb.getVcGuid(), job.getId().toString(), deleteTask);
        } catch (Exception e) {
            // If publishing fails, the job is marked Failed and the exception rethrown before the
            // record is touched, so the record remains.
            failJob(job.getId().toString(), e);
            throw e;
        }
        // The record and its profile are removed as soon as the task is queued, before storage
        // confirms the deletion; this method does not complete the job.
        vVolUtil.deleteVMProfileAndVVol(vvolDb);
    }

    @Override
    public void cleanUpUncommittedSnapshotVVols() throws Exception {
        // Delegates entirely to the repository, which decides which records count as uncommitted.
        vvolRepository.deleteUncommitedVVolSnapshots();
    }

    @Override
    public List<VVol> getVVols(List<String> vvolUuids, Map<String, Object> params, Boolean returnTags) throws Exception {
        List<VVolCollection> found = new ArrayList<>();
        // With uuids, one query runs per uuid, on a copy of params plus vVolUUID, so params is not
        // modified but must not be null. For example, uuids [a, b] with {vcGuid: x} run {vcGuid:
        // x, vVolUUID: a} and then the same with b. Unknown uuids add nothing, and a repeated uuid
        // returns its record twice.
        if (Utils.isReal(vvolUuids)) {
            for (String uuid : vvolUuids) {
                Map<String, Object> query = new HashMap<>(params);
                query.put("vVolUUID", uuid);
                found.addAll(vvolRepository.findByQueryParams(query));
            }
        } else {
            // Without uuids, the caller's params go to the repository unchanged.
            found = vvolRepository.findByQueryParams(params);
        }
        List<VVol> vvols = new ArrayList<>();
        for (VVolCollection vvolDb : found) {
            VVol vvol = VVolMapper.convertVVolFromDbModel(vvolDb, vmStorageProfileRepository);
            // Tags are fetched from storage, one call per vVol, only when returnTags is TRUE (null
            // counts as false) and the vVol has a consistency group.
            if (Boolean.TRUE.equals(returnTags) && vvol.getConsistencyGroupConcise() != null) {
                vvol.getConsistencyGroupConcise().setTags(
                        storageClientService.getCGTags(vvol.getConsistencyGroupConcise().getUuid()));
            }
            vvols.add(vvol);
        }
        return vvols;
    }

    @Override
    public TaskStatusResponse updateStorageProfileForVvol(String vvolUuid, VMStorageProfile newProfile) throws Exception {
        // The vVol is looked up first, so a missing vVol is reported before a missing profile;
        // both give a 400.
        VVolCollection vvolDb = findVVol(vvolUuid);
        if (newProfile == null) {
            throw new VMManagementException(400, "updateStorageProfileForVvol: a profile is required");
        }
        // The new profile is stored as JSON text in the job data. writeValueAsString runs as an
        // argument before createJob, so a serialization failure leaves no job behind.
        Job job = createJob("updateStorageProfileForVirtualVolume", Constants.JOB_UPDATE_VVOL_STORAGE_PROFILE + vvolUuid,
                vvolUuid, objectMapper.writeValueAsString(newProfile));
        // The storage object copies the record's placement but carries the new profile. The record
        // itself is not changed here and still points at the old profile while the task runs.
        VVolStorageObject storageObject = new VVolStorageObject();
        storageObject.setVVolUUID(vvolDb.getvVolUUID());
        storageObject.setContainerUUID(vvolDb.getContainerUUID());
        storageObject.setVmStorageProfileUUID(vvolDb.getVmStorageProfileUUID());
        storageObject.setSvmUUID(vvolDb.getSvmUUID());
        storageObject.setFlexVolUUID(vvolDb.getFlexVolUUID());
        storageObject.setVvolType(vvolDb.getVvolType());
        storageObject.setIsSan(vvolDb.getIsSan());
        storageObject.setPath(vvolDb.getPath());
        storageObject.setVcGuid(vvolDb.getVcGuid());
        storageObject.setVmStorageProfile(newProfile);
        Map<String, Object> metadata = new HashMap<>();
        metadata.put(Constants.VC_GUID, vvolDb.getVcGuid());
        // The caller's auth header is read from the thread-local map, so this must run on the
        // thread that populated it; a missing entry is passed on as null.
        metadata.put(Constants.AUTH_HEADER, ThreadLocalInfo.getThreadLocalMap().get(Constants.AUTH_HEADER));
        // Routed to the evaluate-against-profile key, with the complete-update-failed key as the
        // last argument; the job is left Running for later steps to close.
        vmPublisher.publish(job.getId().toString(), ThreadContext.get("correlationId"),
                Constants.VVOL_EVALUATE_STORAGE_OBJECT + vvolUuid, false,
                taskManagerProperty.getVvol_evaluate_storage_object_against_profile_routing_key(), null, null, false,
                storageObject, metadata, taskManagerProperty.getVvol_complete_update_storage_profile_failed_routing_key());
        return jobMapper.mapJobtoStatusResponse(job);
    }

    @Override
    public Void updateVirtualVolumeMetaData(String vvolUuid, List<VVolMetadata> metadata) throws Exception {
        VVolCollection vvolDb = findVVol(vvolUuid);
        // Gives TransformUtil a list to write into when the record has none yet; the change is
        // saved directly, with no job or storage call.
        if (vvolDb.getvVolMetadata() == null) {
            vvolDb.setvVolMetadata(new ArrayList<>());
        }
        TransformUtil.transformVVolMetadata(vvolDb, metadata);
        vvolRepository.saveVVol(vvolDb);
        // The return type is Void, so null is the only possible value.
        return null;
    }

    @Override
    public void updateLunOrFileAndQosForVVol(Task task, Lun lun, FileProvisionRequest file, String vvolId,
            String sourceVVolUuid) throws Exception {
        // A reply carrying neither a LUN nor a file is rejected before any lookup.
        if (lun == null && file == null) {
            throw new VMManagementException(400, "updateLunOrFileAndQosForVVol: no LUN or file in the reply for vVol " + vvolId);
        }
        // The vVol id may be a record id or a vVol uuid; see findByIdOrNull.
        VVolCollection vvolDb = findByIdOrUuid(vvolId);
        // Only a LUN reply adds data (its uuid); a file reply changes nothing on the record, which
        // is saved either way.
        if (lun != null) {
            vvolDb.setLunUUID(lun.getUuid());
        }
        vvolDb = vvolRepository.saveVVol(vvolDb);
        Map<String, Object> metadata = task.getMetadata();
        // A move task, recognised by DESTINATION_CONFIG_V_VOL_UUID in its metadata, hands off to
        // publishAddMovedVVol and leaves the job open; any other task completes at 100 with the
        // vVol uuid.
        if (metadata != null && metadata.get(Constants.DESTINATION_CONFIG_V_VOL_UUID) != null) {
            publishAddMovedVVol(task, vvolDb);
            return;
        }
        jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null, null,
                vvolDb.getvVolUUID(), vvolDb.getvVolUUID(), null, null);
    }

    @Override
    public List<VVolHandleResult> bindVvol(String vcGuid, String hostGuid, List<String> vvolUuids, String bindContext,
            String bindType, String containerCookie, List<String> peUuids) throws Exception {
        List<VVolHandleResult> results = new ArrayList<>();
        // A null list fails the whole call with a 400; after this point, failures are handled per
        // vVol.
        if (vvolUuids == null) {
            throw new VMManagementException(400, "bindVvol: no vVol uuids given");
        }
        for (String vvolUuid : vvolUuids) {
            // The result carries the uuid from the start, so a failed entry still shows which vVol
            // it belongs to.
            VVolHandleResult result = new VVolHandleResult().vvolUuid(vvolUuid);
            try {
                VVolCollection vvolDb = vvolRepository.findVvolByvVolUUID(vvolUuid);
                if (vvolDb == null) {
                    throw new VASAException(VasaExceptionEnum.NotFound, "vVol not found: " + vvolUuid);
                }
                // bind chooses the PE, binds on storage for SAN and saves the binding; any
                // exception it throws becomes this entry's fault.
                result.setVvolHandle(bind(vvolDb, vcGuid, hostGuid, peUuids));
                // the provider hands the vVol's id and metadata back to the host with its handle
                VirtualVolumeInfo info = new VirtualVolumeInfo();
                info.setVvolUuid(vvolUuid);
                info.setMetadata(new ArrayList<>());
                if (vvolDb.getvVolMetadata() != null) {
                    // Each stored key/value pair is copied as a name/value pair, e.g. key "name"
                    // with value "disk1" becomes paramName "name" and paramValue "disk1".
                    vvolDb.getvVolMetadata().forEach(pair -> info.getMetadata().add(new NameValuePair(pair.getKey(), pair.getValue())));
                }
                result.setVvolInfo(info);
            } catch (Exception e) {
                logger.error("bindVvol: failed for vVol {}", vvolUuid, e);
                // The fault keeps a VASAException's code; any other exception becomes
                // StorageFault.
                result.setFault(fault(e));
            }
            results.add(result);
        }
        return results;
    }

    /**
     * Chooses a PE, performs the storage-side bind where one is needed, appends a BoundHandleDAO
     * for this host and saves the record. The returned handle's secondary id is what unbind later
     * matches on.
     */
    private VVolHandle bind(VVolCollection vvolDb, String vcGuid, String hostGuid, List<String> peUuids) throws Exception {
        ProtocolEndpoint pe = choosePE(vvolDb, peUuids);
        ProtocolEndpointInbandId inbandId = new ProtocolEndpointInbandId();
        String secondaryId;
        // SAN: the storage LUN bind returns the secondary LUN id, and the in-band id is SCSI with
        // the PE's naa identifier as lunId. Only SAN makes a storage call here.
        if (Boolean.TRUE.equals(vvolDb.getIsSan())) {
            LunBind request = new LunBind();
            request.setProtocolEndpointPath(pe.getPath());
            request.setVvolPath(vvolDb.getPath());
            LunBind bound = storageClientService.lunBind(vvolDb.getSvmUUID(), request);
            secondaryId = bound.getSecondaryLun();
            inbandId.setProtocolEndpointType(Constants.PE_TYPE_SCSI);
            inbandId.setLunId(pe.getNaaIdentifier());
        } else {
            // NAS: no storage call is made. The vVol's path is the secondary id, and the PE type
            // is NFS 4.x only when the PE's nfs4Enabled is TRUE, otherwise NFS.
            secondaryId = vvolDb.getPath();
            inbandId.setProtocolEndpointType(Boolean.TRUE.equals(pe.getNfs4Enabled()) ? Constants.PE_TYPE_NFS_4X : Constants.PE_TYPE_NFS);
            inbandId.setIpAddress(pe.getIpAddress());
            inbandId.setServerMount(pe.getPath());
        }
        // The binding is appended and saved only after the storage bind has returned, so a failed
        // SAN bind leaves no BoundHandleDAO.
        vvolDb.addBoundHandle(new BoundHandleDAO(hostGuid, pe.getUuid(), secondaryId));
        vvolRepository.saveVVol(vvolDb);
        return new VVolHandle().vvolUuid(vvolDb.getvVolUUID()).peInbandId(inbandId).vvolSecondaryId(secondaryId);
    }

    // Among the container's PEs on the vVol's SVM (limited to peUuids when given, and for NFS to the
    // PEs whose export reaches the FlexVol), the one with the fewest bound handles wins.
    private ProtocolEndpoint choosePE(VVolCollection vvolDb, List<String> peUuids) throws Exception {
        List<ProtocolEndpoint> candidates = new ArrayList<>();
        // The container's PEs from the provisioning service are first converted to the local
        // ProtocolEndpoint model.
        for (com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint pe
                : provisioningClientService.getPEsByContainerUUID(vvolDb.getContainerUUID())) {
            candidates.add(Utils.mapProvisioningPEtoPE(pe));
        }
        // Only a NAS vVol with no provisioning PEs falls back to the NFS service's PEs for its
        // vcGuid and svmUUID; a SAN vVol has no fallback.
        if (!Boolean.TRUE.equals(vvolDb.getIsSan()) && candidates.isEmpty()) {
            List<ProtocolEndpoint> nfsPEs = nfsClientService.getPEBySvmUUID(vvolDb.getVcGuid(), vvolDb.getSvmUUID());
            if (nfsPEs != null) {
                candidates.addAll(nfsPEs);
            }
        }
        // Drops PEs outside peUuids when Utils.isReal accepts that list, and PEs on a storage
        // array other than the vVol's svmUUID. A PE with no storageArrayUuid is kept.
        candidates.removeIf(pe -> (Utils.isReal(peUuids) && !peUuids.contains(pe.getUuid()))
                || (pe.getStorageArrayUuid() != null && !pe.getStorageArrayUuid().equals(vvolDb.getSvmUUID())));
        if (!Boolean.TRUE.equals(vvolDb.getIsSan())) {
            // NAS only: when the vVol's volume has an export path, keeps the PEs whose path
            // isVisible for it. If the volume or its export is missing, this filter is skipped.
            Volume volume = storageClientService.getVolumeByUuid(vvolDb.getSvmUUID(), vvolDb.getFlexVolUUID());
            if (volume != null && volume.getExport() != null && volume.getExport().getPath() != null) {
                candidates.removeIf(pe -> !FlexVolumeSelectionManager.isVisible(pe.getPath(), volume.getExport().getPath()));
            }
        }
        if (candidates.isEmpty()) {
            throw new VMManagementException(400, "No protocol endpoint can reach vVol " + vvolDb.getvVolUUID());
        }
        // Counts are keyed by PE uuid; a PE absent from the map counts as 0.
        Map<String, Long> boundCounts = vvolRepository.findCountBoundHandleToPe(candidates);
        ProtocolEndpoint best = candidates.get(0);
        // Strict < keeps the earlier PE on ties, so candidate order breaks them: counts {pe1: 2,
        // pe2: 0, pe3: 0} choose pe2.
        for (ProtocolEndpoint pe : candidates) {
            if (boundCounts.getOrDefault(pe.getUuid(), 0L) < boundCounts.getOrDefault(best.getUuid(), 0L)) {
                best = pe;
            }
        }
        return best;
    }

    @Override
    public List<BatchResponseStatus> unbindVvol(String vcGuid, String hostGuid, List<VVolHandle> vVolHandles,
            String unbindContext) throws VASAException {
        // A null handle list fails the whole call; an empty one returns no statuses.
        if (vVolHandles == null) {
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "unbindVvol: no vVol handles given");
        }
        List<BatchResponseStatus> statuses = new ArrayList<>();
        for (VVolHandle handle : vVolHandles) {
            Exception error = null;
            try {
                // A null or unknown uuid is reported as NotFound for this handle only.
                VVolCollection vvolDb = handle.getVvolUuid() == null ? null : vvolRepository.findVvolByvVolUUID(handle.getVvolUuid());
                if (vvolDb == null) {
                    throw new VASAException(VasaExceptionEnum.NotFound, "vVol not found: " + handle.getVvolUuid());
                }
                List<BoundHandleDAO> bound = new ArrayList<>();
                if (vvolDb.getBoundHandles() != null) {
                    for (BoundHandleDAO b : vvolDb.getBoundHandles()) {
                        // Selects this host's bindings, narrowed to the matching secondary id when
                        // the handle has one. With bindings (h, s1), (h, s2), (g, s1), host h and
                        // secondary id s1 select only (h, s1); with no secondary id, both h
                        // bindings are selected.
                        if (Objects.equals(b.getHostUuid(), hostGuid) && (handle.getVvolSecondaryId() == null
                                || Objects.equals(b.getSecondaryId(), handle.getVvolSecondaryId()))) {
                            bound.add(b);
                        }
                    }
                }
                // No match means the vVol is not bound to this host, which is reported as
                // InvalidArgument.
                if (bound.isEmpty()) {
                    throw new VASAException(VasaExceptionEnum.InvalidArgument,
                            "vVol " + handle.getVvolUuid() + " is not bound to host " + hostGuid);
                }
                unbind(vvolDb, bound);
            } catch (Exception e) {
                logger.error("unbindVvol: failed for vVol {}", handle.getVvolUuid(), e);
                // Any failure, storage failures included, is recorded on this handle and the loop
                // moves on.
                error = e;
            }
            statuses.add(batchStatus(handle.getVvolUuid(), error));
        }
        return statuses;
    }

    @Override
    public void unbindAllVirtualVolumesFromHost(String hostUuid) throws VASAException {
        List<VVolCollection> vvols;
        try {
            // Only the lookup is wrapped: its failure becomes a StorageFault that keeps the
            // original message.
            vvols = vvolRepository.findAllByHostUuidInBoundHandle(hostUuid);
        } catch (Exception e) {
            throw new VASAException(VasaExceptionEnum.StorageFault, e.getMessage());
        }
        // Unlike the batch calls, failures here are not caught per vVol; an exception from unbind
        // propagates, and the vVols after it are not visited.
        for (VVolCollection vvolDb : vvols) {
            List<BoundHandleDAO> bound = new ArrayList<>();
            // Keeps only this host's bindings; the vVol's bindings to other hosts stay.
            for (BoundHandleDAO b : vvolDb.getBoundHandles()) {
                if (hostUuid.equals(b.getHostUuid())) {
                    bound.add(b);
                }
            }
            unbind(vvolDb, bound);
        }
    }

    @Override
    public List<BatchResponseStatus> unbindVirtualVolumeFromAllHost(List<String> vVolUuids) throws VASAException {
        List<BatchResponseStatus> statuses = new ArrayList<>();
        for (String uuid : vVolUuids) {
            Exception error = null;
            try {
                // A missing vVol raises VMManagementException, which fault maps to StorageFault,
                // not to NotFound as unbindVvol reports it.
                VVolCollection vvolDb = findVVol(uuid);
                if (vvolDb.getBoundHandles() != null) {
                    // A copy is passed because unbind removes each binding from the record's own
                    // list while looping over the list it is given.
                    unbind(vvolDb, new ArrayList<>(vvolDb.getBoundHandles()));
                }
            } catch (Exception e) {
                error = e;
            }
            statuses.add(batchStatus(uuid, error));
        }
        return statuses;
    }

    // Releases the given bindings on storage (LUN unbind for SAN; NFS needs no storage call) and
    // drops them from the record.
    private void unbind(VVolCollection vvolDb, List<BoundHandleDAO> bound) {
        for (BoundHandleDAO b : bound) {
            // For SAN, each binding is released on storage using the vVol path, its secondary LUN
            // and the path of the PE it was bound through.
            if (Boolean.TRUE.equals(vvolDb.getIsSan())) {
                LunBind request = new LunBind();
                request.setVvolPath(vvolDb.getPath());
                request.setSecondaryLun(b.getSecondaryId());
                // pePath reads the container's PEs again for every binding and returns null when
                // the PE is no longer listed.
                request.setProtocolEndpointPath(pePath(vvolDb, b.getPeUuid()));
                storageClientService.unBindLun(vvolDb.getSvmUUID(), request);
            }
            // remove relies on the value equality that @Data gives BoundHandleDAO, dropping the
            // first binding with the same host, PE and secondary id.
            vvolDb.getBoundHandles().remove(b);
        }
        // There is one save after the loop: if a storage unbind throws midway, the bindings
        // already released are not saved as removed.
        vvolRepository.saveVVol(vvolDb);
    }

    private String pePath(VVolCollection vvolDb, String peUuid) {
        // Linear scan of the container's provisioning PEs by uuid; returns null when none matches,
        // and a null peUuid matches only a PE whose uuid is null.
        for (com.soltevo.vm.management.externalservice.provisioning.model.ProtocolEndpoint pe
                : provisioningClientService.getPEsByContainerUUID(vvolDb.getContainerUUID())) {
            if (Objects.equals(pe.getUuid(), peUuid)) {
                return pe.getPath();
            }
        }
        return null;
    }

    @Override
    public ContainerInfoResponse queryMatchingContainer(VMStorageProfile profile, long sizeToProvision, String containerIds)
            throws Exception {
        List<ContainerInfo> records = new ArrayList<>();
        // Container ids are split on "|" and trimmed, so " c1 | c2 " gives c1 and c2. A blank
        // string yields no records and numRecords 0; an empty middle segment, as in "c1||c2", is
        // looked up as an empty id.
        if (StringUtils.isNotBlank(containerIds)) {
            for (String containerId : containerIds.split("\\|")) {
                records.add(matchContainer(containerId.trim(), profile, sizeToProvision));
            }
        }
        ContainerInfoResponse response = new ContainerInfoResponse();
        response.setRecords(records);
        // Here numRecords always equals the list size.
        response.setNumRecords(records.size());
        return response;
    }

    private ContainerInfo matchContainer(String containerId, VMStorageProfile profile, long sizeInMB) {
        ContainerInfo info = new ContainerInfo();
        info.setUuid(containerId);
        // Starts as not creatable, so each early return and the catch report false.
        info.setCanCreateVvol(false);
        try {
            Container container = containerService.getContainerByUuid(containerId);
            // A missing container is reported as "not_found", with no sizes.
            if (container == null) {
                info.setUnmatchReason("not_found");
                return info;
            }
            // Scored for a DATA vVol of the requested size, with no metadata, clone source or
            // ancestor relationship.
            List<FlexVolumeWithScore> scored = volumeSelectionManager.getFlexvolsWithScoreByLargestFirst(container, sizeInMB,
                    "DATA", null, profile, null, null);
            long available = 0;
            long total = 0;
            // Sums capacity over all scored volumes, not only the usable ones. Each figure is
            // truncated to a whole number in its own unit, with null taken as 0, before
            // Utils.convertSizeToMB.
            for (FlexVolumeWithScore flexvol : scored) {
                if (flexvol.getFlexvol().getCapacity() != null) {
                    String unit = flexvol.getFlexvol().getCapacity().getUnit();
                    available += Utils.convertSizeToMB(unit, doubleToLong(flexvol.getFlexvol().getCapacity().getAvailable()));
                    total += Utils.convertSizeToMB(unit, doubleToLong(flexvol.getFlexvol().getCapacity().getSize()));
                }
            }
            // Only the first score counts: scores [3, 0] give true and "none", while an empty list
            // or a first score of 0 gives false and "out_of_provisioning_resource".
            boolean canCreate = !scored.isEmpty() && scored.get(0).getScore() > 0;
            info.setCanCreateVvol(canCreate);
            info.setAvailableSize(available);
            info.setTotalSize(total);
            info.setUnmatchReason(canCreate ? "none" : "out_of_provisioning_resource");
        } catch (Exception e) {
            logger.error("queryMatchingContainer: failed for container {}", containerId, e);
            // Any error, a failed lookup included, reports "storage_fault" and leaves both sizes
            // null.
            info.setUnmatchReason("storage_fault");
        }
        return info;
    }

    /**
     * Null becomes 0 and fractions are truncated, so 1.9 gives 1.
     */
    private static Long doubleToLong(Double value) {
        return value == null ? 0L : value.longValue();
    }

    @Override
    public TaskStatusResponse cloneVVol(String vcGuid, VVol cloneVVol, String hostGuid) throws Exception {
        // The source is sourceVVolUuid, or the ancestor when that is blank. Both missing, or a
        // blank container uuid, gives a 400 before any job.
        String sourceUuid = sourceOf(cloneVVol);
        if (StringUtils.isBlank(sourceUuid) || StringUtils.isBlank(cloneVVol.getContainerUuid())) {
            throw new VMManagementException(400, "cloneVVol: source vVol and container uuid are required");
        }
        VVolCollection source = findVVol(sourceUuid);
        // A fast clone happens only when FAST_CLONE_OF is set explicitly; a null relationship
        // opens an ordinary clone job, matching the CLONE_OF default the callback applies.
        boolean fastClone = AncestorRelationship.FAST_CLONE_OF.equals(cloneVVol.getAncestorRelationship());
        // The source vVol uuid is the job's resource id.
        Job job = createJob(fastClone ? JOB_FAST_CLONE : JOB_CLONE,
                (fastClone ? Constants.JOB_FAST_CLONE_VVOL_MESSAGE : Constants.JOB_CLONE_VVOL_MESSAGE)
                        + cloneVVol.getContainerUuid(), source.getvVolUUID(), null);
        vmPublisher.publishCloneVVolSelf(vcGuid, cloneVVol, hostGuid, job.getId());
        return jobMapper.mapJobtoStatusResponse(job);
    }

    @Override
    public void cloneAndPersistVVol(String vcGuid, String hostGuid, VVol vvol, Task task) throws Exception {
        try {
            VVolCollection source = findVVol(sourceOf(vvol));
            if (vvol.getvVolType() == null) {
                // A missing type is taken from the source record by upper-casing its stored value,
                // so "Data" becomes DATA. This relies on each VVolType constant name equalling its
                // value in upper case.
                vvol.setvVolType(com.soltevo.vm.management.model.VVolType.valueOf(source.getVvolType().toUpperCase()));
            }
            // Size and relationship likewise default to the source's size and to CLONE_OF.
            if (vvol.getSizeInMB() == null) {
                vvol.setSizeInMB(source.getSizeInMB());
            }
            if (vvol.getAncestorRelationship() == null) {
                vvol.setAncestorRelationship(AncestorRelationship.CLONE_OF);
            }
            // Without a profile in the request, the source's stored profile tuples are converted
            // and reused.
            VMStorageProfile profile = vvol.getVmStorageProfile() != null ? vvol.getVmStorageProfile()
                    : TransformUtil.transformDBProfileTuplesToVMProfileTuples(
                            vmStorageProfileRepository.findByUuid(source.getVmStorageProfileUUID()));
            Container container = containerService.getContainerByUuid(vvol.getContainerUuid());
            Volume volume;
            if (AncestorRelationship.FAST_CLONE_OF.equals(vvol.getAncestorRelationship())) {
                // A fast clone stays on the source's own volume, which is only validated against
                // the size, type and profile; no other volume is considered.
                volume = storageClientService.getVolumeByUuid(source.getSvmUUID(), source.getFlexVolUUID());
                volumeSelectionManager.validateForSnapshotOrFastcloneVolume(Boolean.TRUE.equals(source.getIsSan()),
                        vvol.getSizeInMB(), vvol.getvVolType().getValue(), profile, volume);
            } else {
                // A full clone selects a volume in the destination container, with the source
                // passed in for scoring.
                volume = selectFlexVol(container, vvol, profile, source);
            }
            VMStorageProfileDAO profileDb = profileUtil.persistVMStorageProfile(profile);
            // The handler follows the destination container's protocol, not the source record's
            // isSan.
            CloneHandler handler = volumeSelectionManager.isSanContainer(container.getProtocol().getValue())
                    ? iscsiCloneHandler : nfsCloneHandler;
            handler.cloneProcess(volume, vvol, vcGuid, source, profileDb, task);
        } catch (Exception e) {
            // Any failure, validation included, fails the job and is rethrown; no record cleanup
            // happens here.
            failJob(task.getJobId(), e);
            throw e;
        }
    }

    private static String sourceOf(VVol vvol) {
        // Falls back to the ancestor, which may itself be null; the callers reject a blank or
        // unknown result.
        return StringUtils.isNotBlank(vvol.getSourceVVolUuid()) ? vvol.getSourceVVolUuid() : vvol.getAncestor();
    }

    @Override
    public TaskStatusResponse resizeVVol(String vvolUuid, long newSize, String containerCookie) throws Exception {
        VVolCollection vvolDb = findVVol(vvolUuid);
        // Only growth is allowed: with a current size of 1024 MB, 2048 passes, while 1024 or 512
        // gives a 400 before any job exists.
        if (newSize <= vvolDb.getSizeInMB()) {
            throw new VMManagementException(400, "resizeVVol: new size " + newSize + " MB must exceed the current "
                    + vvolDb.getSizeInMB() + " MB");
        }
        Job job = createJob("resizeVirtualVolume", Constants.JOB_UPDATE_RESIZE_VIRTUAL_VOLUME + vvolUuid, vvolUuid, null);
        // The resize task carries the record's placement along with both the target size and the
        // delta.
        VVolResizeMetadata resize = new VVolResizeMetadata();
        resize.setVvolUUID(vvolUuid);
        resize.setVvolType(vvolDb.getVvolType());
        resize.setNewExpectedSizeInMB((double) newSize);
        // The delta is the growth in MB, e.g. 2048 − 1024 = 1024; the record's size is not changed
        // here.
        resize.setDeltaSizeInMB((double) (newSize - vvolDb.getSizeInMB()));
        resize.setVolumeUUID(vvolDb.getFlexVolUUID());
        resize.setStorageArrayUUID(vvolDb.getSvmUUID());
        resize.setPath(vvolDb.getPath());
        resize.setIsSAN(vvolDb.getIsSan());
        // The vVol uuid travels in the task metadata under VVOLID.
        Map<String, Object> metadata = new HashMap<>();
        metadata.put(Constants.VVOLID, vvolUuid);
        // Published with the resize key plus a follow-up db-update key and task name, and with no
        // failure key; this method does not touch the record's size.
        vmPublisher.publish(job.getId().toString(), ThreadContext.get("correlationId"), Constants.RESIZE_VVOL_TASK, false,
                taskManagerProperty.getVvol_resize_routing_key(), taskManagerProperty.getVvol_resize_db_update_routing_key(),
                Constants.VVOL_OBJECT_DB_UPDATE_TASK, false, resize, metadata, null);
        return jobMapper.mapJobtoStatusResponse(job);
    }

    @Override
    public List<ComplianceResultBean> complianceResult(ComplianceSubjectBean subject) throws VASAException {
        // A null subject or a null id list fails the whole call; an empty list gives an empty
        // result.
        if (subject == null || subject.getObjectId() == null) {
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "complianceResult: no object ids given");
        }
        List<ComplianceResultBean> results = new ArrayList<>();
        for (String objectId : subject.getObjectId()) {
            ComplianceResultBean result = new ComplianceResultBean();
            result.setObjectId(objectId);
            // Each result echoes the requested profileId, whatever profile the vVol is linked to.
            result.setProfileId(subject.getProfileId());
            try {
                VVolCollection vvolDb = findVVol(objectId);
                VVol vvol = VVolMapper.convertVVolFromDbModel(vvolDb, vmStorageProfileRepository);
                Volume volume = storageClientService.getVolumeByUuid(vvolDb.getSvmUUID(), vvolDb.getFlexVolUUID());
                // The record's isSan picks the handler, which is given the mapped vVol and the
                // live volume fetched just above.
                boolean nonCompliant = Boolean.TRUE.equals(vvolDb.getIsSan())
                        ? iscsiComplianceHandler.isVVOLNonCompliant(vvol, volume)
                        : nfsComplianceHandler.isVVOLNonCompliant(vvol, volume);
                result.setComplianceStatus(nonCompliant ? Constants.COMPLIANCE_STATE_NONCOMPLIANT : Constants.COMPLIANCE_STATE_COMPLIANT);
                result.setProfileMismatch(nonCompliant);
            } catch (Exception e) {
                logger.error("complianceResult: failed for {}", objectId, e);
                // Any failure, a missing vVol included, gives UNKNOWN and leaves profileMismatch
                // null.
                result.setComplianceStatus(Constants.COMPLIANCE_STATE_UNKNOWN);
            }
            results.add(result);
        }
        return results;
    }

    @Override
    public TaskStatusResponse revertVVol(String vvolUuid, String snapshotUuid, String containerCookie) throws Exception {
        findVVol(vvolUuid);
        VVolCollection snapshot = findVVol(snapshotUuid);
        // The snapshot must name this vVol as its ancestor, so a snapshot with ancestor a1 can
        // revert only a1. Both lookups run first, so a missing vVol is reported before a mismatch.
        if (!vvolUuid.equals(snapshot.getAncestor())) {
            throw new VMManagementException(400, "revertVVol: " + snapshotUuid + " is not a snapshot of " + vvolUuid);
        }
        Job job = createJob("revertVirtualVolume", Constants.JOB_REVERT_VIRTUAL_VOLUME + vvolUuid, vvolUuid, null);
        // This publish takes the whole Job, not just its id.
        vmPublisher.publishRevertVVolSelf(vvolUuid, snapshotUuid, job);
        return jobMapper.mapJobtoStatusResponse(job);
    }

    @Override
    public void revertAndPersistVvol(String vVolUuid, String snapshotUuid, Task task) {
        try {
            VVolCollection vvolDb = findVVol(vVolUuid);
            VVolCollection snapshot = findVVol(snapshotUuid);
            Volume volume = storageClientService.getVolumeByUuid(vvolDb.getSvmUUID(), vvolDb.getFlexVolUUID());
            // SAN publishes an existing-LUN task with the snapshot and vVol records; NAS publishes
            // a file revert.
            if (Boolean.TRUE.equals(vvolDb.getIsSan())) {
                vmPublisher.publishExistingLun(task, snapshot, vvolDb, volume);
            } else {
                vmPublisher.publishFileRevert(task, vvolDb, volume, snapshot);
            }
            // The job completes at 100 right after publishing, without waiting for the storage
            // result.
            jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null, null, null, vVolUuid, null, null);
        } catch (Exception e) {
            logger.error("revertAndPersistVvol: revert of {} to {} failed", vVolUuid, snapshotUuid, e);
            // Unlike the other callbacks, the exception is not rethrown: the job is failed and the
            // task ends normally.
            failJob(task.getJobId(), e);
        }
    }

    @Override
    public void updateJobAfterLunClone(Task job, Lun lunObject, String vvolId) throws Exception {
        // Takes a record id or a uuid; a missing vVol gives a 400 and leaves the job untouched.
        VVolCollection vvolDb = findByIdOrUuid(vvolId);
        // Stores the cloned LUN's uuid, then completes the job at 100 with the vVol uuid.
        vvolDb.setLunUUID(lunObject.getUuid());
        vvolRepository.saveVVol(vvolDb);
        jobUtility.updateJob(Long.parseLong(job.getJobId()), JobStatus.Completed, 100, null, null,
                vvolDb.getvVolUUID(), vvolDb.getvVolUUID(), null, null);
    }

    @Override
    public void rollbackForVVol(Task task) {
        // Both entry points share rollback; the move flag changes only the prefix of the job's
        // failure message.
        rollback(task, false);
    }

    @Override
    public void rollbackForVVolMove(Task task) {
        rollback(task, true);
    }

    // Undoes a failed task: a storage task that was creating a vVol (it names the vVol; a revert
    // names an existing one and carries snapshotVVolId) gets the record and unused profile removed
    // and the storage object rolled back on the storage side; the job is failed.
    private void rollback(Task task, boolean move) {
        try {
            Map<String, Object> metadata = task.getMetadata();
            // With no metadata, or with a snapshotVVolId entry, nothing is deleted; otherwise
            // VVOLID names the vVol, and an id that matches no record also skips cleanup.
            Object vvolId = metadata == null || metadata.containsKey("snapshotVVolId") ? null : metadata.get(Constants.VVOLID);
            VVolCollection vvolDb = vvolId == null ? null : findByIdOrNull(vvolId.toString());
            if (vvolDb != null) {
                // The record and profile are removed before the storage rollback is published, and
                // the record's isSan picks a LUN or a file rollback.
                vVolUtil.deleteVMProfileAndVVol(vvolDb);
                if (Boolean.TRUE.equals(vvolDb.getIsSan())) {
                    vmPublisher.publishStorageRollbackCallback(task);
                } else {
                    vmPublisher.publishStorageRollbackCallbackForStorageFile(task);
                }
            }
            // A task without a jobId fails no job; otherwise, e.g., a move task named "createLun"
            // yields "vVol move failed: createLun".
            if (task.getJobId() != null) {
                jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Failed, 0, null, null, null, null, null,
                        (move ? "vVol move failed: " : "vVol task failed: ") + task.getName());
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so the task always ends normally; a failure during
            // deletion skips the job update.
            logger.error("rollback: failed for task {}", task.getName(), e);
        }
    }

    @Override
    public TaskStatusResponse vVolMove(String srcVcGuid, String destVcGuid, String destDatastoreName, String destVmUuid,
            String destVmName, String destConfigVVolUuid, String vvolUuid, String destVVolName,
            String srcConfigVVolUuid, String srcVmName, boolean force) throws VMManagementException {
        // The checks' return values are not used, so each check has to reject by throwing. They
        // run in this order, so the first one that fails decides which error the caller sees; the
        // job-running and destination-status checks come before the vVol is even looked up.
        vVolUtil.isJobRunningForVVolMove(vvolUuid);
        vVolUtil.validateVPStatus(destVcGuid);
        VVolCollection vvolDb = findVVol(vvolUuid);
        vVolUtil.isValidVVolForMove(vvolDb, force);
        vVolUtil.isValidDestinationVVolName(destVVolName);
        vVolUtil.isValidDestConfigVVol(destConfigVVolUuid);
        vVolUtil.isValidSourceConfigVvolUuid(srcConfigVVolUuid, destConfigVVolUuid);
        vVolUtil.isValidSourceVMName(srcVmName);
        vVolUtil.validatePolicyAtSourceAndDestinationVM(vvolDb, destVcGuid, destVmUuid);
        vVolUtil.isVolumeSharedBetweenSourceAndDestination(vvolDb, destVcGuid, destDatastoreName);
        vVolUtil.validateSVM(vvolDb);
        vVolUtil.validateVolume(vvolDb);
        vVolUtil.validateDSandVMAccessible(destVcGuid, destDatastoreName, destVmName, destConfigVVolUuid);

        // The destination container is found by the destination vcGuid and datastore name.
        Container destContainer = containerService.getContainerByVCGUIDAndName(destVcGuid, destDatastoreName);
        VVolCollection newVVol = new VVolCollection();
        // The new record gets a new uuid (a LUN name for SAN, a GUID otherwise) and the
        // destination container and vcGuid. It stays on the source's SVM and volume with the
        // source's profile, type and size, and the source becomes its CLONE_OF ancestor.
        newVVol.setvVolUUID(Boolean.TRUE.equals(vvolDb.getIsSan()) ? VVolUtil.getLunNameForVVol() : CommonUtils.getGUID());
        newVVol.setContainerUUID(destContainer.getUuid());
        newVVol.setVmStorageProfileUUID(vvolDb.getVmStorageProfileUUID());
        newVVol.setSvmUUID(vvolDb.getSvmUUID());
        newVVol.setFlexVolUUID(vvolDb.getFlexVolUUID());
        newVVol.setVvolType(vvolDb.getVvolType());
        newVVol.setIsSan(vvolDb.getIsSan());
        newVVol.setProtocol(vvolDb.getProtocol());
        newVVol.setSizeInMB(vvolDb.getSizeInMB());
        newVVol.setVcGuid(destVcGuid);
        newVVol.setAncestor(vvolDb.getvVolUUID());
        newVVol.setAncestorRelationship(AncestorRelationship.CLONE_OF.getValue());
        // Its name is destVVolName when given, otherwise the source vVol's name. The record has no
        // path and is not saved yet; moveAndPersistVVol does both.
        vVolUtil.updateVVolNameInMetdataForMove(StringUtils.isNotBlank(destVVolName) ? destVVolName : vVolUtil.getVVolName(vvolDb), newVVol);
        // Only job creation and publishing are wrapped: validation exceptions above reach the
        // caller unchanged, while failures here come back as a VMManagementException with the
        // cause attached.
        try {
            Job job = createJob(Constants.VIRTUAL_VOLUME_MOVE_JOB_NAME, "Move virtual volume - " + vvolUuid, vvolUuid, null);
            vmPublisher.publishVVolMoveSelf(srcVcGuid, srcConfigVVolUuid, vvolUuid, srcVmName, destConfigVVolUuid, newVVol,
                    destVmName, force, job.getId());
            return jobMapper.mapJobtoStatusResponse(job);
        } catch (Exception e) {
            throw new VMManagementException("vVolMove: failed to start the move of " + vvolUuid, e);
        }
    }

    @Override
    public void moveAndPersistVVol(Task task, VVolCollection newVVol, String srcVcGuid, String srcConfigVVolUuid)
            throws Exception {
        // The source uuid comes from the task's SOURCE_V_VOL_UUID metadata; a missing source gives
        // a 400.
        VVolCollection source = findVVol((String) task.getMetadata().get(Constants.SOURCE_V_VOL_UUID));
        // newVVol kept the source's SVM and volume, so the copy is placed on the same volume as
        // the source.
        Volume volume = storageClientService.getVolumeByUuid(newVVol.getSvmUUID(), newVVol.getFlexVolUUID());
        // The path is built as in createAndPersistVVol, from the volume name and the new uuid.
        newVVol.setPath(Boolean.TRUE.equals(newVVol.getIsSan())
                ? VVolUtil.getLunPathForVVol(volume.getName(), newVVol.getvVolUUID())
                : VVolUtil.getFileNameForVVol(newVVol.getVvolType(), volume.getName(), newVVol.getvVolUUID()));
        newVVol = vvolRepository.saveVVol(newVVol);
        // The record is saved first, then the job goes to 25 before the clone is published.
        jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Running, 25, null, null, null, newVVol.getvVolUUID(), null, null);
        if (Boolean.TRUE.equals(newVVol.getIsSan())) {
            // SAN clones the LUN from the source's path; NAS clones the file, given the source's
            // uuid and path.
            vmPublisher.publishLunCloneAndQos(task, newVVol, volume, source.getPath(), true);
        } else {
            vmPublisher.publishFileCloneAndQos(task, newVVol, volume, source.getvVolUUID(), source.getPath());
        }
    }

    // After the storage copy of a moved vVol exists, the vCenter service adds it to the
    // destination VM; that service closes the job.
    private void publishAddMovedVVol(Task task, VVolCollection newVVol) throws Exception {
        Map<String, Object> metadata = task.getMetadata();
        // The source and both containers are looked up only so their names can be passed on,
        // together with the VM names and config vVol uuids from the task metadata.
        VVolCollection source = findVVol((String) metadata.get(Constants.SOURCE_V_VOL_UUID));
        Container sourceContainer = containerService.getContainerByUuid(source.getContainerUUID());
        Container destContainer = containerService.getContainerByUuid(newVVol.getContainerUUID());
        // The arguments run source side first (vcGuid, datastore, VM, vVol name, config vVol),
        // then destination side, ending with the new uuid, its size converted from MB to bytes,
        // and the task.
        vmPublisher.publishImportandAddVVol((String) metadata.get(Constants.SOURCE_VCGUID), sourceContainer.getName(),
                (String) metadata.get(Constants.SOURCE_VM_NAME), vVolUtil.getVVolName(source),
                (String) metadata.get(Constants.SOURCE_CONFIG_V_VOL_UUID), newVVol.getVcGuid(), destContainer.getName(),
                (String) metadata.get(Constants.DESTINATION_VM_NAME), vVolUtil.getVVolName(newVVol),
                (String) metadata.get(Constants.DESTINATION_CONFIG_V_VOL_UUID), newVVol.getvVolUUID(),
                Utils.convertSizeInMBToBytes(newVVol.getSizeInMB()), task);
    }

    @Override
    public void updateVvolJob(Task job, Object object) throws Exception {
        // The untyped reply is converted to a Lun with the local ObjectMapper; Lun ignores unknown
        // properties, so extra reply fields do not fail the conversion.
        Lun lun = objectMapper.convertValue(object, Lun.class);
        // The vVol id comes from the task's VVOLID metadata and may be a record id or a uuid.
        updateJobAfterLunClone(job, lun, (String) job.getMetadata().get(Constants.VVOLID));
    }

    @Override
    public long getVVolCount(String containerUuid, String volumeUuid, String isSan, String vvolType, String vcGuid,
            Protocol protocol) throws Exception {
        // Every filter is put into the map, even when null; how the repository treats null values
        // decides whether they filter.
        Map<String, Object> params = new HashMap<>();
        params.put("containerUUID", containerUuid);
        params.put("flexVolUUID", volumeUuid);
        // isSan is parsed with Boolean.valueOf: "true" in any case gives true, and any other
        // string such as "yes" gives false.
        params.put("isSan", isSan == null ? null : Boolean.valueOf(isSan));
        params.put("vvolType", vvolType);
        params.put(Constants.DB_VCGUID, vcGuid);
        params.put("protocol", protocol == null ? null : protocol.getValue());
        // The count is the size of the fully loaded result list.
        return vvolRepository.findByQueryParams(params).size();
    }

    // Brings records written by older releases to the current shape: numeric ancestor
    // relationships become their names, and records without the _metadata block get one.
    @Override
    public void upgrade() {
        // A stored code's index in this list picks the constant by declaration order, so "1" gives
        // values()[1], FAST_CLONE_OF. Reordering AncestorRelationship would change this mapping.
        List<String> codes = Arrays.asList("0", "1", "2");
        for (VVolCollection vvolDb : vvolRepository.findAll()) {
            int code = codes.indexOf(vvolDb.getAncestorRelationship());
            // Only records with a numeric code or no _metadata block are saved; a record that
            // already holds "CLONE_OF" and its block is skipped. Nothing here builds the block, so
            // saveVVol is what adds it.
            if (code >= 0 || vvolDb.getMetadata() == null) {
                if (code >= 0) {
                    vvolDb.setAncestorRelationship(AncestorRelationship.values()[code].getValue());
                }
                vvolRepository.saveVVol(vvolDb);
            }
        }
    }

    private Volume selectFlexVol(Container container, VVol vvol, VMStorageProfile profile, VVolCollection cloneFrom)
            throws Exception {
        List<FlexVolumeWithScore> scored = volumeSelectionManager.getFlexvolsWithScoreByLargestFirst(container,
                vvol.getSizeInMB(), vvol.getvVolType().getValue(), vvol.getMetadata(), profile, cloneFrom,
                vvol.getAncestorRelationship());
        // Only the first entry is checked: an empty list, or a first score of 0 or less, gives a
        // 400 whose message lists the scored candidates.
        if (scored.isEmpty() || scored.get(0).getScore() <= 0) {
            throw new VMManagementException(400, "No FlexVol in container " + container.getUuid()
                    + " can hold the vVol: " + scored);
        }
        return scored.get(0).getFlexvol();
    }

    private SnapshotHandler snapshotHandler(VVolCollection vvolDb) {
        // A null isSan counts as NFS, as with every Boolean.TRUE.equals test in this class.
        return Boolean.TRUE.equals(vvolDb.getIsSan()) ? iscsiSnapshotHandler : nfsSnapshotHandler;
    }

    private VVolCollection findVVol(String vvolUuid) throws VMManagementException {
        // A null uuid gives a 400 without a repository call.
        VVolCollection vvolDb = vvolUuid == null ? null : vvolRepository.findVvolByvVolUUID(vvolUuid);
        if (vvolDb == null) {
            throw new VMManagementException(400, "vVol not found: " + vvolUuid);
        }
        return vvolDb;
    }

    // Storage tasks name their vVol by the record id; self tasks by the vVol uuid.
    private VVolCollection findByIdOrNull(String vvolId) {
        VVolCollection vvolDb = vvolRepository.findVvolById(vvolId);
        // The record id is tried first; the uuid lookup runs only when no record has that id.
        return vvolDb != null ? vvolDb : vvolRepository.findVvolByvVolUUID(vvolId);
    }

    private VVolCollection findByIdOrUuid(String vvolId) throws VMManagementException {
        // Same lookup, but a null id or no match becomes a 400.
        VVolCollection vvolDb = vvolId == null ? null : findByIdOrNull(vvolId);
        if (vvolDb == null) {
            throw new VMManagementException(400, "vVol not found: " + vvolId);
        }
        return vvolDb;
    }

    private Job createJob(String name, String description, String resourceId, Object jobData) throws Exception {
        Job request = new Job();
        request.setName(name);
        request.setDescription(description);
        // Every job here is a VVolProvision job created Running with auto-complete off, so it
        // stays open until some updateJob call completes or fails it.
        request.setJobType(JobType.VVolProvision);
        request.setJobStatus(JobStatus.Running);
        request.setPluginCode(PluginCode.VIRTUALIZATION);
        request.setJobAutoComplete(false);
        request.setResourceId(resourceId);
        request.setJobData(jobData);
        // The correlation id comes from the logging ThreadContext and is null when none is set on
        // this thread.
        request.setCorrelationId(ThreadContext.get("correlationId"));
        Job job = jobUtility.JobCreate(request);
        // A job without an id is treated as no job at all; this exception has no status code,
        // unlike the 400s elsewhere.
        if (job == null || job.getId() == null) {
            throw new VMManagementException("Job manager did not create the job " + name);
        }
        return job;
    }

    private void failJob(String jobId, Exception e) {
        try {
            // Parse or update errors, such as a null jobId, are logged and swallowed, so the
            // caller's original exception is the one that propagates. The job's message is the
            // exception's message, which may be null.
            jobUtility.updateJob(Long.parseLong(jobId), JobStatus.Failed, 0, null, null, null, null, null, e.getMessage());
        } catch (Exception ex) {
            logger.error("failJob: could not mark job {} failed", jobId, ex);
        }
    }

    private static BatchResponseStatus batchStatus(String uniqueId, Exception error) {
        BatchResponseStatus status = new BatchResponseStatus();
        status.setUniqueId(uniqueId);
        // Success leaves batchError null; a failure becomes a mutable list holding exactly one
        // fault entry.
        if (error != null) {
            BatchResponseError batchError = new BatchResponseError();
            batchError.setErrors(new ArrayList<>(List.of(fault(error))));
            status.setBatchError(batchError);
        }
        return status;
    }

    // a VASA fault as the provider reads it back from a batch reply ({"code": 40015, "message": "..."})
    private static Map<String, Object> fault(Exception error) {
        // Only a VASAException keeps its own code; every other exception, VMManagementException
        // included, is reported as StorageFault.
        VasaExceptionEnum code = error instanceof VASAException ? ((VASAException) error).getCode()
                : VasaExceptionEnum.StorageFault;
        Map<String, Object> entry = new HashMap<>();
        entry.put("code", code.getCode());
        entry.put("message", error.getMessage());
        return entry;
    }
}

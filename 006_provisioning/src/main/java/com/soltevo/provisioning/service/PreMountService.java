/*
 * Declares the pre-mount and pre-unmount workflow steps for VMFS and vVol datastores: publishing
 * mount, unmount and delete tasks, creating and deleting LUNs, igroups and LUN maps, creating
 * protocol endpoints, expanding, shrinking and resizing datastores, and rolling back partial work.
 * Most steps receive the Task they run under. getPreMountLunService hands back a
 * PreMountVMFSLunService, whose createLunAndLunMap performs the LUN and map creation for a
 * datastore.
 */
package com.soltevo.provisioning.service;

import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.model.IgroupAndLunMap;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.model.datastore.PreUnmountDS;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.task.model.DeleteLunAndLunMapMetadata;
import com.soltevo.vasa.commons.task.model.DeleteNestedIgroupMetadata;
import com.soltevo.vasa.commons.task.model.HostInitiatorDetails;
import com.soltevo.vasa.commons.task.model.PreMountExpandTask;
import com.soltevo.vasa.commons.task.model.ResizeVMFSDatastore;
import com.soltevo.vasa.commons.task.model.TraditionalVMFSMetadata;

import java.util.List;

public interface PreMountService {

  /**
   * This overload publishes the mount from a PreMountCreateDS plus a VM name; the last overload
   * below starts from a parent task and a commons-model Lun.
   */
  void publishMountDatastoreTask(PreMountCreateDS preMountCreateDS, String vmName) throws Exception;

  void preUnmountTask(Task parentTask, PreUnmountDS preUnmountDS, boolean force) throws Exception;
  
  void publishUnmountDatastoreonVcenterTask(
      PreUnmountDS preUnmountDS, String vmName, boolean force) throws Exception;
  
  void publishDeleteLunOnStorageTask(
	      PreUnmountDS preUnmountDS, String vmName) throws Exception;
 
  void preShrinkDSTask(Task parentTask, PreUnmountDS preUnmountDS) throws Exception;

  void createIgroupAndLunMap(Task parentTask, IgroupAndLunMap igroupAndLunMap) throws Exception;
  
  void preMountISCSICreateTask(PreMountCreateDS preMountCreateDS, Task task) throws Exception;
 
  void deleteNestedIgroupTask(DeleteNestedIgroupMetadata deleteNestedIgroupMetadata, Task task) throws Exception;
  
  void deleteLunAndLunMap(DeleteLunAndLunMapMetadata deleteLunAndLunMapMetadata, Task task) throws Exception;

  void preMountVMFSDSTask(Datastore datastore,Task task) throws Exception;

  void esxiInitiatorsResponseTask(HostInitiatorDetails hostDetails, Task task) throws Exception;

  PreMountCreateDS mapVmfsLunAndPatchDatastore(InitiatorGroup igroup, Task task) throws Exception;

  PreMountCreateDS createPEAndMountDatastore(InitiatorGroup igroup, Task task) throws Exception;
  
  void createPEAndExpandDatastore(Task parentTask, PreMountExpandTask preMountExpandTask) throws Exception;

  /**
   * force is a boxed Boolean here and in deleteLunAndParentIgroup, so callers may pass null,
   * unlike the primitive isCreateJob.
   */
  void initUnmapLunOnFailedHosts(Task task, TraditionalVMFSMetadata requestMetadata,
	      PreMountCreateDS preMountCreateDS, InitiatorGroup igroup,Boolean force) throws Exception;

  void deleteLunAndParentIgroup(Task parentTask, String storageArrayUuid, String lunUuid,
	      String parentIgroupUuid, String componentName, Boolean force, boolean isCreateJob) throws Exception;

  /**
   * Returns the abstract LUN-service base for the given datastore; callers then invoke its
   * createLunAndLunMap.
   */
  PreMountVMFSLunService getPreMountLunService(Datastore datastore) throws Exception;

  void resizeVmfsLunTask(ResizeVMFSDatastore resizeVMFSDatastore, Task parentTask) throws Exception;

  void deleteLun(String svmUuid, String lunUuid, String componentName) throws Exception;

  void deletePELunAndIgroup(Task task) throws Exception;

  void dissociateChildAndDeleteParentIgroup(Task task) throws Exception;

  /**
   * The only step here that declares no checked exception, so callers need no try block for it.
   */
  void rollbackPETasks(Task task, String vCenter, List<Lun> vvolLunList, List<Lun> statsLunList, List<String> osTypes, String svmUUID, String igroup, boolean isCreateJob, boolean isFetchOrCreateJob);

  void rollbackLunMap(Task task, LunMaps lunMaps, String componentName) throws Exception;
  
  void expandDatastoreTask(Task parentTask, String datastoreUuid, String compName) throws Exception;

  /**
   * The Lun here is fully qualified because the storage-model Lun imported above shares its simple
   * name.
   */
  void publishMountDatastoreTask(Task parentTask, com.soltevo.vasa.commons.storage.model.Lun lun, boolean createEvents) throws Exception;  
  
}

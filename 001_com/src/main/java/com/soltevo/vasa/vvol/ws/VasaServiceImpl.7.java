package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.AncestorRelationship;
import com.soltevo.vasa.vvol.model.RevertVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.VMStorageProfile;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolMetadata;
import com.soltevo.vasa.vvol.model.VVolType;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.TaskStateEnum;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/**
 * Spring bean behind the VASA virtual-volume calls. Each method turns internal errors into VASA
 * faults, and StorageFault is the fallback for anything that no earlier catch handles.
 */
@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

  private static Logger         logger = LogManager.getLogger(VasaServiceImpl.class);

  @Qualifier("StorageProvider")
  @Autowired
  StorageProvider               storageProvider;

  @Autowired
  VvolMetadataManager           vvolMetadataManager;

  @Autowired
  VasaSessionManager            vasaSessionManager;

  @Autowired
  VMMgmtClientService           vmMgmtClientService;

  @Autowired
  VasaProviderServiceUtil       vasaUtil;

  @Autowired
  VirtualVolumeProviderFactory  virtualVolumeProviderFactory;

  /**
   * Validates the request and builds a VVol marked FAST_CLONE_OF its source. The clone runs on the
   * provider for the source's container, and the result comes back as a task that cannot be
   * cancelled.
   */
  @Override
  public TaskInfo fastCloneVirtualVolume(String sourceVVolUuid, StorageProfile newProfile, List<NameValuePair> metadata, String containerCookie) throws Exception {
    try {
      logger.info("fastCloneVirtualVolume starting...");

      // null or empty sourceVVolUuid check
      if (!Utils.isReal(sourceVVolUuid)) {
        logger.error("fastCloneVirtualVolume :: passed sourceVVolUuid is null or empty");
        throw new VASAException(VasaExceptionEnum.InvalidArgument, "source vvol id passed is null or empty");
      }

      // -------------Validation-----------------------

      if (sourceVVolUuid == null) {
        logger.error("fastCloneVirtualVolume:: null source vvol id passed");
        throw new VASAException(VasaExceptionEnum.InvalidArgument, "null source vvol id passed");
      }

      if (!StringUtils.isEmpty(sourceVVolUuid)) {
        if (!CommonUtils.isIdentifierValid(sourceVVolUuid)) {
          logger.error("fastCloneVirtualVolume: invalid source vvol id passed");
          throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid source vvol id passed");
        }
      }

      // The cookie must be non-blank, but it is not forwarded to the provider.
      if (containerCookie == null || containerCookie.trim().length() == 0) {
        logger.error("fastCloneVirtualVolume: invalid container cookie passed");
        throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid container cookie passed");
      }

      List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(metadata);
      vvolMetadataManager.validateMetadata(vVolMetadataList);
      validateStorageProfile(newProfile);

      VMStorageProfile profile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(newProfile);

      VVol vvol = new VVol();
      String vvolType = vvolMetadataManager.getVvolType(metadata);
      // A type name with no matching VVolType constant throws IllegalArgumentException. The final
      // catch turns that into a StorageFault.
      vvol.setVVolType(VVolType.valueOf(vvolType.toUpperCase()));
      vvol.setVmStorageProfile(profile);
      vvol.setMetadata(vVolMetadataList);
      vvol.setSourceVVolUuid(sourceVVolUuid);

      vvol.setAncestor(sourceVVolUuid);
      vvol.setAncestorRelationship(AncestorRelationship.FAST_CLONE_OF);

      // The session is read after argument checks, so bad input is reported before a missing
      // session.
      VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
      if (session == null) {
        logger.error("Vasa session is null method fastCloneVirtualVolume");
        throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
      }
      
      // The fast clone always goes to the source volume's container, because this call takes no
      // destination.
      String containerID = getContainerUUID(sourceVVolUuid);
            
      logger.debug("VasaServicePortTypeImpl: fastCloneVirtualVolume: Calling cloneVvol, containerID: " + containerID);
      TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerID).cloneVirtualVolume(vvol, session.getHostGuid());

      TaskInfo taskToReturn = new TaskInfo();
      // The numeric task id is turned into its decimal string, e.g. 17 becomes "17".
      taskToReturn.setTaskId("" + task.getId());
      taskToReturn.setCancelable(Boolean.FALSE);
      taskToReturn.setName(task.getName());
      taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
      // The returned state is always RUNNING, whatever status was mapped on the line above.
      taskToReturn.setTaskState(TaskStateEnum.RUNNING.value());
      // Epoch seconds times 1000 gives milliseconds, so any fraction of a second is dropped. For
      // example, 42 seconds becomes 42000 ms.
      taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));

      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setProgress(task.getPercentageComplete());
      taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);
      logger.info("fastCloneVirtualVolume completed");
      return taskToReturn;

    } catch (VASAException ex) {
      logger.error("Exception at fastCloneVirtualVolume : ", ex);
      // VASAException is mapped by the util, which returns the fault to throw.
      throw vasaUtil.handleVASAExceptions(ex);
    } catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | StorageFaultException e) {

      // handleVASAExceptions gets the first chance to throw a specific fault. If it returns
      // normally, a StorageFault is thrown with the message from getMsg.
      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: fastCloneVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    }
  }

 

  /**
   * This is a full clone, marked CLONE_OF. It runs in the destination container if one is given,
   * otherwise in the source volume's container.
   */
  @Override
  public TaskInfo cloneVirtualVolume(String sourceVvolId, String newContainerId, StorageProfile newSPBC, List<NameValuePair> metadata, String containerCookie) throws Exception {
    try {
      logger.info("cloneVirtualVolume started...");

      // ------Validation----------------------

      if (!StringUtils.isEmpty(sourceVvolId)) {
        if (!CommonUtils.isIdentifierValid(sourceVvolId)) {
          logger.error("invalid source vvol id passed");
          throw new InvalidArgumentException("invalid source vvol id passed");
        }
      }
    
     String containerID = null;
      // A destination that is not a valid identifier may be in VMware format, so conversion is
      // tried first. If conversion fails, the result is InvalidArgument.
      if (!StringUtils.isEmpty(newContainerId)) {// if the destination container is not present , then we go with source
        // vvol
        logger.info("cloneVirtualVolume: new container in request: " + newContainerId);

        if (!CommonUtils.isIdentifierValid(newContainerId)) {
          try {
            newContainerId = MigrationUtil.convertContainerUuidOrIdFromVMwareFormat(newContainerId);
          } catch (Exception e) {
            logger.error("invalid destination container id passed");
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid destination container id passed");
          }
        }

        // The converted value must itself pass the identifier check before it is used.
        if (!StringUtils.isEmpty(newContainerId)) {
          if (!CommonUtils.isIdentifierValid(newContainerId)) {
            logger.error("invalid destination container id passed");
            throw new VASAException(VasaExceptionEnum.InvalidArgument, "invalid destination container id passed");
          }
        }
        containerID = newContainerId;
      } else {
        // With no destination container, source and clone share the source's container.
        containerID = getContainerUUID(sourceVvolId);//in this case, src and dest will be in same container
      }
      logger.info("cloneVirtualVolume container: " + containerID);
      
      List<VVolMetadata> vVolMetadataList = vvolMetadataManager.transformNameValuePairToVVolMetadata(metadata);
      vvolMetadataManager.validateMetadata(vVolMetadataList);
      validateStorageProfile(newSPBC);

      VMStorageProfile profile = vvolMetadataManager.transformStorageProfileFromVVolRequestToVMStorageProfileCollection(newSPBC);

      VVol vvol = new VVol();
      // This holds the destination as given or converted. The provider below is selected by
      // containerID, which is the source's container when no destination was given.
      vvol.setContainerUuid(newContainerId);
      String vvolType = vvolMetadataManager.getVvolType(metadata);
      vvol.setVVolType(VVolType.valueOf(vvolType.toUpperCase()));
      vvol.setVmStorageProfile(profile);
      vvol.setMetadata(vVolMetadataList);
      vvol.setSourceVVolUuid(sourceVvolId);

      vvol.setAncestor(sourceVvolId);
      vvol.setAncestorRelationship(AncestorRelationship.CLONE_OF);
      logger.info("Vvol to pass : " + vvol);

      VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
      if (session == null) {
        logger.error("Vasa session is null method cloneVirtualVolume");
        throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
      }
      logger.debug("Inside cloneVirtualVolume host GUID: " + session.getHostGuid());

      logger.debug("VasaServicePortTypeImpl: createVirtualVolume: Calling cloneVvol");
      // The provider is picked per container, and the host GUID from the session identifies the
      // requesting host.
      TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerID).cloneVirtualVolume(vvol, session.getHostGuid());

      TaskInfo taskToReturn = new TaskInfo();
      taskToReturn.setTaskId("" + task.getId());
      taskToReturn.setCancelable(Boolean.FALSE);
      taskToReturn.setName(task.getName());
      taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
      taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));

      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setProgress(task.getPercentageComplete());
      taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);
      logger.info("cloneVirtualVolume completed");
      return taskToReturn;
    } catch (VASAException ex) {
      logger.error("Exception at cloneVirtualVolume : ", ex);
      throw vasaUtil.handleVASAExceptions(ex);
    } catch (InvalidArgumentException | InvalidProfileException | InvalidSessionException | NotFoundException | StorageFaultException e) {

      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: cloneVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    }

  }

  @Override
  public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(String vvolId, long offset, long length, long chunkSizeInBytes) throws Exception {
    try {
      // The provider takes length and chunk size before offset, so keep this argument order. The
      // provider result is copied into the VASA bitmap type by bean mapping.
      return (VirtualVolumeBitmapResult)DataUtils.mapBean(
                                 storageProvider.unsharedBitmapVirtualVolume(vvolId, null, length, chunkSizeInBytes, offset, false));
    }catch (VASAException e) {
      throw vasaUtil.handleVASAExceptions(e);
    } catch (InvalidArgumentException | NotFoundException | StorageFaultException e) {
      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: allocatedBitmapVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
    }
  }

  @Override
  public TaskInfo revertVirtualVolume(String vvolId, String snapshotVvolId, String containerCookie) throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy {
    try {

      logger.info("revertVirtualVolume started for vvolId: {}, snapshotVvolId: {}", vvolId, snapshotVvolId);

      VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
      logger.info("Received revertVirtualVolume request from host ID: " + session.getHostGuid() + " with address: " + session.getClientAddress());
      // Both ids must be non-null. An empty string is not rejected here. The container cookie is
      // passed through unchecked.
      if (vvolId == null || snapshotVvolId == null) {
        logger.error("RevertVirtualVolume: vvolId or snapshotVvolId is null.");
        throw new InvalidArgumentException("vvolId or snapshotVvolId is null.");
      }
      
      // The provider is chosen by the base volume's container, not the snapshot's.
      String containerUUID = getContainerUUID(vvolId);
      
      RevertVVol revertVVolRequest = new RevertVVol();

      revertVVolRequest.setvVolUuid(vvolId);
      revertVVolRequest.setSnapshotVvolId(snapshotVvolId);
      revertVVolRequest.setContainerCookie(containerCookie);

      TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUUID).revertVvol(revertVVolRequest);
      logger.debug("VasaServicePortTypeImpl: " + "task: " + task);
      TaskInfo taskToReturn = new TaskInfo();
      taskToReturn.setTaskId("" + task.getId());
      taskToReturn.setCancelable(Boolean.FALSE);
      taskToReturn.setName(task.getName());
      taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
      taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));
      taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
      taskToReturn.setProgress(task.getPercentageComplete());
      taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);
      logger.info("revertVirtualVolume completed");
      return taskToReturn;
    } catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException | IncompatibleVolumeException e) {
      logger.error("VasaServicePortTypeImpl:: revertVirtualVolume :: raised with error : ", e);
      handleVASAExceptions(e);
      throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
    } catch (Throwable e) {
      logger.error("VasaServicePortTypeImpl:: revertVirtualVolume :: raised with error : ", e);
      throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
    }
  }

  /**
   * This always fails with NotImplemented.
   */
  @Override
  public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(String entityTypeName, List<String> entityId) throws InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {
    throw VvolErrorMapper.newNotImplementedException("Not implemented");

  }

  @Override
  public TaskInfo copyDiffsToVirtualVolume(String sourceVvolID, String baseSourceVvolID, String targetVvolID,
      String sourceVolumeDiffIDCookie)
      throws InvalidArgument, InvalidSession, PermissionDenied, IncompatibleVolume, NotFound, NotSupported, StorageFault, ResourceInUse, VasaProviderBusy, NotImplemented {
    logger.error("copyDiffsToVirtualVolume: srcVVolId: " + sourceVvolID + " ,srcBaseVVolId: " + baseSourceVvolID + " ,dstVVolId: " + targetVvolID);
    List<String> vvolIDs = new ArrayList<>();
    vvolIDs.add(sourceVvolID);
    vvolIDs.add(baseSourceVvolID);
    vvolIDs.add(targetVvolID);
    List<VVol> vvols = new ArrayList<>();
    try {
      // All three ids are fetched in one call. Any failure here is reported as the source being
      // not found, whichever id caused it.
      vvols = vmMgmtClientService.getVirtualVolumes(vvolIDs);
    } catch (Exception ex) {
      logger.error("Exception occured during fetch vvols");
      throw VvolErrorMapper.newNotFoundException("Source VVol " + sourceVvolID + " is not found.");
    }

    // The lookup ignores case. If several entries match, only the first of each is used below.
    List<VVol> baseVvol = vvols.stream().filter(vvol -> vvol.getUuid().equalsIgnoreCase(sourceVvolID)).collect(Collectors.toList());
    List<VVol> baseSrcVvol = vvols.stream().filter(vvol -> vvol.getUuid().equalsIgnoreCase(baseSourceVvolID)).collect(Collectors.toList());
    List<VVol> targetVvol = vvols.stream().filter(vvol -> vvol.getUuid().equalsIgnoreCase(targetVvolID)).collect(Collectors.toList());

    if (org.apache.commons.collections.CollectionUtils.isEmpty(baseVvol)) {
      logger.error("Source VVol " + sourceVvolID + " is not found.");
      throw VvolErrorMapper.newNotFoundException("Source VVol " + sourceVvolID + " is not found.");
    }

    if (org.apache.commons.collections.CollectionUtils.isEmpty(baseSrcVvol)) {
      logger.error("Source Base VVol " + baseSourceVvolID + " is not found.");
      throw VvolErrorMapper.newNotFoundException("Source VVol " + baseSourceVvolID + " is not found.");
    }

    if (org.apache.commons.collections.CollectionUtils.isEmpty(targetVvol)) {
      logger.error("Destination VVol " + targetVvolID + " is not found.");
      throw VvolErrorMapper.newNotFoundException("Destination VVol " + targetVvolID + " is not found.");
    }

    // Unlike the lookups above, which ignore case, this ancestor match is case-sensitive.
    if (!baseVvol.get(0).getUuid().equals(baseSrcVvol.get(0).getAncestor())) {
      throw VvolErrorMapper.newIncompatibleVolume("VVol " + sourceVvolID + " are not related with VVol  " + baseSourceVvolID);
    }

    // The base volume must be a snapshot or fast clone of the source. A null relationship passes
    // this check.
    if (baseVvol.get(0).getUuid().equals(baseSrcVvol.get(0).getAncestor()) && baseSrcVvol.get(0).getAncestorRelationship() != null
        && !baseSrcVvol.get(0).getAncestorRelationship().equals(AncestorRelationship.SNAPSHOT_OF)
        && !baseSrcVvol.get(0).getAncestorRelationship().equals(AncestorRelationship.FAST_CLONE_OF)) {
      throw VvolErrorMapper.newIncompatibleVolume("VVol " + sourceVvolID + " is neither a snapshot  nor fastClone of " + baseSourceVvolID);
    }
    
    // Reaching this line means all three volumes exist and are related. The call still always ends
    // here with NotSupported, so it never returns a task.
    throw VvolErrorMapper.newNotSupportedException("Not Supported");
  }

}

/*
 * Exposes the VASA operations as a SOAP 1.2 web-service endpoint and forwards the supported ones
 * to a VasaService held in impl. A typical forwarding method logs a start line, calls the impl
 * method of the same name with its arguments unchanged, logs completion when the call returns, and
 * hands back impl's result untouched. Some forwarding methods add a try block that rethrows the
 * operation's declared faults and turns any other exception into a StorageFault carrying only the
 * message. The others let every exception propagate as thrown. Operations that are not forwarded
 * answer at once with null, an empty list or nothing, and never touch impl. Apart from the static
 * logger, the only state is impl, which is set once by the injecting constructor and then read by
 * every forwarding call.
 */
package com.soltevo.vasa.vvol.ws.vasa3;

import com.soltevo.vasa.vvol.ws.VasaService;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.FaultDomainId;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryFaultDomainResult;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryReplicationPeerResult;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.statistics.xsd.AssociatedStatistics;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.NameValuePair;
import com.vmware.vim.vasa.data.xsd.StorageAlarm;
import com.vmware.vim.vasa.data.xsd.StorageArray;
import com.vmware.vim.vasa.data.xsd.StorageCapability;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.StorageFileSystem;
import com.vmware.vim.vasa.data.xsd.StorageLun;
import com.vmware.vim.vasa.data.xsd.StoragePort;
import com.vmware.vim.vasa.data.xsd.StorageProcessor;
import com.vmware.vim.vasa.data.xsd.UsageContext;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.BindingType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidLogin;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import vasa.vim.vmware.com._2_0.LostAlarm;
import vasa.vim.vmware.com._2_0.LostEvent;
import vasa.vim.vmware.com._2_0.NotCancellable;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.Timeout;
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

/**
 * Published by JAX-WS as the vasa3 port in the VASA 2.0 namespace over SOAP 1.2, and also
 * registered as the Spring bean vasaServicePortType3. Because endpointInterface is given, the
 * operations, parameter names and fault types come from VasaServicePortType rather than from the
 * public methods of this class.
 */
@WebService(serviceName = "Vasa3ServicePortType", portName = "vasa3", targetNamespace = "http://com.vmware.vim.vasa/2.0/", endpointInterface = "com.soltevo.vasa.vvol.ws.vasa3.VasaServicePortType")
@BindingType("http://schemas.xmlsoap.org/wsdl/soap12/")
@Service(value = "vasaServicePortType3")
public class VasaServicePortTypeImpl implements VasaServicePortType {

  /**
   * One static logger serves every instance and thread. A started line with no matching completed
   * line marks a call that threw, because the completion message is only reached after impl
   * returns.
   */
  private static final Logger logger = LogManager.getLogger(VasaServicePortTypeImpl.class);

  /**
   * Backing service that does the real work. It is package-private and not final, so code in the
   * same package can also assign it. It stays null when the no-argument constructor is used.
   */
  VasaService impl;

  /**
   * Spring injects the VasaService bean named by the qualifier vasaserviceImpl. The qualifier
   * decides which implementation this endpoint delegates to when the context holds more than one
   * VasaService bean.
   */
  @Autowired
  public VasaServicePortTypeImpl(@Qualifier("vasaserviceImpl") VasaService impl) {
    this.impl = impl;
  }

  /**
   * Leaves impl null. On such an instance, any forwarding method fails with NullPointerException.
   * Methods with a general Exception catch report that as a StorageFault, and the rest let it
   * escape unchanged.
   */
  public VasaServicePortTypeImpl() {
  }

  /**
   * Returns null without calling impl and never throws, so the declared faults are never raised
   * here.
   */
  @Override
  public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists()
      throws VasaProviderBusy, StorageFault, InvalidSession {
    return null;
  }

  /**
   * Forwards the array id to impl as received, including null or an empty string, and returns
   * impl's list of endpoint ids unchanged.
   */
  @Override
  public List<String> queryProtocolEndpointForArray(String arrayId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    logger.info("VasaPortType3: queryProtocolEndpointForArray started");

    List<String> strings;
    // The try covers only the impl call. The completion log after it therefore runs only on
    // success.
    try {
      strings = impl.queryProtocolEndpointForArray(arrayId);
    } catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound
        | InvalidSession e) {
      // The seven declared faults are rethrown with their own type, so the SOAP client receives
      // the specific fault rather than a generic one.
      throw e;
    } catch (Exception e) {
      // Any other exception, checked or unchecked, becomes a StorageFault built from its message
      // alone, without the original attached as cause. For example, an IllegalStateException("no
      // array") from impl reaches the client as StorageFault("no array"), while a NotFound keeps
      // its type. An exception with no message gives a StorageFault whose message is null.
      throw new StorageFault(e.getMessage());
    }
    logger.info("VasaServicePortType3: queryProtocolEndpointForArray completed");
    return strings;
  }

  /**
   * Ignores the requested manifests and returns an empty immutable list without calling impl. Code
   * that tries to add to the result gets UnsupportedOperationException.
   */
  @Override
  public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
      List<ArrayStatisticsManifest> arrayStatisticsManifest)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
    return List.of();
  }

  /**
   * Looks up identifiers for the given array through impl. Logging and the return both sit inside
   * the try, so the completion line appears only when impl returns normally.
   */
  @Override
  public List<String> queryUniqueIdentifiersForLuns(String arrayUniqueId)
      throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryUniqueIdentifiersForLuns started");
    try {
      List<String> strings = impl.queryUniqueIdentifiersForLuns(arrayUniqueId);
      logger.info("VasaServicePortType3: queryUniqueIdentifiersForLuns completed");
      return strings;
    } catch (StorageFault | NotFound | InvalidArgument | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Passes lastAlarmId, including null, straight to impl. This class keeps no alarm cursor of its
   * own, so the position in the alarm stream is whatever impl tracks.
   */
  @Override
  public List<StorageAlarm> getAlarms(Long lastAlarmId)
      throws LostAlarm, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: getalarms started");
    try {
      List<StorageAlarm> alarms = impl.getAlarms(lastAlarmId);
      logger.info("VasaServicePortType3: getAlarms completed");
      return alarms;
    } catch (LostAlarm | StorageFault | InvalidArgument | InvalidSession e) {
      throw e;
    }
  }

  /**
   * Forwards the file-system ids list unchanged. The returned association objects are impl's, with
   * no filtering or reordering here.
   */
  @Override
  public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(List<String> fsUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryAssociatedCapabilityForFileSystemResponse started");
    try {
      List<VasaAssociationObject> vasaAssociationObjects = impl.queryAssociatedCapabilityForFileSystem(fsUniqueId);
      logger.info("VasaServicePortType3: queryAssociatedCapabilityForFileSystem completed");
      return vasaAssociationObjects;
    } catch (NotImplemented | StorageFault | InvalidArgument | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Returns an empty immutable list for any resource ids, including unknown ones. NotFound and
   * InvalidArgument are never thrown here, and impl is not consulted.
   */
  @Override
  public List<ResourceAssociation> queryCapabilityProfileForResource(List<String> resourceId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession {
    return List.of();
  }

  /**
   * Returns a null Boolean rather than true or false, without calling impl. Java code that unboxes
   * the result would hit NullPointerException.
   */
  @Override
  public Boolean queryDRSMigrationCapabilityForPerformance(String srcUniqueId, String dstUniqueId, String entityType)
      throws StorageFault, NotFound, InvalidArgument, InvalidSession {
    return null;
  }

  /**
   * Passes the request wrapper to impl unchanged and has no try block. Every exception from impl,
   * checked or not, propagates as thrown, and the completion line is then skipped.
   */
  @Override
  public void setPEContext(SetPEContext setPEContext)
      throws NotImplemented, VasaProviderBusy, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: SetPEContext started");
    this.impl.setPEContext(setPEContext);
    logger.info("VasaServicePortType3: SetPEContext completed");
  }

  /**
   * Returns nothing, so the caller learns the outcome only from whether impl throws a fault such
   * as NotCancellable or NotFound.
   */
  @Override
  public void cancelTask(CancelTask parameters)
      throws VasaProviderBusy, InactiveProvider, NotCancellable, StorageFault, InvalidArgument, NotImplemented,
      NotFound, InvalidSession {
    logger.info("VasaServicePortType3: cancelTask started");
    this.impl.cancelTask(parameters);
    logger.info("VasaServicePortType3: cancelTask completed");
  }

  /**
   * Forwards the request wrapper with no try block. Only the start is logged, so the log shows no
   * line for a successful return.
   */
  @Override
  public void refreshCACertificatesAndCRLs(RefreshCACertificatesAndCRLs refreshCACertificatesAndCRLs)
      throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: refreshCACertificatesAndCRLs started");
    this.impl.refreshCACertificatesAndCRLs(refreshCACertificatesAndCRLs);
  }

  /**
   * Logs no start line, only completion. Faults are treated as in queryProtocolEndpointForArray:
   * the seven declared ones keep their type, and any other exception becomes StorageFault.
   */
  @Override
  public List<String> queryStorageContainerForArray(String arrayId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {

    try {
      List<String> list = impl.queryStorageContainerForArray(arrayId);
      logger.info("VasaServicePortType3: queryStorageContainerForArray completed");
      return list;
    } catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound
        | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * The start offset, segment length and chunk size go to impl exactly as given, with no range,
   * sign or zero check here, so such checks are left to impl. There is no try block, so all
   * exceptions propagate as thrown.
   */
  @Override
  public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(String vvolId, String baseVvolId,
      long segmentStartOffsetBytes, long segmentLengthBytes, long chunkSizeBytes)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, NotFound, InvalidSession, NotSupported {
    logger.info("VasaServicePortType3: unsharedBitmapVirtualVolume started");

    VirtualVolumeBitmapResult virtualVolumeBitmapResult;
    virtualVolumeBitmapResult = impl.unsharedBitmapVirtualVolume(vvolId, baseVvolId, segmentStartOffsetBytes,
        segmentLengthBytes, chunkSizeBytes);
    logger.info("VasaServicePortType3: unsharedBitmapVirtualVolume completed");
    return virtualVolumeBitmapResult;
  }

  /**
   * Passes lastEventId, including null, to impl. A LostEvent from impl reaches the caller
   * unchanged, since nothing here catches it.
   */
  @Override
  public List<StorageEvent> getEvents(Long lastEventId) throws LostEvent, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: GetEvents started");
    List<StorageEvent> events = this.impl.getEvents(lastEventId);
    logger.info("VasaServicePortType3: GetEvents completed");
    return events;
  }

  /**
   * Returns an empty immutable list for any processor ids and never calls impl.
   */
  @Override
  public List<StorageProcessor> queryStorageProcessors(List<String> spUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    return List.of();
  }

  /**
   * Deletes through impl and returns nothing, so success is signalled only by the absence of a
   * fault.
   */
  @Override
  public void deleteVirtualVolume(DeleteVirtualVolume parameters)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented,
      ResourceInUse, NotFound, InvalidSession {
    // The start log is inside the try, so a failure even there would be reported as StorageFault.
    try {
      logger.info("VasaServicePortType3: deleteVirtualVolume started");
      this.impl.deleteVirtualVolume(parameters);
      logger.info("VasaServicePortType3: deleteVirtualVolume completed");
    } catch (VasaProviderBusy | PermissionDenied | InactiveProvider | StorageFault | InvalidArgument | NotImplemented
        | ResourceInUse | NotFound | InvalidSession e) {
      // The nine declared faults, including ResourceInUse and PermissionDenied, keep their type
      // for the client.
      throw e;
    } catch (Exception e) {
      // Other exceptions are reduced to their message in a StorageFault, and the original stack
      // trace is not carried along.
      throw new StorageFault(e.getMessage());
    }

  }

  /**
   * Ignores the groups and pitName and returns null, so no TaskInfo reaches the caller and impl is
   * not called.
   */
  @Override
  public TaskInfo syncReplicationGroup(List<ReplicationGroupId> groupId, String pitName)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
    return null;
  }

  /**
   * Forwards the volume id, profile, container cookie and snapshot type unchanged and returns
   * impl's TaskInfo.
   */
  @Override
  public TaskInfo prepareToSnapshotVirtualVolume(String vvolId, StorageProfile storageProfile, String containerCookie,
      String snapType) throws InactiveProvider, SnapshotTooMany, StorageFault, OutOfResource, NotImplemented,
      InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: PrepareToSnapshotVirtualVolume started");
      TaskInfo taskInfo = impl.prepareToSnapshotVirtualVolume(vvolId, storageProfile, containerCookie, snapType);
      logger.info("VasaServicePortType3: PrepareToSnapshotVirtualVolume completed");
      return taskInfo;
    } catch (InactiveProvider | SnapshotTooMany | StorageFault | OutOfResource | NotImplemented | InvalidProfile
        | NotSupported | VasaProviderBusy | PermissionDenied | InvalidArgument | ResourceInUse | NotFound
        | InvalidSession e) {
      // All thirteen declared faults, such as SnapshotTooMany and InvalidProfile, are rethrown
      // with their own type.
      throw e;
    } catch (Exception e) {
      // Any exception outside that list becomes a StorageFault carrying only the original message.
      throw new StorageFault(e.getMessage());
    }

  }

  /**
   * Like unsharedBitmapVirtualVolume but without a chunk size. The offset and length go to impl
   * unchecked, and any exception propagates as thrown.
   */
  @Override
  public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(String vvolId, String baseVvolId,
      long segmentStartOffsetBytes, long segmentLengthBytes)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, NotFound, InvalidSession, NotSupported {
    logger.info("VasaServicePortType3: unsharedChunksVirtualVolume started");

    VirtualVolumeUnsharedChunksResult virtualVolumeUnsharedChunksResult;
    virtualVolumeUnsharedChunksResult = impl.unsharedChunksVirtualVolume(vvolId, baseVvolId, segmentStartOffsetBytes,
        segmentLengthBytes);

    logger.info("VasaServicePortType3: unsharedChunksVirtualVolume completed");
    return virtualVolumeUnsharedChunksResult;
  }

  /**
   * Asks impl for the task's state. This class records none of the TaskInfo objects it returns
   * from createVirtualVolume, cloneVirtualVolume and the other task-returning methods, so impl
   * must recognise taskId by itself.
   */
  @Override
  public TaskInfo getTaskUpdate(String taskId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    logger.info("VasaServicePortType3: getTaskUpdate started");

    TaskInfo task = this.impl.getTaskUpdate(taskId);
    logger.info("VasaServicePortType3: getTaskUpdate complete");
    return task;
  }

  /**
   * Takes no input and returns impl's catalog response object as is, with no try block.
   */
  @Override
  public QueryCatalogResponse queryCatalog()
      throws StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: queryCatalog started");
    QueryCatalogResponse response = this.impl.queryCatalog();
    logger.info("VasaServicePortType3: queryCatalog completed");
    return response;
  }

  /**
   * Hands the usage context to impl and returns its provider info unchanged. This class stores
   * nothing from the context, so any state it sets up lives in impl.
   */
  @Override
  public VasaProviderInfo setContext(UsageContext usageContext)
      throws StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: setContext started");
    VasaProviderInfo vasaProviderInfo = this.impl.setContext(usageContext);
    logger.info("VasaServicePortType3: setContext completed");
    return vasaProviderInfo;
  }

  /**
   * Returns impl's count unchanged, which may be null if impl returns null. The entityType string
   * is not validated here.
   */
  @Override
  public Integer getNumberOfEntities(String entityType)
      throws StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: getNumberOfEntities started");
    Integer numberOfEntities = impl.getNumberOfEntities(entityType);
    logger.info("VasaServicePortType3: getNumberOfEntities completed");
    return numberOfEntities;
  }

  /**
   * Passes the profile, subject and container list to impl as received, including a null or empty
   * container list, and returns impl's matches unchanged.
   */
  @Override
  public List<MatchingContainerInfo> queryMatchingContainer(StorageProfile profile, MatchingSubject subject,
      List<ContainerId> container)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile,
      InvalidSession {
    logger.info("QueryMatchingContainer: QueryMatchingContainer started");
    List<MatchingContainerInfo> matchingContainerInfos = impl.queryMatchingContainer(profile, subject, container);
    logger.info("QueryMatchingContainer: QueryMatchingContainer completed");
    return matchingContainerInfos;
  }

  /**
   * Forwards the compliance subjects list and returns impl's results in impl's order, with no try
   * block.
   */
  @Override
  public List<ComplianceResult> queryComplianceResult(List<ComplianceSubject> compliance)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession {
    logger.info("VasaServicePortType3: queryCompliance started");
    List<ComplianceResult> complianceResults = impl.queryComplianceResult(compliance);
    logger.info("VasaServicePortType3: queryCompliance completed");
    return complianceResults;

  }

  /**
   * Queries arrays through impl with both logs inside the try. The three declared faults keep
   * their type, and anything else becomes a StorageFault with the same message.
   */
  @Override
  public List<StorageArray> queryArrays(List<String> arrayUniqueId)
      throws StorageFault, InvalidArgument, InvalidSession {
    try {
      logger.info("VasaServicePortType3: queryArrays started");
      List<StorageArray> storageArrays = this.impl.queryArrays(arrayUniqueId);
      logger.info("VasaServicePortType3: queryArrays completed");
      return storageArrays;
    } catch (StorageFault | InvalidArgument | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Returns an empty immutable list for any array ids, without calling impl.
   */
  @Override
  public List<VasaAssociationObject> queryAssociatedProcessorsForArray(List<String> arrayUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    return List.of();
  }

  /**
   * Forwards the entity type string unchecked and returns impl's identifier list unchanged.
   */
  @Override
  public List<String> queryUniqueIdentifiersForEntity(String entityType)
      throws StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryUniqueIdentifiersForEntity started");
    List<String> response = impl.queryUniqueIdentifiersForEntity(entityType);
    logger.info("VasaServicePortType3: queryUniqueIdentifiersForEntity completed");
    return response;

  }

  /**
   * Updates volume metadata through impl with no return value. The eight declared faults are
   * rethrown as they are, and any other exception becomes a message-only StorageFault.
   */
  @Override
  public void updateVirtualVolumeMetaData(UpdateVirtualVolumeMetaData parameters)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented,
      NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: updateVirtualVolumeMetaData started");
      impl.updateVirtualVolumeMetaData(parameters);
      logger.info("VasaServicePortType3: updateVirtualVolumeMetaData completed");
    } catch (VasaProviderBusy | PermissionDenied | InactiveProvider | StorageFault | InvalidArgument | NotImplemented
        | NotFound | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Returns an empty immutable list even when vvolId has entries, so the caller gets no per-volume
   * status, and impl is not called.
   */
  @Override
  public List<BatchReturnStatus> bindingChangeComplete(List<String> vvolId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    return List.of();
  }

  /**
   * Forwards the endpoint ids list and returns impl's ProtocolEndpoint objects unchanged.
   */
  @Override
  public List<ProtocolEndpoint> queryProtocolEndpoint(List<String> peId)
      throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: queryProtocolEndpoint started");
    List<ProtocolEndpoint> response = impl.queryProtocolEndpoint(peId);
    logger.info("VasaServicePortType3: queryProtocolEndpoint completed");
    return response;
  }

  /**
   * Does nothing and returns normally without calling impl. activateProviderEx is the method that
   * forwards an activation to impl.
   */
  @Override
  public void activateProvider(ActivateProvider parameters) throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession {

  }

  /**
   * Forwards the volume id, offset, length and chunk size unchanged, with no check that length or
   * chunk size is positive.
   */
  @Override
  public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(String vvolId, long segmentStartOffsetBytes,
      long segmentLengthBytes, long chunkSizeBytes)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported {
    try {
      logger.info("VasaServicePortType3: allocatedBitmapVirtualVolume started");
      VirtualVolumeBitmapResult response;
      response = impl.allocatedBitmapVirtualVolume(vvolId, segmentStartOffsetBytes, segmentLengthBytes, chunkSizeBytes);
      logger.info("VasaServicePortType3: allocatedBitmapVirtualVolume completed");
      return response;
    } catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound
        | InvalidSession
        | NotSupported e) {
      // The eight declared faults, including NotSupported, keep their type.
      throw e;
    } catch (Exception e) {
      // Anything else is reported as StorageFault carrying only the message of the caught
      // exception.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Passes sizeInMB and the other arguments to impl as given, so a zero or negative size is not
   * rejected here. There is no try block, so exceptions propagate as thrown.
   */
  @Override
  public TaskInfo createVirtualVolume(String containerId, String vvolType, StorageProfile storageProfile,
      long sizeInMB, List<NameValuePair> metadata, String containerCookie)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, OutOfResource, InvalidArgument,
      NotImplemented, InvalidProfile, NotFound, InvalidSession {
    logger.info("VasaServicePortType3: CreateVirtualVolume started");
    TaskInfo virtualVolume = impl.createVirtualVolume(containerId, vvolType, storageProfile, sizeInMB, metadata, containerCookie);
    logger.info("VasaServicePortType3: CreateVirtualVolume completed");
    return virtualVolume;
  }

  /**
   * Ignores the group ids and returns null without calling impl.
   */
  @Override
  public TaskInfo reverseReplicateGroup(List<ReplicationGroupId> groupId)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
    return null;
  }

  /**
   * Returns null for any filter, without calling impl. Alarms are still delivered through
   * getAlarms, which forwards to impl.
   */
  @Override
  public AlarmResult getActiveAlarm(AlarmFilter alarmFilter)
      throws NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession {
    return null;
  }

  /**
   * Forwards the capability ids and returns impl's StorageCapability list unchanged.
   */
  @Override
  public List<StorageCapability> queryStorageCapabilities(List<String> capabilityUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryStorageCapabilities started");
    List<StorageCapability> response = impl.queryStorageCapabilities(capabilityUniqueId);
    logger.info("VasaServicePortType3: queryStorageCapabilities completed");
    return response;
  }

  /**
   * Returns null without calling impl and never throws.
   */
  @Override
  public QueryCACertificatesResponse queryCACertificates()
      throws VasaProviderBusy, StorageFault, InvalidSession {
    return null;
  }

  /**
   * Returns an empty immutable list for any profile ids, so NotFound is never raised here.
   */
  @Override
  public List<StorageProfile> queryCapabilityProfile(List<String> profileId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound, InvalidSession {
    return List.of();
  }

  /**
   * Forwards the snapshot list, timeoutMS and container cookie unchanged, so the timeout is
   * applied, if anywhere, inside impl and not by this wrapper.
   */
  @Override
  public List<BatchReturnStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfo, long timeoutMS,
      String containerCookie)
      throws TooMany, InactiveProvider, StorageFault, Timeout, NotImplemented, NotSupported, VasaProviderBusy,
      PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: SnapshotVirtualVolumeResponse started");
      List<BatchReturnStatus> response;
      response = impl.snapshotVirtualVolume(snapshotInfo, timeoutMS, containerCookie);
      logger.info("VasaServicePortType3: SnapshotVirtualVolumeResponse completed");
      return response;
    } catch (TooMany | InactiveProvider | StorageFault | Timeout | NotImplemented | NotSupported | VasaProviderBusy
        | PermissionDenied | InvalidArgument | ResourceInUse | NotFound | InvalidSession e) {
      // The twelve declared faults, among them Timeout and TooMany, are rethrown with their own
      // type.
      throw e;
    } catch (Exception e) {
      // Any other exception becomes a StorageFault with only its message.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Forwards the container ids and returns impl's StorageContainer list as is, with no try block.
   */
  @Override
  public List<StorageContainer> queryStorageContainer(List<String> containerId)
      throws NotImplemented, VasaProviderBusy, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: queryStorageContainer started");
    List<StorageContainer> response = impl.queryStorageContainer(containerId);
    logger.info("VasaServicePortType3: queryStorageContainer completed");
    return response;
  }

  /**
   * Forwards the LUN ids and returns impl's associations unchanged. Exceptions propagate as
   * thrown.
   */
  @Override
  public List<VasaAssociationObject> queryAssociatedCapabilityForLun(List<String> lunUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryAssociatedCapabilityForLun started");
    List<VasaAssociationObject> response = impl.queryAssociatedCapabilityForLun(lunUniqueId);
    logger.info("VasaServicePortType3: queryAssociatedCapabilityForLun completed");

    return response;
  }

  /**
   * Hands the volume, snapshot id and container cookie to impl and returns its TaskInfo. There is
   * no try block, so faults such as IncompatibleVolume arrive as impl throws them.
   */
  @Override
  public TaskInfo revertVirtualVolume(String vvolId, String snapshotVvolId, String containerCookie)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented,
      IncompatibleVolume, ResourceInUse, NotFound, InvalidSession, NotSupported {
    logger.info("VasaServicePortType3: RevertVirtualVolume started");
    TaskInfo taskInfo = impl.revertVirtualVolume(vvolId, snapshotVvolId, containerCookie);
    logger.info("VasaServicePortType3: RevertVirtualVolume completed");
    return taskInfo;
  }

  /**
   * Lists the current tasks for the array through impl. The seven declared faults keep their type,
   * and any other exception becomes a message-only StorageFault.
   */
  @Override
  public List<TaskInfo> getCurrentTask(String arrayId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: getCurrentTask started");
      List<TaskInfo> currentTask = this.impl.getCurrentTask(arrayId);
      logger.info("VasaServicePortType3: getCurrentTask complete");
      return currentTask;
    } catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound
        | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Returns an empty immutable list for any volume ids, without calling impl.
   */
  @Override
  public List<BatchReturnStatus> cancelBindingChange(List<String> vvolId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    return List.of();
  }

  /**
   * Returns impl's CSR response directly with no completion log. An exception from impl propagates
   * as thrown.
   */
  @Override
  public RequestCSRResponse requestCSR()
      throws VasaProviderBusy, PermissionDenied, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: requestCSR started");
    return this.impl.requestCSR();
  }

  /**
   * Forwards the volume ids, bind context and container cookie unchanged and returns impl's
   * per-volume handle results.
   */
  @Override
  public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(List<String> vvolId, String bindContext,
      String containerCookie)
      throws VasaProviderBusy, PermissionDenied, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
    try {
      logger.info("VasaServicePortType3: BindVirtualVolume started");
      List<BatchVirtualVolumeHandleResult> response;
      response = impl.bindVirtualVolume(vvolId, bindContext, containerCookie);
      logger.info("VasaServicePortType3: BindVirtualVolume completed");
      return response;
    } catch (VasaProviderBusy | PermissionDenied | TooMany | InactiveProvider | StorageFault | InvalidArgument
        | NotImplemented | InvalidSession e) {
      // The eight declared faults keep their type. Any other exception is wrapped by the catch
      // below.
      throw e;
    } catch (Exception e) {
      // A non-declared exception is reduced to its message in a StorageFault.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Returns an empty immutable list for any group ids, without calling impl.
   */
  @Override
  public List<GroupOperationResult> queryReplicationGroup(List<ReplicationGroupId> groupId) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    return List.of();
  }

  /**
   * Ignores the promote parameters and returns null, so no TaskInfo reaches the caller.
   */
  @Override
  public TaskInfo promoteReplicationGroup(PromoteParam promoteParam)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
    return null;
  }

  /**
   * Returns null for any group ids without calling impl.
   */
  @Override
  public TaskInfo prepareFailoverReplicationGroup(List<ReplicationGroupId> groupId)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
    return null;
  }

  /**
   * Forwards the LUN ids and returns impl's StorageLun list unchanged, with no try block.
   */
  @Override
  public List<StorageLun> queryStorageLuns(List<String> lunUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryStorageLuns started");
    List<StorageLun> storageLuns = impl.queryStorageLuns(lunUniqueId);
    logger.info("VasaServicePortType3: queryStorageLuns completed");
    return storageLuns;
  }

  /**
   * Forwards the source volume, target container, new profile, metadata and container cookie
   * unchanged to impl.
   */
  @Override
  public TaskInfo cloneVirtualVolume(String vvolId, String newContainerId, StorageProfile newProfile,
      List<NameValuePair> metadata, String containerCookie)
      throws InactiveProvider, OutOfResource, StorageFault, NotImplemented, InvalidProfile, NotSupported,
      VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: CloneVirtualVolume started");

      TaskInfo response;
      response = impl.cloneVirtualVolume(vvolId, newContainerId, newProfile, metadata, containerCookie);
      // Logs the whole TaskInfo through its string form at info level. A null response is logged
      // as the text null rather than causing a failure.
      logger.info("response.getReturn(): {}", response);
      logger.info("VasaServicePortType3: CloneVirtualVolume completed");
      return response;

    } catch (InactiveProvider | OutOfResource | StorageFault | NotImplemented | InvalidProfile | NotSupported
        | VasaProviderBusy
        | PermissionDenied | InvalidArgument | ResourceInUse | NotFound | InvalidSession e) {
      // The twelve declared faults are rethrown as they are.
      throw e;
    } catch (Exception e) {
      // Any other exception becomes a StorageFault with only its message.
      throw new StorageFault(e.getMessage());
    }

  }

  /**
   * Forwards the schema ids and returns impl's CapabilitySchema list unchanged.
   */
  @Override
  public List<CapabilitySchema> queryCapabilityMetadata(List<String> schemaId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound, InvalidSession {
    logger.info("VasaServicePortType3: queryCapabilityMetadata started");
    List<CapabilitySchema> response = impl.queryCapabilityMetadata(schemaId);
    logger.info("VasaServicePortType3: queryCapabilityMetadata Completed");
    return response;
  }

  /**
   * Returns null for any entity ids without calling impl.
   */
  @Override
  public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(List<String> entityId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
    return null;
  }

  /**
   * Forwards the volume ids and returns impl's VirtualVolumeInfo list as is. A TooMany from impl
   * propagates unchanged.
   */
  @Override
  public List<VirtualVolumeInfo> queryVirtualVolumeInfo(List<String> vvolId)
      throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession {
    logger.info("VasaServicePortType3: QueryVirtualVolumeInfo started");
    List<VirtualVolumeInfo> response = impl.queryVirtualVolumeInfo(vvolId);
    logger.info("VasaServicePortType3: QueryVirtualVolumeInfo completed");
    return response;
  }

  /**
   * Returns an empty immutable list for any fault domain ids.
   */
  @Override
  public List<QueryReplicationPeerResult> queryReplicationPeer(List<FaultDomainId> faultDomainId)
      throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    return List.of();
  }

  /**
   * Passes containerId and userId to impl and returns the string impl produces.
   */
  @Override
  public String setStorageContainerContext(String containerId, String userId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    logger.info("VasaServicePortType3: setStorageContainerContext started");
    String response = impl.setStorageContainerContext(containerId, userId);
    logger.info("VasaServicePortType3: setStorageContainerContext completed");
    // The returned string is written to the log at info level, after the completion line.
    logger.info("VasaServicePortType3: setStorageContainerContext response {}", response);

    return response;
  }

  /**
   * Forwards the handles and unbind context unchanged and returns impl's per-volume statuses.
   */
  @Override
  public List<BatchReturnStatus> unbindVirtualVolume(List<VirtualVolumeHandle> vvolHandle, String unbindContext)
      throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: UnBindVirtualVolume started");
      List<BatchReturnStatus> response;
      response = impl.unbindVirtualVolume(vvolHandle, unbindContext);
      logger.info("VasaServicePortType3: UnBindVirtualVolume completed");
      return response;
    } catch (VasaProviderBusy | TooMany | InactiveProvider | StorageFault | InvalidArgument | NotImplemented
        | NotFound |
        InvalidSession e) {
      // The eight declared faults keep their type. Any other exception is converted below.
      throw e;
    } catch (Exception e) {
      // A non-declared exception becomes a StorageFault carrying only its message.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Passes the provider credentials and the CA root and CRL lists to impl. This method logs
   * neither the user name nor the password.
   */
  @Override
  public VasaProviderInfo registerCACertificatesAndCRLs(String providerUserName, String providerPassword,
      List<String> caRootCert, List<String> caCRL)
      throws VasaProviderBusy, InvalidLogin, InvalidCertificate, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: registerCACertificatesAndCRLs started");
    VasaProviderInfo response = impl.registerCACertificatesAndCRLs(providerUserName, providerPassword, caRootCert,
        caCRL);
    logger.info("VasaServicePortType3: registerCACertificatesAndCRLs started");
    return response;
  }

  /**
   * Forwards the volume ids and returns impl's SpaceStats list unchanged, with no try block.
   */
  @Override
  public List<SpaceStats> spaceStatsForVirtualVolume(List<String> vvolId)
      throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession {
    logger.info("VasaServicePortType3: spaceStatsForVirtualVolume started");

    List<SpaceStats> response = impl.spaceStatsForVirtualVolume(vvolId);
    logger.info("VasaServicePortType3: spaceStatsForVirtualVolume completed");
    return response;
  }

  /**
   * Ignores the failover parameters and returns null without calling impl.
   */
  @Override
  public TaskInfo failoverReplicationGroup(FailoverParam failoverParam)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
    return null;
  }

  /**
   * Passes the fault domain ids and the immediateChildrenOnly flag straight to impl, so the depth
   * of the returned hierarchy is decided there.
   */
  @Override
  public List<QueryFaultDomainResult> queryFaultDomain(List<FaultDomainId> faultDomainId, boolean immediateChildrenOnly)
      throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: queryFaultDomain started");
    List<QueryFaultDomainResult> response = impl.queryFaultDomain(faultDomainId, immediateChildrenOnly);
    logger.info("VasaServicePortType3: queryFaultDomain completed");
    return response;
  }

  /**
   * Returns an empty immutable list for any entity type and ids. InvalidStatisticsContext is never
   * raised here.
   */
  @Override
  public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(String entityTypeName, List<String> entityId)
      throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument,
      NotImplemented, InvalidSession {
    return List.of();
  }

  /**
   * Forwards the container id and entity types and returns impl's default profiles.
   */
  @Override
  public List<DefaultProfile> queryDefaultProfileForStorageContainer(String containerId, List<String> entityType)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: queryDefaultProfileForStorageContainer started");
      List<DefaultProfile> response;
      response = impl.queryDefaultProfileForStorageContainer(containerId, entityType);
      logger.info("VasaServicePortType3: queryDefaultProfileForStorageContainer completed");
      return response;
    } catch (VasaProviderBusy | StorageFault | InvalidArgument | NotFound | InvalidSession e) {
      // The faults listed in this catch keep their type, and every other exception is handled by
      // the general catch below.
      throw e;
    } catch (Exception e) {
      // Reported as a StorageFault with only the caught exception's message.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Unbinds the listed volumes from every host through impl and returns its per-volume statuses.
   */
  @Override
  public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(List<String> vvolId)
      throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: UnbindVirtualVolumeFromAllHostResponse started");
      List<BatchReturnStatus> response;
      response = impl.unbindVirtualVolumeFromAllHost(vvolId);
      logger.info("VasaServicePortType3: UnbindVirtualVolumeFromAllHost completed");
      return response;
    } catch (VasaProviderBusy | TooMany | InactiveProvider | StorageFault | InvalidArgument | NotImplemented
        | NotFound
        | InvalidSession e) {
      // The eight declared faults are rethrown with their own type.
      throw e;
    } catch (Exception e) {
      // Other exceptions become message-only StorageFaults.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Passes the new size in MB unchanged, so whether a shrink or zero size is allowed is up to
   * impl. There is no try block.
   */
  @Override
  public TaskInfo resizeVirtualVolume(String vvolId, long sizeInMB, String containerCookie)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, OutOfResource, StorageFault, InvalidArgument,
      NotImplemented, ResourceInUse, NotFound, InvalidSession, NotSupported {
    logger.info("VasaServicePortType3: ResizeVirtualVolume started");
    TaskInfo taskInfo = impl.resizeVirtualVolume(vvolId, sizeInMB, containerCookie);
    logger.info("VasaServicePortType3: ResizeVirtualVolume completed");
    return taskInfo;
  }

  /**
   * Ignores the credentials and certificate, returns null and never calls impl.
   */
  @Override
  public VasaProviderInfo registerVASACertificate(String userName, String password, String newCertificate)
      throws InvalidLogin, InvalidCertificate, StorageFault, InvalidSession {
    return null;
  }

  /**
   * Forwards the metadata updates and container cookie and returns impl's per-volume statuses.
   */
  @Override
  public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(List<VirtualVolumeInfo> vvolInfo,
      String containerCookie)
      throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
    try {
      logger.info("VasaServicePortType3: updateVirtualVolumeMetadataEx started");
      List<BatchReturnStatus> batchReturnStatuses;
      batchReturnStatuses = impl.updateVirtualVolumeMetadataEx(vvolInfo, containerCookie);
      logger.info("VasaServicePortType3: updateVirtualVolumeMetadataEx completed");
      return batchReturnStatuses;
    } catch (VasaProviderBusy | InactiveProvider | TooMany | StorageFault | InvalidArgument | NotImplemented
        | InvalidSession e) {
      // The seven declared faults keep their type.
      throw e;
    } catch (Exception e) {
      // Any other exception becomes a StorageFault with only its message.
      throw new StorageFault(e.getMessage());
    }

  }

  /**
   * Forwards the source, source base and destination volume ids with the container cookie and
   * returns impl's TaskInfo. There is no try block, so all exceptions propagate as thrown.
   */
  @Override
  public TaskInfo copyDiffsToVirtualVolume(String srcVVolId, String srcBaseVVolId, String dstVVolId,
      String containerCookie)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, ResourceInUse, NotFound, InvalidSession, NotSupported {
    logger.info("VasaServicePortType3: copyDiffsToVirtualVolume started");
    TaskInfo task = this.impl.copyDiffsToVirtualVolume(srcVVolId, srcBaseVVolId, dstVVolId, containerCookie);
    logger.info("VasaServicePortType3: copyDiffsToVirtualVolume completed");
    return task;

  }

  /**
   * Returns an empty immutable list for any port ids.
   */
  @Override
  public List<StoragePort> queryStoragePorts(List<String> portUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    return List.of();
  }

  /**
   * Returns an empty immutable list for any pool ids.
   */
  @Override
  public List<BackingStoragePool> queryBackingStoragePools(List<String> storagePoolUniqueId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
    return List.of();
  }

  /**
   * Forwards the activation spec to impl and logs the returned TaskInfo through its string form
   * before the completion line.
   */
  @Override
  public TaskInfo activateProviderEx(ActivationSpec activationSpec)
      throws VasaProviderBusy, ActivateProviderFailed, StorageFault, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: activateProviderEx started");
    TaskInfo taskInfo = this.impl.activateProviderEx(activationSpec);
    logger.info("VasaServicePortType3: TaskInfo from impl : {}", taskInfo);
    logger.info("VasaServicePortType3: activateProviderEx completed");
    return taskInfo;
  }

  /**
   * Takes no input and returns impl's metadata response unchanged.
   */
  @Override
  public QueryResourceMetadataResponse queryResourceMetadata()
      throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: queryResourceMetadata started");
    QueryResourceMetadataResponse response = impl.queryResourceMetadata();
    logger.info("VasaServicePortType3: queryResourceMetadata completed");
    return response;
  }

  /**
   * Returns an empty immutable list for any port ids.
   */
  @Override
  public List<VasaAssociationObject> queryAssociatedLunsForPort(List<String> portUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    return List.of();
  }

  /**
   * Unpacks the wrapper into the certificate and force flag before calling impl. A null parameters
   * object therefore throws NullPointerException here, before impl runs, and with no try block it
   * escapes unwrapped.
   */
  @Override
  public void registerCASignedProviderCertificate(RegisterCASignedProviderCertificate parameters)
      throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession {
    logger.info("VasaServicePortType3: registerCASignedProviderCertificate started");
    this.impl.registerCASignedProviderCertificate(parameters.getProviderCert(), parameters.isForceApply());
    logger.info("VasaServicePortType3: registerCASignedProviderCertificate completed");

  }

  /**
   * Passes the whole request wrapper to impl. The seven declared faults keep their type, and any
   * other exception becomes a message-only StorageFault.
   */
  @Override
  public void unbindAllVirtualVolumesFromHost(UnbindAllVirtualVolumesFromHost parameters)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
    try {
      logger.info("VasaServicePortType3: unbindAllVirtualVolumesFromHost started");
      this.impl.unbindAllVirtualVolumesFromHost(parameters);
      logger.info("VasaServicePortType3: unbindAllVirtualVolumesFromHost completed");
    } catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound
        | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }

  }

  /**
   * Returns an empty immutable list and ignores both the groups and the query parameters.
   */
  @Override
  public List<GroupOperationResult> queryPointInTimeReplica(List<ReplicationGroupId> groupId,
      QueryPointInTimeReplicaParam queryParam)
      throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    return List.of();
  }

  /**
   * Does nothing and returns normally, so no fault is ever raised here.
   */
  @Override
  public void unregisterVASACertificate(UnregisterVASACertificate parameters)
      throws InvalidCertificate, StorageFault, InvalidSession {

  }

  /**
   * Does nothing and returns normally without calling impl.
   */
  @Override
  public void setStatisticsContext(SetStatisticsContext parameters)
      throws VasaProviderBusy, InvalidStatisticsContext, InactiveProvider, StorageFault, InvalidArgument,
      NotImplemented, InvalidSession {

  }

  /**
   * Returns normally without calling impl.
   */
  @Override
  public void postPolicyReconfigureNotify(PostPolicyReconfigureNotify parameters)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {

  }

  /**
   * Forwards the volume id, new profile, metadata and container cookie and returns impl's
   * TaskInfo.
   */
  @Override
  public TaskInfo fastCloneVirtualVolume(String vvolId, StorageProfile newProfile, List<NameValuePair> metadata,
      String containerCookie)
      throws InactiveProvider, SnapshotTooMany, OutOfResource, StorageFault, NotImplemented, InvalidProfile,
      NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
    try {

      logger.info("VasaServicePortType3: FastCloneVirtualVolume started");
      TaskInfo taskInfo = impl.fastCloneVirtualVolume(vvolId, newProfile, metadata, containerCookie);
      logger.info("VasaServicePortType3: FastCloneVirtualVolume completed");
      return taskInfo;
    } catch (InactiveProvider | SnapshotTooMany | OutOfResource | StorageFault | NotImplemented | InvalidProfile
        | NotSupported | VasaProviderBusy | PermissionDenied | InvalidArgument | ResourceInUse | NotFound
        | InvalidSession e) {
      // The thirteen declared faults, including SnapshotTooMany, are rethrown as they are.
      throw e;
    } catch (Exception e) {
      // Any other exception becomes a StorageFault carrying only its message.
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Ignores the test failover parameters and returns null without calling impl.
   */
  @Override
  public TaskInfo testFailoverReplicationGroupStart(FailoverParam testFailoverParam)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, InvalidArgument, NotImplemented,
      InvalidSession {
    return null;
  }

  /**
   * Passes the new profile and container cookie to impl and returns its TaskInfo. There is no try
   * block.
   */
  @Override
  public TaskInfo updateStorageProfileForVirtualVolume(String vvolId, StorageProfile newStorageProfile,
      String containerCookie)
      throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, OutOfResource, InvalidArgument,
      ResourceInUse, InvalidProfile, NotFound, InvalidSession, NotSupported {
    logger.info("VasaServicePortType3: UpdateStorageProfileForVirtualVolume started");
    TaskInfo taskInfo = impl.updateStorageProfileForVirtualVolume(vvolId, newStorageProfile, containerCookie);
    logger.info("VasaServicePortType3: UpdateStorageProfileForVirtualVolume completed");
    return taskInfo;
  }

  /**
   * Returns null, ignoring both the group ids and the force flag.
   */
  @Override
  public TaskInfo testFailoverReplicationGroupStop(List<ReplicationGroupId> groupId, boolean force)
      throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession,
      NotSupported {
    return null;
  }

  /**
   * Forwards the file-system id and returns impl's identifier list unchanged.
   */
  @Override
  public List<String> queryUniqueIdentifiersForFileSystems(String fsUniqueId)
      throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession {
    logger.info("VasaServicePortType3: queryUniqueIdentifiersForFileSystems started");
    List<String> response = impl.queryUniqueIdentifiersForFileSystems(fsUniqueId);
    logger.info("VasaServicePortType3: queryUniqueIdentifiersForFileSystems completed");
    return response;
  }

  /**
   * Forwards the device ids and returns impl's policy results. The five declared faults keep their
   * type, and any other exception becomes a StorageFault with only its message.
   */
  @Override
  public List<QueryPolicyResult> queryPolicy(List<DeviceId> deviceId)
      throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
    try {
      logger.info("VasaServicePortType3: QueryPolicy started");
      List<QueryPolicyResult> response = impl.queryPolicy(deviceId);
      logger.info("VasaServicePortType3: QueryPolicy completed");
      return response;
    } catch (NotImplemented | VasaProviderBusy | InactiveProvider | StorageFault | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Returns null for any volumes and destination host, without calling impl.
   */
  @Override
  public TaskInfo prepareForBindingChange(List<String> vvolId, String destHostId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound,
      InvalidSession {
    return null;
  }

  /**
   * Forwards the file-system ids. The four declared faults keep their type, and any other
   * exception becomes a message-only StorageFault.
   */
  @Override
  public List<StorageFileSystem> queryStorageFileSystems(List<String> fsUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    try {
      logger.info("VasaServicePortType3: queryStorageFileSystems started");
      List<StorageFileSystem> response = impl.queryStorageFileSystems(fsUniqueId);
      logger.info("VasaServicePortType3: queryStorageFileSystems completed");
      return response;
    } catch (NotImplemented | StorageFault | InvalidArgument | InvalidSession e) {
      throw e;
    } catch (Exception e) {
      throw new StorageFault(e.getMessage());
    }
  }

  /**
   * Passes the search constraints unchanged and returns impl's list of volume ids. There is no try
   * block.
   */
  @Override
  public List<String> queryVirtualVolume(List<QueryConstraint> searchConstraint)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
    logger.info("VasaServicePortType3: queryVirtualVolume started");
    List<String> response = impl.queryVirtualVolume(searchConstraint);
    logger.info("VasaServicePortType3: queryVirtualVolume completed");
    return response;
  }

  /**
   * Forwards the container id and capability profile ids and returns impl's ContainerSpaceStats
   * list as is.
   */
  @Override
  public List<ContainerSpaceStats> spaceStatsForStorageContainer(String containerId, List<String> capabilityProfileId)
      throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound,
      InvalidSession {
    logger.info("VasaServicePortType3: spaceStatsForStorageContainer started");
    List<ContainerSpaceStats> response = impl.spaceStatsForStorageContainer(containerId, capabilityProfileId);
    logger.info("VasaServicePortType3: spaceStatsForStorageContainer completed");
    return response;
  }

  /**
   * Returns an empty immutable list for any processor ids, without calling impl.
   */
  @Override
  public List<VasaAssociationObject> queryAssociatedPortsForProcessor(List<String> spUniqueId)
      throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
    return List.of();
  }

}

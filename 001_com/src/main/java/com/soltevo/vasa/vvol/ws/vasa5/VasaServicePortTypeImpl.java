/*
 * Exposes the VASA 5 SOAP port as a JAX-WS endpoint and forwards most operations to a
 * Spring-injected VasaService backend. Each forwarding method follows the same path: it logs a
 * start line, calls the same-named method on impl, logs a completion line and returns impl's
 * result unchanged. Many methods wrap that call in a try block. There, declared VASA faults are
 * rethrown as they are, and any other exception becomes a StorageFault carrying only its message.
 * The remaining operations never touch impl: they return an empty immutable list, null or 0, or do
 * nothing. The only shared state is the static logger and the impl reference, which must be set
 * through the injecting constructor before any forwarding method runs.
 */
package com.soltevo.vasa.vvol.ws.vasa5;

import com.soltevo.vasa.vvol.ws.VasaService;
import com.vmware.vim.vasa.data.migration.xsd.DiskStoragePolicyContainerMapping;
import com.vmware.vim.vasa.data.migration.xsd.MigrationPrepareParam;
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
import com.vmware.vim.vasa.data.vvol.xsd.BatchTaskInfoResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchVirtualVolumeHandleResult;
import com.vmware.vim.vasa.data.vvol.xsd.ContainerSpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.QueryConstraint;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VasaProviderEvent;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.DiscoveryFcTransport;
import com.vmware.vim.vasa.data.xsd.DiscoveryIpTransport;
import com.vmware.vim.vasa.data.xsd.DiscoverySvcInfo;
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
import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;
import com.vmware.vim.vasa.data.xsd.VasaAssociationObject;
import com.vmware.vim.vasa.data.xsd.VasaBatchSize;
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
import vasa.vim.vmware.com._2_0.xsd.CreateVirtualHost;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.MigrationCleanupAllResponse;
import vasa.vim.vmware.com._2_0.xsd.MigrationSwitchover;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import vasa.vim.vmware.com._2_0.xsd.RegisterCASignedProviderCertificate;
import vasa.vim.vmware.com._2_0.xsd.RegisterESXClientCertificates;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASAClientCertificates;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

@WebService(
		serviceName = "Vasa5ServicePortType",
		portName = "vasa5",
		targetNamespace = "http://com.vmware.vim.vasa/2.0/",
		endpointInterface = "com.soltevo.vasa.vvol.ws.vasa5.VasaServicePortType")

@BindingType("http://schemas.xmlsoap.org/wsdl/soap12/")
@Service("vasaServicePortType5")
public class VasaServicePortTypeImpl implements VasaServicePortType {

	/**
	 * Static, so all instances share one logger. In most forwarding methods the completion line
	 * comes after the impl call. A start line with no matching completion line in the log
	 * therefore means impl threw or returned abnormally for that request.
	 */
	private static final Logger logger = LogManager.getLogger(VasaServicePortTypeImpl.class);

	/**
	 * Backend that every non-stub operation calls. It is not final and is package-visible. It is
	 * assigned only by the qualified constructor, so it stays null when the no-argument
	 * constructor is used.
	 */
	VasaService impl;

	@Autowired
	public VasaServicePortTypeImpl(@Qualifier("vasa5Service") VasaService impl) {
		this.impl = impl;
	}

	/**
	 * Leaves impl null. Only the stub operations, which never read impl, can run on an instance
	 * built this way; every forwarding method needs impl to have been set first.
	 */
	public VasaServicePortTypeImpl() {
	}

	/**
	 * Stub. It returns null and never reaches impl, so a caller receives no revocation-list
	 * response object and must cope with null.
	 */
	@Override
	public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists() throws VasaProviderBusy, StorageFault, InvalidSession {
		return null;
	}

	/**
	 * Forwards arrayId to impl unchanged. The seven faults in the multi-catch are exactly the ones
	 * this method declares, so the client sees each as its own fault type. Any other exception,
	 * including unchecked ones thrown inside impl, falls through to the generic branch and is
	 * turned into a StorageFault.
	 */
	@Override
	public List<String> queryProtocolEndpointForArray(String arrayId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		logger.info("VasaPortType5: queryProtocolEndpointForArray started");

		List<String> strings;

		try {
			strings = impl.queryProtocolEndpointForArray(arrayId);
		}
		catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound |
		       InvalidSession e) {
			throw e;
		} catch (Exception e) {
			// Only e.getMessage() is copied into the new StorageFault; the original exception
			// object is not attached to it.
			throw new StorageFault(e.getMessage());
		}
		// This line is outside the try block, but it runs only when impl returned normally,
		// because both catch branches end in a throw.
		logger.info("VasaServicePortType5: queryProtocolEndpointForArray completed");
		return strings;
	}

	/**
	 * Stub. It returns an immutable empty list whatever manifests are passed in. impl is not
	 * consulted, and a caller that tries to add to the result gets UnsupportedOperationException.
	 */
	@Override
	public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(List<ArrayStatisticsManifest> arrayStatisticsManifest) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		return List.of();
	}

	/**
	 * Forwards arrayUniqueId to impl. The completion log and the return sit inside the try, so a
	 * failure skips both. Faults named in the multi-catch pass through unchanged, and any other
	 * exception is converted to a StorageFault built from its message.
	 */
	@Override
	public List<String> queryUniqueIdentifiersForLuns(String arrayUniqueId) throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryUniqueIdentifiersForLuns started");

		try {
			List<String> strings = impl.queryUniqueIdentifiersForLuns(arrayUniqueId);
			logger.info("VasaServicePortType5: queryUniqueIdentifiersForLuns completed");
			return strings;
		} catch (StorageFault |
				NotFound |
				InvalidArgument |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Passes lastAlarmId to impl exactly as received, including null, because the boxed Long is
	 * never unwrapped here. LostAlarm, StorageFault, InvalidArgument and InvalidSession reach the
	 * client as themselves, and anything else becomes a StorageFault.
	 */
	@Override
	public List<StorageAlarm> getAlarms(Long lastAlarmId) throws LostAlarm, StorageFault, InvalidArgument, InvalidSession {
		// The start message spells the operation as "getalarms" in lower case; the completion
		// message spells it "getAlarms", so a case-sensitive log search needs both spellings.
		logger.info("VasaServicePortType5: getalarms started");

		try {
			List<StorageAlarm> alarms = impl.getAlarms(lastAlarmId);
			logger.info("VasaServicePortType5: getAlarms completed");
			return alarms;
		} catch (LostAlarm | StorageFault | InvalidArgument | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Forwards the file-system identifiers list to impl as one call and returns impl's list
	 * unchanged. The four declared faults are rethrown, and any other exception is re-raised as a
	 * StorageFault with the same message.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(List<String> fsUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		// The start message names queryAssociatedCapabilityForFileSystemResponse while the
		// completion message drops the Response suffix; log searches must allow for both texts.
		logger.info("VasaServicePortType5: queryAssociatedCapabilityForFileSystemResponse started");

		try {
			List<VasaAssociationObject> vasaAssociationObjects = impl.queryAssociatedCapabilityForFileSystem(fsUniqueId);
			logger.info("VasaServicePortType5: queryAssociatedCapabilityForFileSystem completed");
			return vasaAssociationObjects;
		} catch (NotImplemented | StorageFault | InvalidArgument | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns an immutable empty list for any resource ids without calling impl, so every
	 * lookup looks like it found no associations.
	 */
	@Override
	public List<ResourceAssociation> queryCapabilityProfileForResource(List<String> resourceId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession {
		return List.of();
	}

	/**
	 * Stub. It returns a null Boolean and ignores all three arguments. A caller that auto-unboxes
	 * the result to boolean gets a NullPointerException.
	 */
	@Override
	public Boolean queryDRSMigrationCapabilityForPerformance(String srcUniqueId, String dstUniqueId, String entityType) throws StorageFault, NotFound, InvalidArgument, InvalidSession {
		return null;
	}

	/**
	 * Forwards the request wrapper to impl with no try block. impl's declared faults and any
	 * unchecked exception propagate unchanged and skip the completion log. Because the method
	 * returns nothing, success is shown only by the absence of an exception.
	 */
	@Override
	public void setPEContext(SetPEContext setPEContext) throws NotImplemented, VasaProviderBusy, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: SetPEContext started");
		impl.setPEContext(setPEContext);
		logger.info("VasaServicePortType5: SetPEContext completed");
	}

	/**
	 * Plain forwarding with no exception mapping. NotCancellable and the other declared faults
	 * come straight from impl, and an unchecked exception from impl is not converted to
	 * StorageFault here.
	 */
	@Override
	public void cancelTask(CancelTask parameters) throws VasaProviderBusy, InactiveProvider, NotCancellable, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: cancelTask started");
		impl.cancelTask(parameters);
		logger.info("VasaServicePortType5: cancelTask completed");
	}

	/**
	 * Passes the whole request wrapper to impl. Only a start line is logged, so a successful run
	 * leaves no completion entry, and a failure is visible only through the propagated exception.
	 */
	@Override
	public void refreshCACertificatesAndCRLs(RefreshCACertificatesAndCRLs refreshCACertificatesAndCRLs) throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: refreshCACertificatesAndCRLs started");
		impl.refreshCACertificatesAndCRLs(refreshCACertificatesAndCRLs);
	}

	/**
	 * Unlike most forwarding methods there is no start log, only a completion line on success. The
	 * seven declared faults are rethrown as they are, and any other exception is wrapped into a
	 * StorageFault using its message.
	 */
	@Override
	public List<String> queryStorageContainerForArray(String arrayId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		try {
			List<String> list = impl.queryStorageContainerForArray(arrayId);
			logger.info("VasaServicePortType5: queryStorageContainerForArray completed");
			return list;
		} catch (VasaProviderBusy |
				InactiveProvider |
				StorageFault |
				InvalidArgument |
				NotImplemented |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns an immutable empty list for any uuids without reading impl, so no client
	 * certificates are ever reported.
	 */
	@Override
	public List<VASAClientCertificateSpec> queryVASAClientCertificates(List<String> uuids) throws VasaProviderBusy, PermissionDenied, StorageFault, InvalidSession {
		return List.of();
	}

	/**
	 * Passes all five arguments to impl in the same order without a try block. No range checks
	 * happen here: negative or zero offsets, lengths and chunk sizes reach impl exactly as
	 * received. Any exception from impl, checked or not, propagates unchanged.
	 */
	@Override
	public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(String vvolId, String baseVvolId, long segmentStartOffsetBytes, long segmentLengthBytes, long chunkSizeBytes) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, NotFound, InvalidSession, NotSupported {
		logger.info("VasaServicePortType5: unsharedBitmapVirtualVolume started");
		VirtualVolumeBitmapResult virtualVolumeBitmapResult = impl.unsharedBitmapVirtualVolume(vvolId, baseVvolId
				, segmentStartOffsetBytes, segmentLengthBytes, chunkSizeBytes);
		logger.info("VasaServicePortType5: unsharedBitmapVirtualVolume completed");
		return virtualVolumeBitmapResult;

	}

	/**
	 * Forwards lastEventId to impl unchanged, null included. Its log lines use the
	 * VasaServicePortType3 prefix, so tracing this operation means filtering on that text rather
	 * than the 5 prefix. LostEvent and other faults propagate without mapping.
	 */
	@Override
	public List<StorageEvent> getEvents(Long lastEventId) throws LostEvent, StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType3: GetEvents started");
		List<StorageEvent> events = impl.getEvents(lastEventId);
		logger.info("VasaServicePortType3: GetEvents completed");
		return events;
	}

	/**
	 * Stub. It returns an immutable empty list for any processor ids and never calls impl.
	 */
	@Override
	public List<StorageProcessor> queryStorageProcessors(List<String> spUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		return List.of();
	}

	/**
	 * Passes the DeleteVirtualVolume wrapper to impl whole. The try block covers the start log as
	 * well, which has no effect on the result. The nine declared faults are rethrown, and any
	 * other exception becomes a StorageFault carrying only its message.
	 */
	@Override
	public void deleteVirtualVolume(DeleteVirtualVolume parameters) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, ResourceInUse, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: deleteVirtualVolume started");
			impl.deleteVirtualVolume(parameters);
			logger.info("VasaServicePortType5: deleteVirtualVolume completed");
		} catch (VasaProviderBusy |
				PermissionDenied |
				InactiveProvider |
				StorageFault |
				InvalidArgument |
				NotImplemented |
				ResourceInUse |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns null without calling impl, so no cleanup response object is produced.
	 */
	@Override
	public MigrationCleanupAllResponse migrationCleanupAll() throws VasaProviderBusy, InactiveProvider, StorageFault, NotImplemented, InvalidSession, NotSupported {
		return null;
	}

	/**
	 * Stub. It returns an immutable empty list for any task ids, so batch task polling through
	 * this operation never yields results.
	 */
	@Override
	public List<BatchTaskInfoResult> getTaskUpdateEx(List<String> taskIds) throws VasaProviderBusy, TooMany, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		return List.of();
	}

	/**
	 * Forwards the replication group list and pitName to impl unchanged and returns impl's
	 * TaskInfo. There is no exception mapping, so TooMany, OutOfResource and unchecked exceptions
	 * from impl all propagate as thrown.
	 */
	@Override
	public TaskInfo syncReplicationGroup(List<ReplicationGroupId> groupId, String pitName) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
		logger.info("VasaServicePortType5: syncReplicationGroup started");
		TaskInfo taskInfo = impl.syncReplicationGroup(groupId, pitName);
		logger.info("VasaServicePortType5: syncReplicationGroup completed");
		return taskInfo;
	}

	/**
	 * The multi-catch lists all thirteen faults this method declares, so each reaches the client
	 * with its own type. Anything else thrown from impl, typically an unchecked exception, is
	 * re-raised as a StorageFault built from the message text alone.
	 */
	@Override
	public TaskInfo prepareToSnapshotVirtualVolume(String vvolId, StorageProfile storageProfile, String containerCookie, String snapType) throws InactiveProvider, SnapshotTooMany, StorageFault, OutOfResource, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: PrepareToSnapshotVirtualVolume started");
			TaskInfo taskInfo = impl.prepareToSnapshotVirtualVolume(vvolId, storageProfile, containerCookie, snapType);
			logger.info("VasaServicePortType5: PrepareToSnapshotVirtualVolume completed");
			return taskInfo;
		} catch (InactiveProvider |
				SnapshotTooMany |
				StorageFault |
				OutOfResource |
				NotImplemented |
				InvalidProfile |
				NotSupported |
				VasaProviderBusy |
				PermissionDenied |
				InvalidArgument |
				ResourceInUse |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Same argument flow as unsharedBitmapVirtualVolume but without a chunk size. The four values
	 * go to impl in declaration order, and any failure propagates untouched because there is no
	 * try block.
	 */
	@Override
	public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(String vvolId, String baseVvolId, long segmentStartOffsetBytes, long segmentLengthBytes) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, NotFound, InvalidSession, NotSupported {
		logger.info("VasaServicePortType5: unsharedChunksVirtualVolume started");
		VirtualVolumeUnsharedChunksResult virtualVolumeUnsharedChunksResult = impl.unsharedChunksVirtualVolume(vvolId, baseVvolId, segmentStartOffsetBytes, segmentLengthBytes);
		logger.info("VasaServicePortType5: unsharedChunksVirtualVolume completed");
		return virtualVolumeUnsharedChunksResult;
	}

	/**
	 * Returns whatever TaskInfo impl produces for taskId, null included, with no mapping of
	 * exceptions. The completion message uses the word "complete" rather than "completed".
	 */
	@Override
	public TaskInfo getTaskUpdate(String taskId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: getTaskUpdate started");
		TaskInfo task = impl.getTaskUpdate(taskId);
		logger.info("VasaServicePortType5: getTaskUpdate complete");
		return task;
	}

	/**
	 * Takes no arguments and returns impl's catalog response directly. StorageFault and
	 * InvalidSession, as well as any unchecked exception, propagate from impl unchanged.
	 */
	@Override
	public QueryCatalogResponse queryCatalog() throws StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: queryCatalog started");
		QueryCatalogResponse response = impl.queryCatalog();
		logger.info("VasaServicePortType5: queryCatalog completed");
		return response;
	}

	/**
	 * Passes the UsageContext to impl and returns the resulting VasaProviderInfo unchanged.
	 * Failures skip the completion log and propagate without wrapping.
	 */
	@Override
	public VasaProviderInfo setContext(UsageContext usageContext) throws StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: setContext started");
		VasaProviderInfo vasaProviderInfo = impl.setContext(usageContext);
		logger.info("VasaServicePortType5: setContext completed");
		return vasaProviderInfo;
	}

	/**
	 * Returns impl's Integer as received; a null from impl stays null here, and no unboxing takes
	 * place in this method.
	 */
	@Override
	public Integer getNumberOfEntities(String entityType) throws StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: getNumberOfEntities started");
		Integer numberOfEntities = impl.getNumberOfEntities(entityType);
		logger.info("VasaServicePortType5: getNumberOfEntities completed");
		return numberOfEntities;
	}

	/**
	 * Passes profile, subject and container list to impl in the same order. Both log lines use the
	 * prefix "QueryMatchingContainer" instead of the port name. There is no exception mapping.
	 */
	@Override
	public List<MatchingContainerInfo> queryMatchingContainer(StorageProfile profile, MatchingSubject subject, List<ContainerId> container) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidProfile, InvalidSession {
		logger.info("QueryMatchingContainer: QueryMatchingContainer started");
		List<MatchingContainerInfo> matchingContainerInfos = impl.queryMatchingContainer(profile, subject, container);
		logger.info("QueryMatchingContainer: QueryMatchingContainer completed");
		return matchingContainerInfos;
	}

	/**
	 * Forwards the compliance subjects as one list and returns impl's results unchanged. The log
	 * text says queryCompliance, not queryComplianceResult.
	 */
	@Override
	public List<ComplianceResult> queryComplianceResult(List<ComplianceSubject> compliance) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: queryCompliance started");
		List<ComplianceResult> complianceResults = impl.queryComplianceResult(compliance);
		logger.info("VasaServicePortType5: queryCompliance completed");
		return complianceResults;
	}

	/**
	 * Stub. It returns null for any migrationId without calling impl, so no migration task is ever
	 * reported.
	 */
	@Override
	public TaskInfo migrationComplete(String migrationId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported {
		return null;
	}

	/**
	 * Empty body. It completes normally without calling impl, so a caller sees success even though
	 * nothing is done.
	 */
	@Override
	public void removeVirtualHost() throws NotImplemented, PermissionDenied, StorageFault, InvalidSession {
	}

	/**
	 * Its log lines use the VasaServicePortType3 prefix. StorageFault, InvalidArgument and
	 * InvalidSession, the three faults this method declares, pass through unchanged, and any other
	 * exception is re-raised as a StorageFault from its message.
	 */
	@Override
	public List<StorageArray> queryArrays(List<String> arrayUniqueId) throws StorageFault, InvalidArgument, InvalidSession {
		try {
			logger.info("VasaServicePortType3: queryArrays started");
			List<StorageArray> storageArrays = impl.queryArrays(arrayUniqueId);
			logger.info("VasaServicePortType3: queryArrays completed");
			return storageArrays;
		} catch (StorageFault | InvalidArgument | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}


	}

	/**
	 * Stub. It returns an immutable empty list for any array ids without consulting impl.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedProcessorsForArray(List<String> arrayUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		return List.of();
	}

	/**
	 * Forwards entityType to impl and returns its identifier list unchanged. Exceptions propagate
	 * without mapping and skip the completion log.
	 */
	@Override
	public List<String> queryUniqueIdentifiersForEntity(String entityType) throws StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryUniqueIdentifiersForEntity started");
		List<String> response = impl.queryUniqueIdentifiersForEntity(entityType);
		logger.info("VasaServicePortType5: queryUniqueIdentifiersForEntity completed");
		return response;
	}

	/**
	 * Passes the UpdateVirtualVolumeMetaData wrapper to impl whole. The eight declared faults are
	 * rethrown as they are, and any other exception becomes a StorageFault carrying its message.
	 */
	@Override
	public void updateVirtualVolumeMetaData(UpdateVirtualVolumeMetaData parameters) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: updateVirtualVolumeMetaData started");
			impl.updateVirtualVolumeMetaData(parameters);
			logger.info("VasaServicePortType5: updateVirtualVolumeMetaData completed");
		} catch (VasaProviderBusy |
				PermissionDenied |
				InactiveProvider |
				StorageFault |
				InvalidArgument |
				NotImplemented |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns an immutable empty list, so no per-volume status is reported for any
	 * vvolId.
	 */
	@Override
	public List<BatchReturnStatus> bindingChangeComplete(List<String> vvolId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		return List.of();
	}

	/**
	 * Forwards the protocol endpoint ids to impl and returns its list unchanged. There is no try
	 * block, so faults and unchecked exceptions propagate as thrown.
	 */
	@Override
	public List<ProtocolEndpoint> queryProtocolEndpoint(List<String> peId) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: queryProtocolEndpoint started");
		List<ProtocolEndpoint> response = impl.queryProtocolEndpoint(peId);
		logger.info("VasaServicePortType5: queryProtocolEndpoint completed");
		return response;
	}

	/**
	 * Stub. It returns null and ignores the certificate spec and both credential arguments; impl
	 * is never called.
	 */
	@Override
	public VasaProviderInfo registerVCClientCertificate(VASAClientCertificateSpec vcCertificateSpec, String providerUserName, String providerPassword) throws VasaProviderBusy, InvalidLogin, InvalidCertificate, PermissionDenied, InvalidSession {
		return null;
	}

	/**
	 * Empty body. It returns normally without calling impl; activateProviderEx is the variant that
	 * forwards to impl.
	 */
	@Override
	public void activateProvider(ActivateProvider parameters) throws VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession {
	}

	/**
	 * Stub. It returns null for any prepare parameters and migrationId.
	 */
	@Override
	public TaskInfo migrationPrepare(MigrationPrepareParam migrationPrepareParam, String migrationId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported {
		return null;
	}

	/**
	 * Passes vvolId and the three sizes to impl in order, with no range checks here. The eight
	 * declared faults, NotSupported among them, reach the client unchanged, and other exceptions
	 * are re-raised as StorageFault with the same message.
	 */
	@Override
	public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(String vvolId, long segmentStartOffsetBytes, long segmentLengthBytes, long chunkSizeBytes) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported {
		try {
			logger.info("VasaServicePortType5: allocatedBitmapVirtualVolume started");
			VirtualVolumeBitmapResult response = impl.allocatedBitmapVirtualVolume(vvolId, segmentStartOffsetBytes, segmentLengthBytes, chunkSizeBytes);
			logger.info("VasaServicePortType5: allocatedBitmapVirtualVolume completed");
			return response;
		} catch (VasaProviderBusy |
				InactiveProvider |
				StorageFault |
				InvalidArgument |
				NotImplemented |
				NotFound |
				InvalidSession |
				NotSupported e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Forwards all six arguments to impl in declaration order. sizeInMB and the metadata list are
	 * passed through as received, and there is no exception mapping.
	 */
	@Override
	public TaskInfo createVirtualVolume(String containerId, String vvolType, StorageProfile storageProfile, long sizeInMB, List<NameValuePair> metadata, String containerCookie) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, OutOfResource, InvalidArgument, NotImplemented, InvalidProfile, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: CreateVirtualVolume started");
		TaskInfo virtualVolume = impl.createVirtualVolume(containerId, vvolType, storageProfile, sizeInMB, metadata, containerCookie);
		logger.info("VasaServicePortType5: CreateVirtualVolume completed");
		return virtualVolume;
	}

	/**
	 * Empty body. It completes normally without calling impl, whatever the request holds.
	 */
	@Override
	public void unregisterVASAClientCertificates(UnregisterVASAClientCertificates parameters) throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession {
	}


	/**
	 * Empty body. The request is ignored and the method returns normally.
	 */
	@Override
	public void registerESXClientCertificates(RegisterESXClientCertificates parameters) throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession {
	}

	/**
	 * Stub. It returns null for any replication groups.
	 */
	@Override
	public TaskInfo reverseReplicateGroup(List<ReplicationGroupId> groupId) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
		return null;
	}

	/**
	 * Stub. It returns null and ignores the alarm filter.
	 */
	@Override
	public AlarmResult getActiveAlarm(AlarmFilter alarmFilter) throws NotImplemented, VasaProviderBusy, StorageFault, InvalidArgument, InvalidSession {
		return null;
	}

	/**
	 * Forwards the capability ids to impl and returns its list unchanged. Exceptions propagate
	 * without wrapping.
	 */
	@Override
	public List<StorageCapability> queryStorageCapabilities(List<String> capabilityUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryStorageCapabilities started");
		List<StorageCapability> response = impl.queryStorageCapabilities(capabilityUniqueId);
		logger.info("VasaServicePortType5: queryStorageCapabilities completed");
		return response;
	}

	/**
	 * Stub. It returns null without calling impl.
	 */
	@Override
	public QueryCACertificatesResponse queryCACertificates() throws VasaProviderBusy, StorageFault, InvalidSession {
		return null;
	}

	/**
	 * Returns 0 and ignores all four arguments; impl is not called.
	 */
	@Override
	public int masterMethod7(VASAClientCertificateSpec certificateSpec, VasaBatchSize batchSize, BatchTaskInfoResult taskInfoResult, VasaProviderEvent providerEvent) {
		return 0;
	}

	/**
	 * Returns 0 and ignores all three arguments; impl is not called.
	 */
	@Override
	public int masterMethod6(DiscoveryFcTransport fcTransport, DiscoveryIpTransport ipTransport, DiscoverySvcInfo svcInfo) {
		return 0;
	}

	/**
	 * Stub. It returns an immutable empty list for any profile ids.
	 */
	@Override
	public List<StorageProfile> queryCapabilityProfile(List<String> profileId) throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound, InvalidSession {
		return List.of();
	}

	/**
	 * Forwards the whole snapshot batch, timeoutMS and containerCookie to impl in one call. The
	 * twelve faults in the multi-catch are exactly the declared set, including Timeout, so each
	 * reaches the client as its own type. Any other exception is converted to StorageFault.
	 */
	@Override
	public List<BatchReturnStatus> snapshotVirtualVolume(List<VirtualVolumeInfo> snapshotInfo, long timeoutMS, String containerCookie) throws TooMany, InactiveProvider, StorageFault, Timeout, NotImplemented, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: SnapshotVirtualVolumeResponse started");
			List<BatchReturnStatus> response = impl.snapshotVirtualVolume(snapshotInfo, timeoutMS, containerCookie);
			logger.info("VasaServicePortType5: SnapshotVirtualVolumeResponse completed");
			return response;
		} catch (TooMany | InactiveProvider | StorageFault | Timeout | NotImplemented | NotSupported |
				VasaProviderBusy | PermissionDenied | InvalidArgument | ResourceInUse | NotFound | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Forwards the container ids and returns impl's containers unchanged. There is no exception
	 * mapping.
	 */
	@Override
	public List<StorageContainer> queryStorageContainer(List<String> containerId) throws NotImplemented, VasaProviderBusy, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: queryStorageContainer started");
		List<StorageContainer> response = impl.queryStorageContainer(containerId);
		logger.info("VasaServicePortType5: queryStorageContainer completed");
		return response;
	}

	/**
	 * Forwards the LUN ids to impl and returns its association list as received.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedCapabilityForLun(List<String> lunUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryAssociatedCapabilityForLun started");
		List<VasaAssociationObject> response = impl.queryAssociatedCapabilityForLun(lunUniqueId);
		logger.info("VasaServicePortType5: queryAssociatedCapabilityForLun completed");
		return response;
	}

	/**
	 * Passes vvolId, snapshotVvolId and containerCookie to impl in that order and returns its
	 * TaskInfo. Failures propagate without mapping.
	 */
	@Override
	public TaskInfo revertVirtualVolume(String vvolId, String snapshotVvolId, String containerCookie) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, ResourceInUse, NotFound, InvalidSession, NotSupported {
		logger.info("VasaServicePortType5: RevertVirtualVolume started");
		TaskInfo taskInfo = impl.revertVirtualVolume(vvolId, snapshotVvolId, containerCookie);
		logger.info("VasaServicePortType5: RevertVirtualVolume completed");
		return taskInfo;
	}

	/**
	 * Its log lines use the VasaServicePortType3 prefix and the word "complete". The seven
	 * declared faults are rethrown, and other exceptions become StorageFault from their message.
	 */
	@Override
	public List<TaskInfo> getCurrentTask(String arrayId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType3: getCurrentTask started");
			List<TaskInfo> currentTask = impl.getCurrentTask(arrayId);
			logger.info("VasaServicePortType3: getCurrentTask complete");
			return currentTask;
		} catch (VasaProviderBusy | InactiveProvider | StorageFault | InvalidArgument | NotImplemented | NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns an immutable empty list for any volume ids.
	 */
	@Override
	public List<BatchReturnStatus> cancelBindingChange(List<String> vvolId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		return List.of();
	}

	/**
	 * Returns impl's response straight from the return statement, so only a start line is logged.
	 * Any exception from impl propagates without wrapping.
	 */
	@Override
	public RequestCSRResponse requestCSR() throws VasaProviderBusy, PermissionDenied, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: requestCSR started");
		return impl.requestCSR();
	}

	/**
	 * Forwards the volume ids, bindContext and containerCookie to impl in one call. The eight
	 * declared faults are rethrown unchanged, and any other exception becomes a StorageFault
	 * carrying only its message.
	 */
	@Override
	public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(List<String> vvolId, String bindContext, String containerCookie) throws VasaProviderBusy, PermissionDenied, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		try {
			logger.info("VasaServicePortType5: BindVirtualVolume started");
			List<BatchVirtualVolumeHandleResult> response = impl.bindVirtualVolume(vvolId, bindContext, containerCookie);
			logger.info("VasaServicePortType5: BindVirtualVolume completed");
			return response;
		} catch (VasaProviderBusy | PermissionDenied | TooMany | InactiveProvider | StorageFault | InvalidArgument |
				NotImplemented | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns an immutable empty list for any group ids.
	 */
	@Override
	public List<GroupOperationResult> queryReplicationGroup(List<ReplicationGroupId> groupId) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		return List.of();
	}

	/**
	 * Empty body. The request is ignored and the method returns normally.
	 */
	@Override
	public void createVirtualHost(CreateVirtualHost parameters) throws NotImplemented, InvalidLogin, PermissionDenied, StorageFault {
	}

	/**
	 * Stub. It returns null for any promote parameters.
	 */
	@Override
	public TaskInfo promoteReplicationGroup(PromoteParam promoteParam) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
		return null;
	}

	/**
	 * Stub. It returns null for any group list.
	 */
	@Override
	public TaskInfo prepareFailoverReplicationGroup(List<ReplicationGroupId> groupId) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
		return null;
	}

	/**
	 * Forwards the LUN ids to impl and returns its list unchanged. Exceptions are not mapped.
	 */
	@Override
	public List<StorageLun> queryStorageLuns(List<String> lunUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryStorageLuns started");
		List<StorageLun> storageLuns = impl.queryStorageLuns(lunUniqueId);
		logger.info("VasaServicePortType5: queryStorageLuns completed");
		return storageLuns;
	}

	/**
	 * Passes the five arguments to impl in order and logs the returned TaskInfo before the
	 * completion line. All twelve declared faults are rethrown as they are, and any other
	 * exception is re-raised as a StorageFault from its message.
	 */
	@Override
	public TaskInfo cloneVirtualVolume(String vvolId, String newContainerId, StorageProfile newProfile, List<NameValuePair> metadata, String containerCookie) throws InactiveProvider, OutOfResource, StorageFault, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: CloneVirtualVolume started");
			TaskInfo response = impl.cloneVirtualVolume(vvolId, newContainerId, newProfile, metadata, containerCookie);
			// Log4j fills the {} placeholder from response.toString() only when info logging is
			// enabled. The text "response.getReturn()" in the message is literal; no such method
			// is called.
			logger.info("response.getReturn(): {}", response);
			logger.info("VasaServicePortType5: CloneVirtualVolume completed");
			return response;
		} catch (InactiveProvider |
				OutOfResource |
				StorageFault |
				NotImplemented |
				InvalidProfile |
				NotSupported |
				VasaProviderBusy |
				PermissionDenied |
				InvalidArgument |
				ResourceInUse |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns null for any migrationId.
	 */
	@Override
	public TaskInfo migrationCancel(String migrationId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported {
		return null;
	}

	/**
	 * Forwards the schema ids to impl and returns its capability schemas unchanged. The completion
	 * message is capitalised as "Completed".
	 */
	@Override
	public List<CapabilitySchema> queryCapabilityMetadata(List<String> schemaId) throws VasaProviderBusy, InactiveProvider, StorageFault, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: queryCapabilityMetadata started");
		List<CapabilitySchema> response = impl.queryCapabilityMetadata(schemaId);
		logger.info("VasaServicePortType5: queryCapabilityMetadata Completed");
		return response;
	}

	/**
	 * Stub. It returns null for any entity ids without calling impl.
	 */
	@Override
	public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(List<String> entityId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		return null;
	}

	/**
	 * Forwards the volume ids to impl as one list and returns its info list as received. TooMany
	 * and other faults propagate without mapping.
	 */
	@Override
	public List<VirtualVolumeInfo> queryVirtualVolumeInfo(List<String> vvolId) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession {
		logger.info("VasaServicePortType5: QueryVirtualVolumeInfo started");
		List<VirtualVolumeInfo> response = impl.queryVirtualVolumeInfo(vvolId);
		logger.info("VasaServicePortType5: QueryVirtualVolumeInfo completed");
		return response;
	}

	/**
	 * Stub. It returns an immutable empty list for any fault domain ids.
	 */
	@Override
	public List<QueryReplicationPeerResult> queryReplicationPeer(List<FaultDomainId> faultDomainId) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		return List.of();
	}

	/**
	 * Passes containerId and userId to impl and logs the returned string after the completion
	 * line, so the context value appears in the info log.
	 */
	@Override
	public String setStorageContainerContext(String containerId, String userId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: setStorageContainerContext started");
		String response = impl.setStorageContainerContext(containerId, userId);
		logger.info("VasaServicePortType5: setStorageContainerContext completed");
		logger.info("VasaServicePortType5: setStorageContainerContext response {}", response);
		return response;
	}

	/**
	 * Forwards the handle list and unbindContext to impl in one call. The eight declared faults
	 * reach the client unchanged, and anything else becomes a StorageFault with the original
	 * message.
	 */
	@Override
	public List<BatchReturnStatus> unbindVirtualVolume(List<VirtualVolumeHandle> vvolHandle, String unbindContext) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: UnBindVirtualVolume started");
			List<BatchReturnStatus> response = impl.unbindVirtualVolume(vvolHandle, unbindContext);
			logger.info("VasaServicePortType5: UnBindVirtualVolume completed");
			return response;
		} catch (VasaProviderBusy |
				TooMany |
				InactiveProvider |
				StorageFault |
				InvalidArgument |
				NotImplemented |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Passes the user name, password and both certificate lists to impl unchanged. Neither
	 * credential is logged here. Failures propagate without wrapping.
	 */
	@Override
	public VasaProviderInfo registerCACertificatesAndCRLs(String providerUserName, String providerPassword, List<String> caRootCert, List<String> caCRL) throws VasaProviderBusy, InvalidLogin, InvalidCertificate, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: registerCACertificatesAndCRLs started");
		VasaProviderInfo response = impl.registerCACertificatesAndCRLs(providerUserName, providerPassword, caRootCert,
				caCRL);
		logger.info("VasaServicePortType5: registerCACertificatesAndCRLs completed");
		return response;
	}

	/**
	 * Forwards the volume ids to impl and returns its space statistics unchanged.
	 */
	@Override
	public List<SpaceStats> spaceStatsForVirtualVolume(List<String> vvolId) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, NotImplemented, InvalidSession {
		logger.info("VasaServicePortType5: spaceStatsForVirtualVolume started");
		List<SpaceStats> response = impl.spaceStatsForVirtualVolume(vvolId);
		logger.info("VasaServicePortType5: spaceStatsForVirtualVolume completed");
		return response;
	}

	/**
	 * Stub. It returns null for any failover parameters.
	 */
	@Override
	public TaskInfo failoverReplicationGroup(FailoverParam failoverParam) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession {
		return null;
	}

	/**
	 * Stub. It returns an immutable empty list and ignores immediateChildrenOnly.
	 */
	@Override
	public List<QueryFaultDomainResult> queryFaultDomain(List<FaultDomainId> faultDomainId, boolean immediateChildrenOnly) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		return List.of();
	}

	/**
	 * Stub. It returns an immutable empty list for any entity type and ids.
	 */
	@Override
	public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(String entityTypeName, List<String> entityId) throws VasaProviderBusy, InvalidStatisticsContext, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		return List.of();
	}

	/**
	 * Passes containerId and the entity type list to impl. The faults named in the multi-catch are
	 * rethrown unchanged, and any other exception becomes a StorageFault built from its message.
	 */
	@Override
	public List<DefaultProfile> queryDefaultProfileForStorageContainer(String containerId, List<String> entityType) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: queryDefaultProfileForStorageContainer started");
			List<DefaultProfile> response = impl.queryDefaultProfileForStorageContainer(containerId, entityType);
			logger.info("VasaServicePortType5: queryDefaultProfileForStorageContainer completed");
			return response;
		} catch (VasaProviderBusy | StorageFault | InvalidArgument | NotFound | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Forwards the volume ids to impl in one call. The start message names
	 * UnbindVirtualVolumeFromAllHostResponse while the completion message does not. The eight
	 * declared faults pass through, and anything else is converted to StorageFault.
	 */
	@Override
	public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(List<String> vvolId) throws VasaProviderBusy, TooMany, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: UnbindVirtualVolumeFromAllHostResponse started");
			List<BatchReturnStatus> response = impl.unbindVirtualVolumeFromAllHost(vvolId);
			logger.info("VasaServicePortType5: UnbindVirtualVolumeFromAllHost completed");
			return response;
		} catch (VasaProviderBusy | TooMany | InactiveProvider | StorageFault | InvalidArgument | NotImplemented |
				NotFound | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Passes vvolId, sizeInMB and containerCookie to impl in order. The new size is not checked
	 * here, and exceptions propagate without mapping.
	 */
	@Override
	public TaskInfo resizeVirtualVolume(String vvolId, long sizeInMB, String containerCookie) throws VasaProviderBusy, PermissionDenied, InactiveProvider, OutOfResource, StorageFault, InvalidArgument, NotImplemented, ResourceInUse, NotFound, InvalidSession, NotSupported {
		logger.info("VasaServicePortType5: ResizeVirtualVolume started");
		TaskInfo taskInfo = impl.resizeVirtualVolume(vvolId, sizeInMB, containerCookie);
		logger.info("VasaServicePortType5: ResizeVirtualVolume completed");
		return taskInfo;
	}

	/**
	 * Stub. It returns null and ignores the credentials and certificate.
	 */
	@Override
	public VasaProviderInfo registerVASACertificate(String userName, String password, String newCertificate) throws InvalidLogin, InvalidCertificate, StorageFault, InvalidSession {
		return null;
	}

	/**
	 * Forwards the info list and containerCookie to impl in one call. The seven declared faults
	 * are rethrown, and other exceptions become StorageFault carrying their message.
	 */
	@Override
	public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(List<VirtualVolumeInfo> vvolInfo, String containerCookie) throws VasaProviderBusy, InactiveProvider, TooMany, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		try {
			logger.info("VasaServicePortType5: updateVirtualVolumeMetadataEx started");
			List<BatchReturnStatus> batchReturnStatuses = impl.updateVirtualVolumeMetadataEx(vvolInfo, containerCookie);
			logger.info("VasaServicePortType5: updateVirtualVolumeMetadataEx completed");
			return batchReturnStatuses;
		} catch (VasaProviderBusy | InactiveProvider | TooMany | StorageFault | InvalidArgument | NotImplemented |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Passes the source, source base and destination ids plus containerCookie to impl in that
	 * order and returns its TaskInfo. Failures propagate unchanged.
	 */
	@Override
	public TaskInfo copyDiffsToVirtualVolume(String srcVVolId, String srcBaseVVolId, String dstVVolId, String containerCookie) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, IncompatibleVolume, ResourceInUse, NotFound, InvalidSession, NotSupported {
		logger.info("VasaServicePortType5: copyDiffsToVirtualVolume started");
		TaskInfo task = impl.copyDiffsToVirtualVolume(srcVVolId, srcBaseVVolId, dstVVolId, containerCookie);
		logger.info("VasaServicePortType5: copyDiffsToVirtualVolume completed");
		return task;
	}

	/**
	 * Stub. It returns an immutable empty list for any port ids.
	 */
	@Override
	public List<StoragePort> queryStoragePorts(List<String> portUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		return List.of();
	}

	/**
	 * Stub. It returns an immutable empty list for any pool ids.
	 */
	@Override
	public List<BackingStoragePool> queryBackingStoragePools(List<String> storagePoolUniqueId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		return List.of();
	}

	/**
	 * Forwards the ActivationSpec to impl and logs the returned TaskInfo through its toString
	 * before the completion line. ActivateProviderFailed and other exceptions propagate without
	 * mapping.
	 */
	@Override
	public TaskInfo activateProviderEx(ActivationSpec activationSpec) throws VasaProviderBusy, ActivateProviderFailed, StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: activateProviderEx started");
		TaskInfo taskInfo = impl.activateProviderEx(activationSpec);
		logger.info("VasaServicePortType5: TaskInfo from impl : {}", taskInfo);
		logger.info("VasaServicePortType5: activateProviderEx completed");
		return taskInfo;
	}

	/**
	 * Takes no arguments and returns impl's metadata response directly. Exceptions are not
	 * wrapped.
	 */
	@Override
	public QueryResourceMetadataResponse queryResourceMetadata() throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: queryResourceMetadata started");
		QueryResourceMetadataResponse response = impl.queryResourceMetadata();
		logger.info("VasaServicePortType5: queryResourceMetadata completed");
		return response;
	}

	/**
	 * Stub. It returns an immutable empty list for any port ids.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedLunsForPort(List<String> portUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		return List.of();
	}

	/**
	 * Unlike the other void forwarders, this one unpacks the wrapper: it passes getProviderCert()
	 * and the isForceApply() flag to impl as two separate arguments. A null parameters object
	 * makes the getter call throw before impl is reached.
	 */
	@Override
	public void registerCASignedProviderCertificate(RegisterCASignedProviderCertificate parameters) throws VasaProviderBusy, InvalidCertificate, PermissionDenied, StorageFault, InvalidSession {
		logger.info("VasaServicePortType5: registerCASignedProviderCertificate started");
		impl.registerCASignedProviderCertificate(parameters.getProviderCert(), parameters.isForceApply());
		logger.info("VasaServicePortType5: registerCASignedProviderCertificate completed");
	}

	/**
	 * Passes the UnbindAllVirtualVolumesFromHost wrapper to impl whole. The seven declared faults
	 * are rethrown unchanged, and any other exception is converted to StorageFault with the same
	 * message.
	 */
	@Override
	public void unbindAllVirtualVolumesFromHost(UnbindAllVirtualVolumesFromHost parameters) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: unbindAllVirtualVolumesFromHost started");
			impl.unbindAllVirtualVolumesFromHost(parameters);
			logger.info("VasaServicePortType5: unbindAllVirtualVolumesFromHost completed");
		} catch (VasaProviderBusy |
				InactiveProvider |
				StorageFault |
				InvalidArgument |
				NotImplemented |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns an immutable empty list for any groups and query parameters.
	 */
	@Override
	public List<GroupOperationResult> queryPointInTimeReplica(List<ReplicationGroupId> groupId, QueryPointInTimeReplicaParam queryParam) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		return List.of();
	}

	/**
	 * Empty body. The request is ignored and the method returns normally.
	 */
	@Override
	public void unregisterVASACertificate(UnregisterVASACertificate parameters) throws InvalidCertificate, StorageFault, InvalidSession {
	}

	/**
	 * Empty body. It accepts any statistics context and returns without calling impl.
	 */
	@Override
	public void setStatisticsContext(SetStatisticsContext parameters) throws VasaProviderBusy, InvalidStatisticsContext, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
	}

	/**
	 * Empty body. The notification is accepted and dropped.
	 */
	@Override
	public void postPolicyReconfigureNotify(PostPolicyReconfigureNotify parameters) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
	}

	/**
	 * Forwards vvolId, the new profile, metadata and containerCookie to impl in order. All
	 * thirteen declared faults, including SnapshotTooMany, reach the client unchanged, and any
	 * other exception is re-raised as a StorageFault from its message.
	 */
	@Override
	public TaskInfo fastCloneVirtualVolume(String vvolId, StorageProfile newProfile, List<NameValuePair> metadata, String containerCookie) throws InactiveProvider, SnapshotTooMany, OutOfResource, StorageFault, NotImplemented, InvalidProfile, NotSupported, VasaProviderBusy, PermissionDenied, InvalidArgument, ResourceInUse, NotFound, InvalidSession {
		try {
			logger.info("VasaServicePortType5: FastCloneVirtualVolume started");
			TaskInfo taskInfo = impl.fastCloneVirtualVolume(vvolId, newProfile, metadata, containerCookie);
			logger.info("VasaServicePortType5: FastCloneVirtualVolume completed");
			return taskInfo;
		} catch (InactiveProvider |
				SnapshotTooMany |
				OutOfResource |
				StorageFault |
				NotImplemented |
				InvalidProfile |
				NotSupported |
				VasaProviderBusy |
				PermissionDenied |
				InvalidArgument |
				ResourceInUse |
				NotFound |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns null for any test failover parameters.
	 */
	@Override
	public TaskInfo testFailoverReplicationGroupStart(FailoverParam testFailoverParam) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		return null;
	}

	/**
	 * Passes vvolId, the new profile and containerCookie to impl and returns its TaskInfo. There
	 * is no exception mapping.
	 */
	@Override
	public TaskInfo updateStorageProfileForVirtualVolume(String vvolId, StorageProfile newStorageProfile, String containerCookie) throws VasaProviderBusy, PermissionDenied, InactiveProvider, StorageFault, OutOfResource, InvalidArgument, ResourceInUse, InvalidProfile, NotFound, InvalidSession, NotSupported {
		logger.info("VasaServicePortType5: UpdateStorageProfileForVirtualVolume started");
		TaskInfo taskInfo = impl.updateStorageProfileForVirtualVolume(vvolId, newStorageProfile, containerCookie);
		logger.info("VasaServicePortType5: UpdateStorageProfileForVirtualVolume completed");
		return taskInfo;
	}

	/**
	 * Stub. It returns null and ignores the force flag.
	 */
	@Override
	public TaskInfo testFailoverReplicationGroupStop(List<ReplicationGroupId> groupId, boolean force) throws VasaProviderBusy, InactiveProvider, TooMany, OutOfResource, StorageFault, NotImplemented, InvalidSession, NotSupported {
		return null;
	}

	/**
	 * Empty body. It completes normally without calling impl.
	 */
	@Override
	public void migrationSwitchover(MigrationSwitchover parameters) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, Timeout, NotImplemented, NotFound, InvalidSession, NotSupported {
	}

	/**
	 * Forwards fsUniqueId to impl and returns its identifier list unchanged. Exceptions propagate
	 * as thrown.
	 */
	@Override
	public List<String> queryUniqueIdentifiersForFileSystems(String fsUniqueId) throws NotImplemented, StorageFault, NotFound, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryUniqueIdentifiersForFileSystems started");
		List<String> response = impl.queryUniqueIdentifiersForFileSystems(fsUniqueId);
		logger.info("VasaServicePortType5: queryUniqueIdentifiersForFileSystems completed");
		return response;
	}

	/**
	 * Forwards the device ids to impl in one call. The five declared faults are rethrown as they
	 * are, and any other exception becomes a StorageFault carrying its message.
	 */
	@Override
	public List<QueryPolicyResult> queryPolicy(List<DeviceId> deviceId) throws NotImplemented, VasaProviderBusy, InactiveProvider, StorageFault, InvalidSession {
		try {
			logger.info("VasaServicePortType5: QueryPolicy started");
			List<QueryPolicyResult> response = impl.queryPolicy(deviceId);
			logger.info("VasaServicePortType5: QueryPolicy completed");
			return response;
		} catch (NotImplemented |
				VasaProviderBusy |
				InactiveProvider |
				StorageFault |
				InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns null for any volume ids and destHostId.
	 */
	@Override
	public TaskInfo prepareForBindingChange(List<String> vvolId, String destHostId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		return null;
	}

	/**
	 * Forwards the file-system ids to impl. The four declared faults pass through unchanged, and
	 * any other exception is converted to StorageFault using its message.
	 */
	@Override
	public List<StorageFileSystem> queryStorageFileSystems(List<String> fsUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		try {
			logger.info("VasaServicePortType5: queryStorageFileSystems started");
			List<StorageFileSystem> response = impl.queryStorageFileSystems(fsUniqueId);
			logger.info("VasaServicePortType5: queryStorageFileSystems completed");
			return response;
		} catch (NotImplemented | StorageFault | InvalidArgument | InvalidSession e) {
			throw e;
		} catch (Exception e) {
			throw new StorageFault(e.getMessage());
		}
	}

	/**
	 * Stub. It returns null for any disk mapping and migrationId.
	 */
	@Override
	public TaskInfo migrationQuery(List<DiskStoragePolicyContainerMapping> diskMapping, String migrationId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession, NotSupported {
		return null;
	}

	/**
	 * Forwards the search constraints to impl and returns the matching volume ids unchanged. There
	 * is no exception mapping.
	 */
	@Override
	public List<String> queryVirtualVolume(List<QueryConstraint> searchConstraint) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, InvalidSession {
		logger.info("VasaServicePortType5: queryVirtualVolume started");
		List<String> response = impl.queryVirtualVolume(searchConstraint);
		logger.info("VasaServicePortType5: queryVirtualVolume completed");
		return response;
	}

	/**
	 * Passes containerId and the capability profile ids to impl and returns its statistics list as
	 * received.
	 */
	@Override
	public List<ContainerSpaceStats> spaceStatsForStorageContainer(String containerId, List<String> capabilityProfileId) throws VasaProviderBusy, InactiveProvider, StorageFault, InvalidArgument, NotImplemented, NotFound, InvalidSession {
		logger.info("VasaServicePortType5: spaceStatsForStorageContainer started");
		List<ContainerSpaceStats> response = impl.spaceStatsForStorageContainer(containerId, capabilityProfileId);
		logger.info("VasaServicePortType5: spaceStatsForStorageContainer completed");
		return response;
	}

	/**
	 * Forwards the processor ids to impl and returns its association list unchanged. Exceptions
	 * propagate without wrapping.
	 */
	@Override
	public List<VasaAssociationObject> queryAssociatedPortsForProcessor(List<String> spUniqueId) throws NotImplemented, StorageFault, InvalidArgument, InvalidSession {
		logger.info("VasaServicePortType5: queryAssociatedPortsForProcessor started");
		List<VasaAssociationObject> response = impl.queryAssociatedPortsForProcessor(spUniqueId);
		logger.info("VasaServicePortType5: queryAssociatedPortsForProcessor completed");
		return response;
	}

}

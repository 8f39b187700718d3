/*
 * Declares the full set of operations a VASA storage provider service answers, as one interface
 * whose methods take and return the generated VASA schema types and declare the generated VASA
 * faults. The methods cover certificate and session setup, inventory queries over arrays,
 * processors, ports, LUNs, file systems and storage containers, the virtual-volume lifecycle,
 * statistics, policy and compliance, and replication groups. Several long-running operations
 * return a TaskInfo, the same type that getTaskUpdate and getCurrentTask return for a task id
 * string, so a caller can follow work it started. Only validateMetadata and
 * ProcessVirtualVolumeMetadataEx use the project's own VASAException.
 */
package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus;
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
import vasa.vim.vmware.com._2_0.TooMany;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.DeleteVirtualVolume;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCatalogResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryResourceMetadataResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import vasa.vim.vmware.com._2_0.xsd.RequestCSRResponse;
import vasa.vim.vmware.com._2_0.xsd.SetPEContext;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;
import vasa.vim.vmware.com._2_0.xsd.UnregisterVASACertificate;
import vasa.vim.vmware.com._2_0.xsd.UpdateVirtualVolumeMetaData;

/**
 * The interface holds no fields or default methods, so an implementation must supply every
 * operation. Callers see only the checked faults each signature lists, except where a method
 * declares Exception and so may raise any checked exception.
 */
public interface VasaService {
	/**
	 * Takes the root certificate and its CRL as strings, plus one list of intermediate
	 * certificates and one of intermediate CRLs. Unlike most certificate methods, it also declares
	 * InvalidLogin and returns the provider description as VasaProviderInfo.
	 */
	public VasaProviderInfo registerCACertificatesAndCRLs(String rootCertificate,
			String rootCertificateCrl,
			List<String> intermediateCertificates,
			List<String> intermediateCertificateCrls)throws StorageFault, InvalidCertificate, InvalidLogin, InvalidSession,VasaProviderBusy;
			/**
			 * Takes no input and returns the request wrapped in a RequestCSRResponse.
			 * PermissionDenied is declared here but not on registerCACertificatesAndCRLs.
			 */
			public RequestCSRResponse requestCSR() throws InvalidSession,PermissionDenied, StorageFault,VasaProviderBusy;
/**
 * Returns nothing, so success is known only by the absence of a fault. The boolean asks for CA
 * certificates and CRLs to be refreshed automatically. refreshCACertificatesAndCRLs further down
 * is the explicit counterpart.
 */
public void registerCASignedProviderCertificate(String cASignedProviderCert,
		boolean autoRefreshCaCertsAndCrls)
		throws InvalidCertificate, InvalidSession, PermissionDenied,
		StorageFault,VasaProviderBusy;
		/**
		 * Takes the caller's UsageContext and answers with the same VasaProviderInfo type that
		 * certificate registration returns.
		 */
		public VasaProviderInfo setContext(UsageContext ctx)
				throws InvalidArgument, InvalidSession,StorageFault;
				
/**
 * Takes one entity id and returns a list of identifier strings, which may hold several values for
 * that single input.
 */
public List<String> queryUniqueIdentifiersForEntity(String id)
		throws InvalidArgument, InvalidSession, StorageFault;
		
						/**
						 * Takes the whole generated request wrapper rather than separate fields.
						 * It declares Exception, so any checked exception can reach the caller.
						 */
						public void updateVirtualVolumeMetaData(
								UpdateVirtualVolumeMetaData updateVirtualVolumeMetaData)
								throws Exception;
								/**
								 * Returns nothing, so a list of name-value pairs is accepted
								 * exactly when no VASAException is raised.
								 */
								public void validateMetadata(List<NameValuePair> lstNameValuePair)throws VASAException;
								
public List<StorageArray> queryArrays(List<String> arrayIds)
								throws StorageFault, InvalidArgument,InvalidSession;
								
/**
 * Takes plain volume id strings, a host id and a bind context, and returns one batch result type
 * per call. Its counterpart unbindVirtualVolume takes VirtualVolumeHandle objects instead of ids,
 * so a caller must keep the handles it got in order to unbind.
 */
public List<BatchVirtualVolumeHandleResult> bindVirtualVolume(List<String> virtualVolumeIds,
								String hostId, String bindContext) throws Exception;
				
public List<BatchReturnStatus> unbindVirtualVolume(
						List<VirtualVolumeHandle> virtualVolumeHandleArray, String hostId)
								throws Exception;
								
/**
 * Takes the same list-of-ids-plus-host shape as binding and returns a TaskInfo.
 * bindingChangeComplete and cancelBindingChange take the same id list but no host, and return
 * batch statuses.
 */
public TaskInfo prepareForBindingChange(List<String> virtualVolumeIds,String hostId)
throws InvalidArgument, InvalidSession,NotFound, StorageFault,VasaProviderBusy, NotImplemented;
		
public List<StorageProcessor> queryStorageProcessors(List<String> processorIds)
								throws NotImplemented,InvalidSession, InvalidArgument,StorageFault;
								
/**
 * Returns a TaskInfo rather than the new volume. The size is a long named sizeInMB, the profile is
 * passed whole, and the container is given as a raw id string. The long fault list includes
 * OutOfResource and InactiveProvider.
 */
public TaskInfo createVirtualVolume(String id, String name,
		StorageProfile profile, long sizeInMB,
		List<NameValuePair> metadata, String rawContainerId)
		throws InactiveProvider, InvalidArgument,
		InvalidProfile, InvalidSession, NotFound, NotImplemented,
		OutOfResource, PermissionDenied, StorageFault,VasaProviderBusy;
		public List<VasaAssociationObject> queryAssociatedProcessorsForArray(List<String> arrayIds)
					throws NotImplemented,InvalidSession, InvalidArgument,StorageFault;
		/**
		 * Unlike the other per-array lookups, this one declares Exception, so callers cannot rely
		 * on the generated faults alone.
		 */
		public List<String>  queryStorageContainerForArray(String arrayId) throws Exception;
public List<BatchReturnStatus> bindingChangeComplete(List<String> virtualVolumeIds)
			throws InvalidSession, StorageFault,VasaProviderBusy, NotImplemented;
			public List<BatchReturnStatus> cancelBindingChange(List<String> virtualVolumeIds)
					throws InvalidSession, StorageFault,VasaProviderBusy, NotImplemented;
public List<StoragePort> queryStoragePorts(List<String> portIds)
							throws NotImplemented, InvalidSession,InvalidArgument, StorageFault;
							
/**
 * Returns a boxed Integer for a named entity type, so callers that unbox it need a value present.
 */
public Integer getNumberOfEntities(
		String entityType)
		throws InvalidSession,
		InvalidArgument,
		StorageFault;
		public List<VasaAssociationObject> queryAssociatedPortsForProcessor(List<String> processorIds)
			throws NotImplemented,InvalidSession, InvalidArgument,StorageFault;
			public List<StorageLun> queryStorageLuns(List<String> lunIds)
							throws InvalidArgument, InvalidSession,NotImplemented, StorageFault;
/**
 * Answers for a single source and destination host pair and one volume as a Boolean.
 * queryDrsMigrationCapabilityForPerformanceEx takes a list of volume id pairs and returns a result
 * object instead.
 */
public Boolean queryDRSMigrationCapabilityForPerformance(String
		sourceHostId, String destHostId, String virtualVolumeId)
		throws InvalidSession, InvalidArgument,
		StorageFault, NotFound, NotImplemented;
/**
 * Filters by a list of QueryConstraint objects and returns only matching volume id strings. Full
 * details come from queryVirtualVolumeInfo.
 */
public List<String> queryVirtualVolume(
							List<QueryConstraint> queryConstraints)
							throws InactiveProvider, InvalidArgument, InvalidSession,
							NotImplemented, StorageFault,VasaProviderBusy ;
	public List<String> queryUniqueIdentifiersForFileSystems(
		String arrayId)
		throws InvalidArgument,
		InvalidSession,
		NotFound,
		NotImplemented,
		StorageFault;
	
/**
 * Takes the generated DeleteVirtualVolume wrapper and declares Exception, so every failure type
 * reaches the caller.
 */
public void deleteVirtualVolume(DeleteVirtualVolume deleteVirtualVolume)
								throws Exception;
								
public List<String> queryUniqueIdentifiersForLuns(String arrayId)
								throws StorageFault, InvalidArgument,InvalidSession, NotFound;
								
/**
 * The parameter is named serialNumber, but its type is the whole UnregisterVASACertificate request
 * wrapper.
 */
public void unregisterVASACertificate(UnregisterVASACertificate serialNumber)
										throws InvalidSession, InvalidCertificate,
										StorageFault, NotImplemented;
										
public List<StorageFileSystem> queryStorageFileSystems(
		List<String> fileSystemIds)
		throws NotImplemented,
		InvalidSession,
		InvalidArgument,
		StorageFault,
		NotFound;
		public List<VasaAssociationObject> queryAssociatedLunsForPort(List<String> portIds)
			throws NotImplemented,InvalidSession, InvalidArgument,StorageFault;
			/**
			 * Takes the provider certificate, its private key and the key's password, all as plain
			 * strings. It returns the same VasaProviderInfo as registerCACertificatesAndCRLs.
			 */
			public VasaProviderInfo registerVASACertificate(String VASAProviderCert,String privateKey, String password)
									throws InvalidSession, InvalidCertificate,StorageFault, InvalidLogin, NotImplemented;
									
/**
 * Looks up capabilities by id. The two queryAssociatedCapabilityFor methods below map file systems
 * or LUNs to these capabilities.
 */
public List<StorageCapability> queryStorageCapabilities(
		List<String> capabilityIds)
		throws InvalidArgument, InvalidSession,
		NotImplemented, StorageFault;
public List<VasaAssociationObject> queryAssociatedCapabilityForFileSystem(List<String> fileSystemIds)
						throws NotImplemented,InvalidSession, InvalidArgument,StorageFault;
public List<VasaAssociationObject> queryAssociatedCapabilityForLun(List<String> lunIds)
						throws InvalidArgument, InvalidSession,NotImplemented, StorageFault;
/**
 * Reads events from a boxed Long start id. The LostEvent fault is declared for the case where the
 * requested start can no longer be served.
 */
public List<StorageEvent> getEvents(Long startId)
										throws InvalidArgument, InvalidSession,
										LostEvent, StorageFault;
/**
 * Mirrors getEvents for alarms, with LostAlarm in place of LostEvent.
 */
public List<StorageAlarm> getAlarms(Long startId)
					throws InvalidArgument, InvalidSession,
					LostAlarm, StorageFault;
					public QueryCatalogResponse queryCatalog() throws InvalidSession,StorageFault;
/**
 * Declares TooMany, so the size of the id list handed to one call has a limit that callers must
 * stay within.
 */
public List<SpaceStats> spaceStatsForVirtualVolume(
															List<String> virtualVolumeIds) throws TooMany,InactiveProvider, 
															InvalidSession, NotImplemented,StorageFault,VasaProviderBusy ;
	/**
	 * Takes one container id and a list of field names and returns a list, so the result is not a
	 * single record.
	 */
	public List<ContainerSpaceStats> spaceStatsForStorageContainer(String containerId,List<String> fields)
				throws InactiveProvider, InvalidArgument, InvalidSession, 
				NotFound,NotImplemented,StorageFault,VasaProviderBusy;
/**
 * Lists the specific VASA faults and also declares Exception, which covers all of them, so callers
 * must catch Exception anyway.
 */
public List<String> queryProtocolEndpointForArray(String arrayId)
					throws InactiveProvider, InvalidArgument, InvalidSession,
					NotFound, NotImplemented, StorageFault,VasaProviderBusy, Exception;
					
/**
 * The reserveSpace setting is passed as a String rather than a boolean. The method returns a
 * TaskInfo and declares ResourceInUse and NotSupported beyond the usual faults.
 */
public TaskInfo updateStorageProfileForVirtualVolume(String virtualVolumeId,
		StorageProfile newProfile, String reserveSpace)
		throws InactiveProvider, InvalidArgument, InvalidProfile,
		InvalidSession, NotFound, NotSupported, OutOfResource,
		PermissionDenied, ResourceInUse, StorageFault,VasaProviderBusy;
/**
 * Like spaceStatsForVirtualVolume, it declares TooMany for oversized id lists. It returns the
 * VirtualVolumeInfo records that snapshotVirtualVolume and updateVirtualVolumeMetadataEx take as
 * input.
 */
public List<VirtualVolumeInfo> queryVirtualVolumeInfo(List<String> virtualVolumeIds) throws InactiveProvider,
		InvalidSession, NotImplemented,StorageFault,TooMany,VasaProviderBusy ;
/**
 * Compares a volume with a base volume starting from a long offset named offsetInByte, over a long
 * named unsharedRangesInMB. IncompatibleVolume is declared for pairs that cannot be compared.
 */
public VirtualVolumeUnsharedChunksResult 
		unsharedChunksVirtualVolume(String virtualVolumeId,
								String baseVirtualVolumeId, long offsetInByte, long unsharedRangesInMB)
								throws InactiveProvider, IncompatibleVolume, InvalidArgument, InvalidSession,
								NotFound, NotImplemented,NotSupported, StorageFault, VasaProviderBusy ;
/**
 * Takes the owner volume, a profile, a description and a snapshot id, and returns a TaskInfo.
 * SnapshotTooMany is declared only here.
 */
public TaskInfo prepareToSnapshotVirtualVolume(String ownerVirtualVolumeId,
		StorageProfile profile, String description, String snapshotId)
		throws InactiveProvider, InvalidArgument, InvalidProfile,
		InvalidSession, NotFound,NotImplemented, NotSupported, OutOfResource,
		PermissionDenied, ResourceInUse,SnapshotTooMany, StorageFault, VasaProviderBusy;
/**
 * Takes VirtualVolumeInfo records, not ids, plus a long flags value and a comment. It declares
 * Exception.
 */
public List<BatchReturnStatus> snapshotVirtualVolume(
									List<VirtualVolumeInfo> baseVirtualVolumeInfoArray, long flags,String comment) throws Exception;
									public void unbindAllVirtualVolumesFromHost(UnbindAllVirtualVolumesFromHost unbindAllVirtualVolumesFromHost) throws Exception;
/**
 * Like unsharedChunksVirtualVolume, but with an extra long for the chunk size, and it returns a
 * VirtualVolumeBitmapResult.
 */
public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(
								String virtualVolumeId, String baseVirtualVolumeId,
								long offsetInByte, long rangesToCheckInMB, long rangesChunkSizeInMB)
												throws InactiveProvider, 
								IncompatibleVolume, InvalidArgument, InvalidSession,
								NotFound, NotImplemented,NotSupported, StorageFault, VasaProviderBusy;
								/**
								 * Takes the CancelTask wrapper and returns nothing. NotCancellable
								 * is declared for tasks that cannot be stopped.
								 */
								public void cancelTask(CancelTask task)
															throws InactiveProvider, InvalidArgument, InvalidSession, 
															NotCancellable,NotFound,NotImplemented,StorageFault, VasaProviderBusy;
	/**
	 * Takes only volume ids, with no host, and declares Exception. unbindAllVirtualVolumesFromHost
	 * does the reverse scoping, keyed by host.
	 */
	public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(List<String> virtualVolumeIds) throws Exception;
/**
 * Returns one TaskInfo for a task id string. getCurrentTask below takes the same argument but
 * returns a list.
 */
public TaskInfo getTaskUpdate(String taskId)
																throws InactiveProvider, InvalidArgument, InvalidSession,
															NotFound,NotImplemented,StorageFault, VasaProviderBusy;
															public List<TaskInfo> getCurrentTask(String taskId)
															throws InactiveProvider, InvalidArgument, InvalidSession,
														NotFound,NotImplemented,StorageFault, VasaProviderBusy;
														/**
														 * Returns nothing. activateProviderEx takes an
														 * ActivationSpec and returns a TaskInfo, and it
														 * declares ActivateProviderFailed, which this one
														 * does not.
														 */
														public void activateProvider(
																ActivateProvider activateProvider)
																throws VasaProviderBusy, InvalidSession, InvalidArgument, StorageFault, NotImplemented;
			/**
			 * Has no name parameter, unlike cloneVirtualVolume below, which is otherwise
			 * identical. Both declare Exception and pass reserveSpace as a String.
			 */
			public TaskInfo fastCloneVirtualVolume(String baseVirtualVolumeId,
					StorageProfile newProfile, List<NameValuePair> metadata, String reserveSpace)
																		throws Exception;
public TaskInfo cloneVirtualVolume(String baseVirtualVolumeId,
								String name,
					StorageProfile newProfile, List<NameValuePair> metadata, String reserveSpace)
										throws Exception;
	/**
	 * Takes a segment start, a segment length and a chunk size as longs, and returns the same
	 * bitmap result type as unsharedBitmapVirtualVolume. It declares Exception.
	 */
	public VirtualVolumeBitmapResult allocatedBitmapVirtualVolume(
			String virtualVolumeId, long segmentStartOffset, long segmentLength, long chunkSize)
			throws Exception;
	/**
	 * Takes a host id along with the owner volume and snapshot id, and returns a TaskInfo.
	 */
	public TaskInfo revertVirtualVolume(String ownerVirtualVolumeId,
					String snapshotId, String hostId) throws InactiveProvider,
			IncompatibleVolume, InvalidArgument, InvalidSession, NotFound,
			NotImplemented, NotSupported, PermissionDenied, ResourceInUse,
			StorageFault, VasaProviderBusy;
			public List<AssociatedStatistics> queryAssociatedStatisticsForEntity(
					String entityType, List<String> entityIds) throws InvalidArgument,
					InvalidSession, StorageFault,VasaProviderBusy,NotImplemented;
					/**
					 * Takes three volume ids (base, target and source) plus a comment. Unlike most
					 * volume operations, it does not declare InactiveProvider.
					 */
					public TaskInfo copyDiffsToVirtualVolume(String baseVirtualVolumeId,
							String targetVirtualVolumeId, String sourceVirtualVolumeId, String comment)
										throws InvalidArgument, InvalidSession,
											PermissionDenied,
											IncompatibleVolume,
											NotFound, NotSupported,
											StorageFault, ResourceInUse,
										VasaProviderBusy,NotImplemented;
										/**
										 * The new size is a bare long with no unit in its name,
										 * unlike createVirtualVolume's sizeInMB. Check units
										 * before changing callers.
										 */
										public TaskInfo resizeVirtualVolume(
												String ownerVirtualVolumeId, long newSize, String comment)
												throws InactiveProvider,InvalidArgument,
												InvalidSession,NotFound,NotImplemented,NotSupported,
												OutOfResource,PermissionDenied,ResourceInUse,StorageFault,
												VasaProviderBusy;
												/**
												 * Declares only InvalidSession and StorageFault, so
												 * unknown container ids do not surface as NotFound
												 * here.
												 */
												public List<StorageContainer> queryStorageContainer(
														List<String> containerIds) throws InvalidSession, StorageFault;
														/**
														 * Takes and returns lists of
														 * ArrayStatisticsManifest, so the input carries the
														 * arrays being asked about.
														 */
														public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
																List<ArrayStatisticsManifest> arrayStatisticsManifestArray)
																throws InvalidArgument, InvalidSession, StorageFault,VasaProviderBusy,NotImplemented;
																public List<StorageProfile> queryCapabilityProfile(
																		List<String> profileIds) throws InvalidSession, NotFound,
																		StorageFault,VasaProviderBusy,NotImplemented;
																		public List<ResourceAssociation> queryCapabilityProfileForResource(
																				List<String> resourceIds) throws InvalidArgument, InvalidSession,
																				NotFound, StorageFault,VasaProviderBusy,NotImplemented;
																				public List<CapabilitySchema> queryCapabilityMetadata(
																						List<String> capacityIds) throws InactiveProvider, InvalidSession,
																						NotFound, StorageFault,VasaProviderBusy;
																						/**
																						 * Takes one container id and a list of capability
																						 * ids, and returns a list of DefaultProfile.
																						 */
																						public List<DefaultProfile> queryDefaultProfileForStorageContainer(
																								String containerId, List<String> capabilityIds)
																								throws InvalidArgument, InvalidSession, NotFound,
																								StorageFault,VasaProviderBusy,NotImplemented;
																								public List<ComplianceResult> queryComplianceResult(
																										List<ComplianceSubject> complianceSubjects)
																										throws InvalidArgument, InvalidSession, NotFound,
																										StorageFault, VasaProviderBusy;
																										/**
																										 * Returns a TaskInfo that the task methods can
																										 * follow, unlike the void activateProvider.
																										 */
																										public TaskInfo activateProviderEx(
																												ActivationSpec activationSpec)
																												throws ActivateProviderFailed, InvalidArgument,
																												InvalidSession, StorageFault, VasaProviderBusy;
																												public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists()
																								throws InvalidSession, StorageFault,
																								VasaProviderBusy,NotImplemented;

																								public QueryCACertificatesResponse queryCACertificates()
																								throws InvalidSession, StorageFault, VasaProviderBusy,NotImplemented;
																								/**
																								 * Takes the generated SetStatisticsContext wrapper.
																								 * InvalidStatisticsContext is declared only here.
																								 */
																								public void setStatisticsContext(
																										SetStatisticsContext statisticsContext)
																										throws InactiveProvider, InvalidArgument, InvalidSession,
																										InvalidStatisticsContext, NotImplemented, StorageFault,
																										VasaProviderBusy;
																								/**
																								 * Takes the refresh request wrapper and returns
																								 * nothing. It declares PermissionDenied like
																								 * registerCASignedProviderCertificate.
																								 */
																								public void refreshCACertificatesAndCRLs(RefreshCACertificatesAndCRLs refreshRequest)
																								throws InvalidCertificate,
																								InvalidSession,
																								PermissionDenied,
																								StorageFault,
																								VasaProviderBusy;
																		public List<BackingStoragePool> queryBackingStoragePools(
																												List<String> backingStoragePoolIds)
																												throws InactiveProvider, InvalidArgument,
																												InvalidSession, NotImplemented, StorageFault,
																												VasaProviderBusy;
																		/**
																		 * The volume ids are passed as one flat string list
																		 * named for pairs, so pairing is decided by each
																		 * element's position in that list.
																		 */
																		public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(
																														List<String> virtualVolumeIdPairs)
																														throws InactiveProvider, InvalidArgument,
																														InvalidSession, NotImplemented, StorageFault,
																														VasaProviderBusy;
																		public java.util.List<QueryPolicyResult> queryPolicy(
																																java.util.List<DeviceId> deviceIds)
																																throws VasaProviderBusy,
																																InvalidSession,
																																NotImplemented,
																																InactiveProvider,
																																StorageFault,
																																NotFound;
																		/**
																		 * Returns a TaskInfo and declares OutOfResource, as
																		 * do promoteReplicationGroup and
																		 * syncReplicationGroup. The replication query
																		 * methods do not declare it.
																		 */
																		public TaskInfo prepareFailoverReplicationGroup(
																								java.util.List<ReplicationGroupId> groupIds)
																								throws VasaProviderBusy,
																								InvalidSession,
																								NotImplemented,
																								InactiveProvider,
																								StorageFault,
																								OutOfResource;
																		public java.util.List<GroupOperationResult> queryReplicationGroup(
																														java.util.List<ReplicationGroupId> groupIds)
																														throws VasaProviderBusy,
																														InvalidSession,
																														InactiveProvider,
																														StorageFault,
																														NotImplemented;
																		public TaskInfo promoteReplicationGroup(PromoteParam promoteParam)
																										throws VasaProviderBusy,
																										InvalidSession,
																										NotImplemented,
																										InactiveProvider,
																										StorageFault,
																										OutOfResource;
																		/**
																		 * Takes a profile, a matching subject and candidate
																		 * container ids. It is the one replication-era
																		 * method here that also declares InvalidProfile.
																		 */
																		public java.util.List<MatchingContainerInfo> queryMatchingContainer(
																										StorageProfile profile,
																										MatchingSubject subject,
																										java.util.List<ContainerId> containerIds)
																										throws VasaProviderBusy,
																										InvalidSession,
																										InvalidArgument,
																										NotImplemented,
																										InvalidProfile,
																										InactiveProvider,
																										StorageFault;
																		public java.util.List<GroupOperationResult> queryPointInTimeReplica(
																														java.util.List<ReplicationGroupId> groupIds,
																														QueryPointInTimeReplicaParam queryParam)
																														throws VasaProviderBusy,
																														InvalidSession,
																														NotImplemented,
																														InactiveProvider,
																														StorageFault;
																		/**
																		 * Takes VirtualVolumeInfo records and a comment,
																		 * returns the generated BatchReturnStatus list, and
																		 * declares Exception.
																		 */
																		public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(List<VirtualVolumeInfo> virtualVolumeInfoArray,String comment) throws Exception;																										
																		/**
																		 * Starts with an uppercase letter, unlike its
																		 * neighbours. It adds a list of bandwidth strings,
																		 * returns the project's BatchResponseStatus type and
																		 * throws only VASAException, so it reports failure
																		 * differently from updateVirtualVolumeMetadataEx.
																		 */
																		public List<BatchResponseStatus> ProcessVirtualVolumeMetadataEx(List<VirtualVolumeInfo> virtualVolumeInfoArray, List<String> bandwidth,String comment)throws VASAException ;																										
																		/**
																		 * Takes group ids and a point-in-time replica name,
																		 * and returns a TaskInfo.
																		 */
																		public TaskInfo syncReplicationGroup(
																												java.util.List<ReplicationGroupId> groupIds,
																												String pointInTimeReplicaName)
																												throws VasaProviderBusy,
																												InvalidSession,
																												NotImplemented,
																												InactiveProvider,
																												StorageFault,
																												OutOfResource;
																		public java.util.List<QueryReplicationPeerResult> queryReplicationPeer(
																														java.util.List<FaultDomainId> faultDomainIds)
																														throws NotImplemented,
																														VasaProviderBusy,
																														InactiveProvider,
																														StorageFault,
																														InvalidSession;
																		/**
																		 * The eligibleOnly flag narrows which fault domains
																		 * come back. queryReplicationPeer takes the same id
																		 * list without it.
																		 */
																		public java.util.List<QueryFaultDomainResult> queryFaultDomain(
																														java.util.List<FaultDomainId> faultDomainIds,
																														boolean eligibleOnly)
																														throws NotImplemented,
																														VasaProviderBusy,
																														InactiveProvider,
																														StorageFault,
																														InvalidSession;
																		public QueryResourceMetadataResponse queryResourceMetadata()
																														throws InvalidSession,
																														NotImplemented,
																														StorageFault;
																		public java.util.List<ProtocolEndpoint> queryProtocolEndpoint(
																														java.util.List<String> protocolEndpointIds)
																														throws InvalidSession,
																														NotImplemented,
																														StorageFault;
																		/**
																		 * Sets a context string on one container and returns
																		 * a String. It is the one context setter here that
																		 * declares NotFound.
																		 */
																		public String setStorageContainerContext(
																														String containerId,
																														String context)
																														throws InvalidArgument,
																														InvalidSession,
																														NotFound,
																														StorageFault,
																														NotImplemented;
																		/**
																		 * Takes the SetPEContext wrapper and returns
																		 * nothing, with only three faults declared.
																		 */
																		public void setPEContext(
																														SetPEContext storageContainerELListContext)
																														throws InvalidSession,
																														NotImplemented,
																														StorageFault;}

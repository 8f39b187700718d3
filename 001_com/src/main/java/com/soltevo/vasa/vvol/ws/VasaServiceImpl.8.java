package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.job.model.JobType;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vm.management.model.ComplianceSubjectBean;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.vvol.data.ContainerSpaceStatsBean;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.AncestorRelationship;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.ResizeVVol;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.model.VVolType;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.capability.provider.xsd.CapabilitySchema;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceResult;
import com.vmware.vim.vasa.data.policy.compliance.xsd.ComplianceSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ResourceAssociation;
import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.xsd.ActivationSpec;
import com.vmware.vim.vasa.data.xsd.StorageContainer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

import vasa.vim.vmware.com._2_0.ActivateProviderFailed;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

/**
 * The VASA service endpoints. Each method reads the session from the current thread where needed.
 * Internal exceptions are passed to handleVASAExceptions, and anything else is returned as a
 * StorageFault.
 */
@Component(value = "vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

	/**
	 * Every endpoint logs through this logger before turning errors into VASA faults.
	 */
	private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

	@Qualifier("StorageProvider")
	@Autowired
	StorageProvider storageProvider;

	@Autowired
	VasaSessionManager vasaSessionManager;

	@Autowired
	VMMgmtClientService vmMgmtClientService;

	@Autowired
	ContainerSelectionManager containerSelectionManager;

	@Autowired
	VasaProviderServiceUtil vasaUtil;
	
	@Autowired
	VirtualVolumeProviderFactory virtualVolumeProviderFactory;

	@Autowired
	@Qualifier("commonJobUtility")
	private JobUtility jobUtility;

	@Override
	public TaskInfo resizeVirtualVolume(String vvolId, long sizeInMB, String containerCookie)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, NotSupported,
			OutOfResource, PermissionDenied, ResourceInUse, StorageFault, VasaProviderBusy {
		try {
			// Check for a missing Vasa session
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method resizeVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.info("Received resizeVirtualVolume request from host ID: " + session.getHostGuid()
					+ " with address: " + session.getClientAddress());

			// Only negative sizes are rejected here, so a size of zero reaches the provider.
			if (vvolId == null || sizeInMB < 0) {
				logger.error("ResizeVirtualVolume: vvolid is null or size is in negative.");
				throw new InvalidArgumentException("vvolid is null or size is in negative.");
			}

			List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(List.of(vvolId));
			if (vvols == null || vvols.size() == 0) {
				throw new NotFoundException(Messages.get("volume.manager.invalid.vvol.uuid", vvolId));
			}
			
			// Only the first returned volume is used, because the lookup was for a single id.
			VVol currVVol = vvols.get(0);
			// A volume with no ancestor relationship passes. Only FAST_CLONE_OF and SNAPSHOT_OF
			// block the resize.
			if(currVVol.getAncestorRelationship() != null) {
				if (currVVol.getAncestorRelationship() == AncestorRelationship.FAST_CLONE_OF || 
					currVVol.getAncestorRelationship() == AncestorRelationship.SNAPSHOT_OF){
					throw new InvalidArgumentException("Snapshoted and Fast-cloned vVol can not be resized.");
				}
			}
			
			// Check that the container has enough free space for the requested growth
			List<ContainerSpaceStatsBean> containerSpaceStats = storageProvider.querySpaceStatsForStorageContainer(currVVol.getContainerUuid(), null);
			// The free-space check runs only when exactly one stats entry comes back. No entries
			// or several entries skip it, and the resize goes ahead.
			if (containerSpaceStats != null && containerSpaceStats.size() == 1) {
				ContainerSpaceStatsBean currContainerStat = containerSpaceStats.get(0);
				// Growth is the requested size minus the current size. With 500 MB logically free,
				// a 1000 MB volume may grow to 1500 MB but not to 1501 MB. A shrink gives a
				// negative growth and always passes.
				if (currContainerStat.getLogicalFree() < sizeInMB - (currVVol.getSizeInMB())) {
					throw new OutOfResourceException(Messages.get("vvol.resize.request.exceeds.container.size", currVVol.getUuid(), sizeInMB, currContainerStat.getLogicalFree()));
				}
			}

			String containerUuid = vvols.get(0).getContainerUuid();
			ResizeVVol resizeRequest = new ResizeVVol();
			resizeRequest.setVVolUuid(vvolId);
			resizeRequest.setSize(sizeInMB);
			resizeRequest.setContainerCokiee(containerCookie);

			// The provider is chosen per container, so the request goes to whatever backs this
			// volume's container.
			TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUuid).resizeVirtualVolume(resizeRequest);

			TaskInfo taskToReturn = new TaskInfo();
			taskToReturn.setTaskId(""+task.getId());
			// The task is reported as not cancelable and without progress updates.
			taskToReturn.setCancelable(Boolean.FALSE);
			taskToReturn.setName(task.getName());
			taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
			// The task times are in epoch seconds and are scaled to milliseconds, so 90 s becomes
			// 90000 ms. Any fraction of a second is dropped.
			taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(task.getStartTime().toEpochSecond() * 1000));
			taskToReturn.setEstimatedTimeToComplete(
					Utils.timeToXMLGregorianCalendar(task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
			taskToReturn.setProgress(task.getPercentageComplete());
			taskToReturn.setProgressUpdateAvailable(Boolean.FALSE);

			logger.info("Resize Virtual Volume completed");
			return taskToReturn;
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException | StorageFaultException |  OutOfResourceException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage());
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: resizeVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage());
		}
	}

	@Override
	public List<StorageContainer> queryStorageContainer(List<String> containerId)
			throws InvalidSession, StorageFault {
		try {
			logger.info("ContainerId list : " + containerId);
			List<StorageContainer> result = (List<StorageContainer>) DataUtils
					.mapBeans(storageProvider.queryStorageContainer(containerId));
			return result;
		} catch (StorageFaultException | InvalidSessionException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl::queryStorageContainer: Exception raised with error ", e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
		}
	}

	@Override
	public List<ArrayStatisticsManifest> queryAssociatedStatisticsManifestForArray(
			List<ArrayStatisticsManifest> arrayStatisticsManifest)
			throws InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public List<StorageProfile> queryCapabilityProfile(List<String> profileId)
			throws InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {
		return null;
	}

	@Override
	public List<ResourceAssociation> queryCapabilityProfileForResource(List<String> resourceId)
			throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {
		return null;
	}

	@Override
	public List<CapabilitySchema> queryCapabilityMetadata(List<String> schemaId)
			throws InactiveProvider, InvalidSession, NotFound, StorageFault, VasaProviderBusy {
		try {
			return (List<CapabilitySchema>) DataUtils.mapBeans(storageProvider.queryCapabilityMetadata(schemaId));
		} catch (InvalidSessionException | NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryCapabilityMetadata :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public List<DefaultProfile> queryDefaultProfileForStorageContainer(String containerId, List<String> entityType)
			throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy, NotImplemented {

		// The request is rejected only when both the container id and the entity types are
		// missing.
		if (Utils.isEmpty(containerId) && !Utils.isReal(entityType)) {
			logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: entityType is null or empty.");
			throw new InvalidArgument(Messages.get("profile.empty.entity.type"));
		}

		if (Utils.isReal(entityType)) {
			boolean valid = false;
			String invalidEntity = "";
			// The check passes if at least one received value matches a VVolType value, ignoring
			// case.
			for (VVolType validValue : VVolType.values()) {
				for (String receivedValue : entityType) {
					invalidEntity = receivedValue;
					if (receivedValue.equalsIgnoreCase(validValue.getValue())) {
						valid = true;
						break;
					}
				}
			}

			if(!valid) {
				logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: ");
				throw new InvalidArgument(Messages.get("profile.invalid.entity.type", invalidEntity));
			}
		}

		if (Utils.isEmpty(containerId)) {
			logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: ContainerID passed is null or empty");
			throw new NotFound(Messages.get("profile.container.id.missing"));
		} else {
			// This goes through queryStorageContainer, so a lookup failure reaches the caller as a
			// StorageFault rather than NotFound.
			List<StorageContainer> containers = queryStorageContainer(new ArrayList<String>(Collections.singleton(containerId)));
			if(!Utils.isReal(containers)) {
				logger.error("VasaServicePortTypeImpl:: queryDefaultProfileForStorageContainer: No Container found with Container ID: " + containerId);
				throw new NotFound(Messages.get("profile.container.not.found", containerId));
			}
		}

		// Once the checks pass, the result is always an empty list.
		return new ArrayList<DefaultProfile>();
	}

	@Override
	public List<ComplianceResult> queryComplianceResult(List<ComplianceSubject> compliance) 
			throws InvalidArgument, InvalidSession, NotFound, StorageFault, VasaProviderBusy {
			// The start time feeds the duration logged at debug level when the call ends.
			logger.info("queryComplianceResult start");
			 long start = System.currentTimeMillis();
			VasaSession vasaSession = null;
		try {
			// Check for a missing Vasa session
			vasaSession = vasaSessionManager.getSessionContextFromThreadLocal();
			if (vasaSession == null) {
				logger.error("Vasa session is null method queryComplianceResult");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			Map<String, Container> containerMap = new HashMap<String, Container>();
			Container container = null;
			List<Callable<List<ComplianceResult>>> callables = new ArrayList<Callable<List<ComplianceResult>>>();
			// A new pool of ten threads is created for every call. The finally block below shuts
			// it down.
			ExecutorService executor = Executors.newFixedThreadPool(10);
			List<ComplianceResult> retVal = new ArrayList<ComplianceResult>();
			// An empty or null subject list fails before any work is queued.
			if(org.apache.commons.collections.CollectionUtils.isEmpty(compliance) ) {
				logger.error("queryComplianceResult :" + Messages.get("invalid.compliance.subject"));
				throw new InvalidArgumentException(Messages.get("invalid.compliance.subject"));
			}

			for(ComplianceSubject counterCompliance :  compliance) {

				List<String> vvolIds  = counterCompliance.getObjectId();
				if(org.apache.commons.collections.CollectionUtils.isEmpty(vvolIds)) {
					logger.error("queryComplianceResult :"+ Messages.get("invalid.vvol.ids"));
					throw new InvalidArgumentException(Messages.get("invalid.vvol.ids"));
				}
				for(String vvolid : vvolIds) {
					// The literal string "null" in any case is treated like a missing id and
					// rejected as NotFound.
					if(!Utils.isReal(vvolid) || vvolid.equalsIgnoreCase("null")) {
						throw new NotFoundException(Messages.get("invalid.vvol.ids"));
					}
				}
				// Each subject is split into two requests with the same profile and generation
				// ids. Volumes in disaggregated containers go to complianceVVol, and the rest go
				// to complianceVM.
				ComplianceSubjectBean complianceVM = new ComplianceSubjectBean();
				complianceVM.setProfileId(counterCompliance.getProfileId());
				complianceVM.setGenerationId(counterCompliance.getGenerationId());

				ComplianceSubjectBean complianceVVol = new ComplianceSubjectBean();
				complianceVVol.setProfileId(counterCompliance.getProfileId());
				complianceVVol.setGenerationId(counterCompliance.getGenerationId());

				List<VVol> vvols = vmMgmtClientService.getVirtualVolumes(vvolIds);

				if (vvols!=null && vvols.size() != 0) {
					// Disaggregated containers are queried through the storage provider, the rest through VM management
					for(VVol counter_vvol : vvols) {
						// Container details are cached by container uuid for this call. Each
						// container is looked up once, even when several subjects share it.
						container = containerMap.get(counter_vvol.getContainerUuid());
						if (container == null) {
							container = containerSelectionManager.getContainerDetails(counter_vvol.getContainerUuid());
							containerMap.put(counter_vvol.getContainerUuid(), container);
						}
						if(container.isDisaggregated()){
							complianceVVol.addObjectIdItem(counter_vvol.getUuid());
						} else {
							complianceVM.addObjectIdItem(counter_vvol.getUuid());
						}
					}

					// A request is queued only when its side received at least one volume, so a
					// subject adds one or two callables.
					if (complianceVM.getObjectId()!= null && !complianceVM.getObjectId().isEmpty()) {
						logger.info("queryComplianceResult : complianceVM.getObjectId() is not null or empty");
						callables.add(new QueryCompliance_VM(complianceVM,vasaSession));
					}
					if (complianceVVol.getObjectId() !=null && !complianceVVol.getObjectId().isEmpty()) {
						logger.info("queryComplianceResult : complianceVVol.getObjectId() is not null or empty");
						callables.add(new QueryCompliance_Vvol(complianceVVol,vasaSession));
					}
				} else {
					// If any subject's ids resolve to no volumes, the whole request fails,
					// including subjects already queued.
					throw new InvalidArgumentException(Messages.get("invalid.vvol.ids"));
				}
			}
			try {
				List<Future<List<ComplianceResult>>>  futures = null;
					try {
							// invokeAll blocks until every callable has finished. The futures come
							// back in the order the callables were queued.
							futures = executor.invokeAll(callables);
						} catch (InterruptedException e) {
							logger.error("queryComplianceResult in exception ",e);
						}
					for(Future<List<ComplianceResult>> future : futures) {
						// A failed callable is logged and skipped, so results from the other
						// callables are still returned.
						try {
							retVal.addAll(future.get());
						} catch (InterruptedException e) {
							logger.error("VasaServicePortTypeImpl::queryComplianceResult: InterruptedException raised with error ", e);
						} catch (ExecutionException e) {
							logger.error("VasaServicePortTypeImpl::queryComplianceResult: ExecutionException raised with error ", e);
						} catch (Exception e) {
							logger.error("VasaServicePortTypeImpl::queryComplianceResult: Exception raised with error ", e);
						}
					}

					executor.shutdown();
					// This waits until every pool thread has ended. An interruption during the
					// wait is logged and the wait starts again.
					while (true) {
						try {
							while (!executor.awaitTermination(24, TimeUnit.HOURS)) {
							}
							break;
						}catch (InterruptedException e) {
							logger.error("queryComplianceResult : Encountered exception : {}", e);
						} catch (Exception e) {
							logger.error("queryComplianceResult in exception", e);
						}
					}

				} finally {
					// This also runs on the exception paths. A second shutdown on an already
					// shut-down executor has no effect.
					executor.shutdown();
				}

			long end = System.currentTimeMillis();
			logger.debug("Time Taken for queryComplianceResult: " + (end-start));
			logger.info("queryComplianceResult : Compliance Result completed");
			logger.info("queryCompliancceResult : Compliance Result : " + retVal);
			return retVal;
		} catch (InvalidArgumentException | InvalidSessionException | NotFoundException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: queryComplianceResult :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public TaskInfo activateProviderEx(ActivationSpec activationSpec)
			throws ActivateProviderFailed, InvalidArgument, InvalidSession, StorageFault, VasaProviderBusy {

		try {
			// Check for a missing Vasa session
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method activateProviderEx");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.info("Received activateProviderEx request from host ID: " + session.getHostGuid()
					+ " with address: " + session.getClientAddress());
			
			// Failures while creating or updating the job are only logged. If creation fails,
			// createdJob stays null, the getJob lookup below throws, and the call ends with a
			// StorageFault.
			Job createdJob = null;
			try {
				Job jobReq = new Job();
				jobReq.setName("activateProviderEx");
				jobReq.setJobType(JobType.StartupJob);
				jobReq.setJobStatus(JobStatus.Running);
				jobReq.setDescription(JobType.StartupJob.name() + " - HA Job");
				createdJob = jobUtility.JobCreate(jobReq);
				
			} catch (Exception e) {
				logger.error("activateProviderEx:: Exception while trying to create job activateProviderEx"+ activationSpec.getEntityId() + e.getMessage());
			}

			// The job is marked Completed at 100% straight away, so the returned task always
			// describes a finished job.
			try {
				jobUtility.updateJob(createdJob.getId(), JobStatus.Completed, 100, null, null, null, null,
						null, null);

			} catch (Exception e) {
				logger.error("activateProviderEx:: Exception while trying to update job activateProviderEx"+ activationSpec.getEntityId()+ e.getMessage());
			}

			Job jobResponse = null;
			try {
				// This is the only job step whose failure aborts the request.
				jobResponse = jobUtility.getJob(createdJob.getId(), false);

			} catch (Exception e) {
				logger.error("Exception while trying to getTaskUpdate : " + e.getMessage());
				throw new StorageFaultException(e.getMessage());
			}

			// The task is built from the stored job and the entity id in the activation spec.
			TaskInfo taskinfoToReturn = getTaskInfo(jobResponse, activationSpec.getEntityId());
			logger.info(logTaskInfo(taskinfoToReturn));
			return taskinfoToReturn;
		} catch (InvalidSessionException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: activateProviderEx :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}
}

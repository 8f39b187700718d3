package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.provider.container.provider.VirtualVolumeProviderFactory;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.vvol.data.DataUtils;
import com.soltevo.vasa.vvol.exceptions.IncompatibleVolumeException;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotCancellableException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.PermissionDeniedException;
import com.soltevo.vasa.vvol.exceptions.ResourceInUseException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.exceptions.VasaProviderBusyException;
import com.soltevo.vasa.vvol.model.BatchResponseError;
import com.soltevo.vasa.vvol.model.BatchResponseStatus;
import com.soltevo.vasa.vvol.model.Container;
import com.soltevo.vasa.vvol.model.TaskStatusResponse;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.IncompatibleVolume;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotCancellable;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.NotSupported;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.ResourceInUse;
import vasa.vim.vmware.com._2_0.SnapshotTooMany;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.CancelTask;
import vasa.vim.vmware.com._2_0.xsd.UnbindAllVirtualVolumesFromHost;

/**
 * Spring bean named "vasaserviceImpl" that serves the VASA virtual volume calls. Each method
 * delegates to a provider or client service and turns internal exceptions into VASA faults.
 */
@Component(value = "vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

	private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);
	@Qualifier("StorageProvider")
	@Autowired
	StorageProvider storageProvider;

	@Autowired
	VvolMetadataManager vvolMetadataManager;

	@Autowired
	VasaSessionManager vasaSessionManager;

	@Autowired
	VvolVMMgmtClientService vvolVMMgmtClientService;
	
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
	public VirtualVolumeUnsharedChunksResult unsharedChunksVirtualVolume(
			String vvolUuid, String baseVvolUuid, long segmentStartOffsetBytes,
			long segmentLengthBytes) throws InactiveProvider,
			IncompatibleVolume, InvalidArgument, InvalidSession, NotFound,
			NotImplemented, NotSupported, StorageFault, VasaProviderBusy {
		try {
			return (VirtualVolumeUnsharedChunksResult) DataUtils.mapBean(storageProvider
					.unsharedChunksVirtualVolume(vvolUuid, baseVvolUuid,
							segmentStartOffsetBytes, segmentLengthBytes));
        } catch (InvalidArgumentException | IncompatibleVolumeException
				| InvalidSessionException | NotFoundException
				| NotImplementedException | StorageFaultException
				| VasaProviderBusyException e) {
			// If handleVASAExceptions returns without throwing, the error is still reported as a
			// StorageFault on the next line.
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: unsharedChunksVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public TaskInfo prepareToSnapshotVirtualVolume(String vvolUuid,
			StorageProfile storageProfile, String containerCookie,
			String snapType) throws InactiveProvider, InvalidArgument,
			InvalidProfile, InvalidSession, NotFound, NotImplemented,
			NotSupported, OutOfResource, PermissionDenied, ResourceInUse,
			SnapshotTooMany, StorageFault, VasaProviderBusy {
		try {
			// The session comes from the current thread. Without one, the call fails with
			// InvalidSession, which then goes through the shared exception mapping.
			VasaSession session = (VasaSession) vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method prepareToSnapshotVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}
			logger.debug("Inside prepareToSnapshotVirtualVolume host GUID: " + session.getHostGuid());
			List<BatchResponseStatus> batchResponse = new ArrayList<BatchResponseStatus>();
			String containerUUID = getContainerUUID(vvolUuid);
			// The provider is chosen by the container that holds the vVol, and the session's host
			// GUID is passed to it.
			TaskStatusResponse task = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUUID)
					.prepareToSnapshotVVol(vvolUuid, session.getHostGuid());

			TaskInfo taskToReturn = new TaskInfo();
			// The numeric task id is sent to the client as a string.
			taskToReturn.setTaskId("" + task.getId());
			// The returned task always reports itself as not cancelable, with no progress updates.
			taskToReturn.setCancelable(false);
			taskToReturn.setName(task.getName());
			taskToReturn.setTaskState(vasaUtil.getActualStatus(task.getStatus()));
			// Epoch seconds are scaled to milliseconds, for example 90 s becomes 90000 ms. Any
			// sub-second part of the start time is dropped.
			taskToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(
					task.getStartTime().toEpochSecond() * 1000));
			taskToReturn.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(
					task.getEstimatedTimeToComplete().toEpochSecond() * 1000));
			taskToReturn.setProgress(task.getPercentageComplete());
			taskToReturn.setProgressUpdateAvailable(false);
			logger.info("prepareToSnapshotVvol completed");
			return taskToReturn;
		} catch (InvalidArgumentException
				| InvalidProfileException
				| InvalidSessionException
				| NotFoundException
				| NotImplementedException
				| OutOfResourceException
				| PermissionDeniedException
				| ResourceInUseException
				| StorageFaultException
				| VasaProviderBusyException e) {
			handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: prepareToSnapshotVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	@Override
	public List<BatchReturnStatus> snapshotVirtualVolume(
			List<VirtualVolumeInfo> snapshotInfo, long timeoutMS,
			String containerCookie) throws Exception {
		List<BatchReturnStatus> response = new ArrayList<BatchReturnStatus>();

		try {
			logger.info("snapshotVirtualVolume starting...");
			VasaSession session = (VasaSession) this.vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method snapshotVirtualVolume");
				throw new InvalidSessionException(Messages.get("session.interceptor.null.session"));
			}

			if (!Utils.isReal(snapshotInfo)) {
				logger.error("snapshotInfo is null or empty");
				throw new InvalidArgumentException(Messages.get("vasa.snapshot.info.error"));
			}

			// The timeout must be strictly positive; zero is rejected along with negative values.
			if (timeoutMS <= 0l) {
				logger.error("timeoutMS is invalid");
				throw new InvalidArgumentException("timeoutMS is invalid");
			}

			logger.debug("Inside snapshotVirtualVolume host GUID: " + session.getHostGuid());
			List<com.soltevo.vasa.vvol.model.VirtualVolumeInfo> snapshotInfoObject = vasaUtil.convertToVirtualVolumeInfo(snapshotInfo);

			// Only the first entry is checked and used to pick the container, so the whole batch
			// goes to the provider of the first vVol's container.
			if (StringUtils.isEmpty(snapshotInfoObject.get(0).getVvolUuid())) {
				logger.error("snapshotInfo vvol uuid is null or empty");
				throw new InvalidArgumentException(Messages.get("vasa.snapshot.info.error"));
			}
			
			String containerUUID = null;
			try {
				containerUUID = getContainerUUID(snapshotInfoObject.get(0).getVvolUuid());
			} catch (InvalidArgumentException e) {
				logger.error("snapshotVirtualVolume: getContainerUUID failed with error: " +e.getMessage());
				List<BatchResponseStatus> batchResponseStatuses = new ArrayList<>();
				BatchResponseStatus batchResponseStatus = new BatchResponseStatus();
				batchResponseStatus.setUniqueId(snapshotInfoObject.get(0).getVvolUuid());
				BatchResponseError batchResponseError = new BatchResponseError();
				List<Object> errors = new ArrayList<>();
				errors.add(new VASAException(VasaExceptionEnum.InvalidArgument, e.getMessage()));
				batchResponseError.setErrors(errors);
				batchResponseStatus.setBatchError(batchResponseError);
				batchResponseStatuses.add(batchResponseStatus);
				response = vasaUtil.convertToBatchResponseStatusFromVVolModel(response,batchResponseStatuses);
				return response;
			}
			
			// The provider for the resolved container handles the whole batch, along with the
			// caller's timeout, cookie and host GUID.
			List<BatchResponseStatus> batchResStatusList = virtualVolumeProviderFactory.getVirtualVolumeProvider(containerUUID)
					.snapshotVirtualVolume(snapshotInfoObject, timeoutMS, containerCookie, session.getHostGuid());
			logger.debug("batchResponse is: " + batchResStatusList);

			response = vasaUtil.convertToBatchResponseStatusFromVVolModel(response,batchResStatusList);

			logger.debug("batchReturnStatus is: " + response);
			logger.info("snapshotVirtualVolume completed");
		} catch (Exception ex) {
			logger.error("Exception occurred during snapshotVirtualVolume : " + ex.getLocalizedMessage(), ex);
			// Every failure, including the InvalidSession and InvalidArgument raised above, is
			// rethrown in the form vasaUtil.handleVASAExceptions returns.
			throw vasaUtil.handleVASAExceptions(ex);
		}

		return response;
	}

	@Override
	public void unbindAllVirtualVolumesFromHost(
			UnbindAllVirtualVolumesFromHost parameters) throws Exception {
		try {
			VasaSession session = (VasaSession) vasaSessionManager.getSessionContextFromThreadLocal();
			if (session == null) {
				logger.error("Vasa session is null method unbindAllVirtualVolumesFromHost");
				throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
			}
			logger.info("Recieved unbindAllVirtualVolumesFromHost request from host ID: {} with address: {}", 
					session.getHostGuid(), session.getClientAddress());
			String hostUuid = null;
			
			if (Objects.nonNull(parameters)) {
				
			}

			// When the request names no host, the host GUID from the session's usage context is
			// used instead.
			hostUuid = parameters.getHostUuid();
			if (hostUuid == null) {
				hostUuid = session.getUsageContext().getHostGuid();
			}

			// With no host uuid from either source, nothing is unbound and no error is raised.
			// When there is one, the VM management service is called before the vVol management
			// service.
			if (Objects.nonNull(hostUuid)) {
				vmMgmtClientService.unbindAllVirtualVolumesFromHosts(hostUuid);
				vvolVMMgmtClientService.unbindAllVirtualVolumesFromHosts(hostUuid);
			}
		} catch (Exception ex) {
			logger.error("Exception occured during unbindAllVirtualVolumesFromHost : " + ex.getLocalizedMessage(), ex);
			throw vasaUtil.handleVASAExceptions(ex);
		}
	}


	

	@Override
	public VirtualVolumeBitmapResult unsharedBitmapVirtualVolume(String vvolId,
            String baseVvolId, long segmentStartOffsetBytes,
            long segmentLengthBytes, long chunkSizeBytes)
			throws InactiveProvider, IncompatibleVolume, InvalidArgument,
            InvalidSession, NotFound, NotImplemented, NotSupported,
            StorageFault, VasaProviderBusy {
		try {
			return (VirtualVolumeBitmapResult) DataUtils.mapBean(storageProvider
					.unsharedBitmapVirtualVolume(vvolId, baseVvolId,
							segmentLengthBytes, chunkSizeBytes,
                            segmentStartOffsetBytes, true));
        } catch (IncompatibleVolumeException | InvalidArgumentException
				| NotFoundException | StorageFaultException e) {
			// Only these four provider exceptions get the specific mapping; anything else falls
			// through to the generic StorageFault branch.
			handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: unsharedBitmapVirtualVolume :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}
	

    @Override
	public void cancelTask(CancelTask ct) throws InactiveProvider, InvalidArgument, InvalidSession, NotCancellable, NotFound, NotImplemented,
            StorageFault, VasaProviderBusy {
        try {
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();
			if (session != null) {
                logger.info("Received call for cancelTask with id {} from {}", ct.getTaskId(), session.getClientAddress());
			}
			Job job = null;
			// The task id must parse as a long; a non-numeric id raises NumberFormatException,
			// which the Throwable branch reports as a StorageFault.
			job = jobUtility.getJob(Long.parseLong(ct.getTaskId()), false);
			logger.info("Job response received {}", job);

            // A job is refused when its status name begins with any of these five names, so
            // statuses already finished or already being cancelled are reported as NotFound rather
            // than cancelled again.
            if (job.getJobStatus().name().startsWith(JobStatus.Completed.name())
                    || job.getJobStatus().name().startsWith(JobStatus.Failed.name())
                    || job.getJobStatus().name().startsWith(JobStatus.TimedOut.name())
                    || job.getJobStatus().name().startsWith(JobStatus.Cancelling.name())
                    || job.getJobStatus().name().startsWith(JobStatus.Cancelled.name())) {
				throw new NotFoundException("Job already in terminal state. Fail to cancel the task");
			}
			
			try {
				// Cancelling only marks the job Cancelled here; any failure while updating it is
				// reported as NotCancellable instead of the raw cause.
				jobUtility.updateJob(job.getId(), JobStatus.Cancelled, null, null, null, null, null, null, null);
			} catch (Exception e) {
				throw new NotCancellableException("Job Cancel operation failed", e);
			}
		} catch (InvalidSessionException | NotFoundException | NotCancellableException e) {
			// A session is not required for cancelling; it is only used to log the caller's
			// address when present.
			handleVASAExceptions(e);
            throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: cancelTask :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

    @Override
    public List<BatchReturnStatus> unbindVirtualVolumeFromAllHost(
            List<String> vvolId) throws Exception {
        try {
            VasaSession session = (VasaSession) vasaSessionManager.getSessionContextFromThreadLocal();
            if (session == null) {
                logger.error("Vasa session is null method unbindVirtualVolumeFromAllHost");
                throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));
            }
            logger.info("Recieved unbindVirtualVolumeFromAllHost request from host ID: {} with address: {}", session.getHostGuid(),
                    session.getClientAddress());
            List<VVol> validVVols = null;
            // The incoming id list is validated before any vVol or container lookup is made.
            vvolMetadataManager.validateUnbindvVolFromAllHostIncomingRequest(vvolId);
            logger.info("Recieved unbindVirtualVolumeFromAllHost request before client call: {} ", vvolId);
            validVVols = getValidVVols(vvolId);
            // Values stay null here; only the keys record which vVols belong to each group.
            HashMap<String, BatchReturnStatus> vmVVols = new HashMap<String, BatchReturnStatus>();
            HashMap<String, BatchReturnStatus> vvolVVols = new HashMap<String, BatchReturnStatus>();
            
            // Caches per container whether it is disaggregated, to look each container up once
            HashMap<String, Boolean> containerDisaggregatedMap = new HashMap<>();
            
            for (VVol vVol : validVVols) {
                // vVols without a container uuid are skipped, so they end up in neither map.
                if (vVol.getContainerUuid() == null) {
                    continue;
                }

                // The first vVol seen in a container fetches its details. Later vVols in that
                // container reuse the cached flag. Disaggregated containers go to vvolVVols and
                // all others to vmVVols.
                if (!containerDisaggregatedMap.containsKey(vVol.getContainerUuid())) {
                    Container container = containerSelectionManager.getContainerDetails(vVol.getContainerUuid());
                    if (container.isDisaggregated()) {
                        vvolVVols.put(vVol.getUuid(), null);
                    } else {
                        vmVVols.put(vVol.getUuid(), null);
                    }
                    containerDisaggregatedMap.put(vVol.getContainerUuid(), container.isDisaggregated());
                } else {
                    if (containerDisaggregatedMap.get(vVol.getContainerUuid())) {
                        vvolVVols.put(vVol.getUuid(), null);
                    } else {
                        vmVVols.put(vVol.getUuid(), null);
                    }
                }


            }

            logger.debug("unbindVirtualVolumesFromAllHosts vmVVols: {}", vmVVols);
            logger.debug("unbindVirtualVolumesFromAllHosts vvolVVols: {}", vvolVVols);

            // The original id list is passed along with both maps, so ids left out of both maps
            // are still available when the response is built.
            return aggregatedBatchResponse(vvolVVols, vmVVols, vvolId);
        } catch (Exception ex) {
            logger.error("Exception occured during unbindVirtualVolumeFromAllHost : " + ex.getLocalizedMessage(), ex);
            throw vasaUtil.handleVASAExceptions(ex);
        }
    }

 }

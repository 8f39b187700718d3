package com.soltevo.vasa.vvol.ws;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vasa.commons.exception.VasaExceptionEnum;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.provider.externalservice.vmmgmt.VMMgmtFeignClient;
import com.soltevo.vasa.vvol.exceptions.InvalidCertificateException;
import com.soltevo.vasa.vvol.exceptions.InvalidProfileException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.persistence.beans.VasaSession;
import com.soltevo.vasa.vvol.service.ContainerSelectionManager;
import com.soltevo.vasa.vvol.support.CertificateManager;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.VasaSessionManager;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.support.VvolMetadataManager;
import com.soltevo.vasa.vvol.util.Messages;
import com.soltevo.vasa.vvol.util.Utils;
import com.soltevo.vasa.vvol.util.VasaProviderServiceUtil;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.QueryPolicyResult;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;
import com.vmware.vim.vasa.data.policy.xsd.DeviceId;
import com.vmware.vim.vasa.data.replication.xsd.FailoverParam;
import com.vmware.vim.vasa.data.replication.xsd.GroupOperationResult;
import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;
import com.vmware.vim.vasa.data.replication.xsd.QueryPointInTimeReplicaParam;
import com.vmware.vim.vasa.data.replication.xsd.ReplicationGroupId;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.TaskStateEnum;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import com.vmware.vim.vasa.data.xsd.AlarmFilter;
import com.vmware.vim.vasa.data.xsd.AlarmResult;
import com.vmware.vim.vasa.data.xsd.BackingStoragePool;
import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidCertificate;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.InvalidStatisticsContext;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.OutOfResource;
import vasa.vim.vmware.com._2_0.PermissionDenied;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.PostPolicyReconfigureNotify;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificateRevocationListsResponse;
import vasa.vim.vmware.com._2_0.xsd.QueryCACertificatesResponse;
import vasa.vim.vmware.com._2_0.xsd.RefreshCACertificatesAndCRLs;
import vasa.vim.vmware.com._2_0.xsd.SetStatisticsContext;

/**
 * Spring bean registered under the name "vasaserviceImpl", with collaborators injected by field.
 * Operations this provider does not support throw NotImplemented straight away, and the rest map
 * internal errors to the VASA fault types.
 */
@Component(value = "vasaserviceImpl")
public class VasaServiceImpl implements VasaService {
	
	private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

    @Autowired
    CertificateManager certificateManager;

    @Autowired
    VvolMetadataManager vvolMetadataManager;

	@Autowired
	VasaSessionManager vasaSessionManager;

	@Autowired
	VMMgmtFeignClient vmMgmtFeignClient;

	@Autowired
	ContainerSelectionManager containerSelectionManager;
	
	@Autowired
	VasaProviderServiceUtil vasaUtil;
		

	/**
	 * Renders every TaskInfo field into one string for log lines.
	 */
	private String logTaskInfo(TaskInfo taskinfo) {
		return "TaskInfo [arrayId=" + taskinfo.getArrayId() + ", cancelable=" + taskinfo.isCancelable() + ", cancelled="
				+ taskinfo.isCancelled() + ", error=" + taskinfo.getError() + ", estimatedTimeToComplete="
				+ taskinfo.getEstimatedTimeToComplete() + ", name=" + taskinfo.getName() + ", progress="
				+ taskinfo.getProgress() + ", progressUpdateAvailable=, result=" + taskinfo.getResult()
				+ ", startTime=" + taskinfo.getStartTime() + ", taskId=" + taskinfo.getTaskId() + ", taskState="
				+ taskinfo.getTaskState() + "]";
	}

	/**
	 * A null job yields an empty TaskInfo with no id or state. The entity id is not read.
	 */
	private TaskInfo getTaskInfo(Job job, String entityId) {
		TaskInfo taskInfoToReturn = new TaskInfo();
		if (null != job) {
			taskInfoToReturn.setTaskId(job.getId().toString());
			// Tasks are always reported as not cancelable.
			taskInfoToReturn.setCancelable(Boolean.FALSE);
			logger.info("job.getName() : " + job.getName());
			taskInfoToReturn.setName(job.getName());
			logger.info("job.getStatus() : " + job.getJobStatus());
			// Completed and Failed statuses are matched by name prefix, and Running only by a
			// case-insensitive exact match. A Cancelled status or any other status only logs, so
			// the task state is not set for it.
			if (job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.SUCCESS.value());
			} else if (job.getJobStatus().name().startsWith(JobStatus.Failed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.ERROR.value());
				taskInfoToReturn.setResult(JobStatus.Failed.name());
			} else if (job.getJobStatus().name().startsWith(JobStatus.Cancelled.name())) {
				logger.error("Job cancelled");
			} else if (job.getJobStatus().name().equalsIgnoreCase(JobStatus.Running.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.RUNNING.value());
			} else {
				logger.error("Returning NotFoundException for job : {}", job);
			}
			logger.info("job.getStartTime() : " + job.getStartTime());
			// Epoch seconds times 1000 gives milliseconds, so sub-second precision is dropped. For
			// example, 1700000000 s becomes 1700000000000 ms.
			taskInfoToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(job.getStartTime().toEpochSecond() * 1000));
			taskInfoToReturn
					.setEstimatedTimeToComplete(Utils.timeToXMLGregorianCalendar(OffsetDateTime.now().toEpochSecond() * 1000));
			logger.info("job.getPercentageComplete() : " + job.getPercentageComplete());
			taskInfoToReturn.setProgress(job.getPercentageComplete());
			taskInfoToReturn.setProgressUpdateAvailable(Boolean.FALSE);
		}
		return taskInfoToReturn;
	}

	@Override
	public QueryCACertificateRevocationListsResponse queryCACertificateRevocationLists()
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {

		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public QueryCACertificatesResponse queryCACertificates()
			throws InvalidSession, StorageFault, VasaProviderBusy, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public void setStatisticsContext(SetStatisticsContext parameters)
			throws InactiveProvider, InvalidArgument, InvalidSession, InvalidStatisticsContext, NotImplemented,
			StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public void refreshCACertificatesAndCRLs(RefreshCACertificatesAndCRLs parameters)
			throws InvalidCertificate, InvalidSession, PermissionDenied, StorageFault, VasaProviderBusy {
		try {
			// Certificate and storage errors go through handleVASAExceptions first. If that
			// returns, they end as a StorageFault, and so does any other throwable.
			certificateManager.refreshCACertificatesAndCRLs(parameters.getCaRootCert(),
					parameters.getCaCRL());
			return;
		} catch (InvalidCertificateException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e),e);
		}catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: refreshCACertificatesAndCRLs :: raised with error : ",e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e),e);
		}
		
	}

	@Override
	public List<BackingStoragePool> queryBackingStoragePools(List<String> storagePoolUniqueId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public StorageDrsMigrationCapabilityResult queryDrsMigrationCapabilityForPerformanceEx(List<String> entityId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	public void postPolicyReconfigureNotify(PostPolicyReconfigureNotify postPolicyReconfigureNotify)
			throws InvalidSession, StorageFault, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	public AlarmResult getActiveAlarm(AlarmFilter getActiveAlarmFilter) 
    		  throws InvalidArgument, InvalidSession, NotImplemented, StorageFault, VasaProviderBusy {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	@Override
	public List<QueryPolicyResult> queryPolicy(List<DeviceId> queryPolicyDeviceId)
    		  throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, NotFound {
		// The empty list is replaced by the manager's result and is never returned on its own.
		List<QueryPolicyResult> result = new ArrayList<>();
		try {
			result = vvolMetadataManager.queryPolicy(queryPolicyDeviceId);
			return result;
		} catch (StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
		}catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryPolicy :: raised with error : ",e);
			throw VvolErrorMapper.newStorageFaultException(e.getMessage(), e);
		}
		
	}

	public TaskInfo reverseReplicateGroup(List<ReplicationGroupId> reverseReplicateGroup)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	public TaskInfo failoverReplicationGroup(FailoverParam failoverParam)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public TaskInfo prepareFailoverReplicationGroup(List<ReplicationGroupId> prepareFailoverParam)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public List<GroupOperationResult> queryReplicationGroup(List<ReplicationGroupId> groupId)
			throws VasaProviderBusy, InvalidSession, InactiveProvider, StorageFault, NotImplemented {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}

	@Override
	public TaskInfo promoteReplicationGroup(PromoteParam promoteParam)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault, OutOfResource {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	@Override
	public List<MatchingContainerInfo> queryMatchingContainer(StorageProfile queryMatchingContainerProfile,
			MatchingSubject queryMatchingContainerSubject, List<ContainerId> queryMatchingContainerContainer)
			throws VasaProviderBusy, InvalidSession, InvalidArgument, NotImplemented, InvalidProfile,
			InactiveProvider, StorageFault {
		// Only the profile validation is wrapped here, and its failures surface as a StorageFault.
		// Exceptions from the container lookup below propagate unchanged.
		try {
			validateStorageProfile(queryMatchingContainerProfile);
		} catch (InvalidProfileException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}catch (Throwable e)
		{
			logger.error("VasaServicePortTypeImpl:: queryMatchingContainer :: raised with error : ",e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
		
		return containerSelectionManager.queryMatchingContainer(queryMatchingContainerProfile,
				queryMatchingContainerSubject, queryMatchingContainerContainer);
	}

	@Override
	public List<GroupOperationResult> queryPointInTimeReplica(List<ReplicationGroupId> arg0,
			QueryPointInTimeReplicaParam arg1)
			throws VasaProviderBusy, InvalidSession, NotImplemented, InactiveProvider, StorageFault {
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
	
	@Override
	public List<BatchReturnStatus> updateVirtualVolumeMetadataEx(List<VirtualVolumeInfo> vvolInfo, String containerCookie)
			throws Exception {
		List<BatchReturnStatus> response = new ArrayList<>();
		List<com.soltevo.vasa.provider.externalservice.vm.management.model.BatchResponseStatus> responseList = new ArrayList<>();
		logger.info("updateVirtualVolumeMetadataEx execution starts");
		try {
			// The session is read from thread-local state, so this must run on the thread that is
			// handling the request.
			VasaSession session = vasaSessionManager.getSessionContextFromThreadLocal();

			if (session == null) {
				logger.error("updateVirtualVolumeMetaData: Vasa session is null ");
				throw new VASAException(VasaExceptionEnum.InvalidSession, Messages.get("session.interceptor.null.session"));			
			}
			// Checked before the size limit so that a null list is reported as InvalidArgument and
			// not as a NullPointerException.
			if (vvolInfo == null) {
				logger.error("updateVirtualVolumeMetaData: Virtual VolumeInfo is null ");
				throw new VASAException(VasaExceptionEnum.InvalidArgument, "updateVirtualVolumeMetadataEx- VirtualVolumeInfo Info is null");
			}
			// The 2000 cap is enforced before any remote lookup is made, so an oversized request
			// costs no calls to the VM management service.
			if (vvolInfo.size() > 2000) {
				logger.error("updateVirtualVolumeMetadaEx: Received too many vvolInfo request: " + vvolInfo.size());
				throw ErrorMapper.newTooMany(Messages.get("vvol.metadatamanager.bind.too.many", vvolInfo.size(), 2000));
			}

			// The ids keep the request order. A null vvol id is passed through as is.
			List<String> vvolIds = vvolInfo.stream().map(VirtualVolumeInfo::getVvolId).collect(Collectors.toList());
			logger.info("updateVirtualVolumeMetaDataEx: vvolIds:" + vvolIds);
			if (vvolIds.size() > 50) {
				// Look up the volumes in chunks of 50 ids, then the remainder
				logger.info("updateVirtualVolumeMetaDataEx: inside batch");
				// With 120 ids, batches is 2 and leftOverVVols is 20. The calls use subList(0,50),
				// subList(50,100) and then subList(100,120). When the count is a multiple of 50,
				// the final call gets an empty sublist.
				int batches = vvolIds.size() / 50;
				int leftOverVVols = vvolIds.size() % 50;

				// i is declared outside the loop because after the loop it equals batches, and
				// that marks where the remainder starts.
				int i = 0;
				List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvols = new ArrayList<>();
				for (i = 0; i < batches; i++) {
					vvols.addAll(vmMgmtFeignClient.getVirtualVolumes(vvolIds.subList(i * 50, (i + 1) * 50)));
				}
				vvols.addAll(vmMgmtFeignClient.getVirtualVolumes(vvolIds.subList(i * 50, (i * 50) + leftOverVVols)));
				// Container ids come from the volumes the lookup returned, not from the request.
				// Ids the service does not return add no container, and distinct() keeps each
				// container only once.
				List<String> distinctContainerIds = vvols.stream()
						.map(com.soltevo.vasa.provider.externalservice.vm.management.model.VVol::getContainerUuid)
						.distinct().collect(Collectors.toList());

				responseList = ProcessVirtualVolumeMetadataEx(vvolInfo, distinctContainerIds, containerCookie);
				
				// Both branches build the response the same way. The only difference is how many
				// lookup calls they make.
				response = vasaUtil.convertToBatchResponseStatusFromVMModel(response, responseList);
				
			} else {
				List<com.soltevo.vasa.provider.externalservice.vm.management.model.VVol> vvols = new ArrayList<>();
				vvols.addAll(vmMgmtFeignClient.getVirtualVolumes(vvolIds));
				List<String> distinctContainerIds = vvols.stream()
						.map(com.soltevo.vasa.provider.externalservice.vm.management.model.VVol::getContainerUuid)
						.distinct().collect(Collectors.toList());

				responseList = ProcessVirtualVolumeMetadataEx(vvolInfo, distinctContainerIds, containerCookie);
				
				response = vasaUtil.convertToBatchResponseStatusFromVMModel(response, responseList);
				
			}
			logger.info("updateVirtualVolumeMetadataEx execution completed");
			return response;
		} catch (Exception ex) {
			logger.error("Exception occured during updateVirtualVolumeMetadataEx execution " + ex.getMessage());
			throw vasaUtil.handleVASAExceptions(ex);
		}
	}
}

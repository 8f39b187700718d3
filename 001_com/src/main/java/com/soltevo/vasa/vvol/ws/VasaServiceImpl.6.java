package com.soltevo.vasa.vvol.ws;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.CommonUtils;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.commons.utils.MigrationUtil;
import com.soltevo.vasa.provider.externalservice.vmmgmt.service.VMMgmtClientService;
import com.soltevo.vasa.provider.externalservice.vvolmgmt.service.VvolVMMgmtClientService;
import com.soltevo.vasa.provider.util.VcenterUtility;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.VVol;
import com.soltevo.vasa.vvol.support.ErrorMapper;
import com.soltevo.vasa.vvol.support.StorageProvider;
import com.soltevo.vasa.vvol.support.VvolErrorMapper;
import com.soltevo.vasa.vvol.util.Misc;
import com.soltevo.vasa.vvol.util.Utils;
import com.vmware.vim.vasa.data.vvol.xsd.BatchErrorResult;
import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;
import com.vmware.vim.vasa.data.vvol.xsd.PrepareSnapshotResult;
import com.vmware.vim.vasa.data.vvol.xsd.SpaceStats;
import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;
import com.vmware.vim.vasa.data.vvol.xsd.TaskStateEnum;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;
import java.util.ArrayList;
import java.util.Collections;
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
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotFound;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;
import vasa.vim.vmware.com._2_0.xsd.ActivateProvider;

@Component("vasaserviceImpl")
public class VasaServiceImpl implements VasaService {

	private static Logger logger = LogManager.getLogger(VasaServiceImpl.class);

	@Qualifier("StorageProvider")
	@Autowired
	StorageProvider storageProvider;

	@Autowired
	VvolVMMgmtClientService vvolVMMgmtClientService;

	@Autowired
	VMMgmtClientService vmMgmtClientService;

	@Autowired
	@Qualifier("commonJobUtility")
	private JobUtility jobUtility;

	@Autowired
	VcenterUtility vcenterUtility;

	/**
	 * Builds one status per entry of vvolId, in that order, so a duplicate id gives a duplicate
	 * entry. Both maps are updated in place with the service replies, keyed by unique id. A key
	 * that got no reply keeps the value the caller put in. Invalid ids get InvalidArgument, and
	 * ids found in neither map get NotFound.
	 */
	private List<BatchReturnStatus> aggregatedBatchResponse(HashMap<String, BatchReturnStatus> vvolVVols, HashMap<String,
			BatchReturnStatus> vmVVols, List<String> vvolId) throws Exception {

		List<BatchReturnStatus> retVal = new ArrayList<>();
		BatchReturnStatus batchResponseStatus;
		BatchErrorResult batchErrorResult;
		//Collect the responses for vm volumes and vvol volumes and make a final return list
		if(!vmVVols.isEmpty()) {

			List<BatchReturnStatus> vmServiceResponse = vmMgmtClientService.unbindVirtualVolumesFromAllHosts(new ArrayList<>(vmVVols.keySet()));
			for (BatchReturnStatus curr : vmServiceResponse) {
				vmVVols.put(curr.getUniqueId(), curr);
			}
		}
		if(!vvolVVols.isEmpty()) {
			List<BatchReturnStatus> vvolMgmtFeignClientResponse = vvolVMMgmtClientService.unbindVirtualVolumesFromAllHosts(new ArrayList<>(vvolVVols.keySet()));
			for (BatchReturnStatus curr : vvolMgmtFeignClientResponse) {
				vvolVVols.put(curr.getUniqueId(), curr);
			}
		}

		//once all VVols are aggregated above, let's compile final response
		for (String vvol : vvolId) {
			if (!CommonUtils.isIdentifierValid(vvol)) {
				logger.error("aggregatedBatchResponse: Invalid VVol ID : {}", vvol);
				batchResponseStatus = new BatchReturnStatus();
				batchResponseStatus.setUniqueId(vvol);
				batchErrorResult = new BatchErrorResult();
				batchErrorResult.getError().add(VvolErrorMapper.newInvalidArgumentException("Invalid VVol ID : " + vvol)
						.getFaultInfo().getInvalidArgument());
				batchResponseStatus.setErrorResult(batchErrorResult);
				retVal.add(batchResponseStatus);
				continue;
			}
			// An id present in both maps takes the vvolVVols reply.
			if (vvolVVols.containsKey(vvol))
				retVal.add(vvolVVols.get(vvol));
			else if (vmVVols.containsKey(vvol))
				retVal.add(vmVVols.get(vvol));
			else {
				logger.error("aggregatedBatchResponse: VVol with id {} not found", vvol);
				batchResponseStatus = new BatchReturnStatus();
				batchResponseStatus.setUniqueId(vvol);
				BatchErrorResult batchResponseError = new BatchErrorResult();
				batchResponseError.getError().add(VvolErrorMapper.newNotFoundException("VVol with id " + vvol + " not found").getFaultInfo().getNotFound());
				batchResponseStatus.setErrorResult(batchResponseError);
				retVal.add(batchResponseStatus);
			}
		}
		return retVal;
	}


	/**
	 * Fetches each id with its own call and drops invalid or unknown ids after logging them. Any
	 * exception stops the loop and returns only what was gathered so far. The returned list is
	 * never null.
	 */
	private List<VVol> getValidVVols(List<String> vvolIds) {

		List<VVol> retVal = new ArrayList<>();
		try {

			for (String vvolId : vvolIds) {
				if (!CommonUtils.isIdentifierValid(vvolId)) {
					logger.error("getValidVVols: Invalid VVol ID : {}", vvolId);
					continue;
				}

				List<VVol> vvol = vmMgmtClientService.getVirtualVolumes(Collections.singletonList(vvolId));
				if (vvol.isEmpty()) {
					logger.error("getValidVVols: VVol with id {} not found", vvolId);
					continue;
				}
				retVal.add(vvol.get(0));
			}
		} catch (Exception e) {
			logger.error("Exception occured during getValidVVolsOrThrow : " + e.getLocalizedMessage(), e);
		}

		logger.info("getValidVVols returning: {}", retVal);
		return retVal;
	}

	/**
	 * Queries the status of the specified task. This operation must execute synchronously. When called,
	 * it must return the latest available information about the task.This operation must provide a valid
	 * Error when it fails. In particular, for an input that identifies a non-existent task, it must return a
	 * NotFound Error.
	 */
	@Override
	public TaskInfo getTaskUpdate(String taskId)
			throws InactiveProvider, InvalidArgument, InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy {

		TaskInfo taskInfoToReturn = new TaskInfo();

		try {
			// taskId must parse as a long. A non-numeric id throws NumberFormatException, which
			// ends as a StorageFault rather than InvalidArgument.
			Job job = jobUtility.getJob(Long.parseLong(taskId), false);

			taskInfoToReturn.setTaskId(job.getId().toString());
			taskInfoToReturn.setProgress(job.getPercentageComplete());
			logger.info("getTaskUpdate: Job: {}", job);
			// Statuses are matched by name prefix, so any status whose name starts with Completed,
			// Failed, Cancelled or Cancelling takes that branch.
			if (job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.SUCCESS.value());
			} else if (job.getJobStatus().name().startsWith(JobStatus.Failed.name())) {
				taskInfoToReturn.setTaskState(TaskStateEnum.ERROR.value());

				if (!Objects.isNull(job.getErrorCode())) {
					// map the job's error code to the matching VASA fault
					switch (job.getErrorCode()) {
						case "40015":
							taskInfoToReturn.setError(VvolErrorMapper.newNotFoundException(job.getError()).getFaultInfo().getNotFound());
							break;
						case "40017":
							taskInfoToReturn.setError(VvolErrorMapper.newNotSupportedException(job.getError()).getFaultInfo().getNotSupported());
							break;
						case "40019":
							taskInfoToReturn.setError(VvolErrorMapper.newOutOfResource(job.getError()).getFaultInfo().getOutOfResource());
							break;
						// Error codes other than the three above fall back to a generic
						// StorageFault.
						default:
							taskInfoToReturn.setError(VvolErrorMapper.newStorageFaultException(job.getError()).getFaultInfo().getStorageFault());
							break;
					}

				} else {
					logger.warn("getTaskUpdate: Job error code was null, hence defaulting to storage fault");
					String errorMessage = job.getError();
					// A missing error message is replaced, so the fault never carries null text.
					if(Objects.isNull(errorMessage))
						errorMessage = "Generic error occurred , check vasa provider logs for more details";
					taskInfoToReturn.setError(VvolErrorMapper.newStorageFaultException(errorMessage).getFaultInfo().getStorageFault());
				}

				// A failed task carries no result.
				taskInfoToReturn.setResult(null);
			} else if (job.getJobStatus().name().startsWith(JobStatus.Cancelled.name())
					|| job.getJobStatus().name().startsWith(JobStatus.Cancelling.name())) {
				logger.error("getTaskUpdate: Job cancelled");
				taskInfoToReturn.setCancelled(true);
				taskInfoToReturn.setTaskState(TaskStateEnum.SUCCESS.value());
			} else if (job.getJobStatus().name().equalsIgnoreCase(JobStatus.Running.name())) {
					taskInfoToReturn.setTaskState(TaskStateEnum.RUNNING.value());
			} else {
				// Any other status is reported as not found, and the exception goes through the
				// catch blocks below.
				logger.error("getTaskUpdate: Returning NotFoundException for job : {}", job);
				throw ErrorMapper.newNotFoundException(job.getError());
			}
			taskInfoToReturn.setName(job.getName());

			// Only a completed createVirtualVolume with empty jobData is re-read, and only once,
			// after blocking this request for one second. Fields set above keep the first read's
			// values, while the result and start time below come from the second read.
			if (job.getJobStatus().name().startsWith(JobStatus.Completed.name()) &&
					(job.getJobData() == null || job.getJobData().equals("")) && "createVirtualVolume".equals(job.getName())) {
				//Seems job was completed, but jobData was not populated, optimistically try re-reading
				logger.debug("getTaskUpdate: refetching the job as jobData seems not populated: {}", job);
				Thread.sleep(1000);
				job = jobUtility.getJob(Long.parseLong(taskId), false);
			}

			if (job.getJobData() != null && !job.getJobData().equals("")) {
				if (("createVirtualVolume".equals(job.getName()))
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					taskInfoToReturn.setResult(job.getJobData());
				}
				if (("cloneVirtualVolume".equals(job.getName())
						|| "fastCloneVirtualVolume".equals(job.getName()))
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					taskInfoToReturn.setResult(job.getJobData());
				}
				if (("prepareToSnapshotVirtualVolume".equals(job.getName()))
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					// The cast requires jobData to be a String for this job name. Any other type
					// throws ClassCastException and ends as a StorageFault.
					String response = (String) job.getJobData();
					// jobData is expected as "vvolId:snapshotId"; for "abc:s1" the parent is "abc"
					// and the snapshot id is "s1". Any parts after a second colon are ignored.
					// With no colon, the read of index 1 throws, and the Throwable handler turns
					// that into a StorageFault.
					String[] responseObject = response.split(":");
					String vvolId = responseObject[0];
					String snapShotId = responseObject[1];
					PrepareSnapshotResult prepSnapRes = new PrepareSnapshotResult();
					List<String> vvolIds = new ArrayList<>();
					vvolIds.add(vvolId);
					prepSnapRes.setParentInfo(queryVirtualVolumeInfo(vvolIds).get(0));
					prepSnapRes.setParentStats(spaceStatsForVirtualVolume(vvolIds).get(0));
					prepSnapRes.setSnapshotId(snapShotId);
					taskInfoToReturn.setResult(prepSnapRes);
				}
				if ("activateProviderEx".equals(job.getName())
						&& job.getJobStatus().name().startsWith(JobStatus.Completed.name())) {
					taskInfoToReturn.setResult(job.getJobData());
				}
			}
			// Epoch seconds times 1000 gives milliseconds with the sub-second part dropped; for
			// example, 1700000000 s becomes 1700000000000 ms.
			taskInfoToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(job.getStartTime().toEpochSecond() * 1000));
			logger.info("getTaskUpdate: task info: {}", taskInfoToReturn);
			return taskInfoToReturn;
		} catch (NotFoundException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: getTaskUpdate :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}
	}

	/**
	 * Queries for all tasks that are being currently executed in the VASA Provider. This may return tasks
	 * that were triggered by other clients or the VASA Provider.
	 */
	@Override
	public List<TaskInfo> getCurrentTask(String arrayId) throws InactiveProvider, InvalidArgument,
			InvalidSession, NotFound, NotImplemented, StorageFault, VasaProviderBusy {

		List<TaskInfo> tasksToReturn = new ArrayList<>();
		try {
			// Check if the arrayId can be addressed as ontap svm id(legacy id) and
			// it has corresponding ontap svm uuid configured in ONTAP tools then use it.
			boolean isLegacyId = false;
			String ontapSvmUuid = null;
			// A non-empty, non-UUID arrayId is looked up as a legacy SVM id. If no UUID is
			// configured for it, the original value is kept and validated as is.
			if (StringUtils.isNotEmpty(arrayId) && !MigrationUtil.isUuid(arrayId)) {
				ontapSvmUuid = vcenterUtility.getOntapSvmUuid(null, arrayId);
				if (StringUtils.isNoneEmpty(ontapSvmUuid)) {
					isLegacyId = true;
				}
			}
			arrayId = isLegacyId ? ontapSvmUuid : arrayId;
			Misc.validateLongId(arrayId);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: registerCACertificatesAndCRLs :: raised with error : ", e);
			throw new InvalidArgument("Invalid parameter - saw array id of " + arrayId);
		}

		List<Job> jobs;
		try {

			if (!storageProvider.isStorageControllerPresent(arrayId)) {
				logger.error(" couldn't find the arrayId " + arrayId);
				throw new NotFound("couldn't find the arrayId" + arrayId);
			}

			// Only jobs in the RUNNING state for this array are listed.
			jobs = jobUtility.getJobs(TaskStateEnum.RUNNING.value(), arrayId);
		} catch (NotFoundException | StorageFaultException e) {
			handleVASAExceptions(e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		} catch (Throwable e) {
			logger.error("VasaServicePortTypeImpl:: getCurrentTask :: raised with error : ", e);
			throw VvolErrorMapper.newStorageFaultException(getMsg(e), e);
		}

		for (Job job : jobs) {
			TaskInfo taskInfoToReturn = new TaskInfo();

			taskInfoToReturn.setTaskId(job.getId().toString());
			taskInfoToReturn.setProgress(job.getPercentageComplete());
			taskInfoToReturn.setName(job.getName());
			taskInfoToReturn.setResult(job.getJobData());
			taskInfoToReturn.setArrayId(job.getStorageId());
			try {
				// The reply shows the legacy SVM id in place of the stored id when one is known. A
				// failed lookup is only logged and keeps the stored id, so one entry cannot fail
				// the whole list.
				if (StringUtils.isNotEmpty(job.getStorageId())) {
					String legacySvmId = vcenterUtility.getLegacySvmId(null, job.getStorageId());
					if (StringUtils.isNotEmpty(legacySvmId)) {
						taskInfoToReturn.setArrayId(legacySvmId);
					}
				}
			} catch (Exception e) {
				logger.error("getCurrentTask: Error while getting legacySvmId for arrayId: " + job.getStorageId(), e);
			}
			taskInfoToReturn.setStartTime(Utils.timeToXMLGregorianCalendar(job.getStartTime().toEpochSecond() * 1000));
			tasksToReturn.add(taskInfoToReturn);
		}

		return tasksToReturn;

	}

	@Override
	public void activateProvider(ActivateProvider parameters)
			throws VasaProviderBusy, InvalidSession, InvalidArgument, StorageFault, NotImplemented {
		// This operation always fails with NotImplemented.
		throw VvolErrorMapper.newNotImplementedException("Not implemented");
	}
}

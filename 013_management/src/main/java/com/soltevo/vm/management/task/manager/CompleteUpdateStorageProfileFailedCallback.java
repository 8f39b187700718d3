/*
 * Completes a storage-profile update for a vVol on the failure path, driven by the job linked to
 * the task. The job data becomes a VMStorageProfile and the job's resource id names the vVol. The
 * profile is persisted, the vVol is repointed to the stored profile's UUID and saved, the old
 * profile is deleted, and the job is set to Completed at 100 percent. Unlike
 * CompleteUpdateStorageProfileCallback, it leaves the vVol's metadata pairs unchanged. Exceptions
 * propagate out; other paths return COMPLETED.
 */
package com.soltevo.vm.management.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.job.model.JobStatus;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.util.ProfileUtil;
import com.soltevo.vm.management.util.VVolUtil;

import java.util.Map;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CompleteUpdateStorageProfileFailedCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(CompleteUpdateStorageProfileFailedCallback.class);

	@Autowired
	JobUtility jobUtility;

	@Autowired
	VvolRepository vvolRepository;

	@Autowired
	VVolUtil vVolUtil;

	@Autowired
	ProfileUtil profileUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.info("CompleteUpdateStorageProfileFailedCallback: executeTask: receives task id {} name {}", task.getTaskId(), task.getName());
		TaskResponse taskResponse = new TaskResponse();
		ObjectMapper objectMapper = new ObjectMapper();
		VMStorageProfile vmStorageProfile = null;
		String vvolId = null;
		Map<String, Object> metadata = null;
		// The second argument, false, is passed through to JobUtility.getJob; the task's job id
		// must parse as a long.
		Job job = jobUtility.getJob(Long.parseLong(task.getJobId()), false);
		if (job != null) {
			// Job data is turned into text and parsed as JSON; a mismatch throws out of
			// executeTask.
			vmStorageProfile = objectMapper.readValue(job.getJobData().toString(), VMStorageProfile.class);
			logger.debug("jobdata as metadat= {}", metadata);
		}
		vvolId = job != null ? job.getResourceId() : null;
		// Missing job data or resource id skips every write, and the response below is still
		// COMPLETED.
		if(vmStorageProfile == null || vvolId == null){
		}else{
			// Persisted before the vVol lookup, so the profile is stored even when the vVol is
			// then not found.
			VMStorageProfileDAO profileFromDb = profileUtil.persistVMStorageProfile(vmStorageProfile);
			VVolCollection vVolDbModel;
			try{
				vVolDbModel = vvolRepository.findVvolByvVolUUID(vvolId);
				if (Objects.isNull(vVolDbModel )) {
					logger.error("Couldn't find the vVol with uuid " + vvolId);
					throw new Exception("VMManagementServiceImpl::updateStorageProfileForVirtualVolume: exception while getting vvol with uuid " + vvolId);
				}
			}catch(Exception ex){
				logger.error("Cannot proceed with Update storage profile operation");
				throw ex;
			}
			logger.info("CompleteUpdateStorageProfileFailedCallback: existing Profile for vVol {} is : {}", vVolDbModel, vVolDbModel.getVmStorageProfileUUID());
			//obtain older profile link
			String existingProfileId = vVolDbModel.getVmStorageProfileUUID();
			vVolDbModel.setVmStorageProfileUUID(profileFromDb.getUuid());
			vvolRepository.saveVVol(vVolDbModel);
			// Old profile removal comes after the vVol is saved with the new UUID.
			vVolUtil.deleteVMProfile(existingProfileId);
			// The job is marked Completed here too, even though this callback handles the failed
			// path.
			jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null, null, null, null, null, null);
			logger.info("CompleteUpdateStorageProfileFailedCallback: update storage profile for virtual volume completed");
		}
		taskResponse.setStatus(Status.COMPLETED);
		return taskResponse;
	}
}

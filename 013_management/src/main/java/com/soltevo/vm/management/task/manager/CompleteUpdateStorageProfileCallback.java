/*
 * Finishes a storage-profile update for one vVol, driven by the job behind the task. The job's
 * data is parsed as a VMStorageProfile, and the job's resource id names the vVol. The profile is
 * persisted, the vVol's VMW_VvolProfile metadata entry and profile UUID are pointed at the stored
 * profile, and the vVol is saved. Then the previous profile is deleted and the job is marked
 * Completed at 100 percent. Exceptions from parsing, lookup or persistence propagate out of
 * executeTask; every other path returns COMPLETED.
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
import com.soltevo.vm.management.model.KeyValuePair;
import com.soltevo.vm.management.model.VMStorageProfile;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.model.VVolCollection;
import com.soltevo.vm.management.repositories.VvolRepository;
import com.soltevo.vm.management.util.ProfileUtil;
import com.soltevo.vm.management.util.VVolUtil;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CompleteUpdateStorageProfileCallback implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(CompleteUpdateStorageProfileCallback.class);

	@Autowired
	VvolRepository vvolRepository;

	@Autowired
	JobUtility jobUtility;

	@Autowired
	VVolUtil vVolUtil;

	@Autowired
	ProfileUtil profileUtil;

	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		logger.debug("CompleteUpdateStorageProfileCallback: executeTask: receives task {}", task);
		TaskResponse taskResponse = new TaskResponse();
		ObjectMapper objectMapper = new ObjectMapper();
		VMStorageProfile vmStorageProfile = null;
		String vvolId = null;
		Map<String, Object> metadata = null;
		// The job id must be a decimal string; otherwise NumberFormatException is thrown before
		// anything changes.
		Job job = jobUtility.getJob(Long.parseLong(task.getJobId()), false);
		if (job != null) {
			// The job data's toString() must be JSON text for a VMStorageProfile; a parse error
			// propagates to the caller.
			vmStorageProfile = objectMapper.readValue(job.getJobData().toString(), VMStorageProfile.class);
			logger.debug("jobdata as metadat= {}", metadata);
		}
		vvolId = job != null ? job.getResourceId() : null;
		// With no job, no parsed profile or no resource id, nothing is persisted and the job is
		// left as it was, yet the task still returns COMPLETED.
		if(vmStorageProfile == null || vvolId == null){
		}else{
			VMStorageProfileDAO profileFromDb = profileUtil.persistVMStorageProfile(vmStorageProfile);
			VVolCollection vVolDbModel;
			try{
				// By this point the new profile is already persisted, so a failed lookup or a
				// missing vVol is logged and rethrown after that write.
				vVolDbModel = vvolRepository.findVvolByvVolUUID(vvolId);
				if (Objects.isNull(vVolDbModel )) {
					logger.error("Couldn't find the vVol with uuid " + vvolId);
					throw new Exception("VMManagementServiceImpl::updateStorageProfileForVirtualVolume: exception while getting vvol with uuid " + vvolId);
				}
			}catch(Exception ex){
				logger.error("Cannot proceed with Update storage profile operation");
				throw ex;
			}
			// Runs before the save, so the metadata change is stored by the same saveVVol call as
			// the new profile UUID.
			updateVvolMetadataForProfile(vVolDbModel, profileFromDb);
			logger.debug("CompleteUpdateStorageProfileCallback: existing Profile for vVol {} is : {}", vVolDbModel, vVolDbModel.getVmStorageProfileUUID());
			//obtain older profile link
			String existingProfileId = vVolDbModel.getVmStorageProfileUUID();
			vVolDbModel.setVmStorageProfileUUID(profileFromDb.getUuid());
			vvolRepository.saveVVol(vVolDbModel);
			// Runs after the save, so the stored vVol already refers to the new profile when the
			// old one is removed.
			vVolUtil.deleteVMProfile(existingProfileId);
			jobUtility.updateJob(Long.parseLong(task.getJobId()), JobStatus.Completed, 100, null, null, null, null,null, null);
			logger.info("CompleteUpdateStorageProfileCallback: update storage profile for virtual volume completed");
		}
		taskResponse.setStatus(Status.COMPLETED);
		return taskResponse;
	}

	/**
	 * Rewrites in place the value of each pair whose key is exactly VMW_VvolProfile, setting it to
	 * the stored profile's VMware profile id. Other pairs are untouched, and no pair is added when
	 * none matches. The list and every key in it must be non-null.
	 */
	private void updateVvolMetadataForProfile(VVolCollection vVolDbModel,
			VMStorageProfileDAO profileFromDb) {
		List<KeyValuePair> pairs = vVolDbModel.getvVolMetadata();
		for(KeyValuePair pair: pairs){
			if(pair.getKey().equals("VMW_VvolProfile")){
				pair.setValue(profileFromDb.getVmwareProfileID());
				// Sets back the same list object, whose pairs were already changed in place.
				vVolDbModel.setvVolMetadata(pairs);
			}
		}
	}
}

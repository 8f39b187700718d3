/*
 * Base class for VMFS pre-mount LUN handling: subclasses implement createLunAndLunMap, and two
 * shared helpers support them. getLunMetadata reads the LunMetadata stored in a job's parent job
 * data. createLunMaps publishes one LUN-map create request listing the child igroups of a parent
 * igroup that are not yet mapped to the LUN. Both helpers rely on Spring injecting jobUtil and
 * taskPublisher, so instances must be Spring-managed beans.
 */
package com.soltevo.provisioning.service;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.exceptions.NotFoundException;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunMap;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.model.datastore.LunMetadata;
import com.soltevo.provisioning.model.datastore.PreMountCreateDS;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.job.model.Job;
import com.soltevo.vasa.commons.storage.model.InitiatorGroup;
import com.soltevo.vasa.commons.storage.model.LunMaps;
import com.soltevo.vasa.commons.storage.model.SvmConcise;
import com.soltevo.vasa.commons.utils.JobUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

public abstract class PreMountVMFSLunService {
    private static Logger logger = LogManager.getLogger(PreMountVMFSLunService.class);

    @Autowired
    JobUtility jobUtil;
    @Autowired
    ProvisioningTaskPublisher taskPublisher;
    
    /**
     * This plain ObjectMapper is used only to turn the untyped parent job data into LunMetadata.
     */
    private ObjectMapper objectMapper = new ObjectMapper();

    public abstract void createLunAndLunMap(Datastore vmfsDatastore, InitiatorGroup igroup, Job job, Task parentTask,
                                            PreMountCreateDS ds) throws Exception;

    /**
     * Requires a parent job id that is non-null and non-zero. Missing job data yields
     * NotFoundException, and a missing or null StorageUnitMetadata entry yields
     * IllegalArgumentException, since converting null gives null.
     */
    protected  LunMetadata getLunMetadata(Job job) throws Exception {
    	if(null == job.getParentJobId() || job.getParentJobId()==0){
    		logger.error("getLunMetadata: parent Job id not found for the job id {}",job.getId());
			throw new IllegalArgumentException("Parent Job Id not found for the job "+job.getId());
    	}
        
		Map<String, Object> parentjobDataMap = jobUtil.getJobData(job.getParentJobId());

		if (parentjobDataMap == null) {
			throw new NotFoundException("Parent Job Data not found");
		}
		Object lunMetadataObject = parentjobDataMap.get("StorageUnitMetadata");
		// convertValue maps the stored value's nested map form onto LunMetadata fields; a shape
		// mismatch surfaces as a Jackson exception rather than as null.
		LunMetadata lunMetadata = objectMapper.convertValue(lunMetadataObject, LunMetadata.class);
		if (lunMetadata == null) {
			throw new IllegalArgumentException("Parent Job Data could not be converted to LunMetadata");
		}

		return lunMetadata;
	}

    /**
     * Example: with child igroups A, B and C, and the LUN already mapped to B, this publishes
     * {lunUuid: [A, C]}; with no existing maps, all three are listed.
     */
    public void createLunMaps(String svmUUID, Lun createdLun, InitiatorGroup igroup, Task parentTask)throws Exception {
        LunMaps lunMaps = new LunMaps();
        SvmConcise svm = new SvmConcise();
        svm.setUuid(svmUUID);
        lunMaps.setSvm(svm);
        
        Map<String, List<String>> lunIgroupsMap = new HashMap<String, List<String>>();        
        List<String> igroups = new ArrayList<String>();
        for (InitiatorGroup childiGroup : igroup.getChildIgroups()) {
            String currIgroup = childiGroup.getUuid();
            
            // Matches by igroup UUID; a match means a map already exists and this child is left
            // out.
            boolean lunMapAlreadyExists = false;
            if (!CollectionUtils.isEmpty(createdLun.getLunMap())) {
                for (LunMap currLunMap : createdLun.getLunMap()) {
                    if (currIgroup.equals(currLunMap.getIgroupUuid())) {
                        logger.debug("publishForCreateLunMaps: lun-map exist for iGroup " + currIgroup);
                        lunMapAlreadyExists = true;
                        break;
                    }
                }
            }
            
            
            if(!lunMapAlreadyExists) {
            	igroups.add(currIgroup);
            }
           
        }
        // The entry is added even when every child is already mapped, so an empty igroup list can
        // still be published.
        lunIgroupsMap.put(createdLun.getUuid(), igroups);
        lunMaps.setLunIgroupsMap(lunIgroupsMap);
        taskPublisher.publishLunmapCreate(parentTask, lunMaps);
    }
}

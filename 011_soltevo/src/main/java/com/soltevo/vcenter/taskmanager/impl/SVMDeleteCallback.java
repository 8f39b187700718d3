/*
 * Removes a deleted storage VM from every vCenter association that lists it. The task content is
 * read as a discovery model, and its uuid is matched against each stored SVM's ONTAP uuid. For
 * each match, a delete config event is raised for that vCenter and job, and the association is
 * saved back with a filtered copy of its SVM list. Every association is saved, whether it changed
 * or not. Any exception stops the loop, leaves earlier associations already saved, and is returned
 * as FAILED.
 */
package com.soltevo.vcenter.taskmanager.impl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vcenter.model.SvmDiscoveryModel;
import com.soltevo.vcenter.persistense.Svm;
import com.soltevo.vcenter.persistense.VcenterSvmAssociation;
import com.soltevo.vcenter.repositories.VcenterSvmRepository;
import com.soltevo.vcenter.util.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("SVMDeleteCallback")
public class SVMDeleteCallback  implements DeliveryCallback{
	private static final Logger logger = LoggerFactory.getLogger(SVMDeleteCallback.class);

    @Autowired
    private ObjectMapper objectMapper = new ObjectMapper();
    
    @Autowired
    private VcenterSvmRepository vcenterSvmRepository;
    
    @Autowired
    EventManager eventManager;
       
    public TaskResponse executeTask(Task task)  throws Exception{
    	logger.debug("Started SVMDeleteCallback..");
    	TaskResponse taskResponse = new TaskResponse();
    	try {
    		SvmDiscoveryModel  svmModel=objectMapper.convertValue(task.getContent(), SvmDiscoveryModel.class);
    		
    		// Loads all associations; if there are none, the loop is skipped and the task still
    		// reports COMPLETED.
    		List<VcenterSvmAssociation> vcenterList =vcenterSvmRepository.findAll();
    		List<Svm> svmDetailList=null;
			for (int vcenter = 0; vcenter < vcenterList.size(); vcenter++) {
				svmDetailList = vcenterList.get(vcenter).getSvms();
				// Removals go to a copy, so the inner loop keeps indexing the original list
				// without its size or positions shifting.
				List<Svm> svmList= new ArrayList<Svm>(svmDetailList);
					for(int svmDetail=0;svmDetail<svmDetailList.size();svmDetail++){
						// equals is called on the stored uuid, so a null stored uuid throws, while
						// a null model uuid simply never matches.
						if(svmDetailList.get(svmDetail).getOntapSvmUUID().equals(svmModel.getUuid())){
							// The Svm argument selects remove(Object), so this removes by object,
							// not by position.
							svmList.remove(svmDetailList.get(svmDetail));
							// Raised once per matching entry, so an SVM listed twice under one
							// vCenter produces two events.
							eventManager.createConfigEventForDeleteStorageArray(svmModel.getUuid(), vcenterList.get(vcenter).getVcGuid(), task.getJobId());
							logger.debug("SVMDeleteCallback deleting svm.uuid:"+svmModel.getUuid()+" and vcenter.guid:"+vcenterList.get(vcenter).getVcGuid());
						}	
					}
				logger.debug("SVMDeleteCallback svmList is empty: "+svmDetailList);
				// Replaces the list with the filtered copy before saving; with no match, the copy
				// holds the same contents as the original.
				vcenterList.get(vcenter).setSvms(svmList);
				vcenterSvmRepository.save(vcenterList.get(vcenter));
				
			}
    		
    		taskResponse.setStatus(Status.COMPLETED);    		
    		logger.debug("Completed SVMDeleteCallback..");
    	} catch (Exception ex) {
    		
    		logger.error("Error occured SVMDeleteCallback ", ex);
    		taskResponse.setErrorMessage(ex.getLocalizedMessage());
    		taskResponse.setStatus(Status.FAILED);
		}
    	return taskResponse;
    }
           
}

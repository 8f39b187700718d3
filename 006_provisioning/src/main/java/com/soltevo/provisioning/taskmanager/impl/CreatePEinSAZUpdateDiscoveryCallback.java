/*
 * Task-manager callback that creates protocol endpoints after a SAZ update found during discovery.
 * executeTask sets the tenant thread-local and converts the content to a PECreateOnSAZUpdateTask.
 * It maps each of that task's Saz entries to the service Saz model and asks
 * CreatePEOnSazUpdateUtil for the datastores of the task's cluster. It then passes the task, the
 * mapped list, the cluster id and the datastores to ProtocolEndpointService. The result is
 * returned as COMPLETED or FAILED in a TaskResponse.
 */
package com.soltevo.provisioning.taskmanager.impl;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.provisioning.mapper.SazMapper;
import com.soltevo.provisioning.model.Saz;
import com.soltevo.provisioning.model.datastore.VvolDatastore;
import com.soltevo.provisioning.service.ProtocolEndpointService;
import com.soltevo.provisioning.util.CreatePEOnSazUpdateUtil;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.JobUtility;
import com.soltevo.vasa.discovery.model.PECreateOnSAZUpdateTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class CreatePEinSAZUpdateDiscoveryCallback implements DeliveryCallback {
    private static final Logger logger = LogManager.getLogger(CreatePEinSAZUpdateDiscoveryCallback.class);

    @Autowired
	private ProtocolEndpointService peService;
    
    /**
     * Shared across calls; executeTask sets it to ignore unknown properties each time before
     * converting.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();
    
    @Autowired
    private SazMapper sazMapper;

    @Autowired
    AuthorizationUtil authUtil;

    @Autowired
    JobUtility jobUtil;
    
    @Autowired
    CreatePEOnSazUpdateUtil creatPEUtil;

    @Override
    public TaskResponse executeTask(Task task) throws Exception {

        TaskResponse response = new TaskResponse();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        logger.info("CreatePEinSAZUpdateDiscoveryCallback Started execution for task with tenant id : {}", task.getTenantId());
        logger.debug("CreatePEinSAZUpdateDiscoveryCallback:executeTask received task as {}",task);

        if(task.getTenantId() != null) {
            logger.debug("CreatePEinSAZUpdateDiscoveryCallback: tenantID: " + task.getTenantId());
            authUtil.setTenantIDinThreadLocal(task.getTenantId());
        }

        try {
            Object content = task.getContent();
            PECreateOnSAZUpdateTask taskSaz= null;
           
           	 // Convert the task content to a PECreateOnSAZUpdateTask object
           	taskSaz =objectMapper.convertValue(content,PECreateOnSAZUpdateTask.class);

            // Null content converts to null and takes the invalid-content branch; content that
            // fails conversion throws and is reported by the outer catch.
            if (taskSaz != null) {
            	List<Saz> sazList = new ArrayList<>();
            	 // This mapping runs outside the inner try, so a null Saz list or a mapping error
            	 // is logged as a general callback failure rather than as a PE creation failure.
            	 for (com.soltevo.vasa.discovery.model.Saz saz : taskSaz.getSazs()) {
                     Saz sazService = sazMapper.mapToServiceFromTaskModel(saz);
                     sazList.add(sazService);
                 }
            	 
            	 String clusterId = taskSaz.getClusterId(); 
            	 
            	 // Failures from either the datastore lookup or PE creation are caught here,
            	 // logged as a failed PE creation, and returned as FAILED with the exception
            	 // message.
            	 try { 
            		 List<VvolDatastore> datastores = creatPEUtil.getDatastoresForCreatePE(sazList,clusterId); 
            		 // Execution continues past this branch, so the service is still called with
            		 // the empty or null list, and the status set after that call is the one
            		 // returned.
            		 if (CollectionUtils.isEmpty(datastores)) { 
            			 
            			 logger.debug("createPEonSazUpdateInDiscovery: There are no datastore for the clusterId: {}", clusterId);
            			 response.setStatus(Status.COMPLETED);
            		 } 
            		   
            		  
            		  peService.createPEonSazUpdateInDiscovery(task, sazList, clusterId, datastores);
                      response.setStatus(Status.COMPLETED);

                  } catch (Exception e) {
                      logger.error("CreatePEinSAZUpdateDiscoveryCallback  : Failed to create pe : ",e);
                      response.setErrorMessage(e.getMessage());
                      response.setStatus(Status.FAILED);
            }
            } else {
                logger.error("CreatePEinSAZUpdateDiscoveryCallback  : Invalid content");
                response.setStatus(Status.FAILED);
                response.setErrorMessage("CreatePEinSAZUpdateDiscoveryCallback task failed with: invalid content!");
            }
        } catch (Exception e) {
            logger.error("CreatePEinSAZUpdateDiscoveryCallback  : Failed callback execution: ",e);
            response.setErrorMessage(e.getMessage());
            response.setStatus(Status.FAILED);
        }
        logger.info("CreatePEinSAZUpdateDiscoveryCallback task status " + response.getStatus());
        return response;
    }
}

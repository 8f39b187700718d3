/*
 * Handles task-manager deliveries that carry a list of discovered flexible volumes and turns each
 * volume's reported changes into compliance alarms on the containers that use it. executeTask
 * converts the task content into FlexVolumeTask objects and hands them to callBack, which looks up
 * containers through fetchAllContainersForSVM once per SVM UUID per delivery. For every container
 * listing the volume, the volume's fields are checked in a fixed order (state, name, encryption,
 * QoS, space). At most one alarm is persisted, and the alarms of causes checked before it are
 * removed. Failures are logged and contained per container, per volume and per task.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.MessagesLoadConfig;
import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.model.Container;
import com.soltevo.compliance.mongo.model.CauseTypeEnum;
import com.soltevo.compliance.mongo.model.EntityTypeEnum;
import com.soltevo.compliance.service.AlarmsService;
import com.soltevo.compliance.service.ContainersService;
import com.soltevo.taskmanager.contract.model.DeliveryCallback;
import com.soltevo.taskmanager.contract.model.Status;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.taskmanager.contract.model.TaskResponse;
import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;
import com.soltevo.vasa.discovery.model.FlexVolumeTask;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose collaborators are field-injected, so it must be created by the container for
 * alarmsService, containersService and messages to be set.
 */
@Component
public class VolumeDiscoveryUpdateCallBack implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(VolumeDiscoveryUpdateCallBack.class);
	
	@Autowired
	MessagesLoadConfig messages;

	@Autowired
	private AlarmsService alarmsService;

	@Autowired
	ContainersService containersService;
	
	/**
	 * ObjectMapper with default settings, used only to map task content into FlexVolumeTask lists.
	 */
	private  ObjectMapper objectMapper = new ObjectMapper();

	
	/**
	 * Status becomes COMPLETED once conversion and callBack return, or FAILED with the exception
	 * message if conversion or logging throws; a null content, for example, throws at toString.
	 * callBack catches its own errors, so alarm failures never mark the task FAILED.
	 */
	public TaskResponse executeTask(Task task) throws Exception {

		TaskResponse response = new TaskResponse();
		
		logger.info("VolumeDiscoveryUpdate Started execution");	
		try {
		  Object content = task.getContent();
          logger.info("VolumeDiscoveryUpdate content :" + content.toString());
          // convertValue maps an already-built structure such as a list of maps into typed
          // objects; the TypeReference keeps the element type that List.class alone would lose.
          List<FlexVolumeTask> completeTask =objectMapper.convertValue(content,  new TypeReference<List<FlexVolumeTask>>() {
          });

          if (null != completeTask) {
              callBack(completeTask);
   			response.setStatus(Status.COMPLETED);
          } 
		}catch (Exception e) {
			logger.error("VolumeDiscoveryUpdate : Invalid content:", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("VolumeDiscoveryUpdate Completed execution with task status " + response.getStatus());
		return response;
	}

	
	// Fetch all containers associated with the volume's SVM
	private List<Container> fetchAllContainersForSVM(FlexVolumeTask completeTask){

		// Requires getSvm() to be non-null, which callBack checks before calling.
		String svmUUid = completeTask.getSvm().getUuid();
		List<Container> containers = new ArrayList<>();
		logger.debug("VolumeDiscoveryUpdate compliance svm.uuid:" +svmUUid+", vol.uuid:"+ completeTask.getUuid() );
		// Any exception from the lookup leaves the list empty, so this method never returns null
		// and a failed lookup looks the same as an SVM with no containers.
		try {
			containers.addAll(containersService.getContainersFromSVMs(svmUUid));
		}
		catch (Exception e) {
			// SVM is not associated with datastore so, Ignoring
			logger.info("VolumeDiscoveryUpdate compliance No datastore is available for svm.uuid:" +svmUUid+"vol.uuid:"+ completeTask.getUuid());
		}

		logger.info("VolumeDiscoveryUpdate : records fetched: " + containers.size());
		return containers;
	}
	
	public void callBack(List<FlexVolumeTask> flexVolTaskList) {
		logger.debug("VolumeDiscoveryUpdate compliance starts");
		List<Container> containers = new ArrayList<>();
		// Results are cached by SVM UUID, empty ones included, so three volumes on SVM A and one
		// on SVM B cause two lookups, and a failed lookup is not retried within the same delivery.
		Map<String, List<Container>> svmToContainersMap = new HashMap<>();
		
		for(FlexVolumeTask completeTask : flexVolTaskList) {
			logger.debug("VolumeDiscoveryUpdate iterating over flexvolume {}", completeTask);
		try {
			if(null == completeTask.getSvm()) {
				logger.info("VolumeDiscoveryUpdate compliance svm is null");
				continue;
			}
			String svmUuid = completeTask.getSvm().getUuid();
			
			if(svmToContainersMap.keySet().contains(svmUuid)) {
				containers = svmToContainersMap.get(svmUuid);
			} else {
				containers = fetchAllContainersForSVM(completeTask);
				svmToContainersMap.put(svmUuid,containers); //Store the containers associated with vserver in case of duplicate call 
			}
			
			// Skips the volume when its SVM has no containers, including after a failed lookup.
			if(null == containers || 0 == containers.size()) {
				logger.info("VolumeDiscoveryUpdate: No containers found for svmUuid "+ svmUuid+". Continue to next record");
				continue;
			}
			for (Container container : containers) {
				logger.debug("VolumeDiscoveryUpdate compliance svm.uuid:" + svmUuid + "vol.uuid:" + completeTask.getUuid() + ",vcenterGuid:"
						+ container.getVcguid() + " ,containerUUid:" + container.getUuid());
				try {
				      // Only containers whose volume UUID list holds this volume get alarm
				      // changes; a null list throws and is handled by the per-container catch.
				      if (container.getVolumeUUIDS().contains(completeTask.getUuid())) {
				            logger.debug("VolumeDiscoveryUpdate: processing volume {} for container {}",
				                  completeTask.getUuid(), container);
				            // Each persistAlarm is followed by continue, which moves to the next
				            // container, so later causes are neither raised nor cleared. Example:
				            // state "online" with a non-empty name removes the STATE alarm, raises
				            // a NAME alarm and leaves encryption, QoS and space alarms untouched.
				            // Matching ignores case, so "OFFLINE" also raises the alarm.
				            if (StringUtils.isNotEmpty(completeTask.getState()) && completeTask.getState().equalsIgnoreCase("offline")) {
				  		      alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE, completeTask.getUuid(),
							        EntityTypeEnum.VOLUME, container, "Volume is offline: ");
				  		      continue;
					        } else if (StringUtils.isNotEmpty(completeTask.getState())
							         && completeTask.getState().equalsIgnoreCase("restricted")) {
					          alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.STATE, completeTask.getUuid(),
								        EntityTypeEnum.VOLUME, container, "Volume is in restricted state: ");
					          continue;
                      }else {
                    	  // A failed removal is only logged, so the remaining causes are still
                    	  // checked.
                    	  try {
                    		  alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.STATE);
                    	  }catch (DBOperationFailedException ex) {
                    		  logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
                    				  completeTask.getUuid(), container.getUuid(), CauseTypeEnum.STATE);		  
                    	  } 
                      }			        
					// Any non-empty name is treated as a rename.
					if (StringUtils.isNotEmpty(completeTask.getName())) {
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.NAME, completeTask.getUuid(),
								EntityTypeEnum.VOLUME, container, "Volume is renamed: ");	
						continue;
					}else {
						try {
                  		  alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.NAME);
                  	  }catch (DBOperationFailedException ex) {
                  		  logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
                  				  completeTask.getUuid(), container.getUuid(), CauseTypeEnum.NAME);		  
                  	  }
					}
						
					// Any non-null encryption object raises the alarm, whatever it contains.
					if (null != completeTask.getEncryption()) {
						alarmsService.persistAlarm(AlarmStatusEnumeration.YELLOW, CauseTypeEnum.ENCRYPTION,
                                completeTask.getUuid(), EntityTypeEnum.VOLUME, container, "Volume encryption is changed: ");
						continue;
					}else {
						try {
                		   alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.ENCRYPTION);
                  	  }catch (DBOperationFailedException ex) {
                  		  logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
                  				  completeTask.getUuid(), container.getUuid(), CauseTypeEnum.ENCRYPTION);		  
                  	  }
					}
						
					// A QoS object with a blank policy UUID gives RED; one with a UUID and a
					// non-blank policy name gives YELLOW; otherwise the QoS alarm is removed.
					// Example: policyUuid "" with policyName "gold" gives RED, since the first
					// test wins.
					if (null != completeTask.getQos() && StringUtils.isBlank(completeTask.getQos().getPolicyUuid())) {
						alarmsService.persistAlarm(AlarmStatusEnumeration.RED, CauseTypeEnum.QoS, completeTask.getUuid(),
								EntityTypeEnum.VOLUME, container, messages.getMessage("volume.unattached.with.qos"));
					continue;
					} else if (null != completeTask.getQos()
							&& StringUtils.isNotBlank(completeTask.getQos().getPolicyName())) {
						alarmsService.persistAlarm(AlarmStatusEnumeration.YELLOW, CauseTypeEnum.QoS,
								completeTask.getUuid(), EntityTypeEnum.VOLUME, container, messages.getMessage("volume.attached.with.qos"));
					continue;
                } else {
                	try {
               		  alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.QoS);
               	  }catch (DBOperationFailedException ex) {
               		  logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
               				  completeTask.getUuid(), container.getUuid(), CauseTypeEnum.QoS);		  
               	  }
				}
				
				// Only whether thinProvisioned is set matters, not its value.
				if (null != completeTask.getCapacity() && null != completeTask.getCapacity().getThinProvisioned()) {
					alarmsService.persistAlarm(AlarmStatusEnumeration.YELLOW, CauseTypeEnum.SPACE, completeTask.getUuid(),
							EntityTypeEnum.VOLUME, container, "Volume space-efficiency is changed: ");
					continue;
				}else {
					try {
               		  alarmsService.removeAlarm(completeTask.getUuid(), container, CauseTypeEnum.SPACE);
               	  }catch (DBOperationFailedException ex) {
               		  logger.error("Failed to remove the alarm for entityId {} container {} and cause {}",
               				  completeTask.getUuid(), container.getUuid(), CauseTypeEnum.SPACE);		  
               	  }
				}
					
            }			
          }catch(Exception e) {
              // Catches any failure for this container, logs it and lets the loop go on to the
              // next container.
              logger.error("Exception occurred in VolumeDiscoveryUpdate compliance for conatiner:"+container.getUuid()+",vol.uuid:"+completeTask.getUuid()+",vcenterGuid:"
                      + container.getVcguid(),e);
              logger.error("Continue VolumeDiscoveryUpdate compliance to next conatiner");
          } 
      }

	} catch (Exception e) {
		// Catches failures outside the container loop for one volume, so the next volume is still
		// processed.
		logger.error("VolumeDiscoveryUpdate compliance callback method error ",e); 
	}
    
		 }
logger.debug("VolumeDiscoveryUpdate compliance callback ends");
	}
}

/*
 * Turns aggregate update tasks from the task manager into compliance alarms on the containers
 * whose volumes sit on that aggregate. executeTask converts the task content into a list of
 * AggregateTask and passes it, with the task metadata, to callBack. callBack walks from cluster to
 * SVMs through the storage client, from SVM to containers through ContainersService, and from SVM
 * plus aggregate to volumes through the storage client again. For each container that owns one of
 * those volumes, AlarmsService raises or removes STATE and NAME alarms keyed by the aggregate
 * UUID. SVM and container lookups are cached in maps local to one callBack call, so nothing
 * carries over between tasks.
 */
package com.soltevo.compliance.task.manager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.compliance.exception.DBOperationFailedException;
import com.soltevo.compliance.externalservice.storage.StorageFeignClient;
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
import com.soltevo.vasa.discovery.model.AggregateTask;
import com.soltevo.vasa.provider.externalservice.storage.model.Svm;
import com.soltevo.vasa.provider.externalservice.storage.model.SvmResponse;
import com.soltevo.vasa.provider.externalservice.storage.model.Volume;
import com.soltevo.vasa.provider.externalservice.storage.model.VolumeResponse;

import io.micrometer.core.instrument.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * This class is implementation of {@link DeliveryCallback} used to subscribe
 * the Aggregate update discovery messages and raise or clear compliance alarms
 * for the containers using volumes on the aggregate.
 */

@Component
public class AggregateDiscoveryUpdateCallBack implements DeliveryCallback {

	private static Logger logger = LogManager.getLogger(AggregateDiscoveryUpdateCallBack.class);

	@Autowired
	StorageFeignClient storageFeignClient;
	
	@Autowired
	ContainersService containersService;

	@Autowired
	AlarmsService alarmsService;
	
	/**
	 * Used only to reshape the untyped task content into a typed list; the anonymous TypeReference
	 * subclass keeps the AggregateTask element type that erasure would otherwise lose.
	 */
	private ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * Subscribe the Aggregate update discovery messages and process them.
	 * 
	 * @param task : Represents a task to be executed with input data
	 */
	@Override
	public TaskResponse executeTask(Task task) throws Exception {
		TaskResponse response = new TaskResponse();
		logger.info("AggregateDiscoveryUpdate Started execution");
		try {

			Object content = task.getContent();
			// A null content throws here, and the catch below reports it as FAILED.
			logger.info("AggregateDiscoveryUpdate content:" + content.toString());
			// Content that cannot be mapped to a list of AggregateTask throws, and the catch turns
			// it into FAILED with the exception message; a null result leaves the status unset by
			// this method.
			List<AggregateTask> completeTaskList =objectMapper.convertValue(content, new TypeReference<List<AggregateTask>>(){});

			if (null != completeTaskList) {
				callBack(completeTaskList, task.getMetadata());
				response.setStatus(Status.COMPLETED);
			}
		} catch (Exception e) {
			logger.error("AggregateDiscoveryUpdate : Invalid content: ", e);
			response.setErrorMessage(e.getMessage());
			response.setStatus(Status.FAILED);
		}
		logger.info("AggregateDiscoveryUpdate task status "+ response.getStatus());
		return response;
	}

	/**
	 * Each aggregate is handled in its own try, so a failure on one is logged and the loop moves
	 * on to the next; metadata is only logged.
	 */
	public void callBack(List<AggregateTask> aggrTaskList, Map<String, Object> metadata) {
		
		logger.debug("AggregateDiscoveryUpdate compliance callback starts");
		
		logger.info("AggregateDiscoveryUpdate metadata: "+(null != metadata ? metadata.keySet() : null));
		// Both maps live for one call: a batch with two aggregates on the same cluster calls
		// getSvmsByClusterUuid once, and an SVM reached twice queries ContainersService once.
		Map<String, SvmResponse> clusterToSvmMap = new HashMap<>();
		Map<String, List<Container>> svmToContainerMap = new HashMap<>();
		SvmResponse svmResponse=null;
		
		try {

		
		for (AggregateTask completeTask : aggrTaskList) {
			try {
				// Cache keys are the string form of the cluster UUID. A null response is cached
				// too, so later aggregates on that cluster are skipped without a new call. A null
				// cluster UUID throws into the per-aggregate catch.
				if(clusterToSvmMap.containsKey(completeTask.getClusterUuid().toString()))
					svmResponse = clusterToSvmMap.get(completeTask.getClusterUuid().toString());
				else
				{
					// Get SVMs based on Cluster UUID
					svmResponse = storageFeignClient.getSvmsByClusterUuid(completeTask.getClusterUuid());
					clusterToSvmMap.put(completeTask.getClusterUuid().toString(), svmResponse);
				}
					
				
				if(null!=svmResponse && null!= svmResponse.getRecords()) {
					for (Svm svm : svmResponse.getRecords()) {

						logger.debug("AggregateDiscoveryUpdate compliance svm.uuid:" + svm.getUuid() + "aggr.uuid:" + completeTask.getUuid());
						
						// Get DS available on the SVM
						List<Container> containers =null;
						try	{
							// A lookup that throws caches nothing, so a later aggregate on the
							// same SVM tries again; a null result is cached and skips the SVM
							// every time in this call.
							if(svmToContainerMap.containsKey(svm.getUuid())) {
								containers = svmToContainerMap.get(svm.getUuid());
								}
							else
							{
								containers = containersService.getContainersFromSVMs(svm.getUuid());
								svmToContainerMap.put(svm.getUuid(), containers);
								
							}
						}
						catch(Exception e) {
							logger.info("AggregateDiscoveryUpdate compliance No datastore is available for svm.uuid:" + svm.getUuid() + "aggr.uuid:"+ completeTask.getUuid());
						}

						if (null == containers) {
							logger.info("AggregateDiscoveryUpdate compliance: No containers found for svmUuid " + svm.getUuid() + ".Move to next record");
							continue;
						}
						
						// Get Volumes available on the SVM and aggregate
						VolumeResponse flexvols = null;
						try {
							// Volumes depend on both the SVM and the aggregate, so they are not
							// cached. A failed call skips this SVM, while a null response or null
							// records raise and clear nothing.
							flexvols = storageFeignClient.getAllFlexVolumeBySvmAndAggr(svm.getUuid(),completeTask.getUuid());

						} catch(Exception e) {
							logger.info("AggregateDiscoveryUpdate compliance No Volume is available for svm uuid:" + svm.getUuid() + ", aggr.uuid:" +completeTask.getUuid());
							continue;
						}
						
						// Errors are caught per container, so the remaining containers of this SVM
						// are still checked.
						for (Container container : containers) {

							logger.debug("AggregateDiscoveryUpdate compliance  aggr.uuid:" + completeTask.getUuid() + ", svm.uuid:" + svm.getUuid() + ", vcenterGuid:" + container.getVcguid() + " ,containerUUid:" + container.getUuid());
							
							try {
								if (null != flexvols && null != flexvols.getRecords()) {
									
									for (Volume vol : flexvols.getRecords()) {
										
										// The alarm calls run once per matching volume, so a
										// container holding three volumes of this aggregate gets
										// the same persist or remove call three times.
										if(!CollectionUtils.isEmpty(container.getVolumeUUIDS()) && container.getVolumeUUIDS().contains(vol.getUuid())) {				
											
											// raise Alert when Aggr state is Offline
											if (StringUtils.isNotEmpty(completeTask.getState()) && completeTask.getState().equalsIgnoreCase("offline")) {
												alarmsService.persistAlarm(AlarmStatusEnumeration.RED,
														CauseTypeEnum.STATE, completeTask.getUuid(),
														EntityTypeEnum.AGGR, container, "Aggr is Offline: ");
												continue;
											} else {
												// Only DBOperationFailedException is absorbed here;
												// any other exception from removeAlarm reaches the
												// per-container catch and drops the remaining
												// volumes of this container.
												try {
													//Removing Aggr alarms if any raised with cause type STATE
													alarmsService.removeAlarm(completeTask.getUuid(), container,
															CauseTypeEnum.STATE);
												} catch (DBOperationFailedException ex) {
													logger.error("Failed to remove the alarm for entityId {} container {} and cause {}" ,
															completeTask.getUuid(), container.getUuid(),CauseTypeEnum.STATE);
												}
											}
											// raise Alert when Aggr is renamed
											if (StringUtils.isNotEmpty(completeTask.getName())) {
												// Any non-empty name in the update, such as
												// "aggr_new", persists a RED NAME alarm; a null or
												// empty name removes the NAME alarm instead.
												alarmsService.persistAlarm(AlarmStatusEnumeration.RED,
														CauseTypeEnum.NAME, completeTask.getUuid(),
														EntityTypeEnum.AGGR, container, "Aggr is renamed: ");
											} else {
												try {
													// Removing Aggr alarms if any raised with cause type NAME
													alarmsService.removeAlarm(completeTask.getUuid(), container,
															CauseTypeEnum.NAME);
												} catch (DBOperationFailedException ex) {
													logger.error("Failed to remove the alarm for entityId {} container {} and cause {}" ,
															completeTask.getUuid(), container.getUuid(),CauseTypeEnum.NAME);
												}
											}
											
											
										}
								
											
									}
								}
								
								
							} catch (Exception e) {
								logger.error("Exception occurred in alarm AggregateDiscoveryUpdate compliance for svm.uuid:" + svm.getUuid() + ",aggr.uuid:" + completeTask.getUuid() +",conatiner:"+container.getUuid()+",vcenterGuid:"+container.getVcguid(), e);
								logger.error("Continue AggregateDiscoveryUpdate compliance to next conatiner");
							}
						}
					}
				}	
			} catch (Exception e) {

				logger.error("AggregateDiscoveryUpdate compliance callback method error with aggr.uuid:" + completeTask.getUuid() +",cluster.uuid:"+completeTask.getClusterUuid(), e);

			}

		}
		
		}finally {
			logger.debug("AggregateDiscoveryUpdate : Clearing all the values set at thread level");
			
		}
		logger.debug("AggregateDiscoveryUpdate compliance callback ends");

	}
}

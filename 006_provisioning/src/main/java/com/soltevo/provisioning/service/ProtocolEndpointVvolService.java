/*
 * Base class for vVol protocol-endpoint creation: subclasses implement createPEAndPatchDatastore,
 * and shared helpers publish a NEW protocol-endpoint event and record the parent igroup on a
 * datastore. PublishPEEventList builds the event through createPeConfigEventInstance and hands it
 * to the event batch publisher. PatchDataStore sends a datastore patch through the Feign client.
 * Each helper wraps any failure in the unchecked java.security.ProviderException, so callers see
 * one exception type.
 */
package com.soltevo.provisioning.service;

import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.model.datastore.Datastore;
import com.soltevo.provisioning.service.impl.PreMountServiceImpl;
import com.soltevo.provisioning.taskmanager.impl.EventBatchTaskPublisher;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.task.model.DatastoreStoragePolicy;
import com.soltevo.vasa.commons.vp.model.EntityTypeEnumeration;
import com.soltevo.vasa.commons.vp.model.Event;
import com.soltevo.vasa.commons.vp.model.EventConfigTypeEnumeration;

import java.security.ProviderException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

public abstract class ProtocolEndpointVvolService {
	@Autowired
	EventBatchTaskPublisher eventBatchTaskPublisher;

	/**
	 * Spring injects a lazy-resolution proxy here, so the PreMountService bean is looked up on
	 * first use rather than at construction.
	 */
	@Autowired
	@Lazy
	public PreMountService preMountService;

	@Autowired
	public DatastoreFeignClient datastoreFeignClient;

	@Autowired
	public LunService lunService;

	/**
	 * Log output from this class appears under PreMountServiceImpl's logger name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(PreMountServiceImpl.class);

	public abstract void createPEAndPatchDatastore(Task parentTask, String protocolEndpointName, List<String> luns, String vCenter, List<String> protocolSaz, 
			String datastoreUuid, String svmUuid, String svmName, String cptInitiatorGroupId, 
			String parentIGroupName) throws Exception;
	
  protected void PublishPEEventList(String jobid, String svmuuid, String peuuid, String vcguid) throws ProviderException {
    logger.info("PublishPEEventList: Execution Started");
    try {
      // Holds exactly one event; the batch publisher receives it alongside metadata naming the
      // entity and the event type.
      List<Event> protocolEndpointsEvents = new CopyOnWriteArrayList<>();
      protocolEndpointsEvents.add(createPeConfigEventInstance(svmuuid, peuuid, vcguid, EventConfigTypeEnumeration.NEW));

      Map<String, Object> metadata = new HashMap<>();
      metadata.put("entityName", EntityTypeEnumeration.PROTOCOL_ENDPOINT.getValue());
      metadata.put("eventType", EventConfigTypeEnumeration.NEW.getValue());

      // A fresh random UUID is generated on each call, so repeated publishes for the same PE get
      // distinct ids.
      eventBatchTaskPublisher.publish(jobid, UUID.randomUUID().toString(), metadata, protocolEndpointsEvents);
    } catch (Exception e) {
      logger.error("PublishPEEventList: Exception occurred while publishing Event to vasa svc", e);
      throw new ProviderException("PublishPEEventList: Exception occurred at PublishPEEventList: ", e);
    }
    logger.info("PublishPEEventList: Execution completed");

  }

  /**
   * Only populates an Event; the svmUuid goes into the storage-array UUID field.
   */
  protected Event createPeConfigEventInstance(String svmUuid, String peId, String vcguid,
          EventConfigTypeEnumeration eventConfigType) {
    logger.debug("PreMountServiceImpl::createPeConfigInstance: Entered method");
    try {
      Event peEvent = new Event();
      peEvent.setStorageArrayUuid(svmUuid);
      peEvent.setEntityType(EntityTypeEnumeration.PROTOCOL_ENDPOINT);
      peEvent.setPeUuid(peId);
      peEvent.setVcGuid(vcguid);
      peEvent.setEventConfigType(eventConfigType);

      return peEvent;
    } catch (Exception e) {
      logger.error("createPeConfigEventInstance: Exception occurred while creating Event Config for peUUID: {} .{} ", peId, e);
      throw new ProviderException("createPeConfigEventInstance: Exception occurred at createPeConfigInstance: ", e);
    }
  }

  /**
   * Only the operation "mount" does anything, and any other value is a no-op. A null operation
   * throws inside the try and is rethrown as ProviderException.
   */
  protected void PatchDataStore(String operation, String datastoreUuid, String parentIgroupUuid, String parentIgroupName) throws Exception {
	    try {
	    	if(operation.equals("mount")) {
	    		// The patch body is a new Datastore whose only field set here is the igroup policy
	    		// holding the parent igroup UUID and name.
	    		Datastore datastore = new Datastore();
	    		DatastoreStoragePolicy igroupPolicy = new DatastoreStoragePolicy();
				igroupPolicy.setIgroupID(parentIgroupUuid);		
				igroupPolicy.setIgroupName(parentIgroupName);
				datastore.setIgroupPolicy(igroupPolicy);
				logger.debug("Igroup policy to update : " + igroupPolicy);
				
				datastoreFeignClient.patchDatastore(datastoreUuid, datastore);
	        }

	      } catch (Exception e) {
	        logger.error("PatchDataStore: Exception occurred while updating datastore", e);
	        throw new ProviderException("PatchDataStore: Exception occurred while updating datastore ", e);
	      }
	  }

}

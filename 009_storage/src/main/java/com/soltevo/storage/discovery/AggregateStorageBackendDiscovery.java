/*
 * Refreshes the stored aggregates of one storage backend from the cluster's REST API.
 * populateAggregateObject builds the aggregates URI, loads the backend's stored aggregates into a
 * map looked up by aggregate UUID, and hands each returned record to prepareAggregateList, which
 * maps it onto the stored entity, saves it and removes its key from the map. For records that were
 * already stored, compareAggregateProperty diffs old against new and queues an AggregateTask when
 * a watched property changed. Queued tasks are published in one message, and whatever is left in
 * the map, meaning aggregates no longer reported, is deleted.
 */
package com.soltevo.storage.discovery;

import com.github.dozermapper.core.Mapper;
import com.soltevo.storage.discovery.util.DiscoveryMapUtility;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.exception.DiscoveryException;
import com.soltevo.storage.feign.client.AggregateFeignClient;
import com.soltevo.storage.mapper.AggregateONTAPDBMapper;
import com.soltevo.storage.mongo.model.Aggregate;
import com.soltevo.storage.ontap.model.AggregateResponse;
import com.soltevo.storage.repositories.AggregateRepository;
import com.soltevo.storage.task.manager.StorageServiceTaskPublisher;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.task.manager.model.TaskManagerProperty;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.DiscoveryStorageCompareString;
import com.soltevo.storage.util.ObjectComparisionUtility;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.vasa.commons.appmanagement.AppManagementUtil;
import com.soltevo.vasa.discovery.model.AggregateTask;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

@Component
public class AggregateStorageBackendDiscovery {

	private static final Logger logger = LogManager.getLogger(AggregateStorageBackendDiscovery.class);

	private AggregateFeignClient aggregateFeignClient;
	private AggregateONTAPDBMapper aggregateONTAPDBMapper;	
	private StorageURIAppenderUtil storageUriAppenderUtil;
	private AggregateRepository aggregateRepository;
	private StorageServiceTaskPublisher storageServicePublisher;
	private TaskManagerProperty taskManagerProperty;
	private DiscoveryMapUtility discoveryMapUtility;
	private Mapper mapper;
	private final AppManagementUtil appManagementUtil;

	@Autowired
	public AggregateStorageBackendDiscovery(AggregateFeignClient aggregateFeignClient,
											AggregateONTAPDBMapper aggregateONTAPDBMapper, StorageURIAppenderUtil storageUriAppenderUtil,
											AggregateRepository aggregateRepository, StorageServiceTaskPublisher storageServicePublisher,
											TaskManagerProperty taskManagerProperty, Mapper mapper,
											DiscoveryMapUtility discoveryMapUtility, AppManagementUtil appManagementUtil) {
		this.discoveryMapUtility = discoveryMapUtility;
		this.aggregateFeignClient = aggregateFeignClient;
		this.aggregateONTAPDBMapper = aggregateONTAPDBMapper;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.aggregateRepository = aggregateRepository;
		this.storageServicePublisher = storageServicePublisher;
		this.taskManagerProperty = taskManagerProperty;
		this.mapper = mapper;
		this.appManagementUtil = appManagementUtil;
	}

	/**
	 * Fetches the aggregates of the storage backend, saves them and removes the stale ones.
	 * Publishes update tasks for changed aggregates.
	 *
	 * @param storageBackendMapModel
	 * @param storageDiscoveryRequest
	 */
	public void populateAggregateObject(StorageBackendMapModel storageBackendMapModel,
			StorageBackendDiscoveryRequest storageDiscoveryRequest) throws Exception {
		// aggregate task list
		List<AggregateTask> aggregateTasks = new ArrayList<>();
		// Storage Aggregate URI
		Map<String, Object> paramsAggregate = new HashMap<>();
		paramsAggregate.put("fields", DiscoveryConstants.strAggregate);
		// Host and port come from the backend's REST connection details; the fields parameter from
		// DiscoveryConstants.strAggregate is then appended as a query parameter.
		String baseStringAggr = storageUriAppenderUtil.createURI(
				storageBackendMapModel.getRestConnectionDetails().getHostName(),
				storageBackendMapModel.getRestConnectionDetails().getPort(), "/api/storage/aggregates");
		baseStringAggr = storageUriAppenderUtil.appendURI(baseStringAggr, paramsAggregate);
		logger.info("populateAggregateObject: REST path " + baseStringAggr);
		// Entries are removed as matching records arrive, so whatever remains after the loop is
		// treated as stale.
		Map<String, Aggregate> aggregateMap = aggregateRepository.findAllMap(storageBackendMapModel.getStorageId());
		List<String> aggrList = new ArrayList<>();
		// The auth header from the connection details is sent with the request.
		AggregateResponse aggregateResponse = aggregateFeignClient.getStorageAggregatesResponse(new URI(baseStringAggr),
				storageBackendMapModel.getRestConnectionDetails().getAuthHeader());
		// A null response skips the loop and the final deleteAll, so stored aggregates are kept.
		if (aggregateResponse != null) {
			logger.info("populateAggregateObject: REST response " + aggregateResponse.getRecords());
			for (com.soltevo.storage.ontap.model.Aggregate record : aggregateResponse.getRecords()) {
				prepareAggregateList(storageDiscoveryRequest, storageBackendMapModel.getStorageId(), aggregateMap,
						aggrList, record, aggregateTasks);
			}
		}
		// Tasks from all records go out together in one message, and only when at least one
		// existing aggregate changed a watched property and VP services are enabled; otherwise
		// changes are saved but nothing is published.
		if(CollectionUtils.isNotEmpty(aggregateTasks) && appManagementUtil.isVPServicesEnabled()) {
			this.storageServicePublisher.publish(storageDiscoveryRequest.getJobId(), UUID.randomUUID().toString(), "AGGREGATE_DISCOVERY_UPDATE_COMPLETE",
					false, taskManagerProperty.getAggregate_update_routing_key(), null, null, false, aggregateTasks);
		}
		if (aggregateResponse != null) {
			// Deletes aggregates missing from the response: with stored A, B, C and a response of
			// A and C, only B is left in the map and removed.
			aggregateRepository.deleteAll(aggregateMap.values());
		}
	}

	/**
	 * Maps an ONTAP aggregate record onto its DB record, collects an update task if it changed and saves it.
	 *
	 * @param storageDiscoveryRequest
	 * @param clusterUuid
	 * @param aggregateMap
	 * @param aggrList
	 * @param record
	 * @param aggregateTasks
	 */
	private void prepareAggregateList(StorageBackendDiscoveryRequest storageDiscoveryRequest, String clusterUuid,
			Map<String, Aggregate> aggregateMap, List<String> aggrList, com.soltevo.storage.ontap.model.Aggregate record,
			List<AggregateTask> aggregateTasks) {
		// A miss means the cluster reported an aggregate not yet stored; it gets a fresh entity
		// and is saved without comparison, so new aggregates never produce an update task.
		Aggregate aggregate = aggregateMap.get(record.getUuid());
		boolean newRecord = false;
		if (null == aggregate) {
			newRecord = true;
			aggregate = new Aggregate();
		}
		List<String> changedProperties = new ArrayList<>();
		// The returned mapped object, not the looked-up entity, is what gets compared, removed
		// from the map and saved.
		Aggregate aggregateMapper = aggregateONTAPDBMapper.aggregatemapper(clusterUuid, record, aggregate);
		try {
			if (!newRecord) {
				compareAggregateProperty(aggregate, changedProperties, aggregateMapper, aggregateTasks);
			}			
		} catch (Exception ex) {
			logger.error(
					"prepareAggregateList: Exception while making changes compareAggregateProperty", ex);
			throw new DataNotFoundException(ex.getLocalizedMessage(), "Storage Discovery");
		}

		// Removing the key before saving keeps this aggregate out of the final deleteAll even if
		// the save below fails.
		aggregateMap.remove(aggregateMapper.getUuid());
		try {
			aggregateRepository.save(aggregateMapper);
		} catch (DuplicateKeyException ex) {
			logger.error("prepareAggregateList: Aggregate record is already persisted in DB during create, Name: {}",
					aggregateMapper.getName());
		}
		aggrList.add(aggregateMapper.getUuid());
	}


	/**
	 * Adds an update task when compared properties of the aggregate have changed.
	 *
	 * @param aggregate
	 * @param changedProperties
	 * @param aggregateMapper
	 * @param aggregateTasks
	 * @throws IllegalAccessException
	 */
	private void compareAggregateProperty(Aggregate aggregate, List<String> changedProperties,
			Aggregate aggregateMapper, List<AggregateTask> aggregateTasks) throws IllegalAccessException {
		ObjectComparisionUtility.difference(aggregateMapper, aggregate, changedProperties, null);
		// A task is built only if some property changed and at least one changed name is in
		// aggregateCompares, so changes outside that list are saved without any task.
		if (!CollectionUtils.isEmpty(changedProperties)
				&& CollectionUtils.containsAny(changedProperties, DiscoveryStorageCompareString.aggregateCompares)) {
			logger.info("compareAggregateProperty: Changes in the properties of Aggregate Object - " + changedProperties);
			try {
				// The mapped aggregate is copied into an AggregateTask, which mapAggregate then
				// receives with the changed property names; failures here become a
				// DiscoveryException.
				AggregateTask aggregateTask = mapper.map(aggregateMapper,AggregateTask.class);
				aggregateTask = discoveryMapUtility.mapAggregate(aggregateTask, changedProperties);
				logger.info("compareAggregateProperty: Aggregate properties to update: " + aggregateTask.toString());
				aggregateTasks.add(aggregateTask);
			} catch (Exception ex) {
				logger.error("Exception while making changes compareAggregateProperty", ex);
				throw new DiscoveryException(ex.getLocalizedMessage(), "Storage Discovery");
			}
		}
	}

}

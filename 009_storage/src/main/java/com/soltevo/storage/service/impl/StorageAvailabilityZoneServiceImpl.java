/*
 * Reads storage availability zones from MongoDB and converts them to service-layer models. The
 * list method builds a query from the caller's parameter map with QueryUtil, runs it through
 * MongoTemplate and maps all the documents in one batch. The single-zone method looks a zone up by
 * UUID through the repository. Both wrap any failure during the read or the mapping in a
 * DBOperationFailedException whose message starts with the configured db.operation.failed text.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.mapper.StorageAvailabilityZoneDBServiceMapper;
import com.soltevo.storage.mongo.model.StorageAvailabilityZone;
import com.soltevo.storage.repositories.StorageAvailabilityZoneRepository;
import com.soltevo.storage.service.StorageAvailabilityZoneService;
import com.soltevo.storage.service.model.StorageAvailabilityZoneResponse;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MapUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

/**
 * Implementation of Service layer for Storage Availability Zone.
 */
@SuppressWarnings("squid:S1191")
@Service("storageAvailabilityZoneService")
public class StorageAvailabilityZoneServiceImpl implements StorageAvailabilityZoneService {

    private static final Logger logger = LogManager.getLogger(StorageAvailabilityZoneServiceImpl.class);

    /**
     * Used for the parameter-driven list query, where the criteria are put together at run time
     * rather than through a repository method.
     */
    @Autowired
    private MongoTemplate mongoTemplate;

    /**
     * Used only for the single lookup by UUID.
     */
    @Autowired
    StorageAvailabilityZoneRepository storageAvailabilityZoneRepository;

    @Autowired
    private DBResourceFetcher dbResourceFetcher;

    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    /**
     * Returns the zones that match the criteria derived from params, with the whole list mapped
     * into one response object.
     */
    @Override
    public StorageAvailabilityZoneResponse getStorageAvailabilityZones(final Map<String, Object> params)
            throws Exception {
        logger.info("StorageAvailabilityZoneServiceImpl: getAvailabilityZones: Start");
        logger.debug("StorageAvailabilityZoneServiceImpl: getAvailabilityZones: params: {}", params);
        List<StorageAvailabilityZone> dbStorageAvailabilityZoneList = new ArrayList<>();
        StorageAvailabilityZoneResponse storageAvailabilityZoneResponse = new StorageAvailabilityZoneResponse();
        // When cluster.uuid is given, the cluster is fetched first and the result is thrown away.
        // Any exception from that fetch ends the method before the database is queried, and the
        // catch below does not wrap it.
        if (MapUtils.isNotEmpty(params) && Objects.nonNull(params.get("cluster.uuid"))) {
            dbResourceFetcher.getOntapCluster((String) params.get("cluster.uuid"));
            logger.info("getAvailabilityZones: fetching availability zones for clusterUuid: {}",
                    params.get("cluster.uuid"));
        }
        QueryUtil queryUtil = new QueryUtil();
        Query query = new Query();
        // The full params map, cluster.uuid included, goes to the builder. The query object is
        // passed in and then used as is, so any criteria must come from the builder filling it.
        queryUtil.generateQueryUtility(query, params);
        try {
            dbStorageAvailabilityZoneList = mongoTemplate.find(query, StorageAvailabilityZone.class);
            logger.debug("getAvailabilityZones: Availability zones response from DB: {}",
                    dbStorageAvailabilityZoneList);
            storageAvailabilityZoneResponse = StorageAvailabilityZoneDBServiceMapper.mapToServiceModel(dbStorageAvailabilityZoneList);
            logger.debug("getAvailabilityZones: Availability zones response: service model: {}",
                    storageAvailabilityZoneResponse);
        } catch (Exception ex) {
            logger.error("getStorageAvailabilityZones: end: Exception while fetching availability zones from DB: {}",
                    ex.getMessage());
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
                    "Storage Availability Zone");
        }
        logger.info("StorageAvailabilityZoneServiceImpl: getAvailabilityZones: End");
        return storageAvailabilityZoneResponse;
    }

    @Override
    public com.soltevo.storage.service.model.StorageAvailabilityZone getStorageAvailabilityZoneByUUID(String sazUUID)
            throws Exception {
        logger.info("getStorageAvailabilityZoneByUUID: Started for sazUUID:" + sazUUID);
        // If no document has the UUID, the result of findByUuid is passed to the mapper unchanged,
        // so what a missing zone returns depends on the mapper.
        com.soltevo.storage.service.model.StorageAvailabilityZone storageAvailabilityZone = null;
        try {
            StorageAvailabilityZone storageAvailabilityZoneDB = storageAvailabilityZoneRepository.findByUuid(sazUUID);
            logger.debug("getStorageAvailabilityZoneByUUID: Availability zones response from DB: {}", storageAvailabilityZoneDB);
            storageAvailabilityZone = StorageAvailabilityZoneDBServiceMapper.mapSAZDBToServiceModel(storageAvailabilityZoneDB);
            logger.debug("getStorageAvailabilityZoneByUUID: Finished StorageBackend: {}", storageAvailabilityZone);
        } catch (Exception e) {
            // Unlike the list method, this logs the original exception with its stack trace and
            // attaches it as the cause.
            logger.error("getStorageAvailabilityZoneByUUID: Exception while fetching availability zone from DB: {}",
                    e.getMessage(), e);
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(),
                    "Storage Availability Zone", e);
        }
        logger.info("getStorageAvailabilityZoneByUUID: End");
        return storageAvailabilityZone;
    }
}

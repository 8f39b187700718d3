/*
 * Stores, looks up and deletes protocol endpoint records in MongoDB, mapping between the
 * ProtocolEndpoint model and the persisted ProtocolEndpointDAO through ProtocolEndpointMapper on
 * every read and write. Plain lookups go through ProtocolEndpointRepository, while the upserting
 * update and the bulk cleanup query MongoDB directly through the injected MongoOperations and
 * MongoTemplate. Two discovery flows reach external services: one finds storage availability zones
 * (SAZs) that have no endpoint for a vVol datastore and publishes a create task for them. The
 * other fills in the SAZ of stored endpoints by reading the SAZ from each endpoint's LUN, which it
 * looks up under the endpoint's own uuid, and runs batches concurrently.
 */
package com.soltevo.provisioning.service.impl;

import com.google.common.collect.Lists;
import com.soltevo.provisioning.MessagesLoadConfig;
import com.soltevo.provisioning.exceptions.DBOperationFailedException;
import com.soltevo.provisioning.exceptions.DBResourceEntryMissingException;
import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.externalservice.datastore.DatastoreFeignClient;
import com.soltevo.provisioning.externalservice.storage.model.Igroup;
import com.soltevo.provisioning.externalservice.storage.model.Lun;
import com.soltevo.provisioning.externalservice.storage.model.LunLocation;
import com.soltevo.provisioning.externalservice.storage.model.LunResponse;
import com.soltevo.provisioning.externalservice.storage.service.StorageClientService;
import com.soltevo.provisioning.mapper.ProtocolEndpointMapper;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;
import com.soltevo.provisioning.model.Saz;
import com.soltevo.provisioning.model.datastore.Container;
import com.soltevo.provisioning.model.datastore.GetContainersResponse;
import com.soltevo.provisioning.model.datastore.VvolDatastore;
import com.soltevo.provisioning.repository.ProtocolEndpointRepository;
import com.soltevo.provisioning.service.LunService;
import com.soltevo.provisioning.service.ProtocolEndpointService;
import com.soltevo.provisioning.taskmanager.ProvisioningTaskPublisher;
import com.soltevo.provisioning.util.Utils;
import com.soltevo.taskmanager.contract.model.Task;
import com.soltevo.vasa.commons.storage.model.ProtocolEndpointLun;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.mongodb.core.FindAndModifyOptions;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service Implementation for managing {@link ProtocolEndpointDAO}.
 */
@Service
@Transactional
public class ProtocolEndpointServiceImpl implements ProtocolEndpointService {

    private final Logger logger = LoggerFactory.getLogger(ProtocolEndpointServiceImpl.class);

    @Autowired
    MongoTemplate mongoTemplate;

    @Autowired
    ProtocolEndpointRepository protocolEndpointRepository;

    @Autowired
    MessagesLoadConfig messages;

    @Autowired
    ProvisioningTaskPublisher provisioningTaskPublisher;

    @Autowired
    public StorageClientService storageClientService;

    @Autowired
    public DatastoreFeignClient datastoreFeignClient;

    /**
     * Kept as text and parsed with Integer.parseInt each time a create task is built; a
     * non-numeric value fails there and surfaces as a RuntimeException from
     * createPEonSazUpdateInDiscovery.
     */
    @Value("${create.pe.count}")
    private String createPECount;

    @Autowired
    LunService lunService;

    /**
     * Page size passed to the repository when updateProtocolEndpointSAZ splits endpoints into
     * batches; each batch then runs as its own asynchronous task.
     */
    @Value("${get.pe.batch.size}")
    private Integer getPEBatchSize;
    /**
     * Limit handed to the repository's paginated bulk update, which is used only when exactly one
     * SAZ is supplied.
     */
    @Value("${pe.update.saz.limit}")
    private Integer getPEBulkUpdateLimit;
    /**
     * Set once by the constructor and used by update for findAndModify; cleanupProtocolEndpoints
     * uses the separately injected mongoTemplate instead.
     */
    private final MongoOperations mongoOperations;

    @Autowired
    public ProtocolEndpointServiceImpl(MongoOperations mongoOperations) {
        this.mongoOperations = mongoOperations;
    }

    /**
     * Save a protocolEndpoint.
     *
     * @param protocolEndpoint the entity to save.
     * @return the persisted entity.
     */
    @Override
    public ProtocolEndpoint save(ProtocolEndpoint protocolEndpoint) {
        logger.debug("Request to save ProtocolEndpoint : {}", protocolEndpoint);
        // A fresh random uuid replaces any uuid the caller set, so this method cannot be used to
        // overwrite an existing record by uuid; saveAll, by contrast, keeps a uuid that is already
        // present.
        protocolEndpoint.setUuid(UUID.randomUUID().toString());
        ProtocolEndpointDAO dbProtocolEndpoint = ProtocolEndpointMapper.mapProtocolEndpointToDAO(protocolEndpoint);

        ProtocolEndpointDAO resultPE = protocolEndpointRepository.save(dbProtocolEndpoint);
        ProtocolEndpoint pe = ProtocolEndpointMapper.mapDAOToProtocolEndpoint(resultPE);
        return pe;
    }

    @Override
    public ProtocolEndpoint update(String vcguid, ProtocolEndpoint protocolEndpoint) {
        logger.debug("Request to update ProtocolEndpoint : {}", protocolEndpoint);

        // The uuid is always part of the match; with a vcguid the match also requires that vcguid,
        // otherwise any record with the uuid matches.
        Criteria criteria = Criteria.where("uuid").is(protocolEndpoint.getUuid());
        if (vcguid != null) {
            criteria.and("vcguid").is(vcguid);
        } else {
            logger.warn("vcenter guid is not passed. Proceeding forward, assuming that this call is from the PEDiscoveryCallback.");
        }

        Query query = Query.query(criteria);

        FindAndModifyOptions options = new FindAndModifyOptions();
        // With upsert, an unmatched query inserts a new document, and MongoDB copies the query's
        // equality fields (uuid and, when given, vcguid) into it.
        options.upsert(true);
        options.returnNew(true);

        Update update = new Update();

        // When path is null the update sets only the uuid, and only on insert.
        update.setOnInsert("uuid", protocolEndpoint.getUuid());
        if (null != protocolEndpoint.getPath()) {
            update.set("path", protocolEndpoint.getPath());
        }

        // findAndModify returns the document as it is after the update, including a document
        // newly inserted by the upsert.
        ProtocolEndpointDAO resultPE = mongoOperations.findAndModify(query, update, options, ProtocolEndpointDAO.class);
        ProtocolEndpoint pe = ProtocolEndpointMapper.mapDAOToProtocolEndpoint(resultPE);
        return pe;
    }

    @Override
    @Transactional(readOnly = true)
    public List<ProtocolEndpoint> findBy(Map<String, Object> params){

        logger.debug("findBy: Request to find Protocol Endpoints Started");
        List<ProtocolEndpoint> protocolEndpoints = new ArrayList<>();

        try {
            // Both null and empty results yield an empty list; any failure, including one raised
            // while mapping, is rethrown as DBOperationFailedException with the original message
            // appended to the configured text.
            List<ProtocolEndpointDAO> dbProtocolEndpoints = protocolEndpointRepository.findByQueryParams(params);
            if(CollectionUtils.isNotEmpty(dbProtocolEndpoints)) {
                for(ProtocolEndpointDAO pe : dbProtocolEndpoints) {
                    protocolEndpoints.add(ProtocolEndpointMapper.mapDAOToProtocolEndpoint(pe));
                }
            }
        }catch (Exception ex){
            logger.error("findBy: findByQueryParams: Exception occurred while querying database {}", ex.getMessage());
            throw new DBOperationFailedException(messages.getMessage("db.operation.failed") + ex.getMessage(), "protocol_endpoint");
        }

        logger.debug("findBy: returning Protocol Endpoints {}", protocolEndpoints);
        return protocolEndpoints;
    }

    public void cleanupProtocolEndpoints(List<String> peUUIDs) throws ProvisioningException {
        try{
            logger.info("cleanupProtocolEndpoints:: started");
            logger.debug("cleanupProtocolEndpoints :: received pe uuids : {}",peUUIDs);
            //Wipe protocol endpoints from database
            Query q= new Query();
            // An $in match over the given uuids; an empty list matches nothing and removes
            // nothing. Any failure becomes a ProvisioningException carrying only the original
            // message.
            q.addCriteria(new Criteria("uuid").in(peUUIDs));
            mongoTemplate.findAllAndRemove(q, ProtocolEndpointDAO.class);
            logger.info("cleanupProtocolEndpoints :: completed");
        } catch (Exception ex) {
            logger.error("Exception while deleting the ProtocolEndpoints");
            throw new ProvisioningException(ex.getMessage());
        }
    }

    @Override
    public Set<ProtocolEndpoint> findAllByControllerID(String vcGuid, String svmUuid) {
        // Records are matched on both vcguid and storage array uuid; the svmUuid argument is the
        // storage array uuid. A null or empty result gives an empty set.
        Set<ProtocolEndpointDAO> dbProtocolEndpoints = protocolEndpointRepository.findByVcguidAndStorageArrayUuid(vcGuid, svmUuid);

        Set<ProtocolEndpoint> procolEndpoints = new HashSet<>();
        if(CollectionUtils.isNotEmpty(dbProtocolEndpoints)) {
            for(ProtocolEndpointDAO pe : dbProtocolEndpoints) {
                ProtocolEndpoint mappedPE = ProtocolEndpointMapper.mapDAOToProtocolEndpoint(pe);
                procolEndpoints.add(mappedPE);
            }
        }

        return procolEndpoints;
    }

    @Override
    public ProtocolEndpoint findByFlexvolUUID(String vcGuid, String flexvolUuid) {
        List<ProtocolEndpointDAO> dbProtocolEndpoints = protocolEndpointRepository.findByVcguidAndVolumeUuid(vcGuid,flexvolUuid);

        // Only the first record is returned when several share the vcguid and volume uuid; when
        // Utils.isReal rejects the list the method throws instead of returning null.
        if(Utils.isReal(dbProtocolEndpoints)) {
            return ProtocolEndpointMapper.mapDAOToProtocolEndpoint(dbProtocolEndpoints.get(0));
        }

        logger.error("ProtocolEndpoints " + flexvolUuid + " not found in database");
        throw new DBResourceEntryMissingException(messages.getMessage("resource.not.found.in.db", flexvolUuid, "flexvolUuid"), "flexvolUuid");
    }

    /**
     * Delete the protocolEndpoint.
     *
     * @param protocolEndpoint the entity to delete.
     */
    public void delete(ProtocolEndpoint protocolEndpoint) {

        ProtocolEndpointDAO pe = ProtocolEndpointMapper.mapProtocolEndpointToDAO(protocolEndpoint);
        logger.debug("Request to delete Protocol Endpoint : {}", protocolEndpoint);
        protocolEndpointRepository.delete(pe);
    }

    /**
     * The list itself must be non-null since it is iterated before any check; the repository is
     * called only when Utils.isReal accepts the mapped list.
     */
    public void deleteMany(List<ProtocolEndpoint> protocolEndpoints) {

        List<ProtocolEndpointDAO> pes = new ArrayList<>();
        for(ProtocolEndpoint protocolEndpoint : protocolEndpoints){
            ProtocolEndpointDAO pe = ProtocolEndpointMapper.mapProtocolEndpointToDAO(protocolEndpoint);
            pes.add(pe);
        }

        logger.debug("Request to delete Multiple Protocol Endpoints : {}", pes);
        if(Utils.isReal(pes)){
            protocolEndpointRepository.deleteAll(pes);
        }
    }

    @Override
    public List<ProtocolEndpoint> saveAll(List<ProtocolEndpoint> protocolEndpoints) {

        logger.debug("saveAll: Request to save all ProtocolEndpoints : {}", protocolEndpoints);
        List<ProtocolEndpointDAO> dbProtocolEndpoints = new ArrayList<>();
        List<ProtocolEndpoint> resultPEs = new ArrayList<>();
        for(ProtocolEndpoint protocolEndpoint : protocolEndpoints) {
            // Only missing or rejected uuids are replaced, so existing endpoints keep their
            // identity and are saved under it.
            if(!Utils.isReal(protocolEndpoint.getUuid())) {
                logger.debug("UUID field not set for :"+protocolEndpoint);
                protocolEndpoint.setUuid(UUID.randomUUID().toString());
            }
            dbProtocolEndpoints.add(ProtocolEndpointMapper.mapProtocolEndpointToDAO(protocolEndpoint));
        }
        // The returned list is built from the repository's result, not from the input, so it
        // reflects what was actually persisted.
        List<ProtocolEndpointDAO> resultPEsDAOs = protocolEndpointRepository.saveAll(dbProtocolEndpoints);
        for(ProtocolEndpointDAO protocolEndpointDao :  resultPEsDAOs){
            ProtocolEndpoint resultPE = ProtocolEndpointMapper.mapDAOToProtocolEndpoint(protocolEndpointDao);
            resultPEs.add(resultPE);
        }
        logger.debug("saveAll: Returning  ProtocolEndpoints : {}", resultPEs);
        return resultPEs;
    }
    
    @Override
    public List<ProtocolEndpointDAO> findPEsByDatastoreUuid(String datastoreUuid) {
        logger.debug("findPEsByDatastoreUuid: Request to get all ProtocolEndpoints by datastoreUuid: {}", datastoreUuid);
        List<ProtocolEndpointDAO> pes = new ArrayList<>();
        // The DAOs are returned as stored, without mapping to ProtocolEndpoint, unlike the other
        // finders.
        pes = protocolEndpointRepository.findPEsByDatastoreUuid(datastoreUuid);
        logger.debug("findPEsByDatastoreUuid: found ProtocolEndpoints: {}", pes);
        return pes;
    }

    @Override
    public void createPEonSazUpdateInDiscovery(Task task, List<Saz> sazList, String clusterId, List<VvolDatastore> datastores) throws ProtocolException {
        logger.info("createPEonSazUpdateInDiscovery: Started for  clusterUuid and SAZs : {} {} {}", clusterId, sazList, datastores);
        // Datastores are handled in order and a failure stops the loop, so tasks already published
        // for earlier datastores stay published.
        for (VvolDatastore datastore : datastores) {

            logger.info("createPEonSazUpdateInDiscovery: started for vvol datastore id: {}", datastore.getId());
            List<ProtocolEndpointDAO> pes = protocolEndpointRepository.findPEsByDatastoreUuid(datastore.getId());
            logger.debug("createPEonSazUpdateInDiscovery: pe response is {}", pes);
            // A datastore with no endpoints at all is skipped entirely: only datastores that
            // already have endpoints can get new ones here.
            if (CollectionUtils.isNotEmpty(pes)) {
                Set<String> peSAZUUIDList = pes.stream().filter(pe -> Objects.nonNull(pe.getStorageAvailabilityZoneUuid())).map(pe -> pe.getStorageAvailabilityZoneUuid()).collect(Collectors.toSet());
                logger.debug("createPEonSazUpdateInDiscovery: peSAZUUIDList {}", peSAZUUIDList);

                // Collects SAZs from sazList that no existing endpoint of this datastore belongs
                // to. For example, endpoints in SAZ s1 and sazList s1, s2, s3 give s2 and s3,
                // which go into a single create task.
                Set<String> sazUUIDListWithNoDSFound = new HashSet<>();
                for (Saz saz : sazList) {
                    if (!peSAZUUIDList.contains(saz.getUuid())) {
                        sazUUIDListWithNoDSFound.add(saz.getUuid());
                    }
                }
                logger.debug("createPEonSazUpdateInDiscovery: sazUUIDListWithNoDSFound {}", sazUUIDListWithNoDSFound);
                // Every listed SAZ already has an endpoint for this datastore, so nothing is
                // published for it.
                if (CollectionUtils.isEmpty(sazUUIDListWithNoDSFound)) {
                    logger.debug("createPEonSazUpdateInDiscovery: PEs are already available for the datastore id: {} on storageID: {}", datastore.getId(), clusterId);
                    continue;
                }

                try {
                    final List<String> allSazUuids = new ArrayList<>(sazUUIDListWithNoDSFound);
                    ProtocolEndpointLun createPELunTaskContract = new ProtocolEndpointLun();

                    String igroupPolicyId = datastore.getIgroupPolicy().getIgroupID();
                    String svmId = datastore.getSvmId();

                    // The datastore's igroup policy names an igroup on the datastore's SVM; the
                    // uuids of its child igroups become the igroups the new LUNs are mapped to.
                    // Without children the mapping list is left unset.
                    Igroup storageIgroup = storageClientService.getIgroupBySvmUuidAndIgroupUuid(svmId, igroupPolicyId);

                    if (storageIgroup.getIgroups() != null) {
                        List<String> childIgroupUuids = storageIgroup.getIgroups().stream().map(childIgroup -> childIgroup.getUuid()).collect(Collectors.toList());
                        createPELunTaskContract.setLunMapIgroups(childIgroupUuids);
                    }

                    // The count comes from create.pe.count and is the same for every datastore and
                    // SAZ set.
                    createPELunTaskContract.setCount(Integer.parseInt(createPECount));
                    createPELunTaskContract.setStorageArrayUuid(datastore.getSvmId());
                    createPELunTaskContract.setStorageAvailabilityZoneUUIDs(allSazUuids);
                    createPELunTaskContract.setDatastoreUuid(datastore.getId());

                    Map<String, Object> metadata = new HashMap<>();
                    metadata.put("vcguid", datastore.getVcenterGuid());
                    // The same Task instance is reused for every datastore, so its metadata and
                    // tenant id are overwritten on each iteration before publishing.
                    task.setMetadata(metadata);
                    task.setTenantId(datastore.getVcenterGuid());

                    logger.debug("createPEonSazUpdateInDiscovery: publishing the create PE with the content: {}", createPELunTaskContract);
                    provisioningTaskPublisher.publishCreatePEAndLunMapInSAZupdate(task, createPELunTaskContract);
                } catch (ProtocolException e) {
                    throw new ProtocolException("Error while creating PE lun : {}", e);
                } catch ( Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

@Override
public void updateProtocolEndpointSAZ(String svmUUID, List<com.soltevo.vasa.discovery.model.Saz> sazList) throws Exception {
    // sazList is dereferenced here, before the try block, so a null list throws immediately.
    logger.info("updateProtocolEndpointSAZ: started with svmUUIDs: {} and sazCount {}", svmUUID, sazList.size());
    try {
        Map<String, Object> params = new HashMap<>();
        params.put("storageArrayUuid", svmUUID);
        // The filter map is built the same way for both branches; the meaning of the false value
        // is left to the repository's query building.
        params.put("storageAvailabilityZoneUuid", false);
        // Exactly one SAZ takes the repository's paginated bulk update; no SAZ or several take the
        // batch path below, which reads each endpoint's SAZ from its LUN.
        if(CollectionUtils.isNotEmpty(sazList) && sazList.size() == 1) {
            logger.info("updateProtocolEndpointSAZ: Updating PE with SAZ in bulk with limit of {}", getPEBulkUpdateLimit);
            protocolEndpointRepository.bulkUpdatePESazUsingPagination(params, getPEBulkUpdateLimit, svmUUID);

        } else {
            logger.info("updateProtocolEndpointSAZ: fetching PE in batches with batch size of {}", getPEBatchSize);
            List<List<ProtocolEndpointDAO>> peBatches = protocolEndpointRepository.getProtocolEndpointInBatches(params, getPEBatchSize);

            logger.info("updateProtocolEndpointSAZ Size: {}", peBatches.size());

            // Carry the caller's logging context over to the worker threads
            String jobId = ThreadContext.get("jobId");
            String taskId = ThreadContext.get("taskId");
            String correlationId = ThreadContext.get("correlationId");

            List<CompletableFuture<Void>> futures = new ArrayList<>();
            for (List<ProtocolEndpointDAO> peBatch : peBatches) {
                // Each batch runs on the default asynchronous executor of CompletableFuture, so
                // batches proceed concurrently and in no fixed order.
                CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                    try {
                        logger.info("Thread Details - {}", Thread.currentThread().toString());
                        // Log context is thread-local, so the values captured above are put on the
                        // worker thread before any work is logged.
                        ThreadContext.put("jobId", jobId);
                        ThreadContext.put("taskId", taskId);
                        ThreadContext.put("correlationId", correlationId);
                        logger.debug("updateProtocolEndpointSAZ processPEBatchAndPopulateSAZ for peBatch: {}", peBatch);
                        processPEBatchAndPopulateSAZ(peBatch, svmUUID);
                    } catch (Exception ex) {
                        logger.error("updateProtocolEndpointSAZ Exception occurred when trying to populate SAZ for PE Lun");
                        // A batch failure is rethrown from the worker; join below then throws a
                        // CompletionException wrapping it, which the outer catch logs and
                        // rethrows.
                        throw new DBOperationFailedException(messages.getMessage("db.operation.failed") + ex.getMessage(), "protocol_endpoint");
                    }
                });
                futures.add(future);
            }

            // Wait for all CompletableFuture to complete
            CompletableFuture.allOf(futures.toArray(new CompletableFuture[futures.size()])).join();
        }
    } catch (Exception e) {
        logger.error("updateProtocolEndpointSAZ: Failed to updateProtocolEndpointSAZ with error : {}", e.getMessage());
        throw e;
    }
    logger.info("updateProtocolEndpointSAZ: completed completed with svmUUIDs: {}", svmUUID);
}

    private void processPEBatchAndPopulateSAZ(List<ProtocolEndpointDAO> protocolEndpointBatch, String svmUUID) throws Exception {
        logger.info("processPEBatchAndPopulateSAZ: started with protocolEndpointBatch with size :" + protocolEndpointBatch.size());
        // LUN lookups are issued fifty endpoints at a time; this value reaches
        // getPELunMapUsingSubBatch as its threadPoolSize argument.
        int subBatchSize = 50;
        Map<String, LunLocation> peLunMap = getPELunMapUsingSubBatch(protocolEndpointBatch, svmUUID, subBatchSize);
        Map<String, String> updates = new HashMap<>();
        for (ProtocolEndpointDAO protocolEndpoint : protocolEndpointBatch) {
            // The LUN map is keyed by LUN uuid and looked up by endpoint uuid, so each endpoint in
            // the batch must have a LUN with the same uuid whose location carries a SAZ; otherwise
            // the dereference fails and the whole batch is reported as a failure.
            LunLocation peLunLocation = peLunMap.get(protocolEndpoint.getUuid());
            updates.put(protocolEndpoint.getUuid(), peLunLocation.getStorageAvailabilityZone().getUuid());
        }
        // One bulk repository call per batch writes every endpoint uuid to SAZ uuid pair collected
        // above.
        protocolEndpointRepository.bulkUpdateProtocolEndpointSAZ(updates);
        logger.info("processPEBatchAndPopulateSAZ: completed");
    }

    /**
     * Builds a map from LUN uuid to LUN location by querying the storage LUN service for the
     * endpoints' uuids in sequential sub-batches; the threadPoolSize argument is used only as the
     * sub-batch size.
     */
    private Map<String, LunLocation> getPELunMapUsingSubBatch(List<ProtocolEndpointDAO> protocolEndpointBatch, String svmUUID, int threadPoolSize) throws Exception {
        logger.info("processPEBatchAndPopulateSAZ: started");
        logger.debug("processPEBatchAndPopulateSAZ: started with sub batch size {} and protocolEndpointBatch {}", threadPoolSize, protocolEndpointBatch);
        Map<String, LunLocation> peLuneMap = new HashMap<>();
        // Lists.partition yields consecutive views of the given size with a shorter last one: 120
        // endpoints with size 50 give sub-batches of 50, 50 and 20, so three lookups.
        List<List<ProtocolEndpointDAO>> peSubBatches = Lists.partition(protocolEndpointBatch, threadPoolSize);
        for(List<ProtocolEndpointDAO> peSubBatch : peSubBatches){
            List<String> peUUIDs = peSubBatch.stream().map(ProtocolEndpointDAO::getUuid).collect(Collectors.toList());
            LunResponse lunResponse = lunService.getLunByUUIDs(svmUUID, peUUIDs);
            // Collectors.toMap throws IllegalStateException if one response holds two records with
            // the same uuid; entries from later sub-batches are added to the same map.
            peLuneMap.putAll(lunResponse.getRecords().stream().collect(Collectors.toMap(Lun::getUuid, Lun::getLocation)));
        }
        logger.debug("processPEBatchAndPopulateSAZ: completed with peLuneMap {}", peLuneMap);
        logger.info("processPEBatchAndPopulateSAZ: completed");
        return peLuneMap;
    }

    @Override
    public Set<ProtocolEndpoint> findByContainerUUID(String containerUuid) {
        Set<ProtocolEndpoint> peSet = new HashSet<>();
        logger.debug("Request to get Protocol Endpoints for container : {}", containerUuid);
        // A null container uuid skips every lookup and returns an empty set rather than throwing.
        if(containerUuid != null) {
            logger.debug("Request to get Protocol Endpoints for container : {}", containerUuid);
            GetContainersResponse container = datastoreFeignClient.getContainerByUUID(containerUuid);
            // The container counts as found only when the response reports records and has a
            // non-empty datastore list; only its first entry is used.
            if(container.getNumRecords() > 0 && container.getDatastoreList() != null && !container.getDatastoreList().isEmpty()) {
                Container containerResp = container.getDatastoreList().get(0);
                Map<String, Object> params = new HashMap<>();
                params.put("vcguid", containerResp.getVcguid());
                // A container without volume uuids is matched by datastoreUuid equal to the
                // container uuid; otherwise endpoints are matched by the container's volumes and
                // the datastoreUuid filter is not used.
                if(CollectionUtils.isEmpty(containerResp.getVolumeUUIDs())) {
                    params.put("datastoreUuid", containerUuid);
                } else {
                    String concatenatedVolumeUUIDs = "";
                    for(String flexvolUuid : containerResp.getVolumeUUIDs()) {
                        // Each UUID after the first is preceded by a pipe, the separator QueryUtil
                        // splits on. For example, a, b, c becomes a|b|c, passed as the single volumeUuid value.
                        concatenatedVolumeUUIDs = concatenatedVolumeUUIDs + (concatenatedVolumeUUIDs.isEmpty() ? flexvolUuid : "|" + flexvolUuid );
                        logger.debug("findByContainerUUID  concatenatedVolumeUUIDs {}", concatenatedVolumeUUIDs);
                    }
                    params.put("volumeUuid", concatenatedVolumeUUIDs);
                }
                // Calling findBy here means query failures arrive as DBOperationFailedException,
                // and matching endpoints are added to the set.
                peSet.addAll(findBy(params));

                logger.debug("findByContainerUUID  peset {}", peSet);
            } else {
                logger.error("Container " + containerUuid + " not found in database");
                // Thrown for a non-null container uuid that the datastore service does not return,
                // unlike the null case above which returns empty.
                throw new DBResourceEntryMissingException(messages.getMessage("resource.not.found.in.db", containerUuid, "containerUuid"), "containerUuid");
            }
        }
        return peSet;
    }
}

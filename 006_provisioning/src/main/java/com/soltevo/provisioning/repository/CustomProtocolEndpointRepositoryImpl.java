/*
 * Implements the protocol endpoint queries and bulk updates on MongoTemplate. findByQueryParams
 * hands its parameters to QueryUtil, while the batch read and the paged update both build their
 * filter in createQueryForPEUpdate. The batch read streams one cursor and groups documents into
 * lists. The paged update repeats a find followed by a bulk write until a page comes back empty.
 */
package com.soltevo.provisioning.repository;

import com.mongodb.bulk.BulkWriteResult;
import com.soltevo.provisioning.exceptions.ProvisioningException;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;
import com.soltevo.provisioning.util.ProvisioningErrorCodes;
import com.soltevo.provisioning.util.QueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.BulkOperations;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;
import org.springframework.data.util.CloseableIterator;
import org.springframework.stereotype.Component;

@Component
public class CustomProtocolEndpointRepositoryImpl implements CustomProtocolEndpointRepository{
    private static final Logger log = LoggerFactory
            .getLogger(CustomProtocolEndpointRepositoryImpl.class);

    @Autowired
    MongoTemplate mongoTemplate;

    @Autowired
    QueryUtil queryUtil;

    @Override
    public List<ProtocolEndpointDAO> findByQueryParams(Map<String, Object> params) throws Exception{
        try {
            Query query = new Query();
            log.debug("findByQueryParams: Generating the query for the params {}", params);
            List<ProtocolEndpointDAO> result = mongoTemplate.find(queryUtil.generateQueryUtility(query, params), ProtocolEndpointDAO.class);
            log.debug("findByQueryParams: Returning list of PEs {}", result);
            return result;
        } catch (Exception ex) {
            log.error("findByQueryParams: Failed to find PEs by query params{} with error {}", params,
                    ex.getMessage());
            // Any failure, including one from query building, is logged with its message and
            // rethrown wrapped in a ProvisioningException at the database error level.
            throw new ProvisioningException(
                    ProvisioningErrorCodes.DatabaseException.errorCodeLevel(), "Exception occurred : ", ex);
        }
    }

    @Override
    public void bulkUpdateProtocolEndpointSAZ(Map<String, String> updateSAZ) throws Exception {
        log.info("BulkUpdateProtocolEndpointSAZ: started");
        log.debug("BulkUpdateProtocolEndpointSAZ: started with updateSAZ {}",updateSAZ);
        // Returning early avoids executing a bulk operation that holds no writes.
        if (updateSAZ.isEmpty()) {
            log.info("BulkUpdateProtocolEndpointSAZ: completed with no records to update");
            return;
        }
        // Unordered mode lets the server apply the updates in any order. Each map key is a
        // distinct uuid, so the order does not change the outcome.
        BulkOperations bulkOps = mongoTemplate.bulkOps(BulkOperations.BulkMode.UNORDERED, ProtocolEndpointDAO.class);
        updateSAZ.forEach((key, value) -> {
            // The key is the endpoint uuid and the value is the zone uuid. updateMulti changes
            // every document carrying that uuid, not only the first.
            Query query = new Query(Criteria.where("uuid").is(key));
            Update update = new Update().set("storageAvailabilityZoneUuid", value);
            bulkOps.updateMulti(query, update);
        });
        BulkWriteResult result = bulkOps.execute();
        // The modified count leaves out matched documents that already held the same zone uuid.
        log.info("BulkUpdateProtocolEndpointSAZ: completed with update record count:" + result.getModifiedCount());
    }

    @Override
    public List<List<ProtocolEndpointDAO>> getProtocolEndpointInBatches(Map<String, Object> params, int batchSize) throws Exception {
        log.info("getProtocolEndpointInBatches: started");
        log.debug("getProtocolEndpointInBatches: started with params {}",params);
        List<List<ProtocolEndpointDAO>> peBatches = new ArrayList<>();
        Query query = createQueryForPEUpdate(params);
        // The cursor batch size only sets how many documents each server fetch returns; the
        // grouping into lists below is done separately.
        query.cursorBatchSize(batchSize);
        log.debug("getProtocolEndpointInBatches: query {}",query);
        // try-with-resources closes the cursor on both normal exit and failure.
        try (CloseableIterator<ProtocolEndpointDAO> iterator  = mongoTemplate.stream(query, ProtocolEndpointDAO.class)) {
            List<ProtocolEndpointDAO> protocolEndpointBatch = new ArrayList<>(batchSize);
            while (iterator.hasNext()) {
                protocolEndpointBatch.add(iterator.next());
                // Example: 250 documents with batchSize 100 give lists of 100, 100 and 50. With
                // batchSize 0 the size check never matches, so everything ends up in one final
                // list.
                if (protocolEndpointBatch.size() == batchSize) {
                    peBatches.add(protocolEndpointBatch);
                    // A fresh list is used instead of clear because the full one is already held
                    // in the result.
                    protocolEndpointBatch = new ArrayList<>(batchSize);
                    }
            }

            if (!protocolEndpointBatch.isEmpty()) {
                peBatches.add(protocolEndpointBatch);
                }
            } catch (Exception e) {
                log.error("getProtocolEndpointInBatches: Failed to read PEs with error {}", e.getMessage());
                throw e;
        }
        log.info("getProtocolEndpointInBatches: completed");
        log.debug("getProtocolEndpointInBatches: completed with response {}",peBatches);
        return peBatches;
    }

    @Override
    public void bulkUpdatePESazUsingPagination(Map<String, Object> params, int pageSize, String sazUUID) throws Exception {
        log.info("bulkUpdatePESazUsingPagination: started with sazUUID :" + sazUUID);
        int pageNumber = 0;
        // When the params select PEs without a SAZ, updated PEs leave the result, so no skip is needed.
        boolean updatedLeaveFilter = Boolean.FALSE.equals(params.get("storageAvailabilityZoneUuid"));
        try {
            while (true) {
                Query query = createQueryForPEUpdate(params);
                // Otherwise pages are skipped by position: pageSize 100 on page 2 skips 200
                // documents.
                query.skip(updatedLeaveFilter ? 0 : pageNumber*pageSize).limit(pageSize);

                log.debug("bulkUpdatePESazUsingPagination: query {}",query);
                List<ProtocolEndpointDAO> protocolEndpoints = mongoTemplate.find(query, ProtocolEndpointDAO.class);

                // The loop ends only at the first empty page.
                if (CollectionUtils.isEmpty(protocolEndpoints)) {
                    log.info("bulkUpdatePESazUsingPagination: no document found to update");
                    break;
                }

                log.debug("getProtocolEndpointInBatches: Found " + protocolEndpoints.size() + " PEs to be updated");
                BulkOperations bulkOps = mongoTemplate.bulkOps(BulkOperations.BulkMode.UNORDERED, ProtocolEndpointDAO.class);

                for (ProtocolEndpointDAO protocolEndpoint : protocolEndpoints) {
                    Query idQuery = new Query(Criteria.where("_id").is(protocolEndpoint.getId()));
                    Update update = new Update().set("storageAvailabilityZoneUuid", sazUUID);
                    // Each PE is matched by its id, so each op touches the very document found.
                    bulkOps.updateOne(idQuery, update);
                }
                // Each page is written before the next query, so a later failure leaves earlier
                // pages already updated.
                bulkOps.execute();
                log.debug("getProtocolEndpointInBatches: Updated page " + pageNumber + " with " + protocolEndpoints.size());
                pageNumber++;
            }
        } catch (Exception e) {
            // The exception is rethrown unchanged, so callers see the original type.
            log.debug("getProtocolEndpointInBatches: Exception while doing bulk update, error : {}",e.getMessage());
            throw e;
        }
        log.info("bulkUpdatePESazUsingPagination: completed with sazUUID :" + sazUUID);
    }

    /**
     * Builds the filter from two optional keys and ignores all others; an empty map matches every
     * endpoint. The zone key is an existence test, not a value match: true selects endpoints that
     * have the field, false selects those without it, and a non-Boolean value fails the cast.
     */
    Query createQueryForPEUpdate(Map<String, Object> params){
        log.info("createQueryForPEUpdate: started");
        Query query = new Query();
        if (Objects.nonNull(params.get("storageArrayUuid"))) {
            query.addCriteria(Criteria.where("storageArrayUuid").is(params.get("storageArrayUuid")));
        }
        if (Objects.nonNull(params.get("storageAvailabilityZoneUuid"))) {
            query.addCriteria(Criteria.where("storageAvailabilityZoneUuid").exists((Boolean) params.get("storageAvailabilityZoneUuid")));
        }
        log.info("createQueryForPEUpdate: completed");
        log.debug("createQueryForPEUpdate: completed with query : {} " ,query);
        return query;
    }

}

/*
 * Returns snapshot policies from MongoDB as service-model records wrapped in a
 * SnapshotPoliciesResponse. The query starts from params. A clusterUUID param must name an
 * existing cluster. An svm.uuid param whose SVM has a cluster uuid replaces the query with one
 * matching that SVM's policies plus its cluster's SVM-less policies, all required to be enabled.
 * Missing resources surface as DBResourceEntryMissingException, other fetch errors as
 * DBOperationFailedException, and mapping errors as MappingException.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.mapper.SnapshotPolicyONTAPDBMapper;
import com.soltevo.storage.model.SnapshotPoliciesResponse;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.SnapshotPolicy;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.service.SnapshotPoliciesService;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service("snapshotPoliciesService")
public class SnapshotPoliciesServiceImpl implements SnapshotPoliciesService {

    private static final Logger logger = LogManager.getLogger(SnapshotPoliciesServiceImpl.class);
    
    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    @Autowired
    private SnapshotPolicyONTAPDBMapper ssPolicyDBMapper;
    
    private final MongoTemplate mongoTemplate;

    @Autowired
    private DBResourceFetcher dbResourceFetcher;

    /**
     * Sets all four collaborators, so a directly constructed instance does not depend on field
     * injection.
     */
    @Autowired
    public SnapshotPoliciesServiceImpl(MongoTemplate mongoTemplate, SnapshotPolicyONTAPDBMapper smPolicyDBMapper, DBResourceFetcher dbResourceFetcher, MessagesLoadConfig messagesLoadConfig) {
        this.mongoTemplate = mongoTemplate;
        this.ssPolicyDBMapper = smPolicyDBMapper;
        this.dbResourceFetcher = dbResourceFetcher;
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    public SnapshotPoliciesResponse getSnapshotPolicies(Map<String, Object> params) throws Exception {

        logger.info("getSnapshotPolicies: Service Layer: Start");
        logger.debug("getSnapshotPolicies:  Service Layer: params: {} ", params.toString());

        List<SnapshotPolicy> snapshotPolicyDBList = new ArrayList<>();
        SnapshotPoliciesResponse snapshotPoliciesResponse = new SnapshotPoliciesResponse();

        QueryUtil queryUtil = new QueryUtil();
        Query query = new Query();

        queryUtil.generateQueryUtility(query, params);

        try {
            logger.debug("getSnapshotPolicies: Fetching the DB records for Snapshot Policies");

            // This only validates that the cluster exists; it adds no criterion here, so any
            // cluster filtering comes from the query built from params.
            if (params.get("clusterUUID") != null) {
                Cluster cluster = dbResourceFetcher.getOntapCluster((String) params.get("clusterUUID"));
                if (cluster == null) {
                    logger.error("getSnapshotPolicies: getSnapshotPolicies: Cluster not found in the db");
                    throw new DBResourceEntryMissingException("Cluster not found in the db", "clusterUUID");
                }
            }
            if (params.get("svm.uuid") != null) {
                // getSvm must return an SVM with a cluster, because both are dereferenced on the
                // next line.
                Svm svm = dbResourceFetcher.getSvm(params.get("svm.uuid").toString());
                if (svm.getCluster().getUuid() != null) {

                    // policies owned by the SVM, or enabled cluster-wide policies not bound to any SVM
                    query = new Query();
                    // The new query replaces the params-based one entirely, so other filters in
                    // params do not apply on this path. The and on enabled sits beside the or at
                    // top level, so enabled=true is required for both alternatives. Example: a
                    // disabled policy whose svm.uuid matches is excluded.
                    query.addCriteria(new Criteria()
                            .orOperator(
                                    Criteria.where("svm.uuid").is(params.get("svm.uuid").toString()),
                                    Criteria.where("clusterUUID").is(svm.getCluster().getUuid()).and("svm").exists(false))
                            .and("enabled").is(true));
                }
            }
            // An empty match is not an error; it produces a response with zero records.
            snapshotPolicyDBList = mongoTemplate.find(query, SnapshotPolicy.class);
            logger.debug("getSnapshotPolicies: Service Layer: response from db: {}", snapshotPolicyDBList);

            if (snapshotPolicyDBList == null){
                logger.error("getSnapshotPolicies:  Service Layer: records not found");
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "Snapshot Policy"), "Snapshot Policy");
            }
        }catch (DBResourceEntryMissingException ex){
            // Rethrown unchanged so the not-found case is not caught by the generic handler and
            // rewrapped as a database failure.
            logger.error("getSnapshotPolicies: Exception while fetching snapshot policy. Resource not found: {}",ex.getMessage());
            throw ex;
        } catch (Exception ex){
            logger.error("getSnapshotPolicies: Exception while fetching snapshot policy: {}", ex.getMessage());
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "Snapshot Policy");
        }
        List<com.soltevo.storage.model.SnapshotPolicy> records = new ArrayList<>();
        // Mapping stops at the first failing document, so no partial list is returned.
        for (SnapshotPolicy dbSnapshotPolicy : snapshotPolicyDBList) {
            try {
                com.soltevo.storage.model.SnapshotPolicy snapshotPolicy = ssPolicyDBMapper.snapshotPolicyDBRestMapper(dbSnapshotPolicy);
                records.add(snapshotPolicy);
            } catch (MappingException ex) {
                logger.error("getSnapshotPolicies: Service Layer: cannot map db object to model object");
                throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "Snapshot Policy"));
            }
        }
        snapshotPoliciesResponse.setRecords(records);
        // Equals the number of documents found, because a mapping failure throws rather than
        // skipping the document.
        snapshotPoliciesResponse.setNumRecords(records.size());
        logger.info("getSnapshotPolicies: Service Layer: End");
        return snapshotPoliciesResponse;
    }
}

/*
 * Loads single storage records (a storage VM, a volume, a cluster node or a cluster) from MongoDB,
 * either through MongoTemplate queries or through ClusterRepository lookups. Every getter follows
 * the same steps: run the lookup, throw DBResourceEntryMissingException when the result is null,
 * catch that exception to log it and throw a new one, and wrap any other exception in
 * DBOperationFailedException. Exception text comes from MessagesLoadConfig keys, and each
 * exception also carries a short field tag such as "svm" or "node.uuid".
 */
package com.soltevo.storage.util;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;
import com.soltevo.storage.mongo.model.FlexVolume;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.repositories.ClusterRepository;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Component;

@Component
public class DBResourceFetcher {

    private static final Logger logger = LogManager.getLogger(DBResourceFetcher.class);

    /**
     * Set only by the constructor and used by getSvm and getFlexVolume.
     */
    private final MongoTemplate mongoTemplate;

    /**
     * Field-injected, so it is null until Spring finishes wiring the bean; getFlexVolume needs it
     * to build its query.
     */
    @Autowired
    private QueryUtil queryUtil;

    /**
     * Used on every failure path, so a missing-record or error path can only build its message
     * once this is injected.
     */
    @Autowired
    private MessagesLoadConfig messagesLoadConfig;

    /**
     * Assigned twice, once by the constructor and once by field injection; Spring injects fields
     * after it runs the constructor, so the field-injected bean is the one kept.
     */
    @Autowired
    private ClusterRepository ontapClusterRepository;

    @Autowired
    public DBResourceFetcher(MongoTemplate mongoTemplate, ClusterRepository Rep) {
        this.mongoTemplate = mongoTemplate;
        this.ontapClusterRepository = Rep;
    }

    /**
     * findOne returns the first document whose uuid equals svmUuid, or null when none matches, and
     * the null case becomes the missing-entry exception.
     */
    public Svm getSvm(String svmUuid) {
        logger.debug("DBResourceFetcher: getSvm: svmUuid: " +svmUuid);

        try {
            Svm svm = mongoTemplate.findOne(new Query().addCriteria(Criteria.where("uuid").is(svmUuid)), Svm.class);

            if (null == svm) {
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
            }

            return svm;
        } catch(DBResourceEntryMissingException ex) {
            logger.error("Data not found in DB : svm.uuid"+" Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
        } catch (Exception ex) {
            logger.error("DB operation failed : svm.uuid" + ex.getMessage()+" Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed")+ ex.getMessage(), "svm");
        }
    }

    public FlexVolume getFlexVolume(String svmUuid,String volumeUuid) {
        Query query = new Query();
        // The map holds both paths, uuid to volumeUuid and svm.uuid to svmUuid, and
        // generateQueryUtility turns the empty Query and this map into the query given to findOne.
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", volumeUuid);
        params.put("svm.uuid", svmUuid);

        try {
            FlexVolume volume = mongoTemplate.findOne(queryUtil.generateQueryUtility(query,params),FlexVolume.class);

            if(null == volume) {
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "volume"),"volume");
            }

            return volume;
        } catch(DBResourceEntryMissingException ex) {
            logger.error("Data not found in DB : volume.uuid"+" Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "volume"), "volume");
        } catch (Exception ex) {
            logger.error("DB operation failed"+"volume.uuid" + ex.getMessage()+" Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "volume");
        }
    }

    /**
     * The node is found by cluster uuid and node uuid through the repository; the missing and
     * error paths match getSvm but use the tag "node.uuid".
     */
    public ClusterNode getNodeByUuid(String clusterUuid,String nodeUuid) {
        try {
            ClusterNode clusterNode = ontapClusterRepository.findNodeByUuid(clusterUuid,nodeUuid);

            if(null == clusterNode) {
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "node.uuid"),"node.uuid");
            }

            return clusterNode;
        } catch(DBResourceEntryMissingException ex) {
            logger.error("Data not found in DB : node.uuid"+" Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "node.uuid"), "node.uuid");
        } catch (Exception ex) {
            logger.error("DB operation failed"+"node.uuid" + ex.getMessage()+" Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "node.uuid");
        }
    }

    /**
     * Same steps as getNodeByUuid, keyed on node name, with the tag "node.name".
     */
    public ClusterNode getNodeByName(String clusterUuid,String nodeName) {
        try {
            ClusterNode clusterNode = ontapClusterRepository.findNodeByName(clusterUuid,nodeName);

            if(null == clusterNode) {
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "node.name"),"node.name");
            }

            return clusterNode;
        } catch(DBResourceEntryMissingException ex) {
            logger.error("Data not found in DB : node.name"+" Service Layer:End");
            throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "node.name"), "node.name");
        } catch (Exception ex) {
            logger.error("DB operation failed"+"node.name" + ex.getMessage()+" Service Layer:End");
            throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(), "node.name");
        }
    }

    /**
     * Unlike the other getters it logs at info level and builds its rethrown messages from the
     * caught exception's own message, not from a fresh configured lookup.
     */
    public Cluster getOntapCluster(String clusterUuid) {
        try {

            // A null from the repository raises DBResourceEntryMissingException.
            Cluster cluster = ontapClusterRepository.findByuuid(clusterUuid);

            if(null == cluster) {
                throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "cluster"),"clusterUUID");
            }

            return cluster;
        } catch(DBResourceEntryMissingException ex) {
            // Reached when no cluster is found or findByuuid itself throws this exception.
            logger.info("DBResourceFetcher: getOntapCluster: No data found in the db : " + ex.getMessage());
            // The rethrown text is "No data found in the db : " followed by the caught message,
            // which for a null result is the configured resource-not-found text for "cluster".
            throw new DBResourceEntryMissingException("No data found in the db : "+ex.getMessage(),"clusterUUID");
        } catch (Exception ex) {
            logger.info("DBResourceFetcher: getOntapCluster : unable to connect to the db : " +ex.getMessage());
            // Only the underlying message is kept here, without the configured db.operation.failed
            // prefix the other getters add.
            throw new DBOperationFailedException(ex.getMessage(),"clusterUUID");
        }
    }
}

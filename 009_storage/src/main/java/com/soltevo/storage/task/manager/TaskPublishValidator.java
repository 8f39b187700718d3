/*
 * Decides whether a task may be published, using per-task rules from the discovery configuration.
 * canPublish looks up the rule by task key and accepts at once when no rule exists or when the
 * content cannot be read as a StorageBackendDiscoveryRequest. Otherwise the request's type must be
 * in the rule's scope. Only then is the target cluster loaded from MongoDB and checked against the
 * rule's minimum version and platform flags. A cluster that cannot be found passes both of those
 * checks.
 */
package com.soltevo.storage.task.manager;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.soltevo.storage.DiscoveryConfiguration;
import com.soltevo.storage.DiscoveryConfiguration.TaskConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.task.manager.model.StorageBackendDiscoveryRequest;
import com.soltevo.storage.util.VersionComparatorUtil;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Component;

@Component
public class TaskPublishValidator {

    private static final Logger logger = LogManager.getLogger(TaskPublishValidator.class);

    @Autowired
    private DiscoveryConfiguration discoveryConfiguration;

    @Autowired
    private MongoTemplate mongoTemplate;

    public boolean canPublish(String taskName, String taskKey, Object taskContent) {
        logger.info("TaskPublishValidator: validation for task {}", taskName);

        logger.debug("TaskPublishValidator: discovery configuration: " + discoveryConfiguration);
        // Rules are keyed by taskKey, which TaskPublisher fills with the routing key, not by the
        // task name used in the log messages.
        TaskConfig taskConfig = discoveryConfiguration.getDiscoveryConfig().get(taskKey);
        if (null == taskConfig) {
            logger.debug("TaskPublishValidator: no task config found for task {} so skipping validations", taskName);
            // accept the task if no task config exists
            return true;
        } else {
            logger.info("TaskPublishValidator: task config found for task {}", taskName);
        }

        StorageBackendDiscoveryRequest storageDiscoveryRequest;
        try {
            ObjectMapper objectMapper = new ObjectMapper();
            storageDiscoveryRequest =
                    objectMapper.convertValue(taskContent, StorageBackendDiscoveryRequest.class);
        } catch (IllegalArgumentException e) {
            logger.info("TaskPublishValidator: task {} content is not valid StorageBackendDiscoveryRequest so skipping task validations", taskName);
            // accept the task as the content is not a valid StorageBackendDiscoveryRequest
            return true;
        }

        // Scope is checked before getCluster, so a request outside the rule's scope is rejected
        // without a database lookup.
        if (!scopeValidator(taskConfig, storageDiscoveryRequest)) {
            return false;
        }

        Cluster cluster = getCluster(storageDiscoveryRequest);
        if(!versionValidator(taskConfig, cluster)) {
            logger.info("TaskPublishValidator: version validator failed for task {}", taskName);
            return false;
        }

        if(!platformValidator(taskConfig, cluster)) {
            logger.info("TaskPublishValidator: platform validator failed for task {}", taskName);
            return false;
        }

        logger.info("TaskPublishValidator: all validation passed for task {}", taskName);

        return true;
    }

    private boolean scopeValidator(TaskConfig taskConfig, StorageBackendDiscoveryRequest storageDiscoveryRequest) {

        if (!taskConfig.getScope().contains(storageDiscoveryRequest.getType())) {
            return false;
        }

        return true;
    }

    /**
     * Compares only when the rule's minimum version is non-empty and both the cluster and its
     * version are known. A comparison result of exactly -1 rejects the task; any other result
     * accepts it.
     */
    private boolean versionValidator(TaskConfig taskConfig, Cluster cluster) {

        if (!taskConfig.getMinVersion().isEmpty() && cluster != null && cluster.getVersion() != null) {

            VersionComparatorUtil comparator = new VersionComparatorUtil();
            int comparisonResult =
                    comparator.compare(
                            cluster.getVersion().getVersionString(),
                            taskConfig.getMinVersion());
            if (comparisonResult==-1) { // clusterVersion is lesser than given version
                return false;
            }
        }

        return true;
    }

    /**
     * A flag that is null on either the rule or the cluster skips that check. The first branch
     * rejects a rule with allSan false on a cluster whose isAsymmetric is false. The second
     * rejects a rule with disaggregated false on a disaggregated cluster.
     */
    private boolean platformValidator(TaskConfig taskConfig, Cluster cluster) {
        if(cluster != null) {
            if(taskConfig.getAllSan() != null && !taskConfig.getAllSan()
                    && cluster.getIsAsymmetric()!= null && !cluster.getIsAsymmetric()) {
                return false;
            } else if (taskConfig.getDisaggregated() != null && !taskConfig.getDisaggregated()
                    && cluster.getDisaggregated() != null && cluster.getDisaggregated()) {
                return false;
            }
        }
        return true;
    }

    private Cluster getCluster(StorageBackendDiscoveryRequest storageDiscoveryRequest) {
        Cluster cluster = null;
        String clusterUUID;

        // A cluster-type request names the cluster by its own uuid; any other type is resolved
        // through its parent storage id.
        if (storageDiscoveryRequest.getType().equals(StorageBackendScopeEnumeration.CLUSTER.value())) {
            clusterUUID = storageDiscoveryRequest.getUuid();
        } else {
            clusterUUID = storageDiscoveryRequest.getParentStorageId();
        }

        // Without an id no lookup is made and null is returned, which the version and platform
        // checks treat as a pass.
        if (null != clusterUUID) {
            cluster = mongoTemplate.findById(clusterUUID, Cluster.class);
        }

        return cluster;
    }
}

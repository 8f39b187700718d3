/*
 * Converts one cluster node document from MongoDB into the service-layer node model, copying each
 * non-null field and leaving absent ones at the target's default. The UUID and state strings are
 * parsed and the LUN counts narrowed to int. Any failure is logged and rethrown as a
 * StorageMappingException. ClusterMapper calls it once for each element of a cluster's node list.
 */
package com.soltevo.storage.mongo.mapper;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.StorageMappingException;
import com.soltevo.storage.mongo.model.ClusterNode;

import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.stereotype.Component;

@Component("DbClusterNodeMapper")
public class ClusterNodeMapper implements DbMapper<ClusterNode, com.soltevo.storage.model.ClusterNode> {
    private static final Logger logger = LogManager.getLogger(ClusterNodeMapper.class);

    private final MessagesLoadConfig messagesLoadConfig;

    public ClusterNodeMapper(MessagesLoadConfig messagesLoadConfig) {
        this.messagesLoadConfig = messagesLoadConfig;
    }

    @Override
    public com.soltevo.storage.model.ClusterNode toServiceModel(ClusterNode node) throws StorageMappingException {
        com.soltevo.storage.model.ClusterNode storageNode = new com.soltevo.storage.model.ClusterNode();
        // Null input returns null before the try, so the caller's stream keeps a null in that
        // slot.
        if (node == null) {
            return null;
        }
        try {
            if (node.getUuid() != null) {
                storageNode.setUuid(UUID.fromString(node.getUuid()));
            }
            if (node.getName() != null) {
                storageNode.setName(node.getName());
            }
            if (node.getSystemModel() != null) {
                storageNode.setSystemModel(node.getSystemModel());
            }
            // The stored state is lowercased before the enum lookup, so values that differ only in
            // letter case resolve to the same constant; the cluster-level state in ClusterMapper
            // is passed unchanged.
            if (node.getState() != null) {
                storageNode.setState(
                        com.soltevo.storage.model.ClusterNode.StateEnum.fromValue(node.getState().toLowerCase()));
            }
            if (node.getSerialNumber() != null) {
                storageNode.setSerialNumber(node.getSerialNumber());
            }
            if (node.getDisaggregated() != null) {
                storageNode.setDisaggregated(node.getDisaggregated());
            }
            if (node.getIsAFF() != null) {
                storageNode.setIsAFF(node.getIsAFF());
            }
            // intValue narrows the stored count to the int that the service model takes.
            if (node.getMaxLunCount() != null) {
                storageNode.setMaxLunCount(node.getMaxLunCount().intValue());
            }
            if (node.getCurrentLunCount() != null) {
                storageNode.setCurrentLunCount(node.getCurrentLunCount().intValue());
            }

        } catch (Exception ex) {
            logger.error("error while mapping db cluster model to service model: Exception {0}", ex);
            // Uses the same message key and /api/cluster path as ClusterMapper, which catches this
            // exception again and rewraps it.
            throw new StorageMappingException(messagesLoadConfig.getMessage("mapping.error.failure", ex.getMessage()), "/api/cluster");
        }

        return storageNode;
    }

    @Override
    public ClusterNode toDbModel(com.soltevo.storage.model.ClusterNode clusterNode) {
        return null;
    }
}

/*
 * Repository for Cluster documents that can also find one node in a cluster's embedded node list.
 * Both node finders load the cluster through findByuuid and scan its nodes. They return null when
 * an input is blank, the cluster is absent or no node matches.
 */
package com.soltevo.storage.repositories;

import com.soltevo.storage.mongo.model.Cluster;
import com.soltevo.storage.mongo.model.ClusterNode;

import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.mongodb.repository.MongoRepository;

public interface ClusterRepository extends MongoRepository<Cluster, UUID> {

	public Cluster findByuuid(String uuid);

	public Cluster findByip(String ip);

	/**
	 * Returns the first node whose uuid equals nodeUuid. Because StringUtils.equals accepts nulls,
	 * a node with a null uuid simply does not match.
	 */
	default ClusterNode findNodeByUuid(String clusterUuid, String nodeUuid) {
		if (StringUtils.isBlank(clusterUuid) || StringUtils.isBlank(nodeUuid)) {
			return null;
		}
		Cluster cluster = this.findByuuid(clusterUuid);
		if (Objects.nonNull(cluster) && !cluster.getNodes().isEmpty()) {
			Optional<ClusterNode> optional = cluster.getNodes().stream()
					.filter(clusterNode -> StringUtils.equals(nodeUuid, clusterNode.getUuid())).findFirst();
			return optional.isPresent() ? optional.get() : null;
		}
		return null;
	}

	/**
	 * Does the same search as findNodeByUuid but matches on node name, so among duplicate names
	 * only the first in list order is returned.
	 */
	default ClusterNode findNodeByName(String clusterUuid, String nodeName) {
		if (StringUtils.isBlank(clusterUuid) || StringUtils.isBlank(nodeName)) {
			return null;
		}
		Cluster cluster = this.findByuuid(clusterUuid);
		if (Objects.nonNull(cluster) && !cluster.getNodes().isEmpty()) {
			Optional<ClusterNode> optional = cluster.getNodes().stream()
					.filter(clusterNode -> StringUtils.equals(nodeName, clusterNode.getName())).findFirst();
			return optional.isPresent() ? optional.get() : null;
		}
		return null;
	}

}

/*
 * Stores one cluster peering in its own MongoDB collection: the local cluster in concise form, the
 * full peer Cluster and a peering status. Its id is the document key, and uuid is a separate
 * indexed field that falls back to the id when it is read as null.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_Cluster_Peer")
public class ClusterPeer {

	@Id
	private String id;

	/**
	 * A secondary index is declared on the stored uuid field, so queries that filter on uuid can
	 * use the index instead of scanning the collection.
	 */
	@Indexed
	private String uuid;
	private ClusterConcise cluster;
	private Cluster peer;
	private ClusterStatus status;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUuid() {
		// The fallback lives only in the getter. With id "p1" and uuid null, getUuid returns "p1",
		// yet the stored uuid key stays null, so a query on uuid = "p1" does not find that
		// document.
		if (null == uuid) return id;
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public ClusterConcise getCluster() {
		return cluster;
	}

	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}

	public Cluster getPeer() {
		return peer;
	}

	public void setPeer(Cluster peer) {
		this.peer = peer;
	}

	public ClusterStatus getStatus() {
		return status;
	}

	public void setStatus(ClusterStatus status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Prints the raw uuid field, so it can show null even where getUuid returns the id.
		return "ClusterPeer [id=" + id + ", uuid=" + uuid + ", cluster=" + cluster + ", peer=" + peer + ", status="
				+ status + "]";
	}

}

/*
 * Maps one peer record in the APP_SS_ONTAP_SVM_PEER collection, linking an SvmConcise, a
 * ClusterConcise and a PeerReference under a state string. getUuid falls back to id when uuid is
 * unset.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.index.Indexed;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Defines mongodb collection - APP_SS_ONTAP_SVM_PEER and its
 * corresponding fields.
 *
 */

@Document(collection = "APP_SS_ONTAP_SVM_PEER")
public class SVMPeer {

	@Id
	private String id;
	/**
	 * Indexed key; it stays null in storage when only id was set, even though getUuid then returns
	 * id.
	 */
	@Indexed
	private String uuid;
	private SvmConcise svm;
	private ClusterConcise cluster;
	private PeerReference peer;
	private String state;

	/**
	 * Prints the raw uuid field, so it can show null where getUuid would return id.
	 */
	@Override
	public String toString() {
		return "SVMPeer [id=" + id + ", uuid=" + uuid + ", svm=" + svm + ", cluster=" + cluster + ", peer=" + peer
				+ ", state=" + state + "]";
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Example: with id "p1" and uuid null this returns "p1"; after setUuid("u2") it returns "u2".
	 */
	public String getUuid() {
		if(null == uuid) {
			return id;
		}

		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public SvmConcise getSvm() {
		return svm;
	}

	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}

	public ClusterConcise getCluster() {
		return cluster;
	}

	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}

	public PeerReference getPeer() {
		return peer;
	}

	public void setPeer(PeerReference peer) {
		this.peer = peer;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}

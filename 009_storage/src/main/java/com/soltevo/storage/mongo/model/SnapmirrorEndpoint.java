/*
 * Holds one end of a replication relationship: a path, the concise SVM and cluster it belongs to,
 * and an optional list of consistency group volumes, all through plain getters and setters.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

public class SnapmirrorEndpoint {
	private String path;
	private SvmConcise svm;
	private ClusterConcise cluster;
	/**
	 * Stored by reference: the setter keeps the caller's list and the getter hands back that same
	 * list, so edits made through either side change this endpoint.
	 */
	private List<VolumeConcise> consistencyGroupVolumes;
	
	public String getPath() {
		return path;
	}
	
	public void setPath(String path) {
		this.path = path;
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

	public List<VolumeConcise> getConsistencyGroupVolumes() {
		return consistencyGroupVolumes;
	}

	public void setConsistencyGroupVolumes(List<VolumeConcise> consistencyGroupVolumes) {
		this.consistencyGroupVolumes = consistencyGroupVolumes;
	}

	@Override
	public String toString() {
		return "SnapmirrorEndpoint [path=" + path + ", svm=" + svm + ", cluster=" + cluster
				+ ", consistencyGroupVolumes=" + consistencyGroupVolumes + "]";
	}
}

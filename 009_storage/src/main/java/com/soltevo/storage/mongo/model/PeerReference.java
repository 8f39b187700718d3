package com.soltevo.storage.mongo.model;

/**
 * There is no equals override, so two references with the same svm and cluster are equal only if
 * they are the same object.
 */
public class PeerReference {

	private SvmConcise svm;
	
	private ClusterConcise cluster;

	/**
	 * @return the svm
	 */
	public SvmConcise getSvm() {
		return svm;
	}

	/**
	 * @param svm the svm to set
	 */
	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}

	/**
	 * @return the cluster
	 */
	public ClusterConcise getCluster() {
		return cluster;
	}

	/**
	 * @param cluster the cluster to set
	 */
	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}

	@Override
	public String toString() {
		return "PeerReference [svm=" + svm + ", cluster=" + cluster + "]";
	}
	
}

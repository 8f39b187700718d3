/*
 * Stores one export policy in the APP_SS_ONTAP_Export_Policy collection. It has its own
 * exportpolicyid, a name, and an embedded SvmConcise and ClusterConcise, with a list of rules
 * nested inside the same document. The cluster appears both as clusterUuid and inside
 * clusterConcise, and nothing here keeps the two in step.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_Export_Policy")
public class ExportPolicy {
	/**
	 * Mongo's _id; exportpolicyid below is a separate string, and ExportPolicyRule keeps a field
	 * of the same name.
	 */
	@Id
	private String id;
	private String exportpolicyid;
	private String name;
	private SvmConcise svm;
	private String clusterUuid;
	private List<ExportPolicyRule> rules = null;
	private ClusterConcise clusterConcise;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getExportpolicyid() {
		return exportpolicyid;
	}
	public void setExportpolicyid(String exportpolicyid) {
		this.exportpolicyid = exportpolicyid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public SvmConcise getSvm() {
		return svm;
	}
	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}
	public String getClusterUuid() {
		return clusterUuid;
	}
	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}
	public List<ExportPolicyRule> getRules() {
		return rules;
	}
	public void setRules(List<ExportPolicyRule> rules) {
		this.rules = rules;
	}
	public ClusterConcise getClusterConcise() {
		return clusterConcise;
	}
	public void setClusterConcise(ClusterConcise clusterConcise) {
		this.clusterConcise = clusterConcise;
	}
	/**
	 * Nested objects print through their own toString, so each rule prints in full inside the
	 * rules list, and a null list shows rules=null.
	 */
	@Override
	public String toString() {
		return "ExportPolicy [id=" + id + ", exportpolicyid=" + exportpolicyid
				+ ", name=" + name + ", svm=" + svm + ", clusterUuid="
				+ clusterUuid + ", rules=" + rules + ", clusterConcise="
				+ clusterConcise + "]";
	}
	
}

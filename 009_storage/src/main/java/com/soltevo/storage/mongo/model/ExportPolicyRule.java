/*
 * Describes one export policy rule, mapped to the APP_SS_ONTAP_Export_Policy_Rule collection. It
 * holds an index, the owning policy's exportpolicyid, an embedded SvmConcise, a cluster uuid, and
 * lists of protocols, client matches, read-only and read-write rules and superuser entries. All of
 * these are plain stored values, and nothing here checks them against each other or against a
 * stored ExportPolicy.
 */
package com.soltevo.storage.mongo.model;

import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_Export_Policy_Rule")
public class ExportPolicyRule {

	@Id
	private String id;
	/**
	 * A boxed Integer, so a stored rule without an index reads as null, and sorting rules by index
	 * must handle that case.
	 */
	private Integer index;
	private SvmConcise svm;
	/**
	 * A plain string link to the owning policy; nothing checks that a policy with this id exists.
	 */
	private String exportpolicyid;
	private List<String> protocols;
	/**
	 * Explicitly null, the same as the other list fields that have no initialiser, so every list
	 * here is null until set.
	 */
	private List<String> clientMatch = null;
	/**
	 * Spring Data uses field names as document keys, so the underscore names are stored as
	 * ro_rule, rw_rule and anonymous_user. Renaming these fields would stop existing documents
	 * from loading into them.
	 */
	private List<String> ro_rule;
	private List<String> rw_rule;
	private List<String> superuser;
	private String anonymous_user;
	private String clusterUuid;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public Integer getIndex() {
		return index;
	}
	public void setIndex(Integer index) {
		this.index = index;
	}
	public SvmConcise getSvm() {
		return svm;
	}
	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}
	public String getExportpolicyid() {
		return exportpolicyid;
	}
	public void setExportpolicyid(String exportpolicyid) {
		this.exportpolicyid = exportpolicyid;
	}
	public List<String> getProtocols() {
		return protocols;
	}
	public void setProtocols(List<String> protocols) {
		this.protocols = protocols;
	}
	public List<String> getClientMatch() {
		return clientMatch;
	}
	public void setClientMatch(List<String> clientMatch) {
		this.clientMatch = clientMatch;
	}
	public List<String> getRo_rule() {
		return ro_rule;
	}
	public void setRo_rule(List<String> ro_rule) {
		this.ro_rule = ro_rule;
	}
	public List<String> getRw_rule() {
		return rw_rule;
	}
	public void setRw_rule(List<String> rw_rule) {
		this.rw_rule = rw_rule;
	}
	public List<String> getSuperuser() {
		return superuser;
	}
	public void setSuperuser(List<String> superuser) {
		this.superuser = superuser;
	}
	public String getAnonymous_user() {
		return anonymous_user;
	}
	public void setAnonymous_user(String anonymous_user) {
		this.anonymous_user = anonymous_user;
	}
	
	
	public String getClusterUuid() {
		return clusterUuid;
	}
	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}
	/**
	 * Prints lists through List.toString and strings without quotes, so a null value and the
	 * string null look the same, for example anonymous_user=null.
	 */
	@Override
	public String toString() {
		return "ExportPolicyRule [id=" + id + ", index=" + index + ", svm="
				+ svm + ", exportpolicyid=" + exportpolicyid + ", protocols="
				+ protocols + ", clientMatch=" + clientMatch + ", ro_rule="
				+ ro_rule + ", rw_rule=" + rw_rule + ", superuser=" + superuser
				+ ", anonymous_user=" + anonymous_user + ", clusterUuid="
				+ clusterUuid + "]";
	}

}

/*
 * Records one storage port in the APP_SS_ONTAP_StoragePort collection, keyed by uuid. It stores
 * the port's type, world wide port and node names, name, owning cluster UUID, state and nested
 * node details.
 */
package com.soltevo.storage.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_SS_ONTAP_StoragePort")
public class StoragePort {
	private String type;
	private String wwpn;
	private String wwnn;
	/**
	 * The uuid, not a separate id field, is the document key, so two ports with the same uuid
	 * collapse into one stored document on save.
	 */
	@Id
	private String uuid;
	private String name;
	private String clusterUUID;
	private String state;
	/**
	 * Embedded in the same document as a nested object, not stored as a reference.
	 */
	private PortNode node;
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getWwpn() {
		return wwpn;
	}
	
	public void setWwpn(String wwpn) {
		this.wwpn = wwpn;
	}
	
	public String getWwnn() {
		return wwnn;
	}
	
	public void setWwnn(String wwnn) {
		this.wwnn = wwnn;
	}
	
	public String getUuid() {
		return uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getClusterUUID() {
		return clusterUUID;
	}
	
	public void setClusterUUID(String clusterUUID) {
		this.clusterUUID = clusterUUID;
	}
	
	public String getState() {
		return state;
	}
	
	public void setState(String state) {
		this.state = state;
	}
	
	public PortNode getNode() {
		return node;
	}
	
	public void setNode(PortNode node) {
		this.node = node;
	}
	
	@Override
	public String toString() {
		return "StoragePort [type=" + type + ", wwpn=" + wwpn + ", wwnn=" + wwnn + ", uuid=" + uuid + ", name=" + name
				+ ", clusterUUID=" + clusterUUID + ", state=" + state + ", node=" + node + "]";
	}
}

/*
 * Maps one document of the APP_VASA_Protocol_Endpoints collection, describing an endpoint by
 * cluster, storage array, protocol, path, IP address and lifUUID. The uuid field is the document
 * _id. It is reached through get_id and set_id rather than a uuid getter, and toString labels it
 * _id as well.
 */
package com.soltevo.migration.mongo.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_Protocol_Endpoints")
public class Protocol_Endpoint {
	
	@Id
	private String uuid;
	
	private String clusterUUID;
	
	private String storageArrayUUID;
	
	private String protocol;
	
	private String path;
	
	private String ipAddress;
	
	/**
	 * Public, unlike the other fields, so it can be set directly as well as through setLifUUID.
	 */
	public String lifUUID;

	public String get_id() {
		return uuid;
	}

	public void set_id(String _id) {
		this.uuid = _id;
	}

	public String getClusterUUID() {
		return clusterUUID;
	}

	public void setClusterUUID(String clusterUUID) {
		this.clusterUUID = clusterUUID;
	}

	public String getStorageArrayUUID() {
		return storageArrayUUID;
	}

	public void setStorageArrayUUID(String storageArrayUUID) {
		this.storageArrayUUID = storageArrayUUID;
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getLifUUID() {
		return lifUUID;
	}

	public void setLifUUID(String lifUUID) {
		this.lifUUID = lifUUID;
	}

	/**
	 * Default No argument CTor
	 */
	public Protocol_Endpoint() {
	};

	@Override
	public String toString() {
		return "Protocol_Endpoint [_id=" + uuid + ", clusterUUID=" + clusterUUID + ", storageArrayUUID="
				+ storageArrayUUID + ", protocol=" + protocol + ", path=" + path + ", ipAddress=" + ipAddress
				+ ", lifUUID=" + lifUUID + "]";
	}

}

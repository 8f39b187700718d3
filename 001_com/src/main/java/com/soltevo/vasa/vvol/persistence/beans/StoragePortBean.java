/*
 * Holds one storage port as a document in the STORAGE_PORT MongoDB collection, which Spring Data
 * maps from its fields. loadFromFreshBean refreshes the descriptive fields from another instance
 * but keeps this bean's id and version, so the stored identity survives the update. toString and
 * getIdentifyingShortName supply the names used to display the port.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import java.util.HashSet;
import java.util.Set;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "STORAGE_PORT")
public class StoragePortBean extends BeanWithID implements Hosable, OntapObject {

	private String portType;
	private String portWwn;
	private String nodeWwn;
	private String iscsiIdentifier;
	private Set<String> alternateNames = new HashSet<>();
	private Long id;
	private long version;
	private Long controllerId;
	private long hosedValue;
	private String nodeName;

	public StoragePortBean(){
	}

	/**
	 * Copies every field except id and version. The alternate names are copied one by one into
	 * this bean's own set, so the two beans do not end up sharing a set.
	 */
	public void loadFromFreshBean(StoragePortBean in){
		this.portType = in.getPortType();
		this.portWwn = in.getPortWwn();
		this.nodeWwn = in.getNodeWwn();
		this.iscsiIdentifier = in.getIscsiIdentifier();
		this.alternateNames.clear();
		this.alternateNames.addAll(in.getAlternateNames());
		this.controllerId = in.getControllerId();
		this.hosedValue = in.hosedValue;
		this.nodeName = in.nodeName;
	}

	@Override
	public Long getId(){
		return id;
	}
	public void setId(Long id){
		this.id = id;
	}

	public String getPortType() {
		return portType;
	}
	public void setPortType(String portType) {
		this.portType = portType;
	}
	public String getPortWwn() {
		return portWwn;
	}
	public void setPortWwn(String portWwn) {
		this.portWwn = portWwn;
	}
	public String getNodeWwn() {
		return nodeWwn;
	}
	public void setNodeWwn(String nodeWwn) {
		this.nodeWwn = nodeWwn;
	}
	public String getIscsiIdentifier() {
		return iscsiIdentifier;
	}
	public void setIscsiIdentifier(String iscsiIdentifier) {
		this.iscsiIdentifier = iscsiIdentifier;
	}
	public Set<String> getAlternateNames() {
		// If the field was set to null, an empty set is recreated here, so callers can add to the
		// result directly.
		if( alternateNames == null ){
			alternateNames = new HashSet<String>();
		}
		return alternateNames;
	}

	public void setAlternateNames(Set<String> alternateNames) {
		this.alternateNames = alternateNames;
	}

	@Override
	public long getVersion(){
		return version;
	}
	public void setVersion(long version){
		this.version = version;
	}

	public Long getControllerId() {
		return controllerId;
	}

	public void setControllerId(Long controller) {
		this.controllerId = controller;
	}

	@Override
	public String toString() {
		// The type match ignores case, so a type of "iscsi" or "ISCSI" prints the iSCSI
		// identifier, e.g. "StoragePortBean - iscsi-<identifier>". Any other type, including null,
		// prints the port WWN instead, e.g. "StoragePortBean - null-<wwn>".
		if( getPortType() != null && getPortType().equalsIgnoreCase("ISCSI") ){
			return "StoragePortBean - " + getPortType() + "-" +  getIscsiIdentifier();
		}else{
			return "StoragePortBean - " + getPortType() + "-" +  getPortWwn();
		}
	}

	@Override
	public int getHosedValue() {
		// The value is stored as a long but narrowed to int when read. The setter only ever writes
		// int values.
		return (int)hosedValue;
	}
	@Override
	public void setHosedValue( int val ){
		this.hosedValue = val;
	}

	@Override
	public String getAccountingShortName() {
		return "port";
	}

	@Override
	public String getIdentifyingShortName() {
		// Returns the iSCSI identifier whatever the port type is.
		return getIscsiIdentifier();
	}
	public String getNodeName() {
		return nodeName;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
}

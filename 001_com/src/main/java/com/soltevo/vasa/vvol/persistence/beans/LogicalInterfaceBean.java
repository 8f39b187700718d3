/*
 * Records one logical interface's address, WWPN, node placement, up and home flags and data
 * protocols as a document in LOGICAL_INTERFACE. Unlike its base classes, it bases equals and
 * hashCode on the toString text, so identity follows the printed fields rather than the id.
 * loadFromFreshBean refreshes a stored bean from a newly read one, and the Hosable methods report
 * lif and the IP address.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * 
 * Bean to represent the logical interfaces(Network) both data and management
 * 
 * 
 *
 */
@Document(collection = "LOGICAL_INTERFACE")
public class LogicalInterfaceBean extends BeanWithUuid implements Serializable, Hosable, OntapObject {
	private static final long serialVersionUID = 6423150330275759008L;
	
	private String ipAddress;
	
	private String homeNodeName;
	
	private String currNodeName;
	
	private boolean home;
	
	private boolean up;
	
	private long version;
	
	private Long controllerId;
	
	private List<String> dataProtocols = new ArrayList<String>();
	
	/**
	 * Primitive long under the Id annotation, so getId never returns null and setId with a null
	 * Long throws NullPointerException on unboxing.
	 */
	private @Id long id;
	
	private int hosedValue;
	
	private String fcpWWPN;
	
	private String interfaceName;
	
	public LogicalInterfaceBean() {}
	
	/**
	 * Copies state from other but leaves id and version untouched. uuid is assigned directly,
	 * skipping the setUuid stack-trace check, and protocols are copied into this bean's own list,
	 * so other's list must be non-null.
	 */
	public void loadFromFreshBean(LogicalInterfaceBean other) {
		ipAddress = other.getIpAddress();
		uuid = other.getUuid();
		homeNodeName = other.getHomeNodeName();
		currNodeName = other.getCurrNodeName();
		home = other.isHome();
		up = other.isUp();
		dataProtocols.clear();
		dataProtocols.addAll(other.getDataProtocols());
		controllerId = other.controllerId;
		hosedValue = other.hosedValue;
		fcpWWPN = other.fcpWWPN;
		interfaceName = other.interfaceName;
	}
	
	public Long getId() {
		return id;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	
	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getFcpWWPN() {
		return fcpWWPN;
	}

	public void setFcpWWPN(String fcpWWPN) {
		this.fcpWWPN= fcpWWPN;
	}
	public List<String> getDataProtocols() {
		return dataProtocols;
	}

	public void setDataProtocols(List<String> dataProtocols) {
		this.dataProtocols = dataProtocols;
	}

	public String getHomeNodeName() {
		return homeNodeName;
	}

	public void setHomeNodeName(String homeNodeName) {
		this.homeNodeName = homeNodeName;
	}

	public String getCurrNodeName() {
		return currNodeName;
	}

	public void setCurrNodeName(String currNodeName) {
		this.currNodeName = currNodeName;
	}
	
	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}

	public boolean isHome() {
		return home;
	}

	public void setHome(boolean home) {
		this.home = home;
	}

	public boolean isUp() {
		return up;
	}

	public void setUp(boolean up) {
		this.up = up;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Compares printed forms, so id, uuid, controllerId, version and hosedValue play no part;
		// changing any printed field also changes the hash, so a bean should not be altered while
		// it sits in a hash-based collection.
		return ("" + this).equals("" + obj);
	}
	
	@Override
	public int hashCode() {
		return ("" + this).hashCode();
	}
	
	@Override
	public String toString() {
		// With only interfaceName n1 set, this yields LogicalInterfaceBean [ name=n1, up=false,
		// dataProtocols=[], home=false], since null fields are skipped and finishBuilder trims the
		// trailing comma.
		StringBuilder builder = new StringBuilder();
		builder.append("LogicalInterfaceBean [ ");
		append(builder, "name", this.interfaceName);
		append(builder, "ipAddress", this.ipAddress);
		append(builder, "up", this.up);
		append(builder, "dataProtocols", this.dataProtocols);
		append(builder, "home", this.home);
		append(builder, "homeNodeName", this.homeNodeName);
		append(builder, "currNodeName", this.currNodeName);
		append(builder, "fcpWWPN", this.fcpWWPN);
		return finishBuilder(builder);
	}
	
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}


	public Long getControllerId() {
		return controllerId;
	}
	public void setControllerId(Long controllerId) {
		this.controllerId = controllerId;
	}
	public int getHosedValue() {
		return hosedValue;
	}

	public void setHosedValue(int hosedValue) {
		this.hosedValue = hosedValue;
	}
	
	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public String getAccountingShortName() {
		return "lif";
	}

	@Override
	public String getIdentifyingShortName() {
		return getIpAddress();
	}	
	
}

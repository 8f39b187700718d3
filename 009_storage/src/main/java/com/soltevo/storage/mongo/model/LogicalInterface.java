/*
 * Holds one network interface record as a Spring Data MongoDB document, keyed by uuid. It is a
 * plain mutable bean: each field has a matching getter and setter that store and return values
 * unchanged, with no validation or derived values. Nested objects describe the svm, the cluster,
 * and the current and home node and port, while plain strings carry the cluster uuid and the node
 * names beside them. toString gives a one-line dump for logging.
 */
package com.soltevo.storage.mongo.model;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The collection name fixes where these documents are read and written; changing it points the
 * mapping at another collection and leaves existing documents behind.
 */
@Document(collection = "APP_SS_ONTAP_NetworkInterface")
public class LogicalInterface {
	@Id
	private String uuid;
	private String ipAddress;
	/**
	 * Boolean wrappers rather than primitives, so home, up and isKerberosEnabled stay null when
	 * never set, and any caller that unboxes them must handle that.
	 */
	private Boolean home;
	private Boolean up;
	private SvmConcise svm;
	private String clusterUuid;
	private String ipFamiliy;
	/**
	 * Starts as an empty list, so a new object reports no services instead of null, though
	 * setServices can still put null here. The getter returns this same list, so a caller that
	 * changes it changes this object.
	 */
	private List<String> services = new ArrayList<>();
	private Integer hosedValue;
	private String fcpWWPN;
	private String fcpWWNN;
	private String interfaceName;
	private String scope;
	/**
	 * Same as services: an empty list by default, returned by reference, and replaceable with null
	 * through the setter.
	 */
	private List<String> protocols = new ArrayList<>();
	/**
	 * Node and port each appear twice, current and home, as nested objects. homeNodeName and
	 * currNodeName hold names separately, and nothing here keeps them in step with these objects.
	 */
	private IPInterfaceNodeConcise currentNode;
	private IPInterfaceNodeConcise homeNode;
	private IPInterfacePortConcise currentPort;
	private IPInterfacePortConcise homePort;
	private String homeNodeName;
	private String currNodeName;
	private Boolean isKerberosEnabled;
	private ClusterConcise cluster;
	
	
	
	
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public String getIpAddress() {
		return ipAddress;
	}
	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	public Boolean getHome() {
		return home;
	}
	public void setHome(Boolean home) {
		this.home = home;
	}
	public Boolean getUp() {
		return up;
	}
	public void setUp(Boolean up) {
		this.up = up;
	}
	public List<String> getServices() {
		return services;
	}
	public void setServices(List<String> services) {
		this.services = services;
	}
	public List<String> getProtocols() {
		return protocols;
	}
	public void setProtocols(List<String> protocols) {
		this.protocols = protocols;
	}
	public Integer getHosedValue() {
		return hosedValue;
	}
	public void setHosedValue(Integer hosedValue) {
		this.hosedValue = hosedValue;
	}
	public String getFcpWWPN() {
		return fcpWWPN;
	}
	public void setFcpWWNN(String fcpWWNN) {
		this.fcpWWNN = fcpWWNN;
	}
	public String getFcpWWNN() {
		return fcpWWNN;
	}
	public void setFcpWWPN(String fcpWWPN) {
		this.fcpWWPN = fcpWWPN;
	}
	public String getInterfaceName() {
		return interfaceName;
	}
	public void setInterfaceName(String interfaceName) {
		this.interfaceName = interfaceName;
	}
	public String getClusterUuid() {
		return clusterUuid;
	}
	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}
	public SvmConcise getSvm() {
		return svm;
	}
	public void setSvm(SvmConcise svm) {
		this.svm = svm;
	}
	public String getIpFamiliy() {
		return ipFamiliy;
	}
	public void setIpFamiliy(String ipFamiliy) {
		this.ipFamiliy = ipFamiliy;
	}
	public String getScope() {
		return scope;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	
	
	
	
	
	public IPInterfaceNodeConcise getCurrentNode() {
		return currentNode;
	}
	public void setCurrentNode(IPInterfaceNodeConcise currentNode) {
		this.currentNode = currentNode;
	}
	public IPInterfaceNodeConcise getHomeNode() {
		return homeNode;
	}
	public void setHomeNode(IPInterfaceNodeConcise homeNode) {
		this.homeNode = homeNode;
	}
	public IPInterfacePortConcise getCurrentPort() {
		return currentPort;
	}
	public void setCurrentPort(IPInterfacePortConcise currentPort) {
		this.currentPort = currentPort;
	}
	public IPInterfacePortConcise getHomePort() {
		return homePort;
	}
	public void setHomePort(IPInterfacePortConcise homePort) {
		this.homePort = homePort;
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
	
	
	public Boolean getIsKerberosEnabled() {
		return isKerberosEnabled;
	}
	public void setIsKerberosEnabled(Boolean isKerberosEnabled) {
		this.isKerberosEnabled = isKerberosEnabled;
	}
	public ClusterConcise getCluster() {
		return cluster;
	}
	public void setCluster(ClusterConcise cluster) {
		this.cluster = cluster;
	}
	/**
	 * Joins the fields on one line. Nested objects and lists print through their own toString, and
	 * null fields print as the word null.
	 */
	@Override
	public String toString() {
		return "LogicalInterface [uuid=" + uuid + ", ipAddress=" + ipAddress + ", home=" + home + ", up=" + up
				+ ", svm=" + svm + ", clusterUuid=" + clusterUuid + ", ipFamiliy=" + ipFamiliy + ", services="
				+ services + ", hosedValue=" + hosedValue + ", fcpWWPN=" + fcpWWPN + ", interfaceName=" + interfaceName
				+ ", scope=" + scope + ", protocols=" + protocols + ", currentNode=" + currentNode + ", homeNode="
				+ homeNode + ", currentPort=" + currentPort + ", homePort=" + homePort + ", homeNodeName="
				+ homeNodeName + ", currNodeName=" + currNodeName + ", isKerberosEnabled=" + isKerberosEnabled
				+ ", cluster=" + cluster + "]";
	}	
	
	
	

}

/*
 * JPA entity for the STORAGE_CONTROLLER table that is also a Spring component named
 * storageController with prototype scope, so every lookup from the context builds a new instance.
 * VServerBean supplies name, uuid and controllerId; this class adds cluster data, a VMware-facing
 * uuid and the connect address. Mapping annotations on getId and getVersion put it in property
 * access.
 */
package com.soltevo.migration.beans;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Entity
@Table(name="STORAGE_CONTROLLER")
@Component("storageController")
@Scope("prototype")
public class StorageControllerBean extends VServerBean {
	
	private static final long serialVersionUID = -4778436587200308281L;
	
	private Long clusterId;
	private Long id;
	private long version;
	private String clusterUuid;
	private String vmwareExposedUuid;
	
	// Host name or IP address used to connect to the controller.
	private String connectIpOrHost;

	public StorageControllerBean() {
		// Nothing to do here
	}
	
	/**
	 * Copies the VServerBean fields, then clusterId and clusterUuid; id, version,
	 * vmwareExposedUuid and connectIpOrHost keep their current values.
	 */
	public void loadFromFreshBean(StorageControllerBean fresh) {
		super.loadFromFreshBean(fresh);
		
		this.clusterId = fresh.getClusterId();
		this.clusterUuid = fresh.clusterUuid; 
	}
	
	@Override
	@Id
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="seq")
	@SequenceGenerator(name="seq", sequenceName="seq")
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getClusterId() {
		return clusterId;
	}

	public void setClusterId(Long clusterId) {
		this.clusterId = clusterId;
	}

	// This is kind of redundant with loadFromFreshBean.
	public void updateFromFullyPopulatedNewController(StorageControllerBean newController) {
		loadFromFreshBean(newController);
		
	}
	
	/**
	 * Raised by the provider on each update for optimistic locking.
	 */
	@Override
	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}
	
	public String getClusterUuid() {
		return clusterUuid;
	}

	public void setClusterUuid(String clusterUuid) {
		this.clusterUuid = clusterUuid;
	}

	public String getVmwareExposedUuid() {
		return vmwareExposedUuid;
	}

	public void setVmwareExposedUuid(String vmwareExposedUuid) {
		this.vmwareExposedUuid = vmwareExposedUuid;
	}

	public String getConnectIpOrHost() {
		return connectIpOrHost;
	}

	public void setConnectIpOrHost(String connectIpOrHost) {
		this.connectIpOrHost = connectIpOrHost;
	}
}

/*
 * Mapped superclass with no table of its own: name and controllerId are mapped into each
 * subclass's table, next to the uuid field inherited from BeanWithUuid. loadFromFreshBean copies
 * these three values from another instance.
 */
package com.soltevo.migration.beans;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class VServerBean extends BeanWithUuid {
	private static final long serialVersionUID = 6802505973448024970L;
	
	// This is the human readable name
	private String name;
	
	public enum VServerType {
		cluster, admin, node, vfiler
	}
	
	private String controllerId;
	
	public VServerBean() {
		
	}
	
	public void loadFromFreshBean(VServerBean fresh) {
		this.name = fresh.getName();
		this.uuid = fresh.getUuid();
		this.controllerId = fresh.getControllerId();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	// This uniquely identifies the VServer.
	@Override
	public String getUuid() {
		return uuid;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VServerBean [");

		append(builder, "uuid", uuid);
		append(builder, "name", name);
		// getId is dispatched to the subclass, so a StorageControllerBean prints its own database
		// id.
		append(builder, "id", getId());

		return finishBuilder(builder);
	}

	public String getControllerId() {
		return controllerId;
	}

	public void setControllerId(String controllerId) {
		this.controllerId = controllerId;
	}
	
	
}

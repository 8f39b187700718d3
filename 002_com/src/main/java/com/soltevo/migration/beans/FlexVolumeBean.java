/*
 * JPA entity for a named flex volume that stores vServerId as a plain Long column rather than a
 * mapped relation. Mapping sits on the getters, the id is drawn from the sequence named seq, the
 * same sequence name the capability profile entity uses, and a version property backs optimistic
 * locking. The uuid comes from the base class.
 */
package com.soltevo.migration.beans;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "FLEXVOLUME")
public class FlexVolumeBean extends BeanWithUuid {

	private static final long serialVersionUID = 1L;

	private Long id;
	private long version;
	private String name;
	private Long vServerId;

	@Override
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq")
	@SequenceGenerator(name = "seq", sequenceName = "seq")
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Override
	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getvServerId() {
		return vServerId;
	}

	public void setvServerId(Long vServerId) {
		this.vServerId = vServerId;
	}

	@Override
	public String toString() {
		// Builds the text with the base class helpers append and finishBuilder, one call per
		// field, in the order id, uuid, name, vServerId.
		StringBuilder currObject = new StringBuilder();
		currObject.append("FlexVolumeBean [");
		append(currObject, "id", id);
		append(currObject, "uuid", uuid);
		append(currObject, "name", name);
		append(currObject, "vServerId", vServerId);
		return finishBuilder(currObject);
	}
}

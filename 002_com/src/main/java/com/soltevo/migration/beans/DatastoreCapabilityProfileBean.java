/*
 * JPA entity for a named capability profile that holds a set of profile data tuples through a join
 * table. The mapping annotations sit on the getters, so the provider reads and writes state
 * through these accessors. The id comes from the sequence named seq, and the version property
 * backs optimistic locking.
 */
package com.soltevo.migration.beans;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

@Entity
@Table(name = "DATASTORE_CAPABILITY_PROFILE")
public class DatastoreCapabilityProfileBean extends BeanWithId {

	private static final long serialVersionUID = 1L;

	private Long id;
	private long version;
	private String name;
	private Set<ProfileDataTupleBean> dataElements;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Loading a profile also loads its tuples, and every operation on the profile, remove
	 * included, cascades to them. Rows in DATASTORE_CAPABILITY_PROFILE_TUPLES link PROFILE_ID to
	 * TUPLE_ID.
	 */
	@ManyToMany(cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
	@JoinTable(name = "DATASTORE_CAPABILITY_PROFILE_TUPLES", joinColumns = { @JoinColumn(name = "PROFILE_ID") },
			inverseJoinColumns = { @JoinColumn(name = "TUPLE_ID") })
	public Set<ProfileDataTupleBean> getDataElements() {
		// The getter never returns null: on first call an unset set is replaced by an empty
		// HashSet, so callers can add to it directly.
		if (dataElements == null)
			dataElements = new HashSet<ProfileDataTupleBean>();
		return dataElements;
	}

	public void setDataElements(Set<ProfileDataTupleBean> dataElements) {
		this.dataElements = dataElements;
	}

	@Override
	public String toString() {
		// Reads the field rather than the getter, so it prints null if dataElements was never set
		// or read.
		return "DatastoreCapabilityProfileBean [id=" + id + ", name=" + name + ", dataElements=" + dataElements + "]";
	}
}

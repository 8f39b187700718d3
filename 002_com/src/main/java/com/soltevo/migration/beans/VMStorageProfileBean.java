/*
 * JPA entity for the VM_STORAGE_PROFILE table, holding a set of constraint tuples plus two string
 * sets of VMware profile ids and friendly names, each string set in its own collection table.
 * Mapping sits on the getters, so the provider goes through getters and setters, and each
 * collection getter creates an empty set when the field is null so callers never see null.
 * isFunctionalDuplicate compares two profiles by their tuples and VMware ids.
 */
package com.soltevo.migration.beans;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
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
@Table(name = "VM_STORAGE_PROFILE")
public class VMStorageProfileBean extends BeanWithId {
	private Long id;
	private long version;
	
	private Set<ProfileDataTupleBean> dataElements;
	/**
	 * Starts as a HashSet; the getter only creates a LinkedHashSet after a setter has stored null.
	 */
	private Set<String> vmwareProfileIDs = new HashSet<String>();
	private Set<String> friendlyNames = new HashSet<String>();
	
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

	@Override
	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}
	
	/**
	 * Join table VM_STORAGE_PROFILE_TUPLES links profiles to tuples; every operation on a profile
	 * cascades to its tuples, and they load with the profile.
	 */
	@ManyToMany(cascade={ CascadeType.ALL },fetch = FetchType.EAGER)
	@JoinTable(
		name="VM_STORAGE_PROFILE_TUPLES",
		joinColumns={ @JoinColumn(name="PROFILE_ID") },
		inverseJoinColumns={ @JoinColumn(name="TUPLE_ID") }
	)		
	public Set<ProfileDataTupleBean> getDataElements() {
		if (dataElements == null)
			dataElements = new HashSet<ProfileDataTupleBean>();
		return dataElements;
	}

	public void setDataElements(Set<ProfileDataTupleBean> dataElements) {
		this.dataElements = dataElements;
	}
	
	@Override
	public boolean isFunctionalDuplicate(BeanWithId obj) {
		if (obj instanceof VMStorageProfileBean) {
			VMStorageProfileBean possibleDupe = (VMStorageProfileBean) obj;
			// Sizes must match first; then each own tuple needs some tuple in the other profile
			// that passes the tuple's isFunctionalDuplicate.
			if (getDataElements().size() == possibleDupe.getDataElements().size())
			{
				for (ProfileDataTupleBean myBean : this.getDataElements()) {
					boolean foundFunctionalDupe = false;
					for (ProfileDataTupleBean dupeBean : possibleDupe.getDataElements()) {
						if (myBean.isFunctionalDuplicate(dupeBean)) {
							foundFunctionalDupe = true;
							break;
						}
					}
					
					if (!foundFunctionalDupe)
						return false;
				}
				
				
				// Also verify the VMWare profile IDs; friendly names are not compared.
				
				
				if (getVMWareProfileIds().containsAll(((VMStorageProfileBean) obj).getVMWareProfileIds()))
					return true;	
			}
		}
		
		return false;
	}
	

	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "VM_STORAGE_PROFILE_VMWAREPROFILEIDS", 
		joinColumns = @JoinColumn(name = "VM_STORAGE_PROFILE_ID")
	)
	@Column(name = "ELEMENT")
	public Set<String> getVMWareProfileIds() {
		if (vmwareProfileIDs == null) {
			vmwareProfileIDs = new LinkedHashSet<String>();
		}
		return vmwareProfileIDs;
	}

	public void setVMWareProfileIds(Set<String> ids) {
		vmwareProfileIDs = ids;
	}
	
	@ElementCollection(fetch = FetchType.EAGER)
	@CollectionTable(name = "VM_STORAGE_PROFILE_FRIENDLYNAMES", 
		joinColumns = @JoinColumn(name = "VM_STORAGE_PROFILE_ID")
	)
	@Column(name = "ELEMENT")
	public Set<String> getFriendlyNames() {
		if (friendlyNames == null) {
			friendlyNames = new LinkedHashSet<String>();
		}
		return friendlyNames;
	}

	public void setFriendlyNames(Set<String> names) {
		friendlyNames = names;
	}
	
	@Override
	public String toString() {
		// Reads the fields directly, so a tuple set never touched through its getter prints as
		// null instead of being created.
		return new StringBuilder()
				.append("VMStorageProfileBean{id=")
				.append(id)
				.append(", version=")
				.append(version)
				.append(", dataElements=")
				.append(dataElements)
				.append(", vmwareProfileIDs=")
				.append(vmwareProfileIDs)
				.append(", friendlyNames=")
				.append(friendlyNames)
				.append('}')
				.toString();
	}

}

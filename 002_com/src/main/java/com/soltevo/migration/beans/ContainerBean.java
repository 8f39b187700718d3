/*
 * JPA entity for table CONTAINERS holding a storage container's name, protocol, replication
 * settings and flags. It also holds an eagerly loaded set of FlexVolInContainerBean rows linked
 * through CONTAINER_TO_FLEXVOLS. Unlike the other beans here it does not extend BeanWithId, so it
 * has its own toString and no shared hashCode. Mapping annotations are on the getters, and those
 * marked @Transient are derived values that get no column. The is* predicates classify the
 * container purely from the protocol string.
 */
package com.soltevo.migration.beans;

import com.soltevo.migration.util.MigrationUtility;

import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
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
import javax.persistence.Transient;
import javax.persistence.Version;

@Entity
@Table(name = "CONTAINERS")
public class ContainerBean {

	private static final long serialVersionUID = 3209780795541651687L;

	private Long id;
	private long version;
	private String name;
	private String containerMagicCookie;
	private Set<FlexVolInContainerBean> flexvolInContainers;
	private String protocol;
	private boolean allowFlexVolSharing;
	private Long defaultDatastoreCapabilityProfileId;

	/**
	 * Defaults to 0 both in the field and in the column definition.
	 */
	private int hosedValue;
	private String description;
	private String replicationType;
	private String replicationSchedule;
	// If this id refers to a vserver then it is the id of the vserver containing
	// all the NAS luns.
	private Long allEncompassingVServerId;

	// The VMware-exposed UUID value.
	private String vmwareExposedUuid;

	private String clientString;

	/**
	 * Ids come from the shared database sequence "seq".
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "seq")
	@SequenceGenerator(name = "seq", sequenceName = "seq")
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * The magic cookie used for Container (and VMware ContainerID) creation.
	 */
	public String getContainerMagicCookie() {
		return containerMagicCookie;
	}

	public void setContainerMagicCookie(String containerMagicCookie) {
		this.containerMagicCookie = containerMagicCookie;
	}

	@ManyToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinTable(name = "CONTAINER_TO_FLEXVOLS", joinColumns = @JoinColumn(name = "CONTAINER_ID"), inverseJoinColumns = @JoinColumn(name = "FLEXVOL_CONTAINER_ID"))
	public Set<FlexVolInContainerBean> getFlexvolInContainers() {
		// A null set is replaced through the setter with an empty HashSet, so this getter never
		// returns null. Cascade ALL makes persist, merge and remove on the container reach the
		// linked FlexVolInContainerBean rows.
		if (flexvolInContainers == null)
			setFlexvolInContainers(new HashSet<FlexVolInContainerBean>());
		return flexvolInContainers;
	}

	public void setFlexvolInContainers(Set<FlexVolInContainerBean> flexvolInContainers) {
		this.flexvolInContainers = flexvolInContainers;
	}

	@Version
	public long getVersion() {
		return version;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	/** The protocol in use on this container. */
	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	/**
	 * Indicates that the container is hosed/marked for delete.
	 */
	@Column(columnDefinition = "int default 0")
	public int getHosedValue() {
		return hosedValue;
	}

	public void setHosedValue(int hosedValue) {
		this.hosedValue = hosedValue;
	}

	/**
	 * The column is declared int with default 0 although the property is a nullable Long.
	 */
	@Column(columnDefinition = "int default 0")
	public Long getAllEncompassingVServerId() {
		return allEncompassingVServerId;
	}

	public void setAllEncompassingVServerId(Long allEncompassingVServerId) {
		this.allEncompassingVServerId = allEncompassingVServerId;
	}

	/**
	 * Whether a flex volume may be shared.
	 */
	public boolean getAllowFlexVolSharing() {
		return allowFlexVolSharing;
	}

	public void setAllowFlexVolSharing(boolean allowFlexVolSharing) {
		this.allowFlexVolSharing = allowFlexVolSharing;
	}

	public Long getDefaultDatastoreCapabilityProfileId() {
		return defaultDatastoreCapabilityProfileId;
	}

	public void setDefaultDatastoreCapabilityProfileId(Long defaultDatastoreCapabilityProfileId) {
		this.defaultDatastoreCapabilityProfileId = defaultDatastoreCapabilityProfileId;
	}

	/**
	 * Not persisted; always "container" for this type.
	 */
	@Transient
	public String getAccountingShortName() {
		return "container";
	}

	@Transient
	public String getIdentifyingShortName() {
		return getName();
	}

	@Transient
	public String getVmwareExposedUuidValue() {
		return vmwareExposedUuid;
	}

	public String getVmwareExposedUuid() {
		return vmwareExposedUuid;
	}

	public void setVmwareExposedUuid(String vmwareExposedUuid) {
		this.vmwareExposedUuid = vmwareExposedUuid;
	}

	/**
	 * A string serialization denoting applications that have used this container.
	 */
	@Column(name = "client", length = 32000)
	public String getClientString() {
		return clientString;
	}

	public void setClientString(String clientString) {
		this.clientString = clientString;
	}

	public String getReplicationType() {
		return replicationType;
	}

	public void setReplicationType(String replicationType) {
		this.replicationType = replicationType;
	}

	public String getReplicationSchedule() {
		return replicationSchedule;
	}

	public void setReplicationSchedule(String replicationSchedule) {
		this.replicationSchedule = replicationSchedule;
	}

	@Override
	public String toString() {
		// Unlike the base-class builder, every field is printed, with nulls shown as "null". The
		// flexvol set is read from the field, so it shows "null" until the getter has created it,
		// and otherwise prints each FlexVolInContainerBean's own toString.
		return "ContainerBean [id=" + id + ", version=" + version + ", name=" + name + ", containerMagicCookie="
				+ containerMagicCookie + ", flexvolInContainers=" + flexvolInContainers + ", protocol=" + protocol
				+ ", allowFlexVolSharing=" + allowFlexVolSharing + ", defaultDatastoreCapabilityProfileId="
				+ defaultDatastoreCapabilityProfileId + ", hosedValue=" + hosedValue + ", description=" + description
				+ ", replicationType=" + replicationType + ", replicationSchedule=" + replicationSchedule
				+ ", allEncompassingVServerId=" + allEncompassingVServerId + ", vmwareExposedUuid=" + vmwareExposedUuid
				+ ", clientString=" + clientString + "]";
	}

	/**
	 * Returns true if the protocol type is block service (iSCSI or Fibre Channel).
	 */
	@Transient
	public boolean isSan() {
		// A protocol that MigrationUtility.isReal rejects returns false before the list check. The
		// match is on the whole string, so "iscsi" and "fcp" give true while "nfs" or "ISCSI" give
		// false. Hence isSan is true exactly when isIscsiContainer or isFCPContainer is.
		if (!MigrationUtility.isReal(protocol))
			return false;
		return MigrationUtility.toList(new String[] { "iscsi", "fcp" }).contains(protocol);
	}

	/**
	 * Returns true if the protocol type is block service and of type iSCSI.
	 */
	@Transient
	public boolean isIscsiContainer() {
		// At most one of the single-protocol checks can be true, since each compares the same
		// protocol with a different literal.
		if (!MigrationUtility.isReal(protocol))
			return false;
		return MigrationUtility.toList(new String[] { "iscsi" }).contains(protocol);
	}

	/**
	 * Returns true if the protocol type is block service and of type fibre channel.
	 */
	@Transient
	public boolean isFCPContainer() {
		if (!MigrationUtility.isReal(protocol))
			return false;
		return MigrationUtility.toList(new String[] { "fcp" }).contains(protocol);
	}

	/** Returns true if the protocol type is nfs. */
	@Transient
	public boolean isNFSContainer() {
		if (!MigrationUtility.isReal(protocol))
			return false;
		return MigrationUtility.toList(new String[] { "nfs" }).contains(protocol);
	}

	/** Returns true if the protocol type is nvme. */
	@Transient
	public boolean isNvmeContainer() {
		// An nvme container is not counted by isSan, which matches only "iscsi" and "fcp".
		if (!MigrationUtility.isReal(protocol))
			return false;
		return MigrationUtility.toList(new String[] { "nvme" }).contains(protocol);
	}
}

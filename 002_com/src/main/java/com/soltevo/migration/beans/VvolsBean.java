/*
 * JPA entity for the VVOLS table describing one vvol: where it lives (storage controller, flexvol,
 * container), its type, size, names and path, the storage profile it uses, and a link to another
 * vvol by uuid with the kind of relationship. Mapping annotations sit on the getters, so the
 * provider works through each getter/setter pair. Hibernate @Index annotations add indexes on the
 * ancestorOf, containerId and vmStorageProfileId columns; the two @Transient getters are computed
 * and never stored.
 */
package com.soltevo.migration.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.Version;

import org.hibernate.annotations.Index;

@Entity
@Table(name="VVOLS")
public class VvolsBean extends BeanWithUuid {

	private Long storageControllerId;
	private Long flexvolId;
	/**
	 * Mapped as an int column with default 0; its setter is package-private, so only code in this
	 * package can change it.
	 */
	private int flexvolUuidAtomicString;
	// Kind of vvol: metadata, data, swap, memory or other.
	private VvolType type;
	
	// Numeric database ID.
	private Long id;
	private long version;
	
	public enum VvolType {
		METADATA, DATA, SWAP, OTHER, MEMORY
	}
	
	public enum AncestorRelationship {
		CLONE_OF, FAST_CLONE_OF, SNAPSHOT_OF
	}
	
	/**
	 * Both flags start false in Java; isSanFileClone also has a false column default.
	 */
	private boolean isSan = false;
	private boolean isSanFileClone = false;
	private long sizeInMB;
	private Long containerId;
	private int hosedValue;
	
	private String spaceSetting;
	// This is the UUID of the vvol that this Vvols is an ancestor of.
	private String ancestorOf;
	private AncestorRelationship ancestorRelationship;
	
	private Long vmStorageProfileId;
	
	private String name;
	private String path;
	
	//URN of the disk, e.g. an NAA identifier
	private String wid;
	
	//UUID of the VM that owns the VVOL
	private String vmUuid;
	
	private String qosPolicyName;
	
	public VvolsBean() {
	}

	/**
	 * Sets only the id, leaving every other field at its default.
	 */
	public VvolsBean(long idToUse) {
		this.id = idToUse;
	}
	
	/**
	 * Keeps only the flexvol's id, not the object; flexvol must not be null.
	 */
	public VvolsBean(Long storageControllerId, FlexVolumeBean flexvol) {
		this.storageControllerId = storageControllerId;
		this.flexvolId = flexvol.getId();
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

	public Long getStorageControllerId() {
		return storageControllerId;
	}

	public void setStorageControllerId(Long storageControllerId) {
		this.storageControllerId = storageControllerId;
	}

	public Long getFlexvolId() {
		return flexvolId;
	}

	public void setFlexvolId(Long flexvolId) {
		this.flexvolId = flexvolId;
	}

	@Column(columnDefinition="int default 0")
	public int getFlexvolUuidAtomicString() {
		return flexvolUuidAtomicString;
	}

	void setFlexvolUuidAtomicString(int flexvolUuidAtomicString) {
		this.flexvolUuidAtomicString = flexvolUuidAtomicString;
	}

	@Override
	public String getUuid() {
		return uuid;
	}
	
	/**
	 * Stored as the constant's name, so renaming a constant breaks reading existing rows.
	 */
	@Enumerated(EnumType.STRING)
	public VvolType getType() {
		return type;
	}

	public void setType(VvolType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Log text starts with VvolBean and shows only uuid, id, type, controller id and flexvol
		// id.
		builder.append("VvolBean [");

		append(builder, "uuid", uuid);
		append(builder, "id", id);
		append(builder, "type", type);
		append(builder, "storageControllerId", this.storageControllerId);
		append(builder, "flexvol", this.flexvolId);

		return finishBuilder(builder);
	}

	/**
	 * The index named ancestorofindex speeds queries that filter on this column.
	 */
	@Index(name="ancestorofindex")
	public String getAncestorOf() {
		return ancestorOf;
	}

	public void setAncestorOf(String ancestorOf) {
		this.ancestorOf = ancestorOf;
	}
	
	public AncestorRelationship getAncestorRelationship() {
		return ancestorRelationship;
	}

	public void setAncestorRelationship(AncestorRelationship ancestorRelationship) {
		this.ancestorRelationship = ancestorRelationship;
	}

	/**
	 * The isSan/setSan pair names the persistent property san.
	 */
	public boolean isSan() {
		return isSan;
	}

	public void setSan(boolean isSan) {
		this.isSan = isSan;
	}
	
	public long getSizeInMB() {
		return sizeInMB;
	}

	public void setSizeInMB(long sizeInMB) {
		this.sizeInMB = sizeInMB;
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

	@Index(name="containeridindex")
	public Long getContainerId() {
		return containerId;
	}
	
	public void setContainerId(Long containerId) {
		this.containerId = containerId;
	}

	/**
	 * Int column with default 0 in the schema; the Java field also starts at 0.
	 */
	@Column(columnDefinition="int default 0")
	public int getHosedValue() {
		return hosedValue;
	}

	public void setHosedValue(int hosedValue) {
		this.hosedValue = hosedValue;
	}
	
	@Index(name="vmstorageprofileindex")
	public Long getVmStorageProfileId() {
		return vmStorageProfileId;
	}

	public void setVmStorageProfileId(Long vmStorageProfileId) {
		this.vmStorageProfileId = vmStorageProfileId;
	}

	/**
	 * Constant label, not a column.
	 */
	@Transient
	public String getAccountingShortName() {
		return "vvol";
	}
	
	/**
	 * Same value as getUuid; not stored.
	 */
	@Transient
	public String getIdentifyingShortName() {
		return getUuid();
	}
	
	public String getSpaceSetting() {
		return spaceSetting;
	}

	public void setSpaceSetting(String spaceSetting) {
		this.spaceSetting = spaceSetting;
	}

	@Column(columnDefinition="boolean default false")
	public boolean isSanFileClone() {
		return isSanFileClone;
	}

	public void setSanFileClone(boolean isSanFileClone) {
		this.isSanFileClone = isSanFileClone;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * The column holds at most 150 characters.
	 */
	@Column(columnDefinition="VARCHAR(150)")
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
	
	/**
	 * The wid, vmUuid and qosPolicyName columns hold at most 100 characters each.
	 */
	@Column(columnDefinition="VARCHAR(100)")
	public String getWid() {
		return wid;
	}

	public void setWid(String wid) {
		this.wid = wid;
	}
	
	@Column(columnDefinition="VARCHAR(100)")
	public String getVmUuid() {
		return vmUuid;
	}

	public void setVmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
	}

	@Column(columnDefinition="VARCHAR(100)")
	public String getQosPolicyName() {
		return qosPolicyName;
	}

	public void setQosPolicyName(String qosPolicyName) {
		this.qosPolicyName = qosPolicyName;
	}

}

package com.soltevo.migration.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Version;

import org.hibernate.annotations.Index;

/**
 * Mapping of one LUN path to an igroup, held in BoundHandleBean's mapping set. Hashing and
 * toString helpers come from BeanWithId.
 */
@Entity
@Table(name = "LUN_MAPPING_BEAN")
public class LunMappingBean extends BeanWithId {

	private String lunPath;
	private String iGroup;
	private Integer lunId;
	private String peIdentifierReturned;
	private String vvolIdentifierReturned;
	private long version;
	private Long id;
	private long controllerId;
	private long peLunId;

	public LunMappingBean() {
	}

	/**
	 * vvolName becomes lunPath and iGroupName the igroup. The lunId and both returned identifiers
	 * stay null.
	 */
	public LunMappingBean(String vvolName, String iGroupName, long peLunId, long controllerId) {
		this.lunPath = vvolName;
		this.iGroup = iGroupName;
		this.setPeLunId(peLunId);
		this.setControllerId(controllerId);
	}

	/**
	 * Copies the mapping fields of another bean into this one.
	 */
	public void loadFromFreshObject(LunMappingBean fromMap) {
		// Only the mapping fields are copied. The id, version and returned PE and vVol identifiers
		// keep their current values, so this row's identity is preserved.
		this.lunPath = fromMap.lunPath;
		this.iGroup = fromMap.iGroup;
		this.lunId = fromMap.lunId;
		this.controllerId = fromMap.controllerId;
		this.peLunId = fromMap.peLunId;
	}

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

	/**
	 * This is the name of the vvol as used by the ontap system. It might have
	 * namespace information in it, and therefore might not be the raw vVol name.
	 */
	@Index(name = "lunPath")
	@Column(name = "lunPath", length = 1000)
	public String getLunPath() {
		return lunPath;
	}

	public void setLunPath(String lunPath) {
		this.lunPath = lunPath;
	}

	/** The igroup name used for the mapping. */
	public String getiGroup() {
		return iGroup;
	}

	public void setiGroup(String iGroup) {
		this.iGroup = iGroup;
	}

	/**
	 * The PE identifier returned by this lun id. Might be null if nothing has been
	 * returned.
	 */
	public String getPeIdentifierReturned() {
		return peIdentifierReturned;
	}

	public void setPeIdentifierReturned(String peIdentifierReturned) {
		this.peIdentifierReturned = peIdentifierReturned;
	}

	/**
	 * The secondary identifier, or vVolReturned, for this mapping. Might be null if
	 * nothing has been returned.
	 */
	public String getVvolIdentifierReturned() {
		return vvolIdentifierReturned;
	}

	public void setVvolIdentifierReturned(String vvolIdentifierReturned) {
		this.vvolIdentifierReturned = vvolIdentifierReturned;
	}

	@Override
	public String toString() {
		StringBuilder currObject = new StringBuilder();
		currObject.append("LunMappingBean [");
		append(currObject, "id", id);
		append(currObject, "lunId", lunId);
		append(currObject, "lunPath", lunPath);
		append(currObject, "iGroup", iGroup);
		append(currObject, "peIdentifierReturned", peIdentifierReturned);
		append(currObject, "vvolIdentifierReturned", vvolIdentifierReturned);
		// controllerId is a primitive, so it always prints, even as 0. The peLunId and version are
		// not printed at all.
		append(currObject, "controllerId", controllerId);
		return finishBuilder(currObject);
	}

	@Override
	@Version
	public long getVersion() {
		return version;
	}

	/**
	 * The default of 0 applies only in the column definition; the primitive field is 0 until set.
	 */
	@Column(columnDefinition = "int default 0")
	public long getControllerId() {
		return controllerId;
	}

	public void setControllerId(long controllerId) {
		this.controllerId = controllerId;
	}

	public void setVersion(long version) {
		this.version = version;
	}

	/**
	 * The lun ID on the SAN.
	 */
	@Column(columnDefinition = "int default 0")
	public long getPeLunId() {
		return peLunId;
	}

	public void setPeLunId(long peLunId) {
		this.peLunId = peLunId;
	}

}

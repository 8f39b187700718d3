/*
 * Describes a reservation of space on a flexible volume: its own uuid, the owning volume's UUID, a
 * reason, the reserved amount, a version and a related vvol UUID.
 */
package com.soltevo.storage.mongo.model;

public class SpaceReservation {
	private String uuid;
	private String flexVolUUID;
	private String reason;
	private Long reservedSpace;
	private Long version;
	private String vvolUUID;
	
	public String getUuid() {
		return uuid;
	}
	
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public String getFlexVolUUID() {
		return flexVolUUID;
	}
	
	public void setFlexVolUUID(String flexVolUUID) {
		this.flexVolUUID = flexVolUUID;
	}
	
	public String getReason() {
		return reason;
	}
	
	public void setReason(String reason) {
		this.reason = reason;
	}

	public Long getReservedSpace() {
		return reservedSpace;
	}

	public void setReservedSpace(Long reservedSpace) {
		this.reservedSpace = reservedSpace;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long version) {
		this.version = version;
	}

	/**
	 * The accessor pair uses the name temporaryVvolUUID, while the field and toString use
	 * vvolUUID, so bean-style tools and field-based mapping see different property names.
	 */
	public String getTemporaryVvolUUID() {
		return vvolUUID;
	}

	public void setTemporaryVvolUUID(String vvolUUID) {
		this.vvolUUID = vvolUUID;
	}

	@Override
	public String toString() {
		return "SpaceReservation [uuid=" + uuid + ", flexVolUUID=" + flexVolUUID + ", reason=" + reason
				+ ", reservedSpace=" + reservedSpace + ", version=" + version + ", vvolUUID=" + vvolUUID + "]";
	}
}

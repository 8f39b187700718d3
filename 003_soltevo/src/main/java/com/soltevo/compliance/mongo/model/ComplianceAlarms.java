/*
 * Maps one compliance alarm document in the APP_VASA_Compliance_Alarms MongoDB collection, with a
 * plain getter and setter for each field. In practice an alarm is identified by the triple of
 * container, entity and cause. The custom repository matches on those three fields to upsert or
 * delete it, while uuid serves only as the document id.
 */
package com.soltevo.compliance.mongo.model;

import com.soltevo.vasa.commons.vp.model.AlarmStatusEnumeration;

import java.time.LocalDateTime;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "APP_VASA_Compliance_Alarms")
public class ComplianceAlarms {
	/**
	 * Mapped to the document's _id. The custom upsert never sets it, so documents created there
	 * receive a server-generated _id.
	 */
	@Id
	private String uuid;
	private String containerId;
	private String vcGuid;

	/**
	 * Alarm status taken from the shared VASA commons enumeration and written unchanged by the
	 * upsert.
	 */
	private AlarmStatusEnumeration category;

	private EntityTypeEnum entityType;
	private String entityUuid;
	private CauseTypeEnum causeType;
	private String messageId;
	/**
	 * The field keeps its underscore because the custom repository updates it through this literal
	 * key, and renaming it would break that update.
	 */
	private LocalDateTime updated_timestamp;

	// getters and setters for this class

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public String getContainerId() {
		return containerId;
	}

	public void setContainerId(String containerId) {
		this.containerId = containerId;
	}

	public LocalDateTime getUpdated_timestamp() {
		return updated_timestamp;
	}

	public void setUpdated_timestamp(LocalDateTime updated_timestamp) {
		this.updated_timestamp = updated_timestamp;
	}

	public AlarmStatusEnumeration getCategory() {
		return category;
	}

	public void setCategory(AlarmStatusEnumeration category) {
		this.category = category;
	}

	public EntityTypeEnum getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityTypeEnum entityType) {
		this.entityType = entityType;
	}

	public String getEntityUuid() {
		return entityUuid;
	}

	public void setEntityUuid(String entityUuid) {
		this.entityUuid = entityUuid;
	}

	public CauseTypeEnum getCauseType() {
		return causeType;
	}

	public void setCauseType(CauseTypeEnum causeType) {
		this.causeType = causeType;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	@Override
	public String toString() {
		// The output is prefixed AlarmsDAO rather than the class name, and that text is what shows
		// in the upsert's debug log.
		return "AlarmsDAO [uuid=" + uuid + ", containerId=" + containerId + ", vcGuid=" + vcGuid + ", category=" + category + ", entityType=" + entityType + ", entityUuid=" + entityUuid + ", causeType=" + causeType + ", messageId=" + messageId + ", updated_timestamp=" + updated_timestamp + "]";
	}

}

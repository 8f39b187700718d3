/*
 * Plain JavaBean for one alarm: vcGuid and hostGuid strings, an entity id with its type, an alarm
 * type, a status and a message id, each with a getter and setter. Every field has an explicit
 * JsonProperty with its own camelCase name, so JSON keys do not depend on accessor names. Enum
 * fields go through their JsonValue and JsonCreator methods, so unknown type or status text fails
 * to parse.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Alarm {

	@JsonProperty("vcGuid")
	private String vcGuid;

	@JsonProperty("hostGuid")
	private String hostGuid;

	@JsonProperty("entityId")
	private String entityId;

	/**
	 * Uses ETypeEnumeration, with StorageContainer, StorageLun and StorageFileSystem, rather than
	 * the upper-case EntityTypeEnumeration.
	 */
	@JsonProperty("entityType")
	private ETypeEnumeration entityType;

	@JsonProperty("alarmType")
	private AlarmTypeEnumeration alarmType;

	/**
	 * No default is set, so an alarm read without alarmStatus keeps it null.
	 */
	@JsonProperty("alarmStatus")
	private AlarmStatusEnumeration alarmStatus;

	@JsonProperty("messageId")
	private String messageId;

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public String getHostGuid() {
		return hostGuid;
	}

	public void setHostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
	}

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public ETypeEnumeration getEntityType() {
		return entityType;
	}

	public void setEntityType(ETypeEnumeration entityType) {
		this.entityType = entityType;
	}

	public AlarmTypeEnumeration getAlarmType() {
		return alarmType;
	}

	public void setAlarmType(AlarmTypeEnumeration alarmType) {
		this.alarmType = alarmType;
	}

	public AlarmStatusEnumeration getAlarmStatus() {
		return alarmStatus;
	}

	public void setAlarmStatus(AlarmStatusEnumeration alarmStatus) {
		this.alarmStatus = alarmStatus;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
}

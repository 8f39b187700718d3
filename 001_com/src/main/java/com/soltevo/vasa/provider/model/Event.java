/*
 * Models an event serialized with Jackson, each field bound to a JSON property of the same name.
 * It holds the identifiers storageArrayUuid, vcGuid, hostGuid, containerUuid and peUuid, plus an
 * entity type and an event configuration type. Fields can be set with fluent methods that return
 * this for chaining or with plain setters. Equality and hashing compare vcGuid ignoring case and
 * every other field exactly, so events that differ only in vcGuid case count as the same key in a
 * set or map.
 */
package com.soltevo.vasa.provider.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Locale;
import java.util.Objects;

import javax.validation.Valid;

public class Event {
	@JsonProperty("storageArrayUuid")
	private String storageArrayUuid;

	@JsonProperty("vcGuid")
	private String vcGuid;

	@JsonProperty("hostGuid")
	private String hostGuid;

	@JsonProperty("containerUuid")
	private String containerUuid;

	@JsonProperty("peUuid")
	private String peUuid;

	@JsonProperty("entityType")
	private EntityTypeEnumeration entityType;

	@JsonProperty("eventConfigType")
	private EventConfigTypeEnumeration eventConfigType;

	/**
	 * Fluent setter: it assigns the value and returns this so calls chain, e.g. new
	 * Event().storageArrayUuid(a).vcGuid(b).
	 */
	public Event storageArrayUuid(String storageArrayUuid) {
		this.storageArrayUuid = storageArrayUuid;
		return this;
	}

	/**
	 * Get storageArrayUuid
	 *
	 * @return storageArrayUuid
	 **/
	@ApiModelProperty(value = "")

	public String getStorageArrayUuid() {
		return storageArrayUuid;
	}

	public void setStorageArrayUuid(String storageArrayUuid) {
		this.storageArrayUuid = storageArrayUuid;
	}

	public Event vcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
		return this;
	}

	/**
	 * Get vcGuid
	 *
	 * @return vcGuid
	 **/
	@ApiModelProperty(value = "")

	public String getVcGuid() {
		return vcGuid;
	}

	public void setVcGuid(String vcGuid) {
		this.vcGuid = vcGuid;
	}

	public Event hostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
		return this;
	}

	/**
	 * Get hostGuid
	 *
	 * @return hostGuid
	 **/
	@ApiModelProperty(value = "")

	public String getHostGuid() {
		return hostGuid;
	}

	public void setHostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
	}

	public Event containerUuid(String containerUuid) {
		this.containerUuid = containerUuid;
		return this;
	}

	/**
	 * Get containerUuid
	 *
	 * @return containerUuid
	 **/
	@ApiModelProperty(value = "")

	public String getContainerUuid() {
		return containerUuid;
	}

	public void setContainerUuid(String containerUuid) {
		this.containerUuid = containerUuid;
	}

	public Event peUuid(String peUuid) {
		this.peUuid = peUuid;
		return this;
	}

	/**
	 * Get peUuid
	 *
	 * @return peUuid
	 **/
	@ApiModelProperty(value = "")

	public String getPeUuid() {
		return peUuid;
	}

	public void setPeUuid(String peUuid) {
		this.peUuid = peUuid;
	}

	public Event entityType(EntityTypeEnumeration entityType) {
		this.entityType = entityType;
		return this;
	}

	/**
	 * Get entityType
	 *
	 * @return entityType
	 **/
	@ApiModelProperty(value = "")

	@Valid
	public EntityTypeEnumeration getEntityType() {
		return entityType;
	}

	public void setEntityType(EntityTypeEnumeration entityType) {
		this.entityType = entityType;
	}

	public Event eventConfigType(EventConfigTypeEnumeration eventConfigType) {
		this.eventConfigType = eventConfigType;
		return this;
	}

	/**
	 * Get eventConfigType
	 *
	 * @return eventConfigType
	 **/
	@ApiModelProperty(value = "")

	@Valid
	public EventConfigTypeEnumeration getEventConfigType() {
		return eventConfigType;
	}

	public void setEventConfigType(EventConfigTypeEnumeration eventConfigType) {
		this.eventConfigType = eventConfigType;
	}

	/**
	 * Two events are equal when every field matches exactly, except vcGuid, which is compared
	 * ignoring case; a null vcGuid equals only another null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Event event = (Event) o;
		// Example: with all other fields equal, vcGuid "ABC-1" against "abc-1" yields true.
		return Objects.equals(storageArrayUuid, event.storageArrayUuid) &&
				(vcGuid == null ? event.vcGuid == null : vcGuid.equalsIgnoreCase(event.vcGuid)) &&
				Objects.equals(hostGuid, event.hostGuid) &&
				Objects.equals(containerUuid, event.containerUuid) &&
				Objects.equals(peUuid, event.peUuid) &&
				Objects.equals(entityType, event.entityType) &&
				Objects.equals(eventConfigType, event.eventConfigType);
	}

	/**
	 * Must agree with equals, which ignores case in vcGuid, so vcGuid is hashed in a normalized
	 * lowercase form; Locale.ROOT keeps the case mapping independent of the default locale.
	 */
	@Override
	public int hashCode() {
		// Trace: "ABC-1" and "abc-1" both normalize to "abc-1", so equal events get equal hashes;
		// a null vcGuid hashes as null.
		return Objects.hash(storageArrayUuid,
				vcGuid == null ? null : vcGuid.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT),
				hostGuid, containerUuid, peUuid, entityType, eventConfigType);
	}

	/**
	 * Builds a multi-line dump with one indented "name: value" line per field; toIndentedString
	 * keeps nested multi-line values aligned.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class Event {\n");

		sb.append("    storageArrayUuid: ").append(toIndentedString(storageArrayUuid)).append("\n");
		sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
		sb.append("    hostGuid: ").append(toIndentedString(hostGuid)).append("\n");
		sb.append("    containerUuid: ").append(toIndentedString(containerUuid)).append("\n");
		sb.append("    peUuid: ").append(toIndentedString(peUuid)).append("\n");
		sb.append("    entityType: ").append(toIndentedString(entityType)).append("\n");
		sb.append("    eventConfigType: ").append(toIndentedString(eventConfigType)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Convert the given object to string with each line indented by 4 spaces
	 * (except the first line).
	 */
	private String toIndentedString(Object o) {
		// A null field prints as the text "null" instead of throwing.
		if (o == null) {
			return "null";
		}
		// Indents every line after the first by four spaces, e.g. "a\nb" becomes "a\n    b", so
		// nested values line up under their field name.
		return o.toString().replace("\n", "\n    ");
	}
}

/*
 * Holds one event's identifiers and two enum classifiers as a bean that Jackson maps to and from
 * JSON. Each field has a plain setter and a fluent one that returns this, so calls chain, e.g. new
 * Event().vcGuid(a).hostGuid(b). Equality, hashing and the text form cover the same seven fields,
 * so a new field must be added to all three.
 */
package com.soltevo.vasa.commons.vp.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

import javax.validation.Valid;

public class Event {
  /**
   * Each JSON key matches the field name, and these annotations keep the key fixed even if a field
   * is renamed.
   */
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
   * Same effect as setStorageArrayUuid but returns this for chaining; the other fluent methods
   * below follow this pattern.
   */
  public Event storageArrayUuid(String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
    return this;
  }

  /**
   * Get storageArrayUuid
   * @return storageArrayUuid
  **/
  @Schema(description = "")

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
   * @return vcGuid
  **/
  @Schema(description = "")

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
   * @return hostGuid
  **/
  @Schema(description = "")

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
   * @return containerUuid
  **/
  @Schema(description = "")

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
   * @return peUuid
  **/
  @Schema(description = "")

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
   * @return entityType
  **/
  @Schema(description = "")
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
   * @return eventConfigType
  **/
  @Schema(description = "")
  @Valid
  public EventConfigTypeEnumeration getEventConfigType() {
    return eventConfigType;
  }

  public void setEventConfigType(EventConfigTypeEnumeration eventConfigType) {
    this.eventConfigType = eventConfigType;
  }


  @Override
  public boolean equals(Object o) {
    // An object always equals itself; this skips the field comparison.
    if (this == o) {
      return true;
    }
    // Exact class comparison, not instanceof, so a subclass instance never equals a plain Event
    // and equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Event event = (Event) o;
    // Objects.equals treats two nulls as equal, so two Events with no fields set compare equal.
    return Objects.equals(this.storageArrayUuid, event.storageArrayUuid) &&
        Objects.equals(this.vcGuid, event.vcGuid) &&
        Objects.equals(this.hostGuid, event.hostGuid) &&
        Objects.equals(this.containerUuid, event.containerUuid) &&
        Objects.equals(this.peUuid, event.peUuid) &&
        Objects.equals(this.entityType, event.entityType) &&
        Objects.equals(this.eventConfigType, event.eventConfigType);
  }

  @Override
  public int hashCode() {
    // Uses the same seven fields as equals, so equal Events give equal hash codes, as HashMap and
    // HashSet require.
    return Objects.hash(storageArrayUuid, vcGuid, hostGuid, containerUuid, peUuid, entityType, eventConfigType);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Event {\n");
    
    // Values pass through toIndentedString so a multi-line value stays indented under its label.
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
    // A null field prints as the text null instead of failing on toString().
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline, e.g. "a\nb" becomes "a\n    b"; the first line needs
    // none because the caller already wrote its label.
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries one protocol endpoint's identifiers and settings as a JSON-mapped bean. Jackson binds
 * each field to a snake_case property name, and the Swagger annotations on the getters feed the
 * API documentation with descriptions and, mostly, examples. Every field has a fluent method that
 * assigns the value and returns this, so construction can be chained, as well as a plain getter
 * and setter. equals and hashCode both cover all eleven fields, and toString prints them one per
 * line through toIndentedString.
 */
package com.soltevo.provisioning.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class ProtocolEndpoint {

  @JsonProperty("id")
  private String id;

  @JsonProperty("vcguid")
  private String vcguid;

  @JsonProperty("storage_array_uuid")
  private String storageArrayUuid;

  @JsonProperty("volume_uuid")
  private String volumeUuid;

  @JsonProperty("datastore_uuid")
  private String datastoreUuid;

  @JsonProperty("naa_identifier")
  private String naaIdentifier;

  @JsonProperty("path")
  private String path;

  /**
   * A boxed Boolean lets an absent nfs4_enabled property stay null rather than become false.
   * equals, hashCode and toString then treat null as a third state, distinct from true and false.
   */
  @JsonProperty("nfs4_enabled")
  private Boolean nfs4Enabled;

  /**
   * Kept as free text; nothing in this class checks that the value is a well-formed address.
   */
  @JsonProperty("ip_address")
  private String ipAddress;

  @JsonProperty("uuid")
  private String uuid;

  @JsonProperty("storage_availability_zone_uuid")
  private String storageAvailabilityZoneUuid;

  /**
   * The fluent form of setId changes this same object and returns it. A chain such as new
   * ProtocolEndpoint().id(a).uuid(b) therefore fills one instance without copying it.
   */
  public ProtocolEndpoint id(final String id) {
    this.id = id;
    return this;
  }

  /**
   * id associated to protocol endpoint.
   *
   * @return id
   */
  @ApiModelProperty(example = "63ef6df4fa405a5c1998404c", value = "id associated to protocol endpoint")

  public String getId() {
    return id;
  }

  public void setId(final String id) {
    this.id = id;
  }

  public ProtocolEndpoint vcguid(final String vcguid) {
    this.vcguid = vcguid;
    return this;
  }

  /**
   * identifier of vcenter associated to protocol endpoint.
   *
   * @return vcguid
   */
  @ApiModelProperty(example = "a21005a7-5eb1-4e1a-87ca-2221bfd65a32", value = "identifier of vcenter associated to protocol endpoint")
  public String getVcguid() {
    return vcguid;
  }

  public void setVcguid(final String vcguid) {
    this.vcguid = vcguid;
  }

  public ProtocolEndpoint storageArrayUuid(final String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
    return this;
  }

  /**
   * storage array uuid associated to protocol endpoint.
   *
   * @return storageArrayUuid
   */
  @ApiModelProperty(example = "3974af6e-9536-11ed-815d-005056a79be7", value = "storage array uuid associated to protocol endpoint")

  public String getStorageArrayUuid() {
    return storageArrayUuid;
  }

  public void setStorageArrayUuid(final String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
  }

  public ProtocolEndpoint volumeUuid(final String volumeUuid) {
    this.volumeUuid = volumeUuid;
    return this;
  }

  /**
   * volume uuid associated to protocol endpoint.
   *
   * @return volumeUuid
   */
  @ApiModelProperty(example = "1a872244-aeb7-11ed-815d-005056a79be7", value = "volume uuid associated to protocol endpoint")

  public String getVolumeUuid() {
    return volumeUuid;
  }

  public void setVolumeUuid(final String volumeUuid) {
    this.volumeUuid = volumeUuid;
  }

  public ProtocolEndpoint datastoreUuid(final String datastoreUuid) {
    this.datastoreUuid = datastoreUuid;
    return this;
  }

  /**
   * datastore uuid associated to protocol endpoint.
   *
   * @return datastoreUuid
   */
  @ApiModelProperty(example = "1a872244-aeb7-11ed-815d-005056a79be7", value = "datastore uuid associated to protocol endpoint")

  public String getDatastoreUuid() {
    return datastoreUuid;
  }

  public void setDatastoreUuid(final String datastoreUuid) {
    this.datastoreUuid = datastoreUuid;
  }

  public ProtocolEndpoint naaIdentifier(final String naaIdentifier) {
    this.naaIdentifier = naaIdentifier;
    return this;
  }

  /**
   * naa Identifier for protocol endpoint.
   *
   * @return naaIdentifier
   */
  @ApiModelProperty(example = "naa.600a09807771554d363f552d46416a75", value = "naa Identifier for protocol endpoint")

  public String getNaaIdentifier() {
    return naaIdentifier;
  }

  public void setNaaIdentifier(final String naaIdentifier) {
    this.naaIdentifier = naaIdentifier;
  }

  public ProtocolEndpoint path(final String path) {
    this.path = path;
    return this;
  }

  /**
   * path associated to protocol endpoint.
   *
   * @return path
   */
  @ApiModelProperty(example = "/vol/vol2/vol2-vvolPE-1676635634747", value = "path associated to protocol endpoint")

  public String getPath() {
    return path;
  }

  public void setPath(final String path) {
    this.path = path;
  }

  /**
   * Passing null here clears the flag back to the unknown state rather than setting it to false.
   */
  public ProtocolEndpoint nfs4Enabled(final Boolean nfs4Enabled) {
    this.nfs4Enabled = nfs4Enabled;
    return this;
  }

  /**
   * set to true if protocol endpoint supports nfs4.
   *
   * @return nfs4Enabled
   */
  @ApiModelProperty(value = "set to true if protocol endpoint supports nfs4")
  public Boolean getNfs4Enabled() {
    return nfs4Enabled;
  }

  public void setNfs4Enabled(final Boolean nfs4Enabled) {
    this.nfs4Enabled = nfs4Enabled;
  }

  public ProtocolEndpoint ipAddress(final String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

  /**
   * ip address assigned to the protocol endpoint.
   *
   * @return ipAddress
   */
  @ApiModelProperty(example = "1.1.1.1", value = "ip address assigned to the protocol endpoint")

  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(final String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public ProtocolEndpoint uuid(final String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * uuid of protocol endpoint.
   *
   * @return uuid
   */
  @ApiModelProperty(example = "2624aae3-d3b5-4c24-82dd-263a10122137", value = "uuid of protocol endpoint")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(final String uuid) {
    this.uuid = uuid;
  }

  public ProtocolEndpoint storageAvailabilityZoneUuid(final String storageAvailabilityZoneUuid) {
    this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
    return this;
  }

  /**
   * uuid of Storage Availability Zone.
   *
   * @return storageAvailabilityZoneUuid
   */
  @ApiModelProperty(example = "2624aae3-d3b5-4c24-82dd-263a10122137", value = "uuid of Storage Availability Zone")
  public String getStorageAvailabilityZoneUuid() {
    return storageAvailabilityZoneUuid;
  }

  public void setStorageAvailabilityZoneUuid(final String storageAvailabilityZoneUuid) {
    this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    // Because the check compares getClass() instead of using instanceof, an instance of any
    // subclass never equals a plain ProtocolEndpoint, even when every field value matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    final ProtocolEndpoint protocolEndpoint = (ProtocolEndpoint) o;
    // Objects.equals makes two nulls match and never throws on a null. All eleven fields must
    // match, and they are the same set hashCode uses, which keeps equal objects hashing alike.
    return Objects.equals(id, protocolEndpoint.id) && Objects.equals(vcguid, protocolEndpoint.vcguid)
        && Objects.equals(storageArrayUuid, protocolEndpoint.storageArrayUuid)
        && Objects.equals(volumeUuid, protocolEndpoint.volumeUuid)
        && Objects.equals(datastoreUuid, protocolEndpoint.datastoreUuid)
        && Objects.equals(naaIdentifier, protocolEndpoint.naaIdentifier)
        && Objects.equals(path, protocolEndpoint.path)
        && Objects.equals(nfs4Enabled, protocolEndpoint.nfs4Enabled)
        && Objects.equals(ipAddress, protocolEndpoint.ipAddress)
        && Objects.equals(uuid, protocolEndpoint.uuid)
        && Objects.equals(storageAvailabilityZoneUuid, protocolEndpoint.storageAvailabilityZoneUuid);
  }

  @Override
  public int hashCode() {
    // This list must name exactly the fields compared in equals. Adding a field to one method but
    // not the other breaks hash-based collections such as HashSet and HashMap keys.
    return Objects.hash(id, vcguid, storageArrayUuid, volumeUuid, datastoreUuid, naaIdentifier, path, nfs4Enabled,
        ipAddress, uuid, storageAvailabilityZoneUuid);
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    // The output is a multi-line block: a header, one indented line per field in declaration
    // order, then a closing brace.
    sb.append("class ProtocolEndpoint {\n");

    // Each value passes through toIndentedString, so a multi-line value stays aligned inside this
    // block and a null prints as the word null.
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("    storageArrayUuid: ").append(toIndentedString(storageArrayUuid)).append("\n");
    sb.append("    volumeUuid: ").append(toIndentedString(volumeUuid)).append("\n");
    sb.append("    datastoreUuid: ").append(toIndentedString(datastoreUuid)).append("\n");
    sb.append("    naaIdentifier: ").append(toIndentedString(naaIdentifier)).append("\n");
    sb.append("    path: ").append(toIndentedString(path)).append("\n");
    sb.append("    nfs4Enabled: ").append(toIndentedString(nfs4Enabled)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    storageAvailabilityZoneUuid: ").append(toIndentedString(storageAvailabilityZoneUuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(final Object o) {
    // Null is handled first because calling o.toString() on it below would throw.
    if (o == null) {
      return "null";
    }
    // Example: a value that prints as the two lines a and b comes back with b preceded by a
    // newline and four spaces, so it lines up under this object's field lines. A single-line value
    // comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}

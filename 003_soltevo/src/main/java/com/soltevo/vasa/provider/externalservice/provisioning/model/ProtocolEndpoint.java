/*
 * Models one protocol endpoint record as eleven nullable properties, ten Strings and one Boolean,
 * that Jackson maps to snake_case JSON keys through the JSON_PROPERTY_ constants. The keys are
 * written in the order given by @JsonPropertyOrder. Each property can be set through a fluent
 * method that returns this, so several can be chained in one expression, or through a plain
 * setter, and is read through an annotated getter. equals, hashCode and toString each walk the
 * same eleven fields, so adding a field means updating all three along with the order list.
 * Nothing in the class checks or links the field values, and every one may be null.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * ProtocolEndpoint
 */
@JsonPropertyOrder({
  // The order names constants rather than literals and follows the field declaration order, so
  // serialized JSON lists keys in the same sequence as the fields below.
  ProtocolEndpoint.JSON_PROPERTY_ID,
  ProtocolEndpoint.JSON_PROPERTY_VCGUID,
  ProtocolEndpoint.JSON_PROPERTY_STORAGE_ARRAY_UUID,
  ProtocolEndpoint.JSON_PROPERTY_VOLUME_UUID,
  ProtocolEndpoint.JSON_PROPERTY_DATASTORE_UUID,
  ProtocolEndpoint.JSON_PROPERTY_NAA_IDENTIFIER,
  ProtocolEndpoint.JSON_PROPERTY_PATH,
  ProtocolEndpoint.JSON_PROPERTY_NFS4_ENABLED,
  ProtocolEndpoint.JSON_PROPERTY_IP_ADDRESS,
  ProtocolEndpoint.JSON_PROPERTY_UUID,
  ProtocolEndpoint.JSON_PROPERTY_STORAGE_AVAILABILITY_ZONE_UUID
})

public class ProtocolEndpoint {
  public static final String JSON_PROPERTY_ID = "id";
  // id and uuid are separate fields with separate keys; nothing here derives one from the other,
  // and equals compares both.
  private String id;

  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public static final String JSON_PROPERTY_STORAGE_ARRAY_UUID = "storage_array_uuid";
  private String storageArrayUuid;

  public static final String JSON_PROPERTY_VOLUME_UUID = "volume_uuid";
  private String volumeUuid;

  public static final String JSON_PROPERTY_DATASTORE_UUID = "datastore_uuid";
  private String datastoreUuid;

  public static final String JSON_PROPERTY_NAA_IDENTIFIER = "naa_identifier";
  private String naaIdentifier;

  public static final String JSON_PROPERTY_PATH = "path";
  private String path;

  public static final String JSON_PROPERTY_NFS4_ENABLED = "nfs4_enabled";
  // A Boolean wrapper rather than a primitive, so an absent value stays null instead of defaulting
  // to false.
  private Boolean nfs4Enabled;

  public static final String JSON_PROPERTY_IP_ADDRESS = "ip_address";
  private String ipAddress;

  public static final String JSON_PROPERTY_UUID = "uuid";
  private String uuid;

  public static final String JSON_PROPERTY_STORAGE_AVAILABILITY_ZONE_UUID = "storage_availability_zone_uuid";
  private String storageAvailabilityZoneUuid;


  /**
   * id associated to protocol endpoint
   * @param id
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint id(String id) {
    // Returns this so calls chain: new ProtocolEndpoint().id(x).vcguid(y) sets both fields and
    // yields that same object.
    this.id = id;
    return this;
  }

   /**
   * id associated to protocol endpoint
   * @return id
  **/
  @Nullable
  @ApiModelProperty(example = "63ef6df4fa405a5c1998404c", value = "id associated to protocol endpoint")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getId() {
    // The annotations on this getter tie it to the "id" key, and USE_DEFAULTS leaves null handling
    // to the mapper or class default, so whether a null id is written depends on that
    // configuration; the other getters follow the same pattern.
    return id;
  }


  // The plain void setter gives bean-style tools a conventional setter named after the property,
  // alongside the fluent form above that returns the object.
  public void setId(String id) {
    this.id = id;
  }


  /**
   * identifier of vcenter associated to protocol endpoint
   * @param vcguid
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint vcguid(String vcguid) {
    this.vcguid = vcguid;
    return this;
  }

   /**
   * identifier of vcenter associated to protocol endpoint
   * @return vcguid
  **/
  @Nullable
  @ApiModelProperty(example = "a21005a7-5eb1-4e1a-87ca-2221bfd65a32", value = "identifier of vcenter associated to protocol endpoint")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVcguid() {
    return vcguid;
  }


  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }


  /**
   * storage array uuid associated to protocol endpoint
   * @param storageArrayUuid
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint storageArrayUuid(String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
    return this;
  }

   /**
   * storage array uuid associated to protocol endpoint
   * @return storageArrayUuid
  **/
  @Nullable
  @ApiModelProperty(example = "3974af6e-9536-11ed-815d-005056a79be7", value = "storage array uuid associated to protocol endpoint")
  @JsonProperty(JSON_PROPERTY_STORAGE_ARRAY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getStorageArrayUuid() {
    return storageArrayUuid;
  }


  public void setStorageArrayUuid(String storageArrayUuid) {
    this.storageArrayUuid = storageArrayUuid;
  }


  /**
   * volume uuid associated to protocol endpoint
   * @param volumeUuid
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint volumeUuid(String volumeUuid) {
    this.volumeUuid = volumeUuid;
    return this;
  }

   /**
   * volume uuid associated to protocol endpoint
   * @return volumeUuid
  **/
  @Nullable
  @ApiModelProperty(example = "1a872244-aeb7-11ed-815d-005056a79be7", value = "volume uuid associated to protocol endpoint")
  @JsonProperty(JSON_PROPERTY_VOLUME_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVolumeUuid() {
    return volumeUuid;
  }


  public void setVolumeUuid(String volumeUuid) {
    this.volumeUuid = volumeUuid;
  }


  /**
   * datastore uuid associated to protocol endpoint
   * @param datastoreUuid
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint datastoreUuid(String datastoreUuid) {
    // Stored exactly as passed, with no format check; the same holds for every String property in
    // this class.
    this.datastoreUuid = datastoreUuid;
    return this;
  }

   /**
   * datastore uuid associated to protocol endpoint
   * @return datastoreUuid
  **/
  @Nullable
  @ApiModelProperty(example = "1a872244-aeb7-11ed-815d-005056a79be7", value = "datastore uuid associated to protocol endpoint")
  @JsonProperty(JSON_PROPERTY_DATASTORE_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getDatastoreUuid() {
    return datastoreUuid;
  }


  public void setDatastoreUuid(String datastoreUuid) {
    this.datastoreUuid = datastoreUuid;
  }


  /**
   * naa Identifier for protocol endpoint
   * @param naaIdentifier
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint naaIdentifier(String naaIdentifier) {
    this.naaIdentifier = naaIdentifier;
    return this;
  }

   /**
   * naa Identifier for protocol endpoint
   * @return naaIdentifier
  **/
  @Nullable
  @ApiModelProperty(example = "naa.600a09807771554d363f552d46416a75", value = "naa Identifier for protocol endpoint")
  @JsonProperty(JSON_PROPERTY_NAA_IDENTIFIER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getNaaIdentifier() {
    return naaIdentifier;
  }


  public void setNaaIdentifier(String naaIdentifier) {
    this.naaIdentifier = naaIdentifier;
  }


  /**
   * path associated to protocol endpoint
   * @param path
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint path(String path) {
    // The path is kept as given, with no trimming or normalisation, so two endpoints whose paths
    // differ only by a trailing slash are not equal.
    this.path = path;
    return this;
  }

   /**
   * path associated to protocol endpoint
   * @return path
  **/
  @Nullable
  @ApiModelProperty(example = "/vol/vol2/vol2-vvolPE-1676635634747", value = "path associated to protocol endpoint")
  @JsonProperty(JSON_PROPERTY_PATH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getPath() {
    return path;
  }


  public void setPath(String path) {
    this.path = path;
  }


  /**
   * set to true if protocol endpoint supports nfs4
   * @param nfs4Enabled
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint nfs4Enabled(Boolean nfs4Enabled) {
    this.nfs4Enabled = nfs4Enabled;
    return this;
  }

   /**
   * set to true if protocol endpoint supports nfs4
   * @return nfs4Enabled
  **/
  @Nullable
  @ApiModelProperty(value = "set to true if protocol endpoint supports nfs4")
  @JsonProperty(JSON_PROPERTY_NFS4_ENABLED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getNfs4Enabled() {
    // Returns the stored wrapper, which may be null; a test such as if (getNfs4Enabled()) unboxes
    // it and throws NullPointerException when the value is unset.
    return nfs4Enabled;
  }


  public void setNfs4Enabled(Boolean nfs4Enabled) {
    this.nfs4Enabled = nfs4Enabled;
  }


  /**
   * ip address assigned to the protocol endpoint
   * @param ipAddress
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

   /**
   * ip address assigned to the protocol endpoint
   * @return ipAddress
  **/
  @Nullable
  @ApiModelProperty(example = "1.1.1.1", value = "ip address assigned to the protocol endpoint")
  @JsonProperty(JSON_PROPERTY_IP_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getIpAddress() {
    // The address is a plain String, and nothing here parses or validates it.
    return ipAddress;
  }


  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }


  /**
   * uuid of protocol endpoint
   * @param uuid
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

   /**
   * uuid of protocol endpoint
   * @return uuid
  **/
  @Nullable
  @ApiModelProperty(example = "2624aae3-d3b5-4c24-82dd-263a10122137", value = "uuid of protocol endpoint")
  @JsonProperty(JSON_PROPERTY_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getUuid() {
    return uuid;
  }


  public void setUuid(String uuid) {
    this.uuid = uuid;
  }


  /**
   * uuid of Storage Availability Zone
   * @param storageAvailabilityZoneUuid
   * @return ProtocolEndpoint
  **/
  public ProtocolEndpoint storageAvailabilityZoneUuid(String storageAvailabilityZoneUuid) {
    this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
    return this;
  }

   /**
   * uuid of Storage Availability Zone
   * @return storageAvailabilityZoneUuid
  **/
  @Nullable
  @ApiModelProperty(example = "2624aae3-d3b5-4c24-82dd-263a10122137", value = "uuid of Storage Availability Zone")
  @JsonProperty(JSON_PROPERTY_STORAGE_AVAILABILITY_ZONE_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getStorageAvailabilityZoneUuid() {
    return storageAvailabilityZoneUuid;
  }


  public void setStorageAvailabilityZoneUuid(String storageAvailabilityZoneUuid) {
    this.storageAvailabilityZoneUuid = storageAvailabilityZoneUuid;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means a subclass instance is never equal to a plain
    // ProtocolEndpoint, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ProtocolEndpoint protocolEndpoint = (ProtocolEndpoint) o;
    // Each field is compared with the null-safe Objects.equals, so two nulls match. The && chain
    // stops at the first field that differs.
    return Objects.equals(this.id, protocolEndpoint.id) &&
        Objects.equals(this.vcguid, protocolEndpoint.vcguid) &&
        Objects.equals(this.storageArrayUuid, protocolEndpoint.storageArrayUuid) &&
        Objects.equals(this.volumeUuid, protocolEndpoint.volumeUuid) &&
        Objects.equals(this.datastoreUuid, protocolEndpoint.datastoreUuid) &&
        Objects.equals(this.naaIdentifier, protocolEndpoint.naaIdentifier) &&
        Objects.equals(this.path, protocolEndpoint.path) &&
        Objects.equals(this.nfs4Enabled, protocolEndpoint.nfs4Enabled) &&
        Objects.equals(this.ipAddress, protocolEndpoint.ipAddress) &&
        Objects.equals(this.uuid, protocolEndpoint.uuid) &&
        Objects.equals(this.storageAvailabilityZoneUuid, protocolEndpoint.storageAvailabilityZoneUuid);
  }

  @Override
  public int hashCode() {
    // Objects.hash combines the same eleven fields that equals compares, so equal objects always
    // give equal hashes. Because the fields are mutable, changing one after insertion into a
    // hash-based collection changes the hash.
    return Objects.hash(id, vcguid, storageArrayUuid, volumeUuid, datastoreUuid, naaIdentifier, path, nfs4Enabled, ipAddress, uuid, storageAvailabilityZoneUuid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Builds a multi-line block with one labelled line per field, each indented four spaces; unset
    // fields print as null.
    sb.append("class ProtocolEndpoint {\n");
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
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four more spaces, so a value containing "x\ny" prints
    // as "x\n    y" under its label.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Models the JSON payload for binding virtual volumes: a vcguid, a host UUID, the vvol UUIDs, a
 * bind context, a container cookie and the pe UUIDs, which Jackson reads and writes under the
 * snake_case names in the JSON_PROPERTY constants. Callers fill it with the plain setters or with
 * fluent methods that return this, so calls can be chained. The two list fields start null and are
 * created on the first add call. equals, hashCode and toString all cover the same six fields, and
 * the nested enum maps the bind context to and from its exact JSON string.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fixes the order in which Jackson writes the six properties; reading accepts them in any order.
 */
@JsonPropertyOrder(
    value = {
        BindVvol.JSON_PROPERTY_VCGUID,
        BindVvol.JSON_PROPERTY_HOST_UUID,
        BindVvol.JSON_PROPERTY_VVOL_UUIDS,
        BindVvol.JSON_PROPERTY_BIND_CONTEXT,
        BindVvol.JSON_PROPERTY_CONTAINER_COOKIE,
        BindVvol.JSON_PROPERTY_PE_UUIDS
    })
public class BindVvol {
  public static final String JSON_PROPERTY_VCGUID = "vcguid";
  private String vcguid;

  public static final String JSON_PROPERTY_HOST_UUID = "host_uuid";
  private String hostUuid;

  public static final String JSON_PROPERTY_VVOL_UUIDS = "vvol_uuids";
  // Stays null until it is set or addVvolUuidsItem runs, so callers must handle null as well as an
  // empty list, and equals treats the two as different.
  private List<String> vvolUuids = null;

  /** Gets or Sets bindContext */
  public enum BindContextEnum {
    /**
     * Each constant carries the exact string used in JSON, and matching is case-sensitive, so
     * "normal" would not match NORMAL in fromValue.
     */
    NORMAL("Normal"),

    REBINDSTART("RebindStart");

    private String value;

    BindContextEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading bind_context. It scans all constants for an exact match and
     * throws IllegalArgumentException for anything else, including null or a different case, which
     * makes the whole read fail.
     */
    @JsonCreator
    public static BindContextEnum fromValue(String value) {
      for (BindContextEnum b : BindContextEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_BIND_CONTEXT = "bind_context";
  private BindContextEnum bindContext;

  public static final String JSON_PROPERTY_CONTAINER_COOKIE = "container_cookie";
  private String containerCookie;

  public static final String JSON_PROPERTY_PE_UUIDS = "pe_uuids";
  private List<String> peUuids = null;

  // Assigns the value and returns this so calls chain, e.g. new BindVvol().vcguid(g).hostUuid(h).
  public BindVvol vcguid(String vcguid) {

    this.vcguid = vcguid;
    return this;
  }

  /**
   * Get vcguid
   *
   * @return vcguid
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VCGUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getVcguid() {
    // Jackson reads this getter for the vcguid property; with USE_DEFAULTS, the mapper or class
    // inclusion setting decides whether a null value is written or left out.
    return vcguid;
  }

  public void setVcguid(String vcguid) {
    this.vcguid = vcguid;
  }

  public BindVvol hostUuid(String hostUuid) {

    this.hostUuid = hostUuid;
    return this;
  }

  /**
   * Get hostUuid
   *
   * @return hostUuid
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_HOST_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getHostUuid() {
    return hostUuid;
  }

  public void setHostUuid(String hostUuid) {
    this.hostUuid = hostUuid;
  }

  public BindVvol vvolUuids(List<String> vvolUuids) {

    // Keeps the caller's list itself, so later changes to that list show up in this object and in
    // its equals and hashCode.
    this.vvolUuids = vvolUuids;
    return this;
  }

  // Creates an ArrayList on first use, then appends, keeping order and duplicates. If a list came
  // in through vvolUuids or the setter, the item goes into that same list, so it must allow add.
  public BindVvol addVvolUuidsItem(String vvolUuidsItem) {
    if (this.vvolUuids == null) {
      this.vvolUuids = new ArrayList<String>();
    }
    this.vvolUuids.add(vvolUuidsItem);
    return this;
  }

  /**
   * List of vvol UUIDs.
   *
   * @return vvolUuids
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_VVOL_UUIDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getVvolUuids() {
    return vvolUuids;
  }

  public void setVvolUuids(List<String> vvolUuids) {
    this.vvolUuids = vvolUuids;
  }

  public BindVvol bindContext(BindContextEnum bindContext) {

    this.bindContext = bindContext;
    return this;
  }

  /**
   * Get bindContext
   *
   * @return bindContext
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_BIND_CONTEXT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public BindContextEnum getBindContext() {
    return bindContext;
  }

  public void setBindContext(BindContextEnum bindContext) {
    this.bindContext = bindContext;
  }

  public BindVvol containerCookie(String containerCookie) {

    this.containerCookie = containerCookie;
    return this;
  }

  /**
   * Get containerCookie
   *
   * @return containerCookie
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_CONTAINER_COOKIE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public String getContainerCookie() {
    return containerCookie;
  }

  public void setContainerCookie(String containerCookie) {
    this.containerCookie = containerCookie;
  }

  public BindVvol peUuids(List<String> peUuids) {

    this.peUuids = peUuids;
    return this;
  }

  // Uses the same lazy creation as addVvolUuidsItem, here for the pe UUID list.
  public BindVvol addPeUuidsItem(String peUuidsItem) {
    if (this.peUuids == null) {
      this.peUuids = new ArrayList<String>();
    }
    this.peUuids.add(peUuidsItem);
    return this;
  }

  /**
   * Get peUuids
   *
   * @return peUuids
   */
  @javax.annotation.Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_PE_UUIDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public List<String> getPeUuids() {
    return peUuids;
  }

  public void setPeUuids(List<String> peUuids) {
    this.peUuids = peUuids;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because classes are compared with getClass, an instance of a subclass never equals a
    // BindVvol, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BindVvol bindVvol = (BindVvol) o;
    // Lists compare element by element in order, so [a, b] and [b, a] differ, and a null list
    // differs from an empty one.
    return Objects.equals(this.vcguid, bindVvol.vcguid)
        && Objects.equals(this.hostUuid, bindVvol.hostUuid)
        && Objects.equals(this.vvolUuids, bindVvol.vvolUuids)
        && Objects.equals(this.bindContext, bindVvol.bindContext)
        && Objects.equals(this.containerCookie, bindVvol.containerCookie)
        && Objects.equals(this.peUuids, bindVvol.peUuids);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hashes; changing
    // a held list after putting the object in a hash set changes its hash.
    return Objects.hash(vcguid, hostUuid, vvolUuids, bindContext, containerCookie, peUuids);
  }

  @Override
  public String toString() {
    // Prints one field per line between "class BindVvol {" and "}", passing each value through
    // toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class BindVvol {\n");
    sb.append("    vcguid: ").append(toIndentedString(vcguid)).append("\n");
    sb.append("    hostUuid: ").append(toIndentedString(hostUuid)).append("\n");
    sb.append("    vvolUuids: ").append(toIndentedString(vvolUuids)).append("\n");
    sb.append("    bindContext: ").append(toIndentedString(bindContext)).append("\n");
    sb.append("    containerCookie: ").append(toIndentedString(containerCookie)).append("\n");
    sb.append("    peUuids: ").append(toIndentedString(peUuids)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of causing an exception.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each line break so a nested multi-line value sits under its field;
    // e.g. "x {\n  a\n}" becomes "x {\n      a\n    }".
    return o.toString().replace("\n", "\n    ");
  }
}

/*
 * Carries the JSON body that VvolApi.createboundHandle posts to bind vVols: the vc_guid and
 * host_uuid strings, the lists of vVol and protocol-endpoint UUIDs, and two enum fields that fix
 * the bind context and bind type. Callers build it with the chained setters or the add*Item
 * methods, and Jackson writes it out in the order given by @JsonPropertyOrder, using the
 * JSON_PROPERTY_* names. Both enums travel as their lowercase strings, and reading any other
 * string fails. equals, hashCode and toString each cover all six fields.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * BoundHandle
 */

@JsonPropertyOrder({
  // Fixes the key order of the written JSON; a new field must also be added here or it is written
  // after these six.
  BoundHandle.JSON_PROPERTY_VC_GUID,
  BoundHandle.JSON_PROPERTY_HOST_UUID,
  BoundHandle.JSON_PROPERTY_VVOL_UUIDS,
  BoundHandle.JSON_PROPERTY_BIND_CONTEXT,
  BoundHandle.JSON_PROPERTY_BIND_TYPE,
  BoundHandle.JSON_PROPERTY_PE_UUIDS
})
public class BoundHandle {
  public static final String JSON_PROPERTY_VC_GUID = "vc_guid";
  private String vcGuid;

  public static final String JSON_PROPERTY_HOST_UUID = "host_uuid";
  private String hostUuid;

  public static final String JSON_PROPERTY_VVOL_UUIDS = "vvol_uuids";
  // Starts as null, not empty, so the key stays null until a list is set or addVvolUuidsItem
  // creates one; whether a null is written depends on the mapper's inclusion setting
  // (USE_DEFAULTS).
  private List<String> vvolUuids = null;

  /**
   * vVol bind context
   */
  public enum BindContextEnum {
    NORMAL("normal"),
    
    REBINDSTART("rebindstart");

    private String value;

    BindContextEnum(String value) {
      this.value = value;
    }

    /**
     * Jackson writes the enum as this string, so NORMAL becomes "normal" in the body, not
     * "NORMAL".
     */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Jackson calls this when reading; it compares the exact string, so "Normal" or "NORMAL"
     * matches nothing.
     */
    @JsonCreator
    public static BindContextEnum fromValue(String value) {
      for (BindContextEnum b : BindContextEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      // Reached for any unknown string and also for null, since b.value.equals(null) is false;
      // Jackson then reports the read as failed.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_BIND_CONTEXT = "bind_context";
  private BindContextEnum bindContext;

  /**
   * vVol bind type
   */
  public enum BindTypeEnum {
    ACTUAL("actual"),
    
    PRESUMPTIVE("presumptive");

    private String value;

    BindTypeEnum(String value) {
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
     * Same lookup as BindContextEnum.fromValue: only "actual" and "presumptive" are accepted,
     * case-sensitive.
     */
    @JsonCreator
    public static BindTypeEnum fromValue(String value) {
      for (BindTypeEnum b : BindTypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_BIND_TYPE = "bind_type";
  private BindTypeEnum bindType;

  public static final String JSON_PROPERTY_PE_UUIDS = "pe_uuids";
  private List<String> peUuids = null;

  public BoundHandle() { 
  }

  // Each fluent setter assigns the field and returns this, so calls chain, e.g. new
  // BoundHandle().hostUuid(h).addVvolUuidsItem(v).
  public BoundHandle vcGuid(String vcGuid) {
    
    this.vcGuid = vcGuid;
    return this;
  }

   /**
   * Get vcGuid
   * @return vcGuid
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VC_GUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getVcGuid() {
    return vcGuid;
  }


  public void setVcGuid(String vcGuid) {
    this.vcGuid = vcGuid;
  }

  public BoundHandle hostUuid(String hostUuid) {
    
    this.hostUuid = hostUuid;
    return this;
  }

   /**
   * Get hostUuid
   * @return hostUuid
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_HOST_UUID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostUuid() {
    return hostUuid;
  }


  public void setHostUuid(String hostUuid) {
    this.hostUuid = hostUuid;
  }

  // Keeps the caller's list by reference, so later changes the caller makes to that list show up
  // in this object.
  public BoundHandle vvolUuids(List<String> vvolUuids) {
    
    this.vvolUuids = vvolUuids;
    return this;
  }

  public BoundHandle addVvolUuidsItem(String vvolUuidsItem) {
    // Creates the list on first use because the field starts as null; after that, items are
    // appended in call order.
    if (this.vvolUuids == null) {
      this.vvolUuids = new ArrayList<String>();
    }
    // Adds to whatever list is held; if the caller passed an unmodifiable list through
    // vvolUuids(...), this add throws UnsupportedOperationException.
    this.vvolUuids.add(vvolUuidsItem);
    return this;
  }

   /**
   * Get vvolUuids
   * @return vvolUuids
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_VVOL_UUIDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getVvolUuids() {
    return vvolUuids;
  }


  public void setVvolUuids(List<String> vvolUuids) {
    this.vvolUuids = vvolUuids;
  }

  public BoundHandle bindContext(BindContextEnum bindContext) {
    
    this.bindContext = bindContext;
    return this;
  }

   /**
   * vVol bind context
   * @return bindContext
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_BIND_CONTEXT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BindContextEnum getBindContext() {
    return bindContext;
  }


  public void setBindContext(BindContextEnum bindContext) {
    this.bindContext = bindContext;
  }

  public BoundHandle bindType(BindTypeEnum bindType) {
    
    this.bindType = bindType;
    return this;
  }

   /**
   * vVol bind type
   * @return bindType
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_BIND_TYPE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public BindTypeEnum getBindType() {
    return bindType;
  }


  public void setBindType(BindTypeEnum bindType) {
    this.bindType = bindType;
  }

  public BoundHandle peUuids(List<String> peUuids) {
    
    this.peUuids = peUuids;
    return this;
  }

  public BoundHandle addPeUuidsItem(String peUuidsItem) {
    // Same lazy creation as addVvolUuidsItem, for the protocol-endpoint UUID list.
    if (this.peUuids == null) {
      this.peUuids = new ArrayList<String>();
    }
    this.peUuids.add(peUuidsItem);
    return this;
  }

   /**
   * Get peUuids
   * @return peUuids
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_PE_UUIDS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getPeUuids() {
    return peUuids;
  }


  public void setPeUuids(List<String> peUuids) {
    this.peUuids = peUuids;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses the exact class rather than instanceof, so an instance of a subclass is never equal to
    // a plain BoundHandle.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BoundHandle boundHandle = (BoundHandle) o;
    // Lists are compared element by element in order, so [a, b] differs from [b, a], and a null
    // list differs from an empty one.
    return Objects.equals(this.vcGuid, boundHandle.vcGuid) &&
        Objects.equals(this.hostUuid, boundHandle.hostUuid) &&
        Objects.equals(this.vvolUuids, boundHandle.vvolUuids) &&
        Objects.equals(this.bindContext, boundHandle.bindContext) &&
        Objects.equals(this.bindType, boundHandle.bindType) &&
        Objects.equals(this.peUuids, boundHandle.peUuids);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects always give equal hashes.
    return Objects.hash(vcGuid, hostUuid, vvolUuids, bindContext, bindType, peUuids);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class BoundHandle {\n");
    
    sb.append("    vcGuid: ").append(toIndentedString(vcGuid)).append("\n");
    sb.append("    hostUuid: ").append(toIndentedString(hostUuid)).append("\n");
    sb.append("    vvolUuids: ").append(toIndentedString(vvolUuids)).append("\n");
    sb.append("    bindContext: ").append(toIndentedString(bindContext)).append("\n");
    sb.append("    bindType: ").append(toIndentedString(bindType)).append("\n");
    sb.append("    peUuids: ").append(toIndentedString(peUuids)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, so a value whose toString is "x\ny"
    // prints as "x\n    y" under its field.
    return o.toString().replace("\n", "\n    ");
  }

}

package com.soltevo.storage.ontap.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class NvmeNamespaceSubsystemMap {

  @SerializedName("_links")
  private SecuritykeymanagerssourceUuidmigrateLinks _links = null;

  /**
   * Kept as raw text, e.g. "00103050h". Nothing here parses it or checks the 8-hex-digits-plus-h
   * format.
   */
  @SerializedName("anagrpid")
  private String anagrpid = null;

  /**
   * Also raw text: "00000001h" is NSID 1, written as zero-filled hex with an h suffix. Like
   * anagrpid, it has no setter and only a deserializer writing the field fills it.
   */
  @SerializedName("nsid")
  private String nsid = null;

  @SerializedName("subsystem")
  private NvmeNamespaceSubsystemMapSubsystem subsystem = null;

  public NvmeNamespaceSubsystemMap _links(SecuritykeymanagerssourceUuidmigrateLinks _links) {
    this._links = _links;
    return this;
  }

   /**
   * Get _links
   * @return _links
  **/
  
@Schema(description = "")
  public SecuritykeymanagerssourceUuidmigrateLinks getLinks() {
    return _links;
  }

  public void setLinks(SecuritykeymanagerssourceUuidmigrateLinks _links) {
    this._links = _links;
  }

  /**
   * The Asymmetric Namespace Access Group ID (ANAGRPID) of the NVMe namespace.<br/> The format for an ANAGRPID is 8 hexadecimal digits (zero-filled) followed by a lower case \&quot;h\&quot;. 
   * @return anagrpid
  **/
  @Schema(example = "00103050h", description = "The Asymmetric Namespace Access Group ID (ANAGRPID) of the NVMe namespace.<br/> The format for an ANAGRPID is 8 hexadecimal digits (zero-filled) followed by a lower case \"h\". ")
  public String getAnagrpid() {
    return anagrpid;
  }

  /**
   * The NVMe namespace identifier. This is an identifier used by an NVMe controller to provide access to the NVMe namespace.<br/> The format for an NVMe namespace identifier is 8 hexadecimal digits (zero-filled) followed by a lower case \&quot;h\&quot;. 
   * @return nsid
  **/
  @Schema(example = "00000001h", description = "The NVMe namespace identifier. This is an identifier used by an NVMe controller to provide access to the NVMe namespace.<br/> The format for an NVMe namespace identifier is 8 hexadecimal digits (zero-filled) followed by a lower case \"h\". ")
  public String getNsid() {
    return nsid;
  }

  public NvmeNamespaceSubsystemMap subsystem(NvmeNamespaceSubsystemMapSubsystem subsystem) {
    this.subsystem = subsystem;
    return this;
  }

   /**
   * Get subsystem
   * @return subsystem
  **/
  
@Schema(description = "")
  public NvmeNamespaceSubsystemMapSubsystem getSubsystem() {
    return subsystem;
  }

  public void setSubsystem(NvmeNamespaceSubsystemMapSubsystem subsystem) {
    this.subsystem = subsystem;
  }

  /**
   * Strings compare exactly, so "0000000ah" and "0000000Ah" are unequal even though they are the
   * same hex number.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
     NvmeNamespaceSubsystemMap nvmeNamespaceSubsystemMap = (NvmeNamespaceSubsystemMap) o;
    return Objects.equals(this._links, nvmeNamespaceSubsystemMap._links) &&
        Objects.equals(this.anagrpid, nvmeNamespaceSubsystemMap.anagrpid) &&
        Objects.equals(this.nsid, nvmeNamespaceSubsystemMap.nsid) &&
        Objects.equals(this.subsystem, nvmeNamespaceSubsystemMap.subsystem);
  }

  /**
   * The hash uses mutable fields, so don't change _links or subsystem while the object is a hash
   * key.
   */
  @Override
  public int hashCode() {
    return Objects.hash(_links, anagrpid, nsid, subsystem);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeNamespaceSubsystemMap {\n");
    
    sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
    sb.append("    anagrpid: ").append(toIndentedString(anagrpid)).append("\n");
    sb.append("    nsid: ").append(toIndentedString(nsid)).append("\n");
    sb.append("    subsystem: ").append(toIndentedString(subsystem)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}

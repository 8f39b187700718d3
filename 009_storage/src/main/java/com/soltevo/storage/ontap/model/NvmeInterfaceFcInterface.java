package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * The attributes specific to a Fibre Channel-based NVMe interface.<br/> This is populated when `interface_type` is _fc_interface_.
 */
@ApiModel(description = "The attributes specific to a Fibre Channel-based NVMe interface.<br/> This is populated when `interface_type` is _fc_interface_. ")
public class NvmeInterfaceFcInterface {
  @SerializedName("_links")
  @JsonProperty("_links")
  private SecuritykeymanagerssourceUuidmigrateLinks _links = null;

  @SerializedName("port")
  @JsonProperty("port")
  private NvmeInterfaceFcInterfacePort port = null;

  /**
   * wwnn and wwpn have getters only, so only deserialization sets them. The strings are kept
   * exactly as received, with no format check.
   */
  @SerializedName("wwnn")
  @JsonProperty("wwnn")
  private String wwnn = null;

  @SerializedName("wwpn")
  @JsonProperty("wwpn")
  private String wwpn = null;

  public NvmeInterfaceFcInterface _links(SecuritykeymanagerssourceUuidmigrateLinks _links) {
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
   * Keeps the given port object itself, so later changes to it show through here and in equals and
   * hashCode.
   */
  public NvmeInterfaceFcInterface port(NvmeInterfaceFcInterfacePort port) {
    this.port = port;
    return this;
  }

   /**
   * Get port
   * @return port
  **/
  @Schema(description = "")
  public NvmeInterfaceFcInterfacePort getPort() {
    return port;
  }

  public void setPort(NvmeInterfaceFcInterfacePort port) {
    this.port = port;
  }

   /**
   * The WWNN (world wide node name) of the Fibre Channel NVMe interface. 
   * @return wwnn
  **/
  @Schema(example = "20:00:00:50:56:b4:13:a9", description = "The WWNN (world wide node name) of the Fibre Channel NVMe interface. ")
  public String getWwnn() {
    return wwnn;
  }

   /**
   * The WWPN (world wide port name) of the Fibre Channel NVMe interface. 
   * @return wwpn
  **/
  @Schema(example = "20:00:00:50:56:b4:13:a8", description = "The WWPN (world wide port name) of the Fibre Channel NVMe interface. ")
  public String getWwpn() {
    return wwpn;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means subclass instances never compare
    // equal to this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NvmeInterfaceFcInterface nvmeInterfaceFcInterface = (NvmeInterfaceFcInterface) o;
    return Objects.equals(this._links, nvmeInterfaceFcInterface._links) &&
        Objects.equals(this.port, nvmeInterfaceFcInterface.port) &&
        Objects.equals(this.wwnn, nvmeInterfaceFcInterface.wwnn) &&
        Objects.equals(this.wwpn, nvmeInterfaceFcInterface.wwpn);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_links, port, wwnn, wwpn);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeInterfaceFcInterface {\n");

    sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
    // toIndentedString indents the port's own multi-line toString output so it nests under this
    // block.
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb.append("    wwnn: ").append(toIndentedString(wwnn)).append("\n");
    sb.append("    wwpn: ").append(toIndentedString(wwpn)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Carries four host counts for one summary, which Jackson reads and writes as JSON under
 * snake_case keys in a fixed order. Each count starts at 0, and every getter is marked to be
 * written even when its value is null, so all four keys always appear in the output. Callers build
 * an instance either with the chained methods, which return the same object, or with the plain
 * setters, which Jackson pairs with the annotated getters when reading JSON. Equality, hashing and
 * the text form all use the same four fields.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Fixes the order of keys when Jackson writes this object; the entries refer to the constants
 * below, so the order and the key names cannot drift apart.
 */
@JsonPropertyOrder({
  VcentersEsxiHostSummary.JSON_PROPERTY_NFS_COMPLIANT_HOSTS,
  VcentersEsxiHostSummary.JSON_PROPERTY_MPIO_COMPLIANT_HOSTS,
  VcentersEsxiHostSummary.JSON_PROPERTY_TOTAL_ESXI_HOSTS,
  VcentersEsxiHostSummary.JSON_PROPERTY_UNKOWN_HOSTS,

})
public class VcentersEsxiHostSummary {

  public static final String JSON_PROPERTY_NFS_COMPLIANT_HOSTS = "nfs_compliant_hosts";

  // Starts at 0 rather than null, so a summary that was never filled in serializes as 0; assigning
  // null through a setter still produces an explicit null in the JSON.
  private Integer nfsCompliantHosts = 0;
  public static final String JSON_PROPERTY_MPIO_COMPLIANT_HOSTS = "mpio_compliant_hosts";
  private Integer mpioCompliantHosts = 0;
  public static final String JSON_PROPERTY_TOTAL_ESXI_HOSTS = "total_esxi_hosts";

  private Integer totalEsxiHosts = 0;
  // The key is matched exactly as spelled here, so changing this constant changes what both
  // reading and writing expect for this count.
  public static final String JSON_PROPERTY_UNKOWN_HOSTS = "unkown_hosts";

  private Integer unkownHosts = 0;



  // Sets the count and returns this same instance so calls chain, for example
  // nfsCompliantHosts(9).mpioCompliantHosts(9).totalEsxiHosts(12).unkownHosts(3).
  public VcentersEsxiHostSummary nfsCompliantHosts(Integer nfsCompliantHosts) {
    this.nfsCompliantHosts = nfsCompliantHosts;
    return this;
  }

   /**
   * Total number of ESXi hosts that are compliant with NetApp recommended NFS settings.
   * @return nfsCompliantHosts
  **/
  @JsonProperty(JSON_PROPERTY_NFS_COMPLIANT_HOSTS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(example = "9", required = true, value = "Total number of ESXi hosts that are compliant with NetApp recommended NFS settings.")
  public Integer getNfsCompliantHosts() {
    return nfsCompliantHosts;
  }

  // Jackson links this setter to the annotated getter through the shared property name and uses it
  // when reading JSON.
  public void setNfsCompliantHosts(Integer nfsCompliantHosts) {
    this.nfsCompliantHosts = nfsCompliantHosts;
  }

 public VcentersEsxiHostSummary mpioCompliantHosts(Integer mpioCompliantHosts) {
    this.mpioCompliantHosts = mpioCompliantHosts;
    return this;
  }

   /**
   * Total number of ESXi hosts that are compliant with NetApp recommended MPIO settings.
   * @return mpioCompliantHosts
  **/
  @JsonProperty(JSON_PROPERTY_MPIO_COMPLIANT_HOSTS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(example = "9", required = true, value = "Total number of ESXi hosts that are compliant with NetApp recommended MPIO settings.")
  public Integer getMpioCompliantHosts() {
    return mpioCompliantHosts;
  }

  public void setMpioCompliantHosts(Integer mpioCompliantHosts) {
    this.mpioCompliantHosts = mpioCompliantHosts;
  }

 public VcentersEsxiHostSummary totalEsxiHosts(Integer totalEsxiHosts) {
    this.totalEsxiHosts = totalEsxiHosts;
    return this;
  }

   /**
   * Total number of ESXi hosts
   * @return totalEsxiHosts
  **/
  @JsonProperty(JSON_PROPERTY_TOTAL_ESXI_HOSTS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(example = "12", required = true, value = "Total number of ESXi hosts")
  public Integer getTotalEsxiHosts() {
    return totalEsxiHosts;
  }

  public void setTotalEsxiHosts(Integer totalEsxiHosts) {
    this.totalEsxiHosts = totalEsxiHosts;
  }

   public VcentersEsxiHostSummary unkownHosts(Integer unkownHosts) {
    this.unkownHosts = unkownHosts;
    return this;
  }

   /**
   * Total number of ESXi hosts with 'unknown' status
   * @return unkownHosts
  **/
  @JsonProperty(JSON_PROPERTY_UNKOWN_HOSTS)
  @JsonInclude(JsonInclude.Include.ALWAYS)
  @ApiModelProperty(example = "3", required = true, value = "Total number of ESXi hosts with 'unknown' status")
  public Integer getUnkownHosts() {
    return unkownHosts;
  }

  public void setUnkownHosts(Integer unkownHosts) {
    this.unkownHosts = unkownHosts;
  }


  @Override
  public boolean equals(Object o) {
    // Compares by exact runtime class, so an instance of a subclass is never equal to one of this
    // class; each field comparison below is null-safe.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersEsxiHostSummary vcentersEsxiHostSummary = (VcentersEsxiHostSummary) o;
    return Objects.equals(this.nfsCompliantHosts, vcentersEsxiHostSummary.nfsCompliantHosts) &&
        Objects.equals(this.mpioCompliantHosts, vcentersEsxiHostSummary.mpioCompliantHosts) &&
        Objects.equals(this.totalEsxiHosts, vcentersEsxiHostSummary.totalEsxiHosts) &&
        Objects.equals(this.unkownHosts, vcentersEsxiHostSummary.unkownHosts);
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, so equal objects always get equal hash
    // codes.
    return Objects.hash(nfsCompliantHosts, mpioCompliantHosts, totalEsxiHosts, unkownHosts);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersEsxiHostSummary {\n");

    sb.append("    nfsCompliantHosts: ").append(toIndentedString(nfsCompliantHosts)).append("\n");
    sb.append("    mpioCompliantHosts: ").append(toIndentedString(mpioCompliantHosts)).append("\n");
    sb.append("    totalEsxiHosts: ").append(toIndentedString(totalEsxiHosts)).append("\n");
    sb.append("    unkownHosts: ").append(toIndentedString(unkownHosts)).append("\n");

    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null; otherwise each line break gains four spaces, so a
    // value whose text is "a\nb" becomes "a\n    b" and its later lines align under the field
    // label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds the MetroCluster resource as plain data that Jackson and Gson can both map, because every
 * field carries a @JsonProperty and a @SerializedName with the same key. Each of the four parts
 * can be set with a fluent method that returns this, so calls can chain, or with a void setter.
 * equals, hashCode and toString all cover the same four fields, so a new field must be added to
 * all three.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

/**
 * Holds MetroCluster status and configuration parameters for the local and remote clusters. REST: /api/cluster/metrocluster
 */
@Schema(description = "Holds MetroCluster status and configuration parameters for the local and remote clusters. REST: /api/cluster/metrocluster")
public class Metrocluster   {

  /**
   * The JSON key keeps its leading underscore, and so does the fluent method _links, but the
   * getter and setter are getLinks and setLinks.
   */
  @SerializedName("_links")
  @JsonProperty("_links")
  private SelfLink _links = null;

  @SerializedName("local")
  @JsonProperty("local")
  private MetroclusterLocal local = null;

  /**
   * All four parts start null and stay null until set or read from JSON.
   */
  @SerializedName("partner_cluster")
  @JsonProperty("partner_cluster")
  private MetroclusterPartnerCluster1 partnerCluster = null;

  @SerializedName("remote")
  @JsonProperty("remote")
  private MetroclusterRemote remote = null;

  public Metrocluster _links(SelfLink _links) {
    this._links = _links;
    return this;
  }

  /**
   * Get _links
   * @return _links
   **/
  @Schema(description = "")
  public SelfLink getLinks() {
    return _links;
  }

  public void setLinks(SelfLink _links) {
    this._links = _links;
  }

  public Metrocluster local(MetroclusterLocal local) {
    this.local = local;
    return this;
  }

  /**
   * Get local
   * @return local
   **/
  @Schema(description = "")
  public MetroclusterLocal getLocal() {
    return local;
  }

  public void setLocal(MetroclusterLocal local) {
    this.local = local;
  }

  public Metrocluster partnerCluster(MetroclusterPartnerCluster1 partnerCluster) {
    this.partnerCluster = partnerCluster;
    return this;
  }

  /**
   * Get partnerCluster
   * @return partnerCluster
   **/
  @Schema(description = "")
  public MetroclusterPartnerCluster1 getPartnerCluster() {
    return partnerCluster;
  }

  public void setPartnerCluster(MetroclusterPartnerCluster1 partnerCluster) {
    this.partnerCluster = partnerCluster;
  }

  public Metrocluster remote(MetroclusterRemote remote) {
    this.remote = remote;
    return this;
  }

  /**
   * Get remote
   * @return remote
   **/
  @Schema(description = "")
  public MetroclusterRemote getRemote() {
    return remote;
  }

  public void setRemote(MetroclusterRemote remote) {
    this.remote = remote;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass() rather than instanceof means a subclass instance never equals a plain
    // Metrocluster, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Metrocluster metrocluster = (Metrocluster) o;
    // Objects.equals counts two null fields as equal, so two freshly built objects compare equal,
    // and nested parts are compared with their own equals.
    return Objects.equals(this._links, metrocluster._links) &&
        Objects.equals(this.local, metrocluster.local) &&
        Objects.equals(this.partnerCluster, metrocluster.partnerCluster) &&
        Objects.equals(this.remote, metrocluster.remote);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects get equal hashes, and
    // Objects.hash accepts nulls.
    return Objects.hash(_links, local, partnerCluster, remote);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Metrocluster {\n");
    
    // Each nested value goes through toIndentedString, so its own multi-line output sits four
    // spaces deeper under this label.
    sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
    sb.append("    local: ").append(toIndentedString(local)).append("\n");
    sb.append("    partnerCluster: ").append(toIndentedString(partnerCluster)).append("\n");
    sb.append("    remote: ").append(toIndentedString(remote)).append("\n");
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
    // Only line breaks get the prefix, because the caller already placed the first line after the
    // label. For example, "A {\n  x: 1\n}" becomes "A {\n      x: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}

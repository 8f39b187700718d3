/*
 * Holds one side of a MetroCluster status: a cluster reference, a configuration state, a mode and
 * two Boolean flags, each under the same key for Jackson and Gson. cluster has a fluent method and
 * a setter, while configurationState and mode have only void setters. The two flags have getters
 * only, so within this class they get values solely through their annotated fields during
 * deserialization. equals, hashCode and toString all walk the same five fields in the same order.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class MetroclusterLocal   {

  @SerializedName("cluster")
  @JsonProperty("cluster")
  private MetroclusterLocalCluster cluster = null;

  /**
   * Like every field here this is null until it is set or deserialized, so callers must null-check
   * it before switching on it.
   */
  @SerializedName("configuration_state")
  @JsonProperty("configuration_state")
  private ConfigurationStateEnum configurationState = null;

  @SerializedName("mode")
  @JsonProperty("mode")
  private ModeEnum mode = null;

  /**
   * Neither this field nor periodicCheckEnabled has a setter, so code building an object by hand
   * cannot fill them through this class.
   */
  @SerializedName("partner_cluster_reachable")
  @JsonProperty("partner_cluster_reachable")
  private Boolean partnerClusterReachable = null;

  @SerializedName("periodic_check_enabled")
  @JsonProperty("periodic_check_enabled")
  private Boolean periodicCheckEnabled = null;

  /**
   * Fluent counterpart of setCluster that returns this for chaining; configurationState and mode
   * have no fluent form.
   */
  public MetroclusterLocal cluster(MetroclusterLocalCluster cluster) {
    this.cluster = cluster;
    return this;
  }

  /**
   * Get cluster
   * @return cluster
   **/
  @Schema(description = "")
  public MetroclusterLocalCluster getCluster() {
    return cluster;
  }

  public void setCluster(MetroclusterLocalCluster cluster) {
    this.cluster = cluster;
  }

  /**
   * Indicates the state of the local cluster configuration.
   * @return configurationState
   **/
  @Schema(description = "Indicates the state of the local cluster configuration.")
  public ConfigurationStateEnum getConfigurationState() {
    return configurationState;
  }

  public void setConfigurationState(ConfigurationStateEnum configurationState) {
    this.configurationState = configurationState;
  }

  /**
   * Specifies the mode of operation of the local cluster.
   * @return mode
   **/
  @Schema(description = "Specifies the mode of operation of the local cluster.")
  public ModeEnum getMode() {
    return mode;
  }

  public void setMode(ModeEnum mode) {
    this.mode = mode;
  }

  /**
   * Specifies whether the partner cluster is reachable from the local cluster.
   * @return partnerClusterReachable
   **/
  @Schema(description = "Specifies whether the partner cluster is reachable from the local cluster.")
  public Boolean isPartnerClusterReachable() {
    // Returns a Boolean rather than a boolean, where null means the value was absent; unboxing it
    // in a condition without a null check throws NullPointerException.
    return partnerClusterReachable;
  }

  /**
   * Indicates whether or not a periodic check is enabled on the local cluster.
   * @return periodicCheckEnabled
   **/
  @Schema(description = "Indicates whether or not a periodic check is enabled on the local cluster.")
  public Boolean isPeriodicCheckEnabled() {
    return periodicCheckEnabled;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass() comparison means a subclass instance is never equal to a plain
    // MetroclusterLocal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MetroclusterLocal metroclusterLocal = (MetroclusterLocal) o;
    // Compares all five fields pairwise, and Objects.equals lets two nulls match.
    return Objects.equals(this.cluster, metroclusterLocal.cluster) &&
        Objects.equals(this.configurationState, metroclusterLocal.configurationState) &&
        Objects.equals(this.mode, metroclusterLocal.mode) &&
        Objects.equals(this.partnerClusterReachable, metroclusterLocal.partnerClusterReachable) &&
        Objects.equals(this.periodicCheckEnabled, metroclusterLocal.periodicCheckEnabled);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals uses, so equal objects hash alike.
    return Objects.hash(cluster, configurationState, mode, partnerClusterReachable, periodicCheckEnabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MetroclusterLocal {\n");
    
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    configurationState: ").append(toIndentedString(configurationState)).append("\n");
    sb.append("    mode: ").append(toIndentedString(mode)).append("\n");
    sb.append("    partnerClusterReachable: ").append(toIndentedString(partnerClusterReachable)).append("\n");
    sb.append("    periodicCheckEnabled: ").append(toIndentedString(periodicCheckEnabled)).append("\n");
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
    // Indents every line after the first by four spaces so nested output lines up under this
    // object's field label.
    return o.toString().replace("\n", "\n    ");
  }

}

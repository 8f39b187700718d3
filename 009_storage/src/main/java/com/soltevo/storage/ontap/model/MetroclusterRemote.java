/*
 * Holds the remote side of a MetroCluster status with the local side's shape minus the
 * partner-reachability flag: a cluster reference, a configuration state, a mode and a
 * periodic-check flag, each under one key for both Jackson and Gson. equals, hashCode and toString
 * cover these four fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Objects;

public class MetroclusterRemote   {

  /**
   * Typed MetroclusterLocalCluster, the same type MetroclusterLocal uses, so both sides share one
   * cluster shape.
   */
  @SerializedName("cluster")
  @JsonProperty("cluster")
  private MetroclusterLocalCluster cluster = null;

  @SerializedName("configuration_state")
  @JsonProperty("configuration_state")
  private ConfigurationStateEnum configurationState = null;

  @SerializedName("mode")
  @JsonProperty("mode")
  private ModeEnum mode = null;

  /**
   * Only a getter is declared for this flag, so it is filled through the field annotations during
   * deserialization and otherwise stays null.
   */
  @SerializedName("periodic_check_enabled")
  @JsonProperty("periodic_check_enabled")
  private Boolean periodicCheckEnabled = null;

  public MetroclusterRemote cluster(MetroclusterLocalCluster cluster) {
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
   * Indicates the state of the remote cluster configuration.
   * @return configurationState
   **/
  @Schema(description = "Indicates the state of the remote cluster configuration.")
  public ConfigurationStateEnum getConfigurationState() {
    return configurationState;
  }

  public void setConfigurationState(ConfigurationStateEnum configurationState) {
    this.configurationState = configurationState;
  }

  /**
   * Specifies the mode of operation of the remote cluster.
   * @return mode
   **/
  @Schema(description = "Specifies the mode of operation of the remote cluster.")
  public ModeEnum getMode() {
    return mode;
  }

  public void setMode(ModeEnum mode) {
    this.mode = mode;
  }

  /**
   * Indicates whether or not a periodic check is enabled on the remote cluster.
   * @return periodicCheckEnabled
   **/
  @Schema(description = "Indicates whether or not a periodic check is enabled on the remote cluster.")
  public Boolean isPeriodicCheckEnabled() {
    // Null means absent, so unboxing it without a check throws NullPointerException.
    return periodicCheckEnabled;
  }



  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A subclass instance never equals a plain MetroclusterRemote, because the classes must match
    // exactly.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MetroclusterRemote metroclusterRemote = (MetroclusterRemote) o;
    // Compares the four fields pairwise, and two null fields count as equal.
    return Objects.equals(this.cluster, metroclusterRemote.cluster) &&
        Objects.equals(this.configurationState, metroclusterRemote.configurationState) &&
        Objects.equals(this.mode, metroclusterRemote.mode) &&
        Objects.equals(this.periodicCheckEnabled, metroclusterRemote.periodicCheckEnabled);
  }

  @Override
  public int hashCode() {
    // Uses the same four fields as equals, which keeps hashes consistent for equal objects.
    return Objects.hash(cluster, configurationState, mode, periodicCheckEnabled);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MetroclusterRemote {\n");
    
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    configurationState: ").append(toIndentedString(configurationState)).append("\n");
    sb.append("    mode: ").append(toIndentedString(mode)).append("\n");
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
    // Adds four spaces after each line break so nested multi-line output indents under its label.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Carries an ESXi host's NFS settings between the service's JSON and Java as a mutable bean of one
 * Boolean, nine Integers and a nested NconnectSessions, all nullable. Each field has a fluent
 * method that assigns it and returns this for chaining, plus a getter and a setter. The getter's
 * @JsonProperty takes the matching JSON_PROPERTY_* constant, so each snake_case wire name is
 * written once. Jackson groups the getter and setter as one property, so that name applies both
 * when reading and when writing. equals, hashCode and toString each cover the same eleven fields,
 * so a new field has to be added to all three.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * The ESXi NFS settings.
 */

@JsonPropertyOrder({
  // Using the constants ties this write order to the wire names; a property left out of the list
  // is still written, after the listed ones.
  EsxiNfsSettings.JSON_PROPERTY_COMPLIANT,
  EsxiNfsSettings.JSON_PROPERTY_MAX_VOLUMES_NFS41,
  EsxiNfsSettings.JSON_PROPERTY_TCP_IP_HEAP_SIZE,
  EsxiNfsSettings.JSON_PROPERTY_TCP_IP_HEAP_MAX,
  EsxiNfsSettings.JSON_PROPERTY_HEARTBEAT_FREQUENCY,
  EsxiNfsSettings.JSON_PROPERTY_HEARTBEAT_MAX_FAILURES,
  EsxiNfsSettings.JSON_PROPERTY_HEARTBEAT_TIMEOUT,
  EsxiNfsSettings.JSON_PROPERTY_MAX_QUEUE_DEPTH,
  EsxiNfsSettings.JSON_PROPERTY_SUNRPC_MAX_CONN_PER_IP,
  EsxiNfsSettings.JSON_PROPERTY_MAX_VOLUMES,
  EsxiNfsSettings.JSON_PROPERTY_NCONNECT_SESSIONS
})
public class EsxiNfsSettings {
  // Boxed types let null mean the key was missing or null in the JSON, which is distinct from
  // false or 0.
  public static final String JSON_PROPERTY_COMPLIANT = "compliant";
  private Boolean compliant;

  public static final String JSON_PROPERTY_MAX_VOLUMES_NFS41 = "max_volumes_nfs41";
  private Integer maxVolumesNfs41;

  public static final String JSON_PROPERTY_TCP_IP_HEAP_SIZE = "tcp_ip_heap_size";
  private Integer tcpIpHeapSize;

  public static final String JSON_PROPERTY_TCP_IP_HEAP_MAX = "tcp_ip_heap_max";
  private Integer tcpIpHeapMax;

  public static final String JSON_PROPERTY_HEARTBEAT_FREQUENCY = "heartbeat_frequency";
  private Integer heartbeatFrequency;

  public static final String JSON_PROPERTY_HEARTBEAT_MAX_FAILURES = "heartbeat_max_failures";
  private Integer heartbeatMaxFailures;

  public static final String JSON_PROPERTY_HEARTBEAT_TIMEOUT = "heartbeat_timeout";
  private Integer heartbeatTimeout;

  public static final String JSON_PROPERTY_MAX_QUEUE_DEPTH = "max_queue_depth";
  private Integer maxQueueDepth;

  public static final String JSON_PROPERTY_SUNRPC_MAX_CONN_PER_IP = "sunrpc_max_conn_per_ip";
  private Integer sunrpcMaxConnPerIp;

  public static final String JSON_PROPERTY_MAX_VOLUMES = "max_volumes";
  private Integer maxVolumes;

  public static final String JSON_PROPERTY_NCONNECT_SESSIONS = "nconnect_sessions";
  // Nested object, not a scalar: Jackson maps the JSON object under nconnect_sessions into it, and
  // equals and toString here defer to its own methods.
  private NconnectSessions nconnectSessions;

  // Jackson needs this no-argument constructor to create the instance before filling it through
  // the setters.
  public EsxiNfsSettings() {
  }

  // Same assignment as setCompliant but returns this, so values chain, e.g. new
  // EsxiNfsSettings().compliant(true).maxVolumes(256) yields one object with two fields set and
  // nine still null.
  public EsxiNfsSettings compliant(Boolean compliant) {
    this.compliant = compliant;
    return this;
  }

   /**
   * Flag determines if the settings are compliant with NetApp recommended settings.
   * @return compliant
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Flag determines if the settings are compliant with NetApp recommended settings.")
  @JsonProperty(JSON_PROPERTY_COMPLIANT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Boolean getCompliant() {
    // Null when never set or absent from the JSON; unboxing it straight into a boolean throws
    // NullPointerException, so callers test for null first.
    return compliant;
  }


  // Void form of the fluent method above, the shape Jackson looks for when reading; it performs no
  // validation.
  public void setCompliant(Boolean compliant) {
    this.compliant = compliant;
  }


  // Kept separate from maxVolumes; neither field is derived from or checked against the other.
  public EsxiNfsSettings maxVolumesNfs41(Integer maxVolumesNfs41) {
    this.maxVolumesNfs41 = maxVolumesNfs41;
    return this;
  }

   /**
   * Maximum number of NFS 4.1 protocol volumes supported.
   * @return maxVolumesNfs41
  **/
  @Nullable
  @ApiModelProperty(example = "256", value = "Maximum number of NFS 4.1 protocol volumes supported.")
  @JsonProperty(JSON_PROPERTY_MAX_VOLUMES_NFS41)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getMaxVolumesNfs41() {
    return maxVolumesNfs41;
  }


  public void setMaxVolumesNfs41(Integer maxVolumesNfs41) {
    this.maxVolumesNfs41 = maxVolumesNfs41;
  }


  // No check relates this to tcpIpHeapMax, so a size above the max is stored exactly as given.
  public EsxiNfsSettings tcpIpHeapSize(Integer tcpIpHeapSize) {
    this.tcpIpHeapSize = tcpIpHeapSize;
    return this;
  }

   /**
   * TCP/IP Heap size for networking.
   * @return tcpIpHeapSize
  **/
  @Nullable
  @ApiModelProperty(example = "32", value = "TCP/IP Heap size for networking.")
  @JsonProperty(JSON_PROPERTY_TCP_IP_HEAP_SIZE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTcpIpHeapSize() {
    return tcpIpHeapSize;
  }


  public void setTcpIpHeapSize(Integer tcpIpHeapSize) {
    this.tcpIpHeapSize = tcpIpHeapSize;
  }


  public EsxiNfsSettings tcpIpHeapMax(Integer tcpIpHeapMax) {
    this.tcpIpHeapMax = tcpIpHeapMax;
    return this;
  }

   /**
   * Maximum TCP/IP Heap size for networking.
   * @return tcpIpHeapMax
  **/
  @Nullable
  @ApiModelProperty(example = "1024", value = "Maximum TCP/IP Heap size for networking.")
  @JsonProperty(JSON_PROPERTY_TCP_IP_HEAP_MAX)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getTcpIpHeapMax() {
    return tcpIpHeapMax;
  }


  public void setTcpIpHeapMax(Integer tcpIpHeapMax) {
    this.tcpIpHeapMax = tcpIpHeapMax;
  }


  // Stored as a bare Integer with no unit attached or conversion applied; the number is kept as
  // the service sends it.
  public EsxiNfsSettings heartbeatFrequency(Integer heartbeatFrequency) {
    this.heartbeatFrequency = heartbeatFrequency;
    return this;
  }

   /**
   * Frequency of heartbeat messages for NFS.
   * @return heartbeatFrequency
  **/
  @Nullable
  @ApiModelProperty(example = "12", value = "Frequency of heartbeat messages for NFS.")
  @JsonProperty(JSON_PROPERTY_HEARTBEAT_FREQUENCY)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getHeartbeatFrequency() {
    return heartbeatFrequency;
  }


  public void setHeartbeatFrequency(Integer heartbeatFrequency) {
    this.heartbeatFrequency = heartbeatFrequency;
  }


  // Accepts any Integer, including zero, negatives or null, without a range check.
  public EsxiNfsSettings heartbeatMaxFailures(Integer heartbeatMaxFailures) {
    this.heartbeatMaxFailures = heartbeatMaxFailures;
    return this;
  }

   /**
   * Maximum number of heartbeat failures allowed for NFS.
   * @return heartbeatMaxFailures
  **/
  @Nullable
  @ApiModelProperty(example = "10", value = "Maximum number of heartbeat failures allowed for NFS.")
  @JsonProperty(JSON_PROPERTY_HEARTBEAT_MAX_FAILURES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getHeartbeatMaxFailures() {
    return heartbeatMaxFailures;
  }


  public void setHeartbeatMaxFailures(Integer heartbeatMaxFailures) {
    this.heartbeatMaxFailures = heartbeatMaxFailures;
  }


  public EsxiNfsSettings heartbeatTimeout(Integer heartbeatTimeout) {
    this.heartbeatTimeout = heartbeatTimeout;
    return this;
  }

   /**
   * Timeout for NFS heartbeat messages.
   * @return heartbeatTimeout
  **/
  @Nullable
  @ApiModelProperty(example = "5", value = "Timeout for NFS heartbeat messages.")
  @JsonProperty(JSON_PROPERTY_HEARTBEAT_TIMEOUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getHeartbeatTimeout() {
    return heartbeatTimeout;
  }


  public void setHeartbeatTimeout(Integer heartbeatTimeout) {
    this.heartbeatTimeout = heartbeatTimeout;
  }


  public EsxiNfsSettings maxQueueDepth(Integer maxQueueDepth) {
    this.maxQueueDepth = maxQueueDepth;
    return this;
  }

   /**
   * Maximum queue depth for NFS.
   * @return maxQueueDepth
  **/
  @Nullable
  @ApiModelProperty(example = "128", value = "Maximum queue depth for NFS.")
  @JsonProperty(JSON_PROPERTY_MAX_QUEUE_DEPTH)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getMaxQueueDepth() {
    return maxQueueDepth;
  }


  public void setMaxQueueDepth(Integer maxQueueDepth) {
    this.maxQueueDepth = maxQueueDepth;
  }


  public EsxiNfsSettings sunrpcMaxConnPerIp(Integer sunrpcMaxConnPerIp) {
    this.sunrpcMaxConnPerIp = sunrpcMaxConnPerIp;
    return this;
  }

   /**
   * Maximum number of SunRPC connections per IP.
   * @return sunrpcMaxConnPerIp
  **/
  @Nullable
  @ApiModelProperty(example = "128", value = "Maximum number of SunRPC connections per IP.")
  @JsonProperty(JSON_PROPERTY_SUNRPC_MAX_CONN_PER_IP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getSunrpcMaxConnPerIp() {
    return sunrpcMaxConnPerIp;
  }


  public void setSunrpcMaxConnPerIp(Integer sunrpcMaxConnPerIp) {
    this.sunrpcMaxConnPerIp = sunrpcMaxConnPerIp;
  }


  public EsxiNfsSettings maxVolumes(Integer maxVolumes) {
    this.maxVolumes = maxVolumes;
    return this;
  }

   /**
   * Maximum number of NFS volumes supported.
   * @return maxVolumes
  **/
  @Nullable
  @ApiModelProperty(example = "256", value = "Maximum number of NFS volumes supported.")
  @JsonProperty(JSON_PROPERTY_MAX_VOLUMES)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public Integer getMaxVolumes() {
    return maxVolumes;
  }


  public void setMaxVolumes(Integer maxVolumes) {
    this.maxVolumes = maxVolumes;
  }


  // Stores the passed reference, not a copy, so later changes to that NconnectSessions object show
  // through this bean.
  public EsxiNfsSettings nconnectSessions(NconnectSessions nconnectSessions) {
    this.nconnectSessions = nconnectSessions;
    return this;
  }

  // The empty ApiModelProperty value leaves this property without a description in generated
  // Swagger docs, unlike the other getters.
  @Nullable
  @ApiModelProperty(value = "")
  @JsonProperty(JSON_PROPERTY_NCONNECT_SESSIONS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public NconnectSessions getNconnectSessions() {
    // Returns the held object itself; changing it changes this bean.
    return nconnectSessions;
  }


  public void setNconnectSessions(NconnectSessions nconnectSessions) {
    this.nconnectSessions = nconnectSessions;
  }


  // Equal only to an object of exactly this runtime class whose eleven fields all match under
  // Objects.equals, where two nulls count as equal.
  @Override
  public boolean equals(Object o) {
    // The same reference skips the field comparisons.
    if (this == o) {
      return true;
    }
    // Comparing getClass instead of using instanceof means a subclass instance never equals an
    // EsxiNfsSettings, which keeps the relation symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EsxiNfsSettings esxiNfsSettings = (EsxiNfsSettings) o;
    // The && chain stops at the first field that differs; nconnectSessions is compared through its
    // own equals.
    return Objects.equals(this.compliant, esxiNfsSettings.compliant) &&
        Objects.equals(this.maxVolumesNfs41, esxiNfsSettings.maxVolumesNfs41) &&
        Objects.equals(this.tcpIpHeapSize, esxiNfsSettings.tcpIpHeapSize) &&
        Objects.equals(this.tcpIpHeapMax, esxiNfsSettings.tcpIpHeapMax) &&
        Objects.equals(this.heartbeatFrequency, esxiNfsSettings.heartbeatFrequency) &&
        Objects.equals(this.heartbeatMaxFailures, esxiNfsSettings.heartbeatMaxFailures) &&
        Objects.equals(this.heartbeatTimeout, esxiNfsSettings.heartbeatTimeout) &&
        Objects.equals(this.maxQueueDepth, esxiNfsSettings.maxQueueDepth) &&
        Objects.equals(this.sunrpcMaxConnPerIp, esxiNfsSettings.sunrpcMaxConnPerIp) &&
        Objects.equals(this.maxVolumes, esxiNfsSettings.maxVolumes) &&
        Objects.equals(this.nconnectSessions, esxiNfsSettings.nconnectSessions);
  }

  // Hashes the same eleven fields that equals compares, so equal objects hash equally;
  // Objects.hash gives each null field 0 within the combined value.
  @Override
  public int hashCode() {
    return java.util.Objects.hash(compliant, maxVolumesNfs41, tcpIpHeapSize, tcpIpHeapMax, heartbeatFrequency, heartbeatMaxFailures, heartbeatTimeout, maxQueueDepth, sunrpcMaxConnPerIp, maxVolumes, nconnectSessions);
  }

  @Override
  public String toString() {
    // Builds one line per field, each indented four spaces, e.g. a bean with only maxVolumes set
    // to 256 prints the class line, nine null lines from compliant to sunrpcMaxConnPerIp, then
    // maxVolumes: 256, nconnectSessions: null and the closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class EsxiNfsSettings {\n");
    sb.append("    compliant: ").append(toIndentedString(compliant)).append("\n");
    sb.append("    maxVolumesNfs41: ").append(toIndentedString(maxVolumesNfs41)).append("\n");
    sb.append("    tcpIpHeapSize: ").append(toIndentedString(tcpIpHeapSize)).append("\n");
    sb.append("    tcpIpHeapMax: ").append(toIndentedString(tcpIpHeapMax)).append("\n");
    sb.append("    heartbeatFrequency: ").append(toIndentedString(heartbeatFrequency)).append("\n");
    sb.append("    heartbeatMaxFailures: ").append(toIndentedString(heartbeatMaxFailures)).append("\n");
    sb.append("    heartbeatTimeout: ").append(toIndentedString(heartbeatTimeout)).append("\n");
    sb.append("    maxQueueDepth: ").append(toIndentedString(maxQueueDepth)).append("\n");
    sb.append("    sunrpcMaxConnPerIp: ").append(toIndentedString(sunrpcMaxConnPerIp)).append("\n");
    sb.append("    maxVolumes: ").append(toIndentedString(maxVolumes)).append("\n");
    // A nested object's own multi-line text passes through toIndentedString, so its inner lines
    // sit one level deeper than this object's field lines.
    sb.append("    nconnectSessions: ").append(toIndentedString(nconnectSessions)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null rather than failing on a toString call.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline but leaves the first line alone, so text a, newline,
    // b becomes a, newline, four spaces, b, which lines a nested object's body up under its field
    // name.
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * Holds a set of recommended NFS tuning values as a Jackson-mapped data object. Each value is an
 * optional Integer, except the nested NconnectSessions. Jackson fills the values through the
 * annotated getters and plain setters, while code can use fluent methods that return the same
 * instance so calls chain. No method checks ranges or relations between values: whatever is set,
 * null included, is stored and serialized as given. Equality, hashing and the text form all cover
 * the same ten fields, so instances holding equal values compare equal and hash alike.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

@JsonPropertyOrder({
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_MAX_VOLUMES_NFS41,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_TCP_IP_HEAP_SIZE,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_TCP_IP_HEAP_MAX,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_HEARTBEAT_FREQUENCY,
        OntapToolsRecommendedNfsSettings.JSON_PROPERTY_HEARTBEAT_MAX_FAILURES,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_HEARTBEAT_TIMEOUT,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_MAX_QUEUE_DEPTH,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_SUNRPC_MAX_CONN_PER_IP,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_MAX_VOLUMES,
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings.JSON_PROPERTY_NCONNECT_SESSIONS
})
public class OntapToolsRecommendedNfsSettings {

    // Each constant holds the snake_case JSON key for the field right after it; Jackson reads and
    // writes that key, not the Java field name, so changing a constant changes the wire format.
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
    // The only field that is not an Integer; its JSON form follows NconnectSessions' own mapping,
    // and toString passes it through toIndentedString so its text nests under this object.
    private NconnectSessions nconnectSessions;



    // Fluent setter: stores the value, null allowed, and returns this same instance so calls
    // chain, e.g. new OntapToolsRecommendedNfsSettings().maxVolumesNfs41(256).maxVolumes(256).
    public OntapToolsRecommendedNfsSettings maxVolumesNfs41(Integer maxVolumesNfs41) {
        this.maxVolumesNfs41 = maxVolumesNfs41;
        return this;
    }

     /**
     * Maximum number of NFS 4.1 protocol volumes supported.
     * @return maxVolumesNfs41
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "256", value = "Maximum number of NFS 4.1 protocol volumes supported.")
    @JsonProperty(JSON_PROPERTY_MAX_VOLUMES_NFS41)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getMaxVolumesNfs41() {
        return maxVolumesNfs41;
    }


    // Plain JavaBean setter that Jackson calls when reading max_volumes_nfs41; it stores the same
    // field as the fluent method but returns nothing.
    public void setMaxVolumesNfs41(Integer maxVolumesNfs41) {
        this.maxVolumesNfs41 = maxVolumesNfs41;
    }


    public OntapToolsRecommendedNfsSettings tcpIpHeapSize(Integer tcpIpHeapSize) {
        this.tcpIpHeapSize = tcpIpHeapSize;
        return this;
    }

     /**
     * TCP/IP Heap size for networking
     * @return tcpIpHeapSize
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "32", value = "TCP/IP Heap size for networking.")
    @JsonProperty(JSON_PROPERTY_TCP_IP_HEAP_SIZE)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getTcpIpHeapSize() {
        return tcpIpHeapSize;
    }


    public void setTcpIpHeapSize(Integer tcpIpHeapSize) {
        this.tcpIpHeapSize = tcpIpHeapSize;
    }


    // Stored independently of tcpIpHeapSize; nothing here requires the size to stay at or below
    // this maximum.
    public OntapToolsRecommendedNfsSettings tcpIpHeapMax(Integer tcpIpHeapMax) {
        this.tcpIpHeapMax = tcpIpHeapMax;
        return this;
    }

     /**
     * Maximum TCP/IP Heap size for networking
     * @return tcpIpHeapMax
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "1024", value = "Maximum TCP/IP Heap size for networking.")
    @JsonProperty(JSON_PROPERTY_TCP_IP_HEAP_MAX)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getTcpIpHeapMax() {
        return tcpIpHeapMax;
    }


    public void setTcpIpHeapMax(Integer tcpIpHeapMax) {
        this.tcpIpHeapMax = tcpIpHeapMax;
    }


    // The three heartbeat values are stored without unit or range checks, and no relation between
    // frequency, timeout and failure count is enforced here.
    public OntapToolsRecommendedNfsSettings heartbeatFrequency(Integer heartbeatFrequency) {
        this.heartbeatFrequency = heartbeatFrequency;
        return this;
    }

     /**
     * Frequency of heartbeat messages for NFS.
     * @return heartbeatFrequency
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "12", value = "Frequency of heartbeat messages for NFS.")
    @JsonProperty(JSON_PROPERTY_HEARTBEAT_FREQUENCY)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getHeartbeatFrequency() {
        return heartbeatFrequency;
    }


    public void setHeartbeatFrequency(Integer heartbeatFrequency) {
        this.heartbeatFrequency = heartbeatFrequency;
    }


    public OntapToolsRecommendedNfsSettings heartbeatMaxFailures(Integer heartbeatMaxFailures) {
        this.heartbeatMaxFailures = heartbeatMaxFailures;
        return this;
    }

     /**
     * Maximum number of heartbeat failures allowed for NFS.
     * @return heartbeatMaxFailures
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "10", value = "Maximum number of heartbeat failures allowed for NFS.")
    @JsonProperty(JSON_PROPERTY_HEARTBEAT_MAX_FAILURES)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getHeartbeatMaxFailures() {
        return heartbeatMaxFailures;
    }


    public void setHeartbeatMaxFailures(Integer heartbeatMaxFailures) {
        this.heartbeatMaxFailures = heartbeatMaxFailures;
    }


    public OntapToolsRecommendedNfsSettings heartbeatTimeout(Integer heartbeatTimeout) {
        this.heartbeatTimeout = heartbeatTimeout;
        return this;
    }

     /**
     * Timeout for NFS heartbeat messages.
     * @return heartbeatTimeout
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "5", value = "Timeout for NFS heartbeat messages.")
    @JsonProperty(JSON_PROPERTY_HEARTBEAT_TIMEOUT)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getHeartbeatTimeout() {
        return heartbeatTimeout;
    }


    public void setHeartbeatTimeout(Integer heartbeatTimeout) {
        this.heartbeatTimeout = heartbeatTimeout;
    }


    // Accepts any Integer or null; a zero or negative depth is stored unchanged.
    public OntapToolsRecommendedNfsSettings maxQueueDepth(Integer maxQueueDepth) {
        this.maxQueueDepth = maxQueueDepth;
        return this;
    }

     /**
     * Maximum queue depth for NFS.
     * @return maxQueueDepth
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "128", value = "Maximum queue depth for NFS.")
    @JsonProperty(JSON_PROPERTY_MAX_QUEUE_DEPTH)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getMaxQueueDepth() {
        return maxQueueDepth;
    }


    public void setMaxQueueDepth(Integer maxQueueDepth) {
        this.maxQueueDepth = maxQueueDepth;
    }


    public OntapToolsRecommendedNfsSettings sunrpcMaxConnPerIp(Integer sunrpcMaxConnPerIp) {
        this.sunrpcMaxConnPerIp = sunrpcMaxConnPerIp;
        return this;
    }

     /**
     * Maximum number of SunRPC connections per IP.
     * @return sunrpcMaxConnPerIp
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "128", value = "Maximum number of SunRPC connections per IP.")
    @JsonProperty(JSON_PROPERTY_SUNRPC_MAX_CONN_PER_IP)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getSunrpcMaxConnPerIp() {
        return sunrpcMaxConnPerIp;
    }


    public void setSunrpcMaxConnPerIp(Integer sunrpcMaxConnPerIp) {
        this.sunrpcMaxConnPerIp = sunrpcMaxConnPerIp;
    }


    public OntapToolsRecommendedNfsSettings maxVolumes(Integer maxVolumes) {
        this.maxVolumes = maxVolumes;
        return this;
    }

     /**
     * Maximum number of NFS volumes supported.
     * @return maxVolumes
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(example = "256", value = "Maximum number of NFS volumes supported.")
    @JsonProperty(JSON_PROPERTY_MAX_VOLUMES)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getMaxVolumes() {
        return maxVolumes;
    }


    public void setMaxVolumes(Integer maxVolumes) {
        this.maxVolumes = maxVolumes;
    }


    // Keeps the reference passed in rather than a copy, so any later change to that
    // NconnectSessions object shows up in this object's equals, hashCode and toString.
    public OntapToolsRecommendedNfsSettings nconnectSessions(NconnectSessions nconnectSessions) {
        this.nconnectSessions = nconnectSessions;
        return this;
    }

     /**
     * Get nconnectSessions
     * @return nconnectSessions
     **/
    @javax.annotation.Nullable
    @io.swagger.annotations.ApiModelProperty(value = "")
    @JsonProperty(JSON_PROPERTY_NCONNECT_SESSIONS)
    @JsonInclude( value = JsonInclude.Include.USE_DEFAULTS)

    public NconnectSessions getNconnectSessions() {
        return nconnectSessions;
    }


    public void setNconnectSessions(NconnectSessions nconnectSessions) {
        this.nconnectSessions = nconnectSessions;
    }


    // Value equality over all ten fields; each pair goes through Objects.equals, so two nulls
    // match and the nested NconnectSessions is compared by its own equals.
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass would
        // never equal an instance of this class, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail here because the two classes were just found to be the same.
        com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings ontapToolsRecommendedNfsSettings = (com.soltevo.vasa.provider.externalservice.rpvcenters.model.OntapToolsRecommendedNfsSettings) o;
        return Objects.equals(this.maxVolumesNfs41, ontapToolsRecommendedNfsSettings.maxVolumesNfs41) &&
                Objects.equals(this.tcpIpHeapSize, ontapToolsRecommendedNfsSettings.tcpIpHeapSize) &&
                Objects.equals(this.tcpIpHeapMax, ontapToolsRecommendedNfsSettings.tcpIpHeapMax) &&
                Objects.equals(this.heartbeatFrequency, ontapToolsRecommendedNfsSettings.heartbeatFrequency) &&
                Objects.equals(this.heartbeatMaxFailures, ontapToolsRecommendedNfsSettings.heartbeatMaxFailures) &&
                Objects.equals(this.heartbeatTimeout, ontapToolsRecommendedNfsSettings.heartbeatTimeout) &&
                Objects.equals(this.maxQueueDepth, ontapToolsRecommendedNfsSettings.maxQueueDepth) &&
                Objects.equals(this.sunrpcMaxConnPerIp, ontapToolsRecommendedNfsSettings.sunrpcMaxConnPerIp) &&
                Objects.equals(this.maxVolumes, ontapToolsRecommendedNfsSettings.maxVolumes) &&
                Objects.equals(this.nconnectSessions, ontapToolsRecommendedNfsSettings.nconnectSessions);
    }

    // Hashes the same ten fields that equals compares, keeping the two consistent; Objects.hash
    // accepts nulls, so an instance with nothing set still yields a fixed hash.
    @Override
    public int hashCode() {
        return Objects.hash(maxVolumesNfs41, tcpIpHeapSize, tcpIpHeapMax, heartbeatFrequency, heartbeatMaxFailures, heartbeatTimeout, maxQueueDepth, sunrpcMaxConnPerIp, maxVolumes, nconnectSessions);
    }

    // Builds multi-line debug text with one indented line per field in declaration order, e.g.
    // maxVolumes set to 256 gives the line "    maxVolumes: 256", and an unset field prints null.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OntapToolsRecommendedNfsSettings {\n");
        sb.append("    maxVolumesNfs41: ").append(toIndentedString(maxVolumesNfs41)).append("\n");
        sb.append("    tcpIpHeapSize: ").append(toIndentedString(tcpIpHeapSize)).append("\n");
        sb.append("    tcpIpHeapMax: ").append(toIndentedString(tcpIpHeapMax)).append("\n");
        sb.append("    heartbeatFrequency: ").append(toIndentedString(heartbeatFrequency)).append("\n");
        sb.append("    heartbeatMaxFailures: ").append(toIndentedString(heartbeatMaxFailures)).append("\n");
        sb.append("    heartbeatTimeout: ").append(toIndentedString(heartbeatTimeout)).append("\n");
        sb.append("    maxQueueDepth: ").append(toIndentedString(maxQueueDepth)).append("\n");
        sb.append("    sunrpcMaxConnPerIp: ").append(toIndentedString(sunrpcMaxConnPerIp)).append("\n");
        sb.append("    maxVolumes: ").append(toIndentedString(maxVolumes)).append("\n");
        sb.append("    nconnectSessions: ").append(toIndentedString(nconnectSessions)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // Returns the text null instead of calling toString on a null reference, which would
        // throw.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline so nested text lines up under its field; "class X
        // {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}

/*
 * Describes one logical interface: its identity, owning cluster and SVM, address, home and current
 * node, state flags, data protocols and interface name. Each field has a getter, a plain setter
 * and a fluent method of the same name that returns this, so calls can be chained, as in new
 * LogicalInterface().uuid(u).up(true). Jackson binds each field through its @JsonProperty key, and
 * none is required, so any field may be null. equals, hashCode and toString all cover the same
 * fourteen fields.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.validation.Valid;

/**
 * LogicalInterface
 */
public class LogicalInterface {
  /**
   * Kept as a String, so any text is accepted on read, unlike clusterUuid, which must parse as a
   * UUID.
   */
  @JsonProperty("uuid")
  private String uuid;

  @JsonProperty("cluster")
  private ClusterConcise cluster;

  @JsonProperty("svm")
  private SvmConcise svm;

  @JsonProperty("ipAddress")
  private String ipAddress;

  /**
   * Typed as UUID, so Jackson rejects a JSON value that is not a well-formed UUID string.
   */
  @JsonProperty("clusterUuid")
  private UUID clusterUuid;

  @JsonProperty("homeNodeName")
  private String homeNodeName;

  @JsonProperty("currNodeName")
  private String currNodeName;

  /**
   * The JSON key is spelled exactly like the field, so renaming either the key or the getter
   * changes which payload key is bound.
   */
  @JsonProperty("ipFamiliy")
  private String ipFamiliy;

  /**
   * Boolean wrappers keep "absent" (null) apart from false, so callers must check for null before
   * unboxing.
   */
  @JsonProperty("home")
  private Boolean home;

  @JsonProperty("up")
  private Boolean up;

  /**
   * Starts as null rather than an empty list, so a missing protocol list and an empty one stay
   * distinguishable.
   */
  @JsonProperty("dataProtocols")
  @Valid
  private List<String> dataProtocols = null;

  @JsonProperty("fcpWWPN")
  private String fcpWWPN;

  @JsonProperty("interfaceName")
  private String interfaceName;

  /**
   * The only snake_case key in this class, bound explicitly to the camelCase field; JSON must use
   * "is_kerberos_enabled".
   */
  @JsonProperty("is_kerberos_enabled")
  private Boolean isKerberosEnabled;

  /**
   * Fluent setter: assigns like setUuid but returns this for chaining.
   */
  public LogicalInterface uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  /**
   * The unique identifier of the logical interface.
   * @return uuid
  */
  @ApiModelProperty(value = "")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public LogicalInterface cluster(ClusterConcise cluster) {
    this.cluster = cluster;
    return this;
  }

  /**
   * Get cluster
   * @return cluster
  */
  @ApiModelProperty(value = "")
  @Valid
  public ClusterConcise getCluster() {
    return cluster;
  }

  public void setCluster(ClusterConcise cluster) {
    this.cluster = cluster;
  }

  public LogicalInterface svm(SvmConcise svm) {
    this.svm = svm;
    return this;
  }

  /**
   * Get svm
   * @return svm
  */
  @ApiModelProperty(value = "")
  @Valid
  public SvmConcise getSvm() {
    return svm;
  }

  public void setSvm(SvmConcise svm) {
    this.svm = svm;
  }

  public LogicalInterface ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

  /**
   * The IP address of the logical_interface object.
   * @return ipAddress
  */
  @ApiModelProperty(value = "")
  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public LogicalInterface clusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
    return this;
  }

  /**
   * Unique identifier of the cluster.
   * @return clusterUuid
  */
  @ApiModelProperty(value = "")
  @Valid
  public UUID getClusterUuid() {
    return clusterUuid;
  }

  public void setClusterUuid(UUID clusterUuid) {
    this.clusterUuid = clusterUuid;
  }

  public LogicalInterface homeNodeName(String homeNodeName) {
    this.homeNodeName = homeNodeName;
    return this;
  }

  /**
   * The home node name of the logical_interface object.
   * @return homeNodeName
  */
  @ApiModelProperty(value = "")
  public String getHomeNodeName() {
    return homeNodeName;
  }

  public void setHomeNodeName(String homeNodeName) {
    this.homeNodeName = homeNodeName;
  }

  public LogicalInterface currNodeName(String currNodeName) {
    this.currNodeName = currNodeName;
    return this;
  }

  /**
   * The current node name of the logical_interface object.
   * @return currNodeName
  */
  @ApiModelProperty(value = "")
  public String getCurrNodeName() {
    return currNodeName;
  }

  public void setCurrNodeName(String currNodeName) {
    this.currNodeName = currNodeName;
  }

  public LogicalInterface ipFamiliy(String ipFamiliy) {
    this.ipFamiliy = ipFamiliy;
    return this;
  }

  /**
   * IP address family of the logical_interface object
   * @return ipFamiliy
  */
  @ApiModelProperty(value = "")
  public String getIpFamiliy() {
    return ipFamiliy;
  }

  public void setIpFamiliy(String ipFamiliy) {
    this.ipFamiliy = ipFamiliy;
  }

  public LogicalInterface home(Boolean home) {
    this.home = home;
    return this;
  }

  /**
   * Identifies whether the LIF is currently residing on the home port
   * @return home
  */
  @ApiModelProperty(value = "")
  public Boolean getHome() {
    return home;
  }

  public void setHome(Boolean home) {
    this.home = home;
  }

  public LogicalInterface up(Boolean up) {
    this.up = up;
    return this;
  }

  /**
   * Status of the logical_interface object (down if status is administratively down.)
   * @return up
  */
  @ApiModelProperty(value = "")
  public Boolean getUp() {
    return up;
  }

  public void setUp(Boolean up) {
    this.up = up;
  }

  /**
   * Stores the given list itself, so later changes the caller makes to that list show up in this
   * object.
   */
  public LogicalInterface dataProtocols(List<String> dataProtocols) {
    this.dataProtocols = dataProtocols;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so adding "nfs" to a null list yields ["nfs"]. If a list
   * was set earlier, the item is appended to that list, and this fails if the list is
   * unmodifiable.
   */
  public LogicalInterface addDataProtocolsItem(String dataProtocolsItem) {
    if (this.dataProtocols == null) {
      this.dataProtocols = new ArrayList<>();
    }
    this.dataProtocols.add(dataProtocolsItem);
    return this;
  }

  /**
   * Get dataProtocols
   * @return dataProtocols
  */
  @ApiModelProperty(value = "")
  public List<String> getDataProtocols() {
    // Returns the internal list, not a copy, so changes made through it alter this object and its
    // hashCode.
    return dataProtocols;
  }

  public void setDataProtocols(List<String> dataProtocols) {
    this.dataProtocols = dataProtocols;
  }

  public LogicalInterface fcpWWPN(String fcpWWPN) {
    this.fcpWWPN = fcpWWPN;
    return this;
  }

  /**
   * Fibre Channel Worldwide Name.
   * @return fcpWWPN
  */
  @ApiModelProperty(value = "")
  public String getFcpWWPN() {
    return fcpWWPN;
  }

  public void setFcpWWPN(String fcpWWPN) {
    this.fcpWWPN = fcpWWPN;
  }

  public LogicalInterface interfaceName(String interfaceName) {
    this.interfaceName = interfaceName;
    return this;
  }

  /**
   * The name of logical_interface.
   * @return interfaceName
  */
  @ApiModelProperty(value = "")
  public String getInterfaceName() {
    return interfaceName;
  }

  public void setInterfaceName(String interfaceName) {
    this.interfaceName = interfaceName;
  }

  public LogicalInterface isKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
    return this;
  }

  /**
   * Specifies whether or not the Kerberos is enabled.
   * @return isKerberosEnabled
  */
  @ApiModelProperty(value = "Specifies whether or not the Kerberos is enabled.")
  public Boolean getIsKerberosEnabled() {
    return isKerberosEnabled;
  }

  public void setIsKerberosEnabled(Boolean isKerberosEnabled) {
    this.isKerberosEnabled = isKerberosEnabled;
  }


  /**
   * Requires the exact same class, so a subclass instance never compares equal. All fourteen
   * fields are compared with null-safe Objects.equals, and lists compare element by element in
   * order, so ["nfs","cifs"] differs from ["cifs","nfs"].
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    LogicalInterface logicalInterface = (LogicalInterface) o;
    return Objects.equals(this.uuid, logicalInterface.uuid) &&
        Objects.equals(this.cluster, logicalInterface.cluster) &&
        Objects.equals(this.svm, logicalInterface.svm) &&
        Objects.equals(this.ipAddress, logicalInterface.ipAddress) &&
        Objects.equals(this.clusterUuid, logicalInterface.clusterUuid) &&
        Objects.equals(this.homeNodeName, logicalInterface.homeNodeName) &&
        Objects.equals(this.currNodeName, logicalInterface.currNodeName) &&
        Objects.equals(this.ipFamiliy, logicalInterface.ipFamiliy) &&
        Objects.equals(this.home, logicalInterface.home) &&
        Objects.equals(this.up, logicalInterface.up) &&
        Objects.equals(this.dataProtocols, logicalInterface.dataProtocols) &&
        Objects.equals(this.fcpWWPN, logicalInterface.fcpWWPN) &&
        Objects.equals(this.interfaceName, logicalInterface.interfaceName) &&
        Objects.equals(this.isKerberosEnabled, logicalInterface.isKerberosEnabled);
  }

  /**
   * Hashes the same fields equals compares, keeping the two consistent. Changing a field after the
   * object is placed in a HashSet or used as a HashMap key changes its hash, and the entry can
   * then no longer be found.
   */
  @Override
  public int hashCode() {
    return Objects.hash(uuid, cluster, svm, ipAddress, clusterUuid, homeNodeName, currNodeName, ipFamiliy, home, up, dataProtocols, fcpWWPN, interfaceName, isKerberosEnabled);
  }

  /**
   * Builds one line per field; nested objects go through toIndentedString so that their own line
   * breaks stay aligned under the field label.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class LogicalInterface {\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    clusterUuid: ").append(toIndentedString(clusterUuid)).append("\n");
    sb.append("    homeNodeName: ").append(toIndentedString(homeNodeName)).append("\n");
    sb.append("    currNodeName: ").append(toIndentedString(currNodeName)).append("\n");
    sb.append("    ipFamiliy: ").append(toIndentedString(ipFamiliy)).append("\n");
    sb.append("    home: ").append(toIndentedString(home)).append("\n");
    sb.append("    up: ").append(toIndentedString(up)).append("\n");
    sb.append("    dataProtocols: ").append(toIndentedString(dataProtocols)).append("\n");
    sb.append("    fcpWWPN: ").append(toIndentedString(fcpWWPN)).append("\n");
    sb.append("    interfaceName: ").append(toIndentedString(interfaceName)).append("\n");
    sb.append("    isKerberosEnabled: ").append(toIndentedString(isKerberosEnabled)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text "null" instead of throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after every line break but not before the first line, which follows the
    // label the caller has already written: "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}

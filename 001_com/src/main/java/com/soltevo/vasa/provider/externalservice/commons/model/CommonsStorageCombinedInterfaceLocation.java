/*
 * Holds the location details of an interface as a mutable Jackson bean with five fields: a Boolean
 * isHome, a current and a home node of one type, and a current and a home port of another. Each
 * field has a fluent method returning this, plus a getter and setter, and the getters carry the
 * JSON mapping. Unlike a bean whose getters use USE_DEFAULTS, every getter here is marked
 * JsonInclude.ALWAYS, so all five keys are written even when their values are null. equals,
 * hashCode and toString cover all five fields.
 */
package com.soltevo.vasa.provider.externalservice.commons.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/** Location Details */
@JsonPropertyOrder(
  {
    CommonsStorageCombinedInterfaceLocation.JSON_PROPERTY_IS_HOME,
    CommonsStorageCombinedInterfaceLocation.JSON_PROPERTY_NODE,
    CommonsStorageCombinedInterfaceLocation.JSON_PROPERTY_HOME_NODE,
    CommonsStorageCombinedInterfaceLocation.JSON_PROPERTY_PORT,
    CommonsStorageCombinedInterfaceLocation.JSON_PROPERTY_HOME_PORT
  }
)
public class CommonsStorageCombinedInterfaceLocation {

  // Boxed Boolean, so three states are possible: true, false and null when unset; null is still
  // written as "is_home": null.
  public static final String JSON_PROPERTY_IS_HOME = "is_home";
  private Boolean isHome;

  public static final String JSON_PROPERTY_NODE = "node";
  // node and homeNode share a type, and nothing here checks whether they match; isHome is kept
  // separately and is not derived from comparing them.
  private CommonsStorageInterfaceNode node;

  public static final String JSON_PROPERTY_HOME_NODE = "home_node";
  private CommonsStorageInterfaceNode homeNode;

  public static final String JSON_PROPERTY_PORT = "port";
  private CommonsStorageInterfacePort port;

  public static final String JSON_PROPERTY_HOME_PORT = "home_port";
  private CommonsStorageInterfacePort homePort;

  public CommonsStorageCombinedInterfaceLocation isHome(Boolean isHome) {
    this.isHome = isHome;
    return this;
  }

  /**
   * is_home
   *
   * @return isHome
  */
  @ApiModelProperty(
    example = "true",
    required = true,
    value = "is_home"
  )
  @JsonProperty(JSON_PROPERTY_IS_HOME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public Boolean getIsHome() {
    // ALWAYS overrides any mapper-wide rule that drops nulls, so is_home is written even when
    // unset.
    return isHome;
  }

  public void setIsHome(Boolean isHome) {
    this.isHome = isHome;
  }

  public CommonsStorageCombinedInterfaceLocation node(CommonsStorageInterfaceNode node) {
    this.node = node;
    return this;
  }

  /**
   * Get node
   *
   * @return node
  */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_NODE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public CommonsStorageInterfaceNode getNode() {
    return node;
  }

  public void setNode(CommonsStorageInterfaceNode node) {
    this.node = node;
  }

  public CommonsStorageCombinedInterfaceLocation homeNode(CommonsStorageInterfaceNode homeNode) {
    this.homeNode = homeNode;
    return this;
  }

  /**
   * Get homeNode
   *
   * @return homeNode
  */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_HOME_NODE)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public CommonsStorageInterfaceNode getHomeNode() {
    return homeNode;
  }

  public void setHomeNode(CommonsStorageInterfaceNode homeNode) {
    this.homeNode = homeNode;
  }

  public CommonsStorageCombinedInterfaceLocation port(CommonsStorageInterfacePort port) {
    this.port = port;
    return this;
  }

  /**
   * Get port
   *
   * @return port
  */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_PORT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public CommonsStorageInterfacePort getPort() {
    return port;
  }

  public void setPort(CommonsStorageInterfacePort port) {
    this.port = port;
  }

  public CommonsStorageCombinedInterfaceLocation homePort(
    CommonsStorageInterfacePort homePort
  ) {
    this.homePort = homePort;
    return this;
  }

  /**
   * Get homePort
   *
   * @return homePort
  */
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_HOME_PORT)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)
  public CommonsStorageInterfacePort getHomePort() {
    return homePort;
  }

  public void setHomePort(CommonsStorageInterfacePort homePort) {
    this.homePort = homePort;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The getClass test above ensures this cast cannot fail, and it means a subclass instance
    // never equals a plain instance.
    CommonsStorageCombinedInterfaceLocation commonsStorageCombinedInterfaceLocation =
      (CommonsStorageCombinedInterfaceLocation) o;
    // All five fields are compared with Objects.equals, so two locations whose fields are all null
    // are equal; node and port comparisons depend on the equals of their own types.
    return Objects.equals(
      this.isHome,
      commonsStorageCombinedInterfaceLocation.isHome
    ) &&
    Objects.equals(
      this.node,
      commonsStorageCombinedInterfaceLocation.node
    ) &&
    Objects.equals(
      this.homeNode,
      commonsStorageCombinedInterfaceLocation.homeNode
    ) &&
    Objects.equals(
      this.port,
      commonsStorageCombinedInterfaceLocation.port
    ) &&
    Objects.equals(
      this.homePort,
      commonsStorageCombinedInterfaceLocation.homePort
    );
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, which keeps equal objects at equal hash
    // codes; the fields are mutable, so the hash changes whenever one is set.
    return Objects.hash(isHome, node, homeNode, port, homePort);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CommonsStorageCombinedInterfaceLocation {\n");
    sb.append("    isHome: ").append(toIndentedString(isHome)).append("\n");
    sb.append("    node: ").append(toIndentedString(node)).append("\n");
    sb
      .append("    homeNode: ")
      .append(toIndentedString(homeNode))
      .append("\n");
    sb.append("    port: ").append(toIndentedString(port)).append("\n");
    sb
      .append("    homePort: ")
      .append(toIndentedString(homePort))
      .append("\n");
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
    // Indents every line after the first of a nested node or port dump by four spaces so it nests
    // under its field name; the first line stays on the field's own line.
    return o.toString().replace("\n", "\n    ");
  }
}

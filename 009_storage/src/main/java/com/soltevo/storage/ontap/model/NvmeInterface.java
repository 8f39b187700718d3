/*
 * Holds one NVMe interface record as a plain bean that both Gson and Jackson bind to the
 * snake_case JSON keys named on each field. Two nested enums, interface type and transport
 * protocol, convert between constants and their lowercase wire strings. Jackson reaches them
 * through getValue and fromValue, Gson through each enum's Adapter, and reading ends in the same
 * fromValue lookup on both paths. Callers fill instances through fluent methods that set a field
 * and return this for chaining, or through plain setters. The enabled, name, transportAddress and
 * uuid fields have getters only and get their values from JSON binding. equals, hashCode and
 * toString all cover the same eleven fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.v3.oas.annotations.media.Schema;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * NVMe interfaces are network interfaces configured to support an NVMe over Fabrics (NVMe-oF) protocol. The NVMe interfaces are Fibre Channel interfaces supporting an NVMe-oF data protocol. Regardless of the underlying physical and data protocol, NVMe interfaces are treated equally for host-side application configuration. This endpoint provides a consolidated view of all NVMe interfaces for the purpose of configuring host-side applications.<br/> NVMe interfaces must be created using the protocol-specific endpoints for Fibre Channel interfaces. See [`POST /network/fc/interfaces`](#/networking/fc_interface_create). After creation, the interfaces are available via this interface.
 */
@Schema(description = "NVMe interfaces are network interfaces configured to support an NVMe over Fabrics (NVMe-oF) protocol. The NVMe interfaces are Fibre Channel interfaces supporting an NVMe-oF data protocol. Regardless of the underlying physical and data protocol, NVMe interfaces are treated equally for host-side application configuration. This endpoint provides a consolidated view of all NVMe interfaces for the purpose of configuring host-side applications.<br/> NVMe interfaces must be created using the protocol-specific endpoints for Fibre Channel interfaces. See [`POST /network/fc/interfaces`](#/networking/fc_interface_create). After creation, the interfaces are available via this interface. ")
public class NvmeInterface {
  /**
   * Every field starts as null, so a freshly built instance reports each property as absent until
   * a setter, fluent method or deserializer fills it.
   */
  @SerializedName("_links")
  @JsonProperty("_links")
  private SecuritykeymanagerssourceUuidmigrateLinks _links = null;

  /**
   * A Boolean wrapper rather than a primitive, so a missing key stays null and is not confused
   * with false; the class declares no setter for it, only isEnabled.
   */
  @SerializedName("enabled")
  @JsonProperty("enabled")
  private Boolean enabled = null;

  @SerializedName("fc_interface")
  @JsonProperty("fc_interface")
  private NvmeInterfaceFcInterface fcInterface = null;

  /**
   * The underlying interface type of the NVMe interface. This property identifies which of _fc_interface_ and _ip_interface_ will be further populated.
   */
  @JsonAdapter(InterfaceTypeEnum.Adapter.class)
  public enum InterfaceTypeEnum {
    /**
     * Each constant carries the exact lowercase string used on the wire, which is what getValue,
     * toString and fromValue compare against.
     */
    FC_INTERFACE("fc_interface"),
    
    IP_INTERFACE("ip_interface");

    private String value;

    InterfaceTypeEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static InterfaceTypeEnum fromValue(String text) {
      // Linear scan with a case-sensitive exact match: "ip_interface" yields IP_INTERFACE, while
      // "IP_INTERFACE" or null text matches nothing.
      for (InterfaceTypeEnum b : InterfaceTypeEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      // An unknown value becomes null rather than an exception, so a record carrying an
      // unrecognised interface type still deserializes with interfaceType unset.
      return null;
    }

    public static class Adapter extends TypeAdapter<InterfaceTypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final InterfaceTypeEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public InterfaceTypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a numeric token and returns its text, which then matches no
        // constant and maps to null.
        Object value = jsonReader.nextString();
        return InterfaceTypeEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Names which of fcInterface or ipInterface carries data, but nothing in this class keeps the
   * three fields consistent with each other.
   */
  @SerializedName("interface_type")
  @JsonProperty("interface_type")
  private InterfaceTypeEnum interfaceType = null;

  @SerializedName("ip_interface")
  @JsonProperty("ip_interface")
  private NvmeInterfaceIpInterface ipInterface = null;

  @SerializedName("name")
  @JsonProperty("name")
  private String name = null;

  @SerializedName("node")
  @JsonProperty("node")
  private AutosupportIssuesNode node = null;

  @SerializedName("svm")
  @JsonProperty("svm")
  private CifsDomainSvm svm = null;

  @SerializedName("transport_address")
  @JsonProperty("transport_address")
  private String transportAddress = null;

  /**
   * Gets or Sets transportProtocols
   */
  @JsonAdapter(TransportProtocolsEnum.Adapter.class)
  public enum TransportProtocolsEnum {
    /**
     * Wire strings for the transport protocols; the list field below holds these constants in
     * whatever order the JSON or the caller supplied.
     */
    FC_NVME("fc_nvme"),
    
    NVME_TCP("nvme_tcp");

    private String value;

    TransportProtocolsEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    @JsonCreator
    public static TransportProtocolsEnum fromValue(String text) {
      for (TransportProtocolsEnum b : TransportProtocolsEnum.values()) {
        if (String.valueOf(b.value).equals(text)) {
          return b;
        }
      }
      return null;
    }

    public static class Adapter extends TypeAdapter<TransportProtocolsEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TransportProtocolsEnum enumeration) throws IOException {
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TransportProtocolsEnum read(final JsonReader jsonReader) throws IOException {
        // Same path as the interface type adapter: any text outside "fc_nvme" and "nvme_tcp"
        // becomes a null element in the list.
        Object value = jsonReader.nextString();
        return TransportProtocolsEnum.fromValue(String.valueOf(value));
      }
    }
  }

  /**
   * Stays null, not empty, until a list is set or the first item is added, so callers must
   * null-check before iterating.
   */
  @JsonProperty("transport_protocols")
  @SerializedName("transport_protocols")
  private List<TransportProtocolsEnum> transportProtocols = null;

  @JsonProperty("uuid")
  @SerializedName("uuid")
  private String uuid = null;

  /**
   * Fluent form of setLinks; returning this allows chains such as new
   * NvmeInterface().svm(s).node(n).
   */
  public NvmeInterface _links(SecuritykeymanagerssourceUuidmigrateLinks _links) {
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
   * The administrative state of the NVMe interface. 
   * @return enabled
  **/
  @Schema(description = "The administrative state of the NVMe interface. ")
  public Boolean isEnabled() {
    return enabled;
  }

  public NvmeInterface fcInterface(NvmeInterfaceFcInterface fcInterface) {
    this.fcInterface = fcInterface;
    return this;
  }

   /**
   * Get fcInterface
   * @return fcInterface
  **/
  @Schema(description = "")
  public NvmeInterfaceFcInterface getFcInterface() {
    return fcInterface;
  }

  public void setFcInterface(NvmeInterfaceFcInterface fcInterface) {
    this.fcInterface = fcInterface;
  }

  /**
   * The underlying interface type of the NVMe interface. This property identifies which of _fc_interface_ and _ip_interface_ will be further populated.
   * @return interfaceType
  **/
  @Schema(description = "The underlying interface type of the NVMe interface. This property identifies which of _fc_interface_ and _ip_interface_ will be further populated. ")
  public InterfaceTypeEnum getInterfaceType() {
    return interfaceType;
  }

  /**
   * Changing the type does not clear fcInterface or ipInterface, so a caller switching types must
   * reset the other sub-object itself.
   */
  public void setInterfaceType(InterfaceTypeEnum interfaceType) {
    this.interfaceType = interfaceType;
  }

  public NvmeInterface ipInterface(NvmeInterfaceIpInterface ipInterface) {
    this.ipInterface = ipInterface;
    return this;
  }

   /**
   * Get ipInterface
   * @return ipInterface
  **/
  @Schema(description = "")
  public NvmeInterfaceIpInterface getIpInterface() {
    return ipInterface;
  }

  public void setIpInterface(NvmeInterfaceIpInterface ipInterface) {
    this.ipInterface = ipInterface;
  }

   /**
   * The name of the NVMe interface. 
   * @return name
  **/
  @Schema(example = "lif1", description = "The name of the NVMe interface. ")
  public String getName() {
    return name;
  }

  public NvmeInterface node(AutosupportIssuesNode node) {
    this.node = node;
    return this;
  }

   /**
   * Get node
   * @return node
  **/
  @Schema(description = "")
  public AutosupportIssuesNode getNode() {
    return node;
  }

  public void setNode(AutosupportIssuesNode node) {
    this.node = node;
  }

  public NvmeInterface svm(CifsDomainSvm svm) {
    this.svm = svm;
    return this;
  }

   /**
   * Get svm
   * @return svm
  **/
  @Schema(description = "")
  public CifsDomainSvm getSvm() {
    return svm;
  }

  public void setSvm(CifsDomainSvm svm) {
    this.svm = svm;
  }

   /**
   * The transport address of the NVMe interface. 
   * @return transportAddress
  **/
  @Schema(example = "nn-0x200a00a0989062da:pn-0x200100a0989062da", description = "The transport address of the NVMe interface. ")
  public String getTransportAddress() {
    return transportAddress;
  }

  public NvmeInterface transportProtocols(List<TransportProtocolsEnum> transportProtocols) {
    // The given list is stored by reference, so later changes to the caller's list show up here,
    // and addTransportProtocolsItem will append into it.
    this.transportProtocols = transportProtocols;
    return this;
  }

  public NvmeInterface addTransportProtocolsItem(TransportProtocolsEnum transportProtocolsItem) {
    // Creates the list lazily on the first add; a list passed in earlier must be modifiable, or
    // the add below throws.
    if (this.transportProtocols == null) {
      this.transportProtocols = new ArrayList<>();
    }
    this.transportProtocols.add(transportProtocolsItem);
    return this;
  }

   /**
   * The transport protocols supported by the NVMe interface. 
   * @return transportProtocols
  **/
  @Schema(description = "The transport protocols supported by the NVMe interface. ")
  public List<TransportProtocolsEnum> getTransportProtocols() {
    return transportProtocols;
  }

  public void setTransportProtocols(List<TransportProtocolsEnum> transportProtocols) {
    this.transportProtocols = transportProtocols;
  }

   /**
   * The unique identifier of the NVMe interface. 
   * @return uuid
  **/
  @Schema(example = "1cd8a442-86d1-11e0-ae1c-123478563412", description = "The unique identifier of the NVMe interface. ")
  public String getUuid() {
    return uuid;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so a subclass instance never equals an NvmeInterface even
    // with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    NvmeInterface nvmeInterface = (NvmeInterface) o;
    // Objects.equals treats two nulls as equal; the protocol list compares element by element in
    // order, so [FC_NVME, NVME_TCP] differs from [NVME_TCP, FC_NVME].
    return Objects.equals(this._links, nvmeInterface._links) &&
        Objects.equals(this.enabled, nvmeInterface.enabled) &&
        Objects.equals(this.fcInterface, nvmeInterface.fcInterface) &&
        Objects.equals(this.interfaceType, nvmeInterface.interfaceType) &&
        Objects.equals(this.ipInterface, nvmeInterface.ipInterface) &&
        Objects.equals(this.name, nvmeInterface.name) &&
        Objects.equals(this.node, nvmeInterface.node) &&
        Objects.equals(this.svm, nvmeInterface.svm) &&
        Objects.equals(this.transportAddress, nvmeInterface.transportAddress) &&
        Objects.equals(this.transportProtocols, nvmeInterface.transportProtocols) &&
        Objects.equals(this.uuid, nvmeInterface.uuid);
  }

  @Override
  public int hashCode() {
    // Hashes the same eleven fields that equals compares, which keeps equal objects on equal hash
    // codes for use in sets and map keys.
    return Objects.hash(_links, enabled, fcInterface, interfaceType, ipInterface, name, node, svm, transportAddress, transportProtocols, uuid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class NvmeInterface {\n");

    // Each nested value goes through toIndentedString so that its own multi-line output lines up
    // under this field's label.
    sb.append("    _links: ").append(toIndentedString(_links)).append("\n");
    sb.append("    enabled: ").append(toIndentedString(enabled)).append("\n");
    sb.append("    fcInterface: ").append(toIndentedString(fcInterface)).append("\n");
    sb.append("    interfaceType: ").append(toIndentedString(interfaceType)).append("\n");
    sb.append("    ipInterface: ").append(toIndentedString(ipInterface)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    node: ").append(toIndentedString(node)).append("\n");
    sb.append("    svm: ").append(toIndentedString(svm)).append("\n");
    sb.append("    transportAddress: ").append(toIndentedString(transportAddress)).append("\n");
    sb.append("    transportProtocols: ").append(toIndentedString(transportProtocols)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the word null instead of throwing from o.toString().
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, e.g. "class X {\n    a: 1\n}" becomes
    // "class X {\n        a: 1\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}

/*
 * A Jackson and Swagger annotated data holder describing one ESXi host through nineteen
 * properties: identity, naming, protocol and Kerberos support, status, NFS details, placement and
 * lists of drivers and LUNs. Each property has a chaining method that stores the value and returns
 * this, plus a getter and a setter. Jackson reads the getters to write the snake_case names held
 * in the constants. Each list property also has an add-item method. Seven properties marked
 * required are always serialized; the rest follow the mapper's default inclusion. equals, hashCode
 * and toString all cover every field.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

/**
 * Retrieve a ESXi host.
 */
@ApiModel(description = "Retrieve a ESXi host.")
@JsonPropertyOrder({
  // Fixes the JSON output order to match the field order below, so serialized hosts always list id
  // first and luns last.
  VcentersEsxiHostSettings.JSON_PROPERTY_ID,
  VcentersEsxiHostSettings.JSON_PROPERTY_NAME,
  VcentersEsxiHostSettings.JSON_PROPERTY_IP_ADDRESS,
  VcentersEsxiHostSettings.JSON_PROPERTY_MOREF,
  VcentersEsxiHostSettings.JSON_PROPERTY_HOST_ID,
  VcentersEsxiHostSettings.JSON_PROPERTY_NQNS,
  VcentersEsxiHostSettings.JSON_PROPERTY_VERSION,
  VcentersEsxiHostSettings.JSON_PROPERTY_BUILD,
  VcentersEsxiHostSettings.JSON_PROPERTY_SUPPORTED_PROTOCOLS,
  VcentersEsxiHostSettings.JSON_PROPERTY_STATUS,
  VcentersEsxiHostSettings.JSON_PROPERTY_MPIO_SETTINGS_COMPLIANT,
  VcentersEsxiHostSettings.JSON_PROPERTY_NFS_VAAI_PLUGIN,
  VcentersEsxiHostSettings.JSON_PROPERTY_SUPPORTED_KERBEROS_TYPES,
  VcentersEsxiHostSettings.JSON_PROPERTY_NFS_SETTINGS,
  VcentersEsxiHostSettings.JSON_PROPERTY_DATACENTER,
  VcentersEsxiHostSettings.JSON_PROPERTY_CLUSTER,
  VcentersEsxiHostSettings.JSON_PROPERTY_PARENT_MOREF,
  VcentersEsxiHostSettings.JSON_PROPERTY_DRIVERS,
  VcentersEsxiHostSettings.JSON_PROPERTY_LUNS
})
public class VcentersEsxiHostSettings {
  public static final String JSON_PROPERTY_ID = "id";
  // Jackson reads and writes this UUID in its standard hyphenated string form; input that does not
  // parse as a UUID fails deserialization.
  private UUID id;

  public static final String JSON_PROPERTY_NAME = "name";
  private String name;

  public static final String JSON_PROPERTY_IP_ADDRESS = "ip_address";
  private String ipAddress;

  public static final String JSON_PROPERTY_MOREF = "moref";
  private String moref;

  public static final String JSON_PROPERTY_HOST_ID = "host_id";
  private String hostId;

  public static final String JSON_PROPERTY_NQNS = "nqns";
  // Starts null rather than empty, so getNqns returns null until a list is set or addNqnsItem
  // creates one; callers must check for null.
  private List<String> nqns = null;

  public static final String JSON_PROPERTY_VERSION = "version";
  private String version;

  public static final String JSON_PROPERTY_BUILD = "build";
  private String build;

  public static final String JSON_PROPERTY_SUPPORTED_PROTOCOLS = "supported_protocols";
  // Starts as an empty ArrayList so addSupportedProtocolsItem can append without a null check.
  // That method relies on the list staying non-null, which only a null passed to the setter or
  // chaining method would break.
  private List<VcentersEsxiHostProtocol> supportedProtocols = new ArrayList<VcentersEsxiHostProtocol>();

  public static final String JSON_PROPERTY_STATUS = "status";
  private VcentersEsxiHostStatus status;

  public static final String JSON_PROPERTY_MPIO_SETTINGS_COMPLIANT = "mpio_settings_compliant";
  private Boolean mpioSettingsCompliant;

  public static final String JSON_PROPERTY_NFS_VAAI_PLUGIN = "nfs_vaai_plugin";
  private VcentersEsxiHostSettingsNfsVaaiPlugin nfsVaaiPlugin;

  public static final String JSON_PROPERTY_SUPPORTED_KERBEROS_TYPES = "supported_kerberos_types";
  // Starts empty for the same reason as supportedProtocols, because addSupportedKerberosTypesItem
  // appends without checking for null.
  private List<VcentersEsxiHostKerberosType> supportedKerberosTypes = new ArrayList<VcentersEsxiHostKerberosType>();

  public static final String JSON_PROPERTY_NFS_SETTINGS = "nfs_settings";
  private EsxiNfsSettings nfsSettings;

  public static final String JSON_PROPERTY_DATACENTER = "datacenter";
  private VcentersHostDatacenter datacenter;

  public static final String JSON_PROPERTY_CLUSTER = "cluster";
  private VcentersHostCluster cluster;

  public static final String JSON_PROPERTY_PARENT_MOREF = "parent_moref";
  private String parentMoref;

  public static final String JSON_PROPERTY_DRIVERS = "drivers";
  // Null until set or until addDriversItem creates the list, unlike the two protocol lists, which
  // start empty.
  private List<VcentersHostDriver> drivers = null;

  public static final String JSON_PROPERTY_LUNS = "luns";
  // Null until set or until addLunsItem creates the list on its first call.
  private List<VcentersHostLun> luns = null;

  // Leaves every required property null or empty; nothing here or in the setters enforces the
  // required flags declared in the Swagger annotations.
  public VcentersEsxiHostSettings() { 
  }

  public VcentersEsxiHostSettings id(UUID id) {
    // Chaining lets one expression build a host, for example new
    // VcentersEsxiHostSettings().id(u).name("h").moref("host-12"), with each call returning the
    // same instance.
    this.id = id;
    return this;
  }

   /**
   * The unique identifier of the ESXi Host.
   * @return id
  **/
  @ApiModelProperty(example = "4c6bf721-2e3f-11e9-a3e2-00a0985badbb", required = true, value = "The unique identifier of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_ID)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public UUID getId() {
    // Marked ALWAYS, so "id" is written as null when unset rather than omitted, unlike the
    // USE_DEFAULTS properties.
    return id;
  }

  public void setId(UUID id) {
    this.id = id;
  }

  public VcentersEsxiHostSettings name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name of the ESXi Host.
   * @return name
  **/
  @ApiModelProperty(example = "10.224.59.241", required = true, value = "Name of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_NAME)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getName() {
    // ALWAYS inclusion, so a host without a name still serializes "name": null.
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public VcentersEsxiHostSettings ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

   /**
   * Hostname or IP address of the ESXi hosts.
   * @return ipAddress
  **/
  @ApiModelProperty(example = "10.224.59.241", required = true, value = "Hostname or IP address of the ESXi hosts.")
  @JsonProperty(JSON_PROPERTY_IP_ADDRESS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getIpAddress() {
    // ALWAYS inclusion, like the other required properties.
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public VcentersEsxiHostSettings moref(String moref) {
    this.moref = moref;
    return this;
  }

   /**
   * moref of the ESXi Host.
   * @return moref
  **/
  @ApiModelProperty(example = "host-12", required = true, value = "moref of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_MOREF)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getMoref() {
    // ALWAYS inclusion; the value is passed through as given, with no format check.
    return moref;
  }

  public void setMoref(String moref) {
    this.moref = moref;
  }

  public VcentersEsxiHostSettings hostId(String hostId) {
    this.hostId = hostId;
    return this;
  }

   /**
   * The Host Identifier uniquely identifies the Host within the NVM Subsystem Controller.
   * @return hostId
  **/
  @Nullable
  @ApiModelProperty(example = "5220c13a-f766-be2d-6f6b-34f36ffae409", value = "The Host Identifier uniquely identifies the Host within the NVM Subsystem Controller.")
  @JsonProperty(JSON_PROPERTY_HOST_ID)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getHostId() {
    // Optional property: USE_DEFAULTS leaves it to the mapper's default inclusion whether a null
    // hostId appears in the JSON.
    return hostId;
  }

  public void setHostId(String hostId) {
    this.hostId = hostId;
  }

  public VcentersEsxiHostSettings nqns(List<String> nqns) {
    // Stores the caller's list reference directly, so later addNqnsItem calls also change the
    // caller's list.
    this.nqns = nqns;
    return this;
  }

  public VcentersEsxiHostSettings addNqnsItem(String nqnsItem) {
    // Creates the list lazily on first add, for example two calls on a fresh host,
    // addNqnsItem("a") then addNqnsItem("b"), leave nqns as [a, b].
    if (this.nqns == null) {
      this.nqns = new ArrayList<String>();
    }
    this.nqns.add(nqnsItem);
    return this;
  }

   /**
   * Get nqns
   * @return nqns
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_NQNS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<String> getNqns() {
    // Returns the internal list itself, not a copy, so changes the caller makes show up in this
    // object's equals, hashCode and serialized output.
    return nqns;
  }

  public void setNqns(List<String> nqns) {
    this.nqns = nqns;
  }

  public VcentersEsxiHostSettings version(String version) {
    this.version = version;
    return this;
  }

   /**
   * Version of the ESXi Host.
   * @return version
  **/
  @ApiModelProperty(example = "7.0.U3", required = true, value = "Version of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_VERSION)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public String getVersion() {
    // ALWAYS inclusion; version is free text with no format check.
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public VcentersEsxiHostSettings build(String build) {
    this.build = build;
    return this;
  }

   /**
   * Build number of the ESXi Host.
   * @return build
  **/
  @Nullable
  @ApiModelProperty(example = "VMware ESXi, 7.0.3, 18644231", value = "Build number of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_BUILD)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getBuild() {
    // Optional, so it follows the mapper's default inclusion when null.
    return build;
  }

  public void setBuild(String build) {
    this.build = build;
  }

  public VcentersEsxiHostSettings supportedProtocols(List<VcentersEsxiHostProtocol> supportedProtocols) {
    // Passing null here would leave addSupportedProtocolsItem unable to append.
    this.supportedProtocols = supportedProtocols;
    return this;
  }

  public VcentersEsxiHostSettings addSupportedProtocolsItem(VcentersEsxiHostProtocol supportedProtocolsItem) {
    // Appends to whatever list is currently held, including a list supplied through the setter,
    // which must therefore accept add.
    this.supportedProtocols.add(supportedProtocolsItem);
    return this;
  }

   /**
   * Get supportedProtocols
   * @return supportedProtocols
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_PROTOCOLS)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<VcentersEsxiHostProtocol> getSupportedProtocols() {
    // ALWAYS inclusion means a host with no protocols serializes "supported_protocols": [] because
    // the field starts empty rather than null.
    return supportedProtocols;
  }

  public void setSupportedProtocols(List<VcentersEsxiHostProtocol> supportedProtocols) {
    this.supportedProtocols = supportedProtocols;
  }

  public VcentersEsxiHostSettings status(VcentersEsxiHostStatus status) {
    this.status = status;
    return this;
  }

   /**
   * Get status
   * @return status
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_STATUS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersEsxiHostStatus getStatus() {
    // Optional nested status object; null when the host carried no status.
    return status;
  }

  public void setStatus(VcentersEsxiHostStatus status) {
    this.status = status;
  }

  public VcentersEsxiHostSettings mpioSettingsCompliant(Boolean mpioSettingsCompliant) {
    this.mpioSettingsCompliant = mpioSettingsCompliant;
    return this;
  }

   /**
   * Flag determines if the MPIO settings are compliant with NetApp recommended settings.
   * @return mpioSettingsCompliant
  **/
  @Nullable
  @ApiModelProperty(example = "true", value = "Flag determines if the MPIO settings are compliant with NetApp recommended settings.")
  @JsonProperty(JSON_PROPERTY_MPIO_SETTINGS_COMPLIANT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getMpioSettingsCompliant() {
    // Boxed Boolean with three states: null means the value was not supplied, which is distinct
    // from false.
    return mpioSettingsCompliant;
  }

  public void setMpioSettingsCompliant(Boolean mpioSettingsCompliant) {
    this.mpioSettingsCompliant = mpioSettingsCompliant;
  }

  public VcentersEsxiHostSettings nfsVaaiPlugin(VcentersEsxiHostSettingsNfsVaaiPlugin nfsVaaiPlugin) {
    this.nfsVaaiPlugin = nfsVaaiPlugin;
    return this;
  }

   /**
   * Get nfsVaaiPlugin
   * @return nfsVaaiPlugin
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_NFS_VAAI_PLUGIN)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersEsxiHostSettingsNfsVaaiPlugin getNfsVaaiPlugin() {
    // Optional nested object; it is serialized through its own Jackson annotations when present.
    return nfsVaaiPlugin;
  }

  public void setNfsVaaiPlugin(VcentersEsxiHostSettingsNfsVaaiPlugin nfsVaaiPlugin) {
    this.nfsVaaiPlugin = nfsVaaiPlugin;
  }

  public VcentersEsxiHostSettings supportedKerberosTypes(List<VcentersEsxiHostKerberosType> supportedKerberosTypes) {
    this.supportedKerberosTypes = supportedKerberosTypes;
    return this;
  }

  public VcentersEsxiHostSettings addSupportedKerberosTypesItem(VcentersEsxiHostKerberosType supportedKerberosTypesItem) {
    // Like addSupportedProtocolsItem, this appends without a null check because the list starts
    // empty.
    this.supportedKerberosTypes.add(supportedKerberosTypesItem);
    return this;
  }

   /**
   * Get supportedKerberosTypes
   * @return supportedKerberosTypes
  **/
  @ApiModelProperty(required = true, value = "")
  @JsonProperty(JSON_PROPERTY_SUPPORTED_KERBEROS_TYPES)
  @JsonInclude(value = JsonInclude.Include.ALWAYS)

  public List<VcentersEsxiHostKerberosType> getSupportedKerberosTypes() {
    // ALWAYS inclusion; an unset value serializes as an empty array rather than being omitted.
    return supportedKerberosTypes;
  }

  public void setSupportedKerberosTypes(List<VcentersEsxiHostKerberosType> supportedKerberosTypes) {
    this.supportedKerberosTypes = supportedKerberosTypes;
  }

  public VcentersEsxiHostSettings nfsSettings(EsxiNfsSettings nfsSettings) {
    this.nfsSettings = nfsSettings;
    return this;
  }

   /**
   * Get nfsSettings
   * @return nfsSettings
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_NFS_SETTINGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public EsxiNfsSettings getNfsSettings() {
    // Optional nested NFS settings; null when absent.
    return nfsSettings;
  }

  public void setNfsSettings(EsxiNfsSettings nfsSettings) {
    this.nfsSettings = nfsSettings;
  }

  public VcentersEsxiHostSettings datacenter(VcentersHostDatacenter datacenter) {
    this.datacenter = datacenter;
    return this;
  }

   /**
   * Get datacenter
   * @return datacenter
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_DATACENTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersHostDatacenter getDatacenter() {
    // Optional nested datacenter object; null when absent.
    return datacenter;
  }

  public void setDatacenter(VcentersHostDatacenter datacenter) {
    this.datacenter = datacenter;
  }

  public VcentersEsxiHostSettings cluster(VcentersHostCluster cluster) {
    this.cluster = cluster;
    return this;
  }

   /**
   * Get cluster
   * @return cluster
  **/
  @Nullable
  @ApiModelProperty("")
  @JsonProperty(JSON_PROPERTY_CLUSTER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public VcentersHostCluster getCluster() {
    // Optional nested cluster object; null when absent.
    return cluster;
  }

  public void setCluster(VcentersHostCluster cluster) {
    this.cluster = cluster;
  }

  public VcentersEsxiHostSettings parentMoref(String parentMoref) {
    this.parentMoref = parentMoref;
    return this;
  }

   /**
   * parent moref of the ESXi Host.
   * @return parentMoref
  **/
  @Nullable
  @ApiModelProperty(example = "domain-s157", value = "parent moref of the ESXi Host.")
  @JsonProperty(JSON_PROPERTY_PARENT_MOREF)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getParentMoref() {
    // Optional reference string for the host's parent, passed through as given.
    return parentMoref;
  }

  public void setParentMoref(String parentMoref) {
    this.parentMoref = parentMoref;
  }

  public VcentersEsxiHostSettings drivers(List<VcentersHostDriver> drivers) {
    // Stores the caller's list reference without copying it.
    this.drivers = drivers;
    return this;
  }

  public VcentersEsxiHostSettings addDriversItem(VcentersHostDriver driversItem) {
    // Lazily creates the list so that the first add on a fresh host works even though drivers
    // starts null.
    if (this.drivers == null) {
      this.drivers = new ArrayList<VcentersHostDriver>();
    }
    this.drivers.add(driversItem);
    return this;
  }

   /**
   * List of vCenter host drivers
   * @return drivers
  **/
  @Nullable
  @ApiModelProperty("List of vCenter host drivers")
  @JsonProperty(JSON_PROPERTY_DRIVERS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersHostDriver> getDrivers() {
    // Returns the internal list, or null if no list was ever set or added to.
    return drivers;
  }

  public void setDrivers(List<VcentersHostDriver> drivers) {
    this.drivers = drivers;
  }

  public VcentersEsxiHostSettings luns(List<VcentersHostLun> luns) {
    // Stores the caller's list reference without copying it.
    this.luns = luns;
    return this;
  }

  public VcentersEsxiHostSettings addLunsItem(VcentersHostLun lunsItem) {
    // Lazily creates the list on the first add, since luns starts null.
    if (this.luns == null) {
      this.luns = new ArrayList<VcentersHostLun>();
    }
    this.luns.add(lunsItem);
    return this;
  }

   /**
   * List of vCenter host luns
   * @return luns
  **/
  @Nullable
  @ApiModelProperty("List of vCenter host luns")
  @JsonProperty(JSON_PROPERTY_LUNS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<VcentersHostLun> getLuns() {
    // Returns the internal list, or null before any set or add.
    return luns;
  }

  public void setLuns(List<VcentersHostLun> luns) {
    this.luns = luns;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class comparison, so a subclass instance never equals this type, even with identical
    // fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VcentersEsxiHostSettings vcentersEsxiHostSettings = (VcentersEsxiHostSettings) o;
    // Compares all nineteen fields with Objects.equals; lists match element by element in order. A
    // null list and an empty list differ, so a host whose nqns is null does not equal one whose
    // nqns is [].
    return Objects.equals(this.id, vcentersEsxiHostSettings.id) &&
        Objects.equals(this.name, vcentersEsxiHostSettings.name) &&
        Objects.equals(this.ipAddress, vcentersEsxiHostSettings.ipAddress) &&
        Objects.equals(this.moref, vcentersEsxiHostSettings.moref) &&
        Objects.equals(this.hostId, vcentersEsxiHostSettings.hostId) &&
        Objects.equals(this.nqns, vcentersEsxiHostSettings.nqns) &&
        Objects.equals(this.version, vcentersEsxiHostSettings.version) &&
        Objects.equals(this.build, vcentersEsxiHostSettings.build) &&
        Objects.equals(this.supportedProtocols, vcentersEsxiHostSettings.supportedProtocols) &&
        Objects.equals(this.status, vcentersEsxiHostSettings.status) &&
        Objects.equals(this.mpioSettingsCompliant, vcentersEsxiHostSettings.mpioSettingsCompliant) &&
        Objects.equals(this.nfsVaaiPlugin, vcentersEsxiHostSettings.nfsVaaiPlugin) &&
        Objects.equals(this.supportedKerberosTypes, vcentersEsxiHostSettings.supportedKerberosTypes) &&
        Objects.equals(this.nfsSettings, vcentersEsxiHostSettings.nfsSettings) &&
        Objects.equals(this.datacenter, vcentersEsxiHostSettings.datacenter) &&
        Objects.equals(this.cluster, vcentersEsxiHostSettings.cluster) &&
        Objects.equals(this.parentMoref, vcentersEsxiHostSettings.parentMoref) &&
        Objects.equals(this.drivers, vcentersEsxiHostSettings.drivers) &&
        Objects.equals(this.luns, vcentersEsxiHostSettings.luns);
  }

  @Override
  public int hashCode() {
    // Hashes the same nineteen fields that equals compares, so equal hosts get equal hash codes.
    // Changing any list after the object has been put in a hash-based collection changes its hash
    // code.
    return Objects.hash(id, name, ipAddress, moref, hostId, nqns, version, build, supportedProtocols, status, mpioSettingsCompliant, nfsVaaiPlugin, supportedKerberosTypes, nfsSettings, datacenter, cluster, parentMoref, drivers, luns);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "name: value" line per field in declaration order; nested
    // objects' lines are indented by toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class VcentersEsxiHostSettings {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    moref: ").append(toIndentedString(moref)).append("\n");
    sb.append("    hostId: ").append(toIndentedString(hostId)).append("\n");
    sb.append("    nqns: ").append(toIndentedString(nqns)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    build: ").append(toIndentedString(build)).append("\n");
    sb.append("    supportedProtocols: ").append(toIndentedString(supportedProtocols)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    mpioSettingsCompliant: ").append(toIndentedString(mpioSettingsCompliant)).append("\n");
    sb.append("    nfsVaaiPlugin: ").append(toIndentedString(nfsVaaiPlugin)).append("\n");
    sb.append("    supportedKerberosTypes: ").append(toIndentedString(supportedKerberosTypes)).append("\n");
    sb.append("    nfsSettings: ").append(toIndentedString(nfsSettings)).append("\n");
    sb.append("    datacenter: ").append(toIndentedString(datacenter)).append("\n");
    sb.append("    cluster: ").append(toIndentedString(cluster)).append("\n");
    sb.append("    parentMoref: ").append(toIndentedString(parentMoref)).append("\n");
    sb.append("    drivers: ").append(toIndentedString(drivers)).append("\n");
    sb.append("    luns: ").append(toIndentedString(luns)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces, for example a nested "x\ny" becomes "x\n
    // y", so nested dumps line up under their label.
    return o.toString().replace("\n", "\n    ");
  }

}

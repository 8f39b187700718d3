/*
 * Holds the fields the storage side reports for one logical interface: its identity, cluster and
 * SVM links, IP address and family, home and current node, status flags, data protocols, fibre
 * channel port name and a Kerberos flag. Jackson maps every field to the JSON key held in its
 * JSON_PROPERTY_ constant and writes the keys in the order @JsonPropertyOrder gives. Callers fill
 * an instance either with the fluent methods, which return the same object for chaining, or with
 * the plain setters. No value is checked on the way in. equals, hashCode and toString all cover
 * the same fourteen fields.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Fixes the key order in serialized output and lists all fourteen property constants; Jackson
 * writes a new property that is missing from this list after the listed ones.
 */
@JsonPropertyOrder({ LogicalInterface.JSON_PROPERTY_UUID, LogicalInterface.JSON_PROPERTY_CLUSTER,
		LogicalInterface.JSON_PROPERTY_SVM, LogicalInterface.JSON_PROPERTY_IP_ADDRESS,
		LogicalInterface.JSON_PROPERTY_CLUSTER_UUID, LogicalInterface.JSON_PROPERTY_HOME_NODE_NAME,
		LogicalInterface.JSON_PROPERTY_CURR_NODE_NAME, LogicalInterface.JSON_PROPERTY_IP_FAMILIY,
		LogicalInterface.JSON_PROPERTY_HOME, LogicalInterface.JSON_PROPERTY_UP,
		LogicalInterface.JSON_PROPERTY_DATA_PROTOCOLS, LogicalInterface.JSON_PROPERTY_FCP_W_W_P_N,
		LogicalInterface.JSON_PROPERTY_INTERFACE_NAME, LogicalInterface.JSON_PROPERTY_IS_KERBEROS_ENABLED })

public class LogicalInterface {
	// Each constant is the exact JSON key and is used both in @JsonProperty and in the order list,
	// so changing a key here changes both places.
	public static final String JSON_PROPERTY_UUID = "uuid";
	private String uuid;

	public static final String JSON_PROPERTY_CLUSTER = "cluster";
	private ClusterConcise cluster;

	public static final String JSON_PROPERTY_SVM = "svm";
	private SvmConcise svm;

	public static final String JSON_PROPERTY_IP_ADDRESS = "ipAddress";
	private String ipAddress;

	public static final String JSON_PROPERTY_CLUSTER_UUID = "clusterUuid";
	// Typed as UUID, so Jackson parses the incoming string into a UUID and fails deserialization
	// on text that is not in UUID form.
	private UUID clusterUuid;

	public static final String JSON_PROPERTY_HOME_NODE_NAME = "homeNodeName";
	private String homeNodeName;

	public static final String JSON_PROPERTY_CURR_NODE_NAME = "currNodeName";
	private String currNodeName;

	public static final String JSON_PROPERTY_IP_FAMILIY = "ipFamiliy";
	private String ipFamiliy;

	public static final String JSON_PROPERTY_HOME = "home";
	private Boolean home;

	public static final String JSON_PROPERTY_UP = "up";
	private Boolean up;

	public static final String JSON_PROPERTY_DATA_PROTOCOLS = "dataProtocols";
	// Starts as null rather than an empty list; an interface whose protocols were never set or
	// added reports null from getDataProtocols, so callers must check for it.
	private List<String> dataProtocols = null;

	public static final String JSON_PROPERTY_FCP_W_W_P_N = "fcpWWPN";
	private String fcpWWPN;

	public static final String JSON_PROPERTY_INTERFACE_NAME = "interfaceName";
	private String interfaceName;

	// Unlike the other camelCase keys, this one is snake_case, so JSON must carry exactly
	// "is_kerberos_enabled" for the flag to be read.
	public static final String JSON_PROPERTY_IS_KERBEROS_ENABLED = "is_kerberos_enabled";
	private Boolean isKerberosEnabled;

	// Assigns and returns this so calls chain, e.g. new
	// LogicalInterface().uuid("u1").up(true).home(false) builds one object in a single expression.
	public LogicalInterface uuid(String uuid) {

		this.uuid = uuid;
		return this;
	}

	/*
	 * Logical interface unique identifier.
	 * 
	 * @return uuid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public String getUuid() {
		return uuid;
	}

	// Plain void setter; because the getter's @JsonProperty names the property, Jackson links this
	// setter to the same key when reading JSON.
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public LogicalInterface cluster(ClusterConcise cluster) {

		this.cluster = cluster;
		return this;
	}

	/*
	 * Get cluster
	 * 
	 * @return cluster
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_CLUSTER)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Get svm
	 * 
	 * @return svm
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_SVM)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Get ipAddress
	 * 
	 * @return ipAddress
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_IP_ADDRESS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Gets the cluster Uuid
	 * 
	 * @return clusterUuid
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_CLUSTER_UUID)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * The home node name of the logical interface
	 * 
	 * @return homeNodeName
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_HOME_NODE_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * The current node name of the logical interface
	 * 
	 * @return currNodeName
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_CURR_NODE_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Logical interface ip family.
	 * 
	 * @return ipFamiliy
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_IP_FAMILIY)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Get home
	 * 
	 * @return home
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_HOME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Get up
	 * 
	 * @return up
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_UP)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Boolean getUp() {
		return up;
	}

	public void setUp(Boolean up) {
		this.up = up;
	}

	// Stores the caller's list itself, not a copy: later changes to that list show up here, and
	// addDataProtocolsItem appends into it, so an immutable list passed here makes a later add
	// throw.
	public LogicalInterface dataProtocols(List<String> dataProtocols) {

		this.dataProtocols = dataProtocols;
		return this;
	}

	public LogicalInterface addDataProtocolsItem(String dataProtocolsItem) {
		// Creates the list on first use, so items can be added to a fresh object whose list is
		// still null.
		if (this.dataProtocols == null) {
			this.dataProtocols = new ArrayList<String>();
		}
		// Appends as given: duplicates and null items are kept, and insertion order is preserved.
		this.dataProtocols.add(dataProtocolsItem);
		return this;
	}

	/*
	 * Logical interface data protocols
	 * 
	 * @return dataProtocols
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_DATA_PROTOCOLS)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public List<String> getDataProtocols() {
		// Returns the stored list itself, so a caller's edits to it change this object and its
		// equals and hashCode results.
		return dataProtocols;
	}

	public void setDataProtocols(List<String> dataProtocols) {
		this.dataProtocols = dataProtocols;
	}

	public LogicalInterface fcpWWPN(String fcpWWPN) {

		this.fcpWWPN = fcpWWPN;
		return this;
	}

	/*
	 * Worldwide port name of the logical interface
	 * 
	 * @return fcpWWPN
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_FCP_W_W_P_N)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * The name of the logical interface
	 * 
	 * @return interfaceName
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "")
	@JsonProperty(JSON_PROPERTY_INTERFACE_NAME)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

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

	/*
	 * Specifies whether or not the Kerberos is enabled.
	 * 
	 * @return isKerberosEnabled
	 **/
	@javax.annotation.Nullable
	@ApiModelProperty(value = "Specifies whether or not the Kerberos is enabled.")
	@JsonProperty(JSON_PROPERTY_IS_KERBEROS_ENABLED)
	@JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

	public Boolean getIsKerberosEnabled() {
		return isKerberosEnabled;
	}

	public void setIsKerberosEnabled(Boolean isKerberosEnabled) {
		this.isKerberosEnabled = isKerberosEnabled;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		// Same reference is equal at once, without comparing fields.
		if (this == o) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass never equals a plain
		// LogicalInterface even with identical fields.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		LogicalInterface logicalInterface = (LogicalInterface) o;
		// Objects.equals is null-safe, so two null fields count as equal; dataProtocols compares
		// as lists, so order matters (["nfs","cifs"] differs from ["cifs","nfs"]) and a null list
		// differs from an empty one.
		return Objects.equals(this.uuid, logicalInterface.uuid) && Objects.equals(this.cluster, logicalInterface.cluster)
				&& Objects.equals(this.svm, logicalInterface.svm)
				&& Objects.equals(this.ipAddress, logicalInterface.ipAddress)
				&& Objects.equals(this.clusterUuid, logicalInterface.clusterUuid)
				&& Objects.equals(this.homeNodeName, logicalInterface.homeNodeName)
				&& Objects.equals(this.currNodeName, logicalInterface.currNodeName)
				&& Objects.equals(this.ipFamiliy, logicalInterface.ipFamiliy)
				&& Objects.equals(this.home, logicalInterface.home) && Objects.equals(this.up, logicalInterface.up)
				&& Objects.equals(this.dataProtocols, logicalInterface.dataProtocols)
				&& Objects.equals(this.fcpWWPN, logicalInterface.fcpWWPN)
				&& Objects.equals(this.interfaceName, logicalInterface.interfaceName)
				&& Objects.equals(this.isKerberosEnabled, logicalInterface.isKerberosEnabled);
	}

	@Override
	public int hashCode() {
		// Hashes the same fourteen fields equals compares, so equal objects get equal hashes;
		// because every field is mutable, changing one after the object is put in a HashSet or
		// used as a HashMap key changes its hash and the entry can no longer be found.
		return Objects.hash(uuid, cluster, svm, ipAddress, clusterUuid, homeNodeName, currNodeName, ipFamiliy, home,
				up, dataProtocols, fcpWWPN, interfaceName, isKerberosEnabled);
	}

	@Override
	public String toString() {
		// Builds a multi-line dump with one "    name: value" line per field, in the same order as
		// the JSON properties.
		StringBuilder sb = new StringBuilder();
		sb.append("class LogicalInterface {\n");

		sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
		// Nested objects such as the cluster print through toIndentedString, so their own
		// multi-line output lines up under this key.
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
		// A null field prints as the word null instead of throwing.
		if (o == null) {
			return "null";
		}
		// Adds four spaces after each newline in the nested text, so the first line stays on the
		// key's line and later lines are indented: "a\nb" becomes "a\n    b".
		return o.toString().replace("\n", "\n    ");
	}

}

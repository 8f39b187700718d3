/*
 * Base class for a storage virtual server record: its connection endpoint and credentials,
 * software version, aggregate, protocol and license sets, root volume details and discovery
 * bookkeeping. loadFromFreshBean refreshes a stored bean from newly gathered data. The password
 * field changes form depending on which getter runs. getConnectPassword rewrites a value that
 * fails decryption into encrypted form, while getConnectPasswordV2 writes the decrypted form back,
 * so the field's form depends on which of the two was called last. checkAtLeastVersion compares
 * the stored version strings as numbers, and the fixed-level helpers build on it.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import com.soltevo.vasa.vvol.support.SecurityManager;
import com.soltevo.vasa.vvol.util.Utils;

import java.util.HashSet;
import java.util.Set;

public abstract class VServerBean extends BeanWithUuid implements Hosable, OntapObject {

	/**
	 * The type is set only through setType; loadFromFreshBean never copies it.
	 */
	public enum VServerType {
		cluster, admin, node, vfiler
	}
	public VServerBean(){
	}

	/**
	 * Overwrites this bean's fields from in, including uuid. The type field is not copied and
	 * keeps this bean's own value.
	 */
	public void loadFromFreshBean(VServerBean in){
		this.name = in.getName();
		this.uuid = in.getUuid();
		this.connectIpOrHost = in.getConnectIpOrHost();
		this.connectUsername = in.getConnectUsername();
		// Reading through getConnectPassword may first rewrite in's own field into encrypted form,
		// and that form is what gets copied.
		this.connectPassword = in.getConnectPassword();
		this.connectSsl = in.isConnectSsl();
		this.connectPort = in.getConnectPort();
		if( Utils.isReal(aggregateNames) || ( Utils.isReal(in.getAggregateNames()) && aggregateNames != in.getAggregateNames()) ){
			this.aggregateNames.clear();
			this.aggregateNames.addAll(in.getAggregateNames());
		}
		// Whatever the branch above did, the field now refers to the same set that in holds, so
		// later changes to either bean's aggregates show in both.
		this.aggregateNames = in.getAggregateNames();

		// Protocols and licenses are also taken by reference rather than copied.
		this.allowedProtocols = in.getAllowedProtocols();
		this.rootVolume = in.getRootVolume();
		this.rootVolumeAggregate = in.getRootVolumeAggregate();
		this.state = in.getState();
		this.snapShotPolicy = in.getSnapShotPolicy();
		this.versionGeneration = in.getVersionGeneration();
		this.versionMajor = in.getVersionMajor();
		this.versionMinor = in.getVersionMinor();
		this.versionClustered = in.isVersionClustered();

		this.controllerId = in.getControllerId();
		this.directConnectVServer = in.directConnectVServer;
		this.systemModel = in.getSystemModel();
		this.hosedValue = in.hosedValue;
		this.lastDiscoveryTime = in.lastDiscoveryTime;

		this.rootVolumeSecurityStyle = in.rootVolumeSecurityStyle;
		this.licenses = in.getLicenses();
	}
	private static final long serialVersionUID = 6802505973448024970L;

	private String name;
	private String connectIpOrHost;
	private String connectUsername;
	private String connectPassword;
	private boolean connectSsl;
	private String connectPort;
	private Set<String> aggregateNames = new HashSet<>();
	private Set<String> allowedProtocols = new HashSet<>();
	private String rootVolume;
	private String rootVolumeAggregate;
	private String rootVolumeSecurityStyle;
	private String state;
	private String snapShotPolicy;
	private VServerType type;
	private String versionGeneration;
	private String versionMajor;
	private String versionMinor;
	private boolean versionClustered;
	private String systemModel;
	private String controllerId;
	private boolean directConnectVServer;
	private int hosedValue;
	private long lastDiscoveryTime;
	private Set<String> licenses = new HashSet<>();

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getConnectIpOrHost() {
		return connectIpOrHost;
	}
	public void setConnectIpOrHost(String connectIpOrHost) {
		this.connectIpOrHost = connectIpOrHost;
	}
	public String getConnectUsername() {
		return connectUsername;
	}
	public void setConnectUsername(String connectUsername) {
		this.connectUsername = connectUsername;
	}
	public String getConnectPassword() {
		// Only values that Utils.isRealOrNot accepts are checked. A value that decrypts is left as
		// it is. A value that makes decryption throw is treated as plaintext and replaced in the
		// field by its encrypted form, so this getter can change the bean's state, and it then
		// returns the encrypted form.
		if( Utils.isRealOrNot(connectPassword) ){
			try{
				SecurityManager.decryptString(connectPassword);
				// if succeed, we DON'T need to then encrypt it, so our work here is done
			}catch(Throwable any){
				// decryption failed, so store the password in encrypted form
				try{
					// If encryption also throws, the field keeps its plaintext value, and that
					// value is returned.
					this.connectPassword = SecurityManager.encryptString(this.connectPassword);
				}catch(Throwable futile){
					// can't set it apparently
				}
			}
		}
		return this.connectPassword;
	}
	public void setConnectPassword(String connectPassword) {
		// Utils.dumpStackTrace is called only when an old value that Utils.isRealOrNot accepts is
		// replaced by one it rejects. The new value is stored in every case.
		if( Utils.isRealOrNot(this.connectPassword) && !Utils.isRealOrNot(connectPassword)){
			Utils.dumpStackTrace("Password changed to " + connectPassword);
		}

		this.connectPassword = connectPassword;
	}
	public boolean isConnectSsl() {
		return connectSsl;
	}
	public void setConnectSsl(boolean connectSsl) {
		this.connectSsl = connectSsl;
	}
	public String getConnectPort() {
		return connectPort;
	}
	public void setConnectPort(String connectPort) {
		this.connectPort = connectPort;
	}
	public Set<String> getAggregateNames() {
		// The set getters fill a null field with an empty set through the setter, so callers never
		// get null back.
		if( aggregateNames == null ){
			setAggregateNames(new HashSet<String>() );
		}
		return aggregateNames;
	}
	public void setAggregateNames(Set<String> aggregateNames) {
		this.aggregateNames = aggregateNames;
	}
	public Set<String> getAllowedProtocols() {
		if( allowedProtocols == null ){
			setAllowedProtocols( new HashSet<String>() );
		}
		return allowedProtocols;
	}
	public void setAllowedProtocols(Set<String> allowedProtocols) {
		this.allowedProtocols = allowedProtocols;
	}

	public Set<String> getLicenses() {
		if( licenses == null ){
			this.setLicenses( new HashSet<String>() );
		}
		return licenses;
	}

	public void setLicenses(  Set<String> licenses ){
		this.licenses = licenses;
	}

	public String getRootVolume() {
		return rootVolume;
	}
	public void setRootVolume(String rootVolume) {
		this.rootVolume = rootVolume;
	}
	public String getRootVolumeAggregate() {
		return rootVolumeAggregate;
	}
	public void setRootVolumeAggregate(String rootVolumeAggregate) {
		this.rootVolumeAggregate = rootVolumeAggregate;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getSnapShotPolicy() {
		return snapShotPolicy;
	}
	public void setSnapShotPolicy(String snapShotPolicy) {
		this.snapShotPolicy = snapShotPolicy;
	}
	public VServerType getType() {
		return type;
	}
	public void setType(VServerType type) {
		this.type = type;
	}
	public String getVersionGeneration() {
		return versionGeneration;
	}
	public void setVersionGeneration(String versionGeneration) {
		this.versionGeneration = versionGeneration;
	}
	public String getVersionMajor() {
		return versionMajor;
	}
	public String getVersionFormattedString(){
		// Joins the three parts with dots, so generation "9", major "5" and minor "1" give
		// "9.5.1". A missing part shows as "null".
		return getVersionGeneration() + "." + getVersionMajor() + "." + getVersionMinor();
	}
	public void setVersionMajor(String versionMajor) {
		this.versionMajor = versionMajor;
	}
	public String getVersionMinor() {
		return versionMinor;
	}
	public void setVersionMinor(String versionMinor) {
		this.versionMinor = versionMinor;
	}
	public boolean isVersionClustered() {
		return versionClustered;
	}
	public void setVersionClustered(boolean versionClustered) {
		this.versionClustered = versionClustered;
	}

	@Override
	public String getUuid(){
		return this.uuid;
	}

	@Override
	public String toString(){
		// Lists the identity, state and connection fields. The password, version, aggregate and
		// license fields are not included.
		StringBuilder builder = new StringBuilder(); builder.append("VServerBean [");
		append(builder, "uuid", uuid);
		append(builder, "name", name) ;
		append(builder, "type",  type) ;
		append(builder, "state", state);
		append(builder, "id", getId());
		append(builder, "connectIpOrHost", connectIpOrHost );
		append(builder, "connectUsername", connectUsername) ;
		append(builder, "connectSsl", connectSsl );
		append(builder, "connectPort", connectPort );
		append(builder, "rootVolume", rootVolume );
		append(builder, "allowedProtocols", allowedProtocols);
		append(builder, "rootVolumeAggregate", rootVolumeAggregate);

		return finishBuilder(builder);
	}
	public String getSystemModel() {
		return systemModel;
	}
	public void setSystemModel(String systemModel) {
		this.systemModel = systemModel;
	}
	public String getControllerId() {
		return controllerId;
	}
	public void setControllerId(String controllerId) {
		this.controllerId = controllerId;
	}
	public boolean isDirectConnectVServer() {
		return directConnectVServer;
	}
	public void setDirectConnectVServer(boolean directConnectVServer) {
		this.directConnectVServer = directConnectVServer;
	}

	@Override
	public int getHosedValue() {
		return hosedValue;
	}

	public String getRootVolumeSecurityStyle() {
		return rootVolumeSecurityStyle;
	}

	public void setRootVolumeSecurityStyle(String rootVolumeSecurityStyle) {
		this.rootVolumeSecurityStyle = rootVolumeSecurityStyle;
	}

	@Override
	public void setHosedValue( int hosedValue ){
		this.hosedValue = hosedValue;
	}

	public long getLastDiscoveryTime() {
		return lastDiscoveryTime;
	}

	public void setLastDiscoveryTime(long lastDiscoverTime) {
		this.lastDiscoveryTime = lastDiscoverTime;
	}

	/**
	 * @param generation
	 * @param major
	 * @return - true if this cluster is at least this version level
	 */
	public boolean checkAtLeastVersion(int generation, int major ){
		// Compares the generation first and looks at the major number only on a tie; the minor
		// number is ignored. For a stored version of 9.3: asked for (8,4), 9 > 8 gives true; asked
		// for (9,4), the generations tie and 3 < 4 gives false; asked for (9,2), 3 >= 2 gives
		// true.
		if( Utils.parseLong(this.versionGeneration) > generation ){
			return true;
		}else if( Utils.parseLong(this.versionGeneration) == generation && Utils.parseLong(this.versionMajor) >= major ){
			return true;
		}

		return false;
	}
	/**
	 * Each of these helpers calls checkAtLeastVersion with one fixed pair of generation and major
	 * numbers.
	 */
	public boolean checkAtLeastLB(){
		return checkAtLeastVersion(8,4);
	}
	public boolean checkAtLeastFS(){
		return checkAtLeastVersion(8,3);
	}
	public boolean checkAtLeastSN(){
		return checkAtLeastVersion(8,2);
	}
	public boolean checkAtLeastKB(){
		return checkAtLeastVersion(9,4);
	}
	public boolean checkAtLeastHN(){
		return checkAtLeastVersion(9,2);
	}
	public boolean checkAtLeastDB() {
		return checkAtLeastVersion(9,5);
	}

	public String getConnectPasswordV2() {
		try{
			// Writes the decrypted value back into the field, so after this call the bean holds
			// the plaintext. If decryption throws, the field is left unchanged and returned as it
			// is. A later getConnectPassword call encrypts the field again if decrypting that
			// plaintext throws.
			this.connectPassword = SecurityManager.decryptString(this.connectPassword);
		}catch(Throwable egnore){
			// probably not an encoded string, just return it
		}
		return connectPassword;
	}
}

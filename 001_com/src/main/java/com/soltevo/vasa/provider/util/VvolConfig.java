/*
 * Holds the provider's vvol settings in a Properties object, which readConfig fills from
 * loadVvolPropertiesFromDisk when the Spring singleton is built, and answers typed questions about
 * them. Each setting getter goes through get(key, default), which trims present values, falls back
 * to the default, and logs a key missing with no default only once per process. getBoolean, getInt
 * and getNumber parse on top of that and return their own default on anything unparsable.
 * getFileContents separately caches the showConfig text in a static field until
 * resetConfigFileReadIn clears it.
 */
package com.soltevo.vasa.provider.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("vvolConfig")
@Scope("singleton")
public class VvolConfig extends BaseConfig {

	private static String FILENAME = "vvol.properties";
	/**
	 * Static cache of the showConfig text, shared by all instances; null means it has not been
	 * built yet.
	 */
	private static String configFileContents = null;
	/**
	 * Keys that get has already reported as missing, so each absent key with no default is logged
	 * once rather than on every lookup.
	 */
	private static Set<String> missingProperties = Collections.synchronizedSet(new HashSet<>());
	
	/**
	 * Spring injects this after the constructor runs, so readConfig cannot use it; getVPNameSpace
	 * and getVPNameSpaceVvol call contentEquals on it and need it set first.
	 */
	@Value("${storage.provider}")
	private String storageProvider;
	/**
	 * Matched case-sensitively in getVPNameSpace, where only netapp, lenovo and fujitsu are
	 * accepted.
	 */
	@Value("${brand}")
	private String productBrand;	
	
	/**
	 * Current settings, replaced by readConfig or setProperties and changed by setProperty; every
	 * getter reads it afresh, so changes show at once.
	 */
	private Properties props;

	public VvolConfig() {
		this.readConfig();
	}
	
	@Override
	public Properties getProps() {		
		return this.props;
	}

	@Override
	public String getFileName() {
		
		return FILENAME;
	}

	public void readConfig() {
		Properties localProps = this.loadVvolPropertiesFromDisk();
		this.props = localProps;
	}

	public synchronized String getFileContents() throws Exception {
		String toReturn = null;
		// The first call builds the text with showConfig; later calls return that same string even
		// after props changes, until resetConfigFileReadIn sets it back to null.
		if (configFileContents == null) {
			toReturn = this.showConfig();
			configFileContents = toReturn;
		} else {
			toReturn = configFileContents;
		}
		return toReturn;
	}

	private int getInt(String key, int theDefault) {
		int toReturn = theDefault;
		try {
			// get trims the value, so " 42 " parses to 42; a missing key gives null, and
			// parseInt(null) throws NumberFormatException, which the catch absorbs to keep the
			// default, as with "4x".
			toReturn = Integer.parseInt(this.get(key, null));
		} catch (Throwable e) {
			// toReturn is already the default
		}
		return toReturn;
	}
	
	public synchronized void resetConfigFileReadIn() {
		configFileContents = null;
	}

	public void setProperties(Properties incoming) {
		this.props = incoming;
	}
	
	public boolean isSraEnabled() {
		return this.getBoolean("sra.service.enabled", false);
	}
	
	public boolean isVpEnabled() {
		return this.getBoolean("vp.service.enabled", false);
	}

	public String getVendorID() {
		return this.get("brand.vendor_id", "NETAPP");
	}

	public int getMaxLunsOverride(String nodename, int defaultValue) {
		// Per-node key: nodename "n1" reads max.luns.override.n1 and falls back to the caller's
		// default.
		return this.getInt("max.luns.override." + nodename, defaultValue);
	}

	public boolean shouldDiscardRootAggrsForProvisioning() {
		return this.getBoolean("should.discard.root.aggrs.for.provisioning", true);
	}

	public void setProperty(String key, String value) {
		props.setProperty(key, value);
	}

	public String getProviderArrayPrefix() {
		return this.get("provider.array.prefix", "ONTAP-ARRAY-");
	}
	
	public String getVPNameSpace() {
		// The ASTRAVP provider takes precedence over brand; otherwise the brand only picks the
		// default, since all three brands read the same brand.namespace key.
		if(storageProvider.contentEquals("ASTRAVP"))
			return this.get("brand.namespace.astra", "NetApp.Astra.VP");
		else {
			switch (productBrand) {
				case "netapp":
					return this.get("brand.namespace", "NetApp.clustered.Data.ONTAP.VP");
				case "lenovo":
					return this.get("brand.namespace", "LENOVO.clustered.Data.ONTAP.VP");
				case "fujitsu":
					return this.get("brand.namespace", "FUJITSU.clustered.Data.ONTAP.VP");
				default:
					// An unrecognised brand throws even when brand.namespace is set, because the
					// switch runs before any lookup.
					throw new IllegalArgumentException("Unexpected value: " + productBrand);
			}								
		}			
	}

	public String getVPNameSpaceVvol() {
		if(storageProvider.contentEquals("ASTRAVP"))
			return this.get("brand.namespace.vvol.astra", "NetApp.Astra.VP.vvol");
		else
			return this.get("brand.namespace.vvol", "NetApp.clustered.Data.ONTAP.VP.vvol");			
	}

	public String getProviderLunPrefix() {
		return this.get("provider.lun.prefix", "ONTAP-LUN-");
	}

	public String getVPReplicationNameSpaceVvol() {
		return this.get("brand.namespace.vvolReplication", "NetApp.clustered.Data.ONTAP.VP.vvolReplication");
	}

	public boolean shouldExposeBasicCapabilities() {
		return this.getBoolean("capabilities.should.expose.basic", true);
	}

	private boolean getBoolean(String key, boolean theDefault) {
		boolean result = theDefault;
		// "" + null gives "null", so a missing key matches neither branch and yields the default;
		// matching ignores case, so "TRUE" is true while "yes" falls back to the default.
		if ("true".equalsIgnoreCase("" + this.get(key, null))) {
			result = true;
		} else if ("false".equalsIgnoreCase("" + this.get(key, null))) {
			result = false;
		} else {
			result = theDefault;
		}
		return result;
	}

	public boolean shouldThrowErrorOnMissingEventAlarm() {
		// Either the flag or a paradigm value of exactly strict (trimmed, case-sensitive) turns
		// this on.
		return this.getBoolean("should.throw.error.on.missing.event.alarm", false) || "strict".equals(this.get("event.and.alarm.generation.paradigm"));
	}
	
	
	private long getNumber(String key, long theDefault) {
		long toReturn = theDefault;
		try {
			toReturn = Long.parseLong(this.get(key, null));
		} catch (Throwable e) {
			// toReturn is already default
		}
		return toReturn;
	}

	public boolean filterForMultiVCenter() {
		return this.getBoolean("filter.for.multi.vcenter", false);
	}	
	
	public String get(String key) {
		return this.get(key, null);
	}
	
	public String get(String key, String theDefault) {
		// A key present with a blank value comes back as an empty string, not the default; only an
		// absent key falls back.
		String result = props.getProperty(key);
		if (result != null) {
			result = result.trim();
		} else if (theDefault != null) {
			result = theDefault;
		} else {
			if (!missingProperties.contains(key)) {
				missingProperties.add(key);
				logger.debug("Unable to find vvol config property: "+key+" using default of "+ theDefault);	
			}
		}
		return result;
	}


	public String getVendorInfo() {
		return this.get("brand.vendor_info", "Ntap");
	}

	public String getVendorUUID() {
		return this.get("brand.vendor_uuid", "NTAP");
	}

	public boolean isInvalidCharSubstitutionRequired() {
		return this.getBoolean("invalid.char.substitution.required", false);
	}

	public boolean shouldUseNFS4x() {
		return this.getBoolean("provider.use.nfs4.x", false);
	}

	public boolean isVpWebServicesSslv3Enabled() {
		return this.getBoolean("security.vp.webservices.sslv3.enabled", false);
	}

	public boolean isVCenterSslv3Enabled() {
		return this.getBoolean("security.vcenter.sslv3.enabled", false);
	}

	public String getBrandShortName() {
		return this.get("brand.short_name", "NetApp"); 
	}

	public boolean keepEventsAndAlarmsForever() {
		return this.getBoolean("keep.events.and.alarms.forever", false) || "forever".equals(this.get("event.and.alarm.generation.paradigm"));
	}

	public long getVasaProviderMaxConcurrentRequestsPerSession() {
		long max = this.getNumber("vasa.provider.max.concurrent.requests.per.session", 4);
		return max;
	}
	
	public boolean wantsSelfSignedCerts() {
		return this.getBoolean("security.vp.wants.selfsigned.certs", true);
	}
	
	public boolean shouldPrependProtocolOnCapabilities() {
		return this.getBoolean("should.prepend.protocol.on.capabilities", false);
	}
	
	public boolean getThinVvolThickFlexvol() {
		return this.getBoolean("should.thin.vvols.placed.in.thick.flexvols", false);
	}
	
	public long getAlarmAutoExpirationTimeMilliseconds() {
		long minutes = this.getNumber("alarm.auto.expiration.time.minutes", 60);
		return this.convertMinutesToMilliseconds(minutes);
	}
	
	public long getAlarmAutoExpirationMaxSize() {
		return this.getNumber("alarm.auto.expiration.max.size", 1024);
	}
	
	public long getEventAutoExpirationTimeMilliseconds() {
		long minutes = this.getNumber("event.auto.expiration.time.minutes", 60);
		return this.convertMinutesToMilliseconds(minutes);
	}
	
	public long convertMinutesToMilliseconds(long incoming) {
		// Long arithmetic: 60 minutes gives 60*60*1000 = 3600000.
		return (incoming*60L*1000L);
	}

}

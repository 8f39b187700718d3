/*
 * Serves tuning settings for storage placement from a properties resource on the classpath, with a
 * hard-coded default for each setting. readConfig loads the resource and swaps it in; until it is
 * called, props is empty and every getter returns its default. Typed getters read through get,
 * which trims values, and fall back to the default when a key is absent or unparsable.
 */
package com.soltevo.vm.management.util;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component
@Scope("singleton")
public class VvolConfig {

    private static Logger logger = LoggerFactory.getLogger(VvolConfig.class);

    // Keys already reported as missing, so each is logged only once
    private static Set<String> missingProperties = Collections.synchronizedSet(new HashSet<String>());
    private static String FILENAME = "vvol.properties";

    private Properties props = new Properties();

    public Properties getProps() {
        return this.props;
    }

    public String getFileName() {
        return FILENAME;
    }

    public void readConfig() {
        Properties localProps = loadVvolPropertiesFromDisk();
        // Replaces the whole set, so keys dropped from the resource revert to their defaults
        // instead of keeping earlier values.
        props = localProps;
    }

    Properties loadVvolPropertiesFromDisk() {
        Properties localProps = new Properties();
        try {
            // Looked up on the classpath through the class loader, not by a file path.
            InputStream in = this.getClass().getClassLoader().getResourceAsStream(getFileName());
            if (in != null) {
                try {
                    localProps.load(in);
                } finally {
                    in.close();
                }
            } else {
                System.out.println(getFileName() + " file not found - using defaults");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return localProps;
    }

    private boolean getBoolean(String key, boolean theDefault) {
        // A missing key gives the string "null", which matches neither word; any value other than
        // true or false, in any letter case, falls to the default.
        if ("true".equalsIgnoreCase("" + get(key, null)))
            return true;
        if ("false".equalsIgnoreCase("" + get(key, null)))
            return false;
        return theDefault;
    }

    private double getDouble(String key, double theDefault) {
        try {
            // A missing key passes null, which parseDouble rejects with an exception, so both
            // absent and malformed values yield the default.
            return Double.parseDouble(get(key, null));
        } catch (Throwable e) {
            return theDefault;
        }
    }

    private long getNumber(String key, long theDefault) {
        try {
            return Long.parseLong(get(key, null));
        } catch (Throwable e) {
            return theDefault;
        }
    }

    /**
     * A missing key with a null default returns null and is logged once per key; with a non-null
     * default it is logged on every call.
     */
    public String get(String key, String theDefault) {
        String result = this.props.getProperty(key);
        if (result != null) {
            result = result.trim();
        } else if (theDefault != null){
            result = theDefault;
            logger.debug("Vvolconfig Value of key:" + key + ", value of theDefault: " + theDefault);
        } else {
            if (!missingProperties.contains(key)) {
                missingProperties.add(key);
                logger.debug("Unable to find vvol config property: " + key + " using default of " + theDefault);
            }
        }
        return result;
    }

    public boolean shouldAwardMaxLunsOnNodePenalty() {
        return this.getBoolean("should.award.max.luns.on.node", true);
    }

    public double getDedupeThreshold() {
        return this.getDouble("overcommitment.dedupe.space.threshold", 1.5);
    }

    public int getMaxDataLunsPerFlexvol() {
        // The long is narrowed by a cast, so values beyond int range wrap rather than being
        // clamped.
        return (int) this.getNumber("max.data.luns.per.flexvol", 64);
    }

    public double getMaxLunsWarningThreshold() {
        return this.getDouble("max.lun.warning.threshold", .8);
    }

    public boolean shouldDiscardFlexvolOnDataVvolLunLimit() {
        return this.getBoolean("should.discard.flexvol.data.vvol.lun.limit", false);
    }

    public boolean shouldscrapePEsViaHostVisibilityViaSetPEContext() {
        return this.getBoolean("should.remove.pes.via.host.visibility.pecontext", true);
    }

    public int getMaxLunsPerFlexvol() {
        return (int) this.getNumber("max.luns.per.flexvol", 1024);
    }

    public int getMaxLunsPerFlexvolNonSnapshotLimit() {
        // With the defaults, 0.8 × 1024 = 819.2, which rounds to 819.
        return (int) Math.round(this.getMaxLunsWarningThreshold() * this.getMaxLunsPerFlexvol());
    }

    public int getMaxLunsPerNodeNonSnapshotLimit(int maxLunsOnThisNode) {
        // For example, 500 LUNs on a node at the default 0.8 threshold gives 400.
        return (int) Math.round(this.getMaxLunsWarningThreshold() * maxLunsOnThisNode);
    }

    public String getVPNameSpaceVvol(){
        return this.get("brand.namespace.vvol", "NetApp.clustered.Data.ONTAP.VP.vvol");
    }
}

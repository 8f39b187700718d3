package com.soltevo.storage.zapi;

import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Holds all preference values in one Properties store and parses them on every getter call, so a
 * change made through a setter or resetProperties is seen by the next read. An absent key yields
 * the getter's default. A present but malformed numeric value throws NumberFormatException instead
 * of falling back.
 */
@Component
public class ZAPIPreferences {

    private static final Logger LOGGER = LoggerFactory.getLogger(ZAPIPreferences.class);
    /**
     * The same key is looked up first in the preferences and then as a JVM system property by
     * getSslv3Enabled.
     */
    private static final String KEY_OFFTAP_SECURITY_SSLV3_ENABLED = "offtap.security.sslv3.enabled";

    /**
     * Value of offtap.persistor.type that isFilePersisted tests for. Any other value, including
     * NO_PERSISTOR, counts as not file persisted.
     */
    final static String FILE_PERSISTOR = "file";
    final static String NO_PERSISTOR = "none";

    private static final int DEFAULT_NDMP_PROGRESS_TIMEOUT = 120; //seconds
    private static final int DEFAULT_NDMP_BEGIN_TIMEOUT = 45; //seconds
    private static final int DEFAULT_NDMP_DESTINATION_CHECK_INTERVAL = 10; //seconds

    /**
     * The Properties constructor and resetProperties replace this with the caller's object, so
     * that object and this instance then share one store.
     */
    private Properties props = new Properties();

    public ZAPIPreferences() {
    }

    /**
     * Goes through asProperties so the new instance gets its own copy, and later changes to either
     * side stay separate.
     */
    public ZAPIPreferences(final ZAPIPreferences preferences) {
        this(preferences.asProperties());
    }

    /**
     * A null map leaves the store empty, so every getter returns its default. Entries whose value
     * is not a String are copied, but Properties.getProperty treats them as absent, so their
     * getters fall back to defaults.
     */
    public ZAPIPreferences(final Map properties) {
        if (properties != null) {
            props.putAll(properties);
        }
    }

    /**
     * Returns a clone so callers can read or modify the result without touching this instance.
     */
    public Properties asProperties() {
        return (Properties) props.clone();
    }

    /**
     * Incoming entries overwrite existing keys. Keys not present in incoming are kept.
     */
    public void putProperties(Properties incoming) {
        props.putAll(incoming);
    }

    /**
     * No copy is made. Changes the caller makes to preferences afterwards show up in these
     * getters, and setters here write into the caller's object.
     */
    public ZAPIPreferences(final Properties preferences) {
        props = preferences;
    }

    /**
     * Keeps only keys that start with keyPrefix, and strips the prefix plus one following
     * character. With prefix "offtap", "offtap.zapiTimeout" is stored as "zapiTimeout". Only
     * String-valued keys are considered, including those from the Properties defaults.
     */
    public ZAPIPreferences(Properties preferences, String keyPrefix) {
        // fishing out only provided key prefix
        for (final String key : preferences.stringPropertyNames()) {
            if (key.startsWith(keyPrefix)) {
                // Assumes the character after the prefix is the separator. It is dropped without
                // checking.
                final String actualKey = key.substring(keyPrefix.length() + 1); // +1 to fish out the dot character
                props.setProperty(actualKey, preferences.getProperty(key));
            }
        }
    }

    public void setProperty(String key, String value) {
        props.setProperty(key, value);
    }

    public void removeProperty(String key) {
        props.remove(key);
    }

    /**
     * Unlike putProperties, this discards all current values rather than merging. The given object
     * is kept by reference.
     */
    public void resetProperties(Properties preferences) {
        LOGGER.debug("OfftapPrefs.resetProperties - entered with " + preferences);
        props = preferences;
    }

    /**
     * Returns the maximum number of controller tasks that the manager should allow to be running concurrently.
     * 
     * @return the property, if not provided returns default (4)
     */
    public int getManagerMaxRunningControllerThreads() {
        return getIntProperty("offtap.controllerManager.maxThreads", 4);
    }

    /**
     * Returns the timeout value (in seconds), which is to be used to forcefully terminate ZAPI invocation if it
     * remains running for too long. This property can be tweaked via application's preferences system.
     * 
     * @return the timeout in seconds
     */
    public int getZapiTimeout() {
        return getIntProperty("offtap.zapiTimeout", 60);
    }

    /**
     * @return the read timeout (in milliseconds) for ZAPI connections.
     */
    public int getZapiErrorTimeoutInOntapConnection() {
        // The value is in milliseconds. The default 10 * 60 * 1000 gives 600000 ms.
        return getIntProperty("offtap.zapi.error.ontap.connection.timeout", 10 * 60 * 1000); // 10 minutes of default
                                                                                             // time out
    }

    public int getZapiConnectionTimeout() {
        return getIntProperty("offtap.zapi.connection.timeout", 10); // in seconds
    }

    /**
     * @return <code>true</code> if getter methods from response classes should return unmodifiable collections.
     *         Default is true.
     */
    public boolean getWantsUnmodifiableCollections() {
        return getBooleanProperty("wants.unmodifiable.collections", true);
    }

    public int getMaxRunningControllerThreads() {
        return getIntProperty("offtap.controller.maxThreads", 20);
    }

    public boolean getWantsZapiValidation() {
        return getBooleanProperty("offtap.zapi.validation", false);
    }

    /**
     * Returns maximum number of volume tasks that are allowed to run concurrently.
     * 
     * @return maximum number of volume tasks concurrently running
     */
    public int getMaxRunningVolumeThreads() {
        return getIntProperty("offtap.volume.maxThreads", 20);
    }

    public int getMaxVolumeListInfoRecords() {
        return getIntProperty("offtap.volume.listInfo.maxRecords", 50);
    }

    public int getRootVolMirrorUpdateTimeout() {
        return getIntProperty("offtap.volume.rootVolMirror.updateTimeout", 1800);
    }

    public int getMaxRunningExportTaskThreads() {
        return getIntProperty("offtap.exportTask.maxThreads", 20);
    }

    public int getMaxRunningLunTaskThreads() {
        return getIntProperty("offtap.lunTask.maxThreads", 20);
    }

    public String getCloneFailureBundleDirectory() {
        // Returns null when unset. There is no default.
        return props.getProperty("clone.failure.bundle.directory");
    }

    /**
     * Returns the size of iterators that use restricted lists.
     *
     * @return size to be used by iterators utilizing restricted lists.
     */
    public long getIteratorSize() {
        return getLongProperty("offtap.iterator.size", 500);
    }

    /**
     * Returns the number of milliseconds that some of the controllers can use when detecting timinig out of their
     * operations. Returns a negative value if no operation timeout period is imposed.
     * 
     * @return the timout period in milliseconds
     */
    public long getOperationTimeoutPeriod() {
        // The key holds seconds and the result is in milliseconds. A value of 30 gives 30000. The
        // default -1 gives -1000, which stays negative and so still means no timeout.
        return getLongProperty("offtap.operation.timeout.period.seconds", -1) * 1000;
    }

    /**
     * @return the value set for {@code offtap.snapmirror.restore.retries} property.
     */
    public String getSnapMirrorRestoreRetries() {
        // Returned as a raw string, or null when unset. It is never parsed here, so any text is
        // accepted.
        return props.getProperty("offtap.snapmirror.restore.retries");
    }

    /**
     * Sets a value for {@code offtap.snapmirror.restore.retries} property.
     * 
     * @param value
     *            the value to be set
     */
    public void setSnapMirrorRestoreRetries(String value) {
        // Stored without validation. The getter returns it unparsed, so no parse failure can arise
        // from this key.
        props.setProperty("offtap.snapmirror.restore.retries", value);
    }

    /**
     * Returns the count to use when dealing with volume retries.
     * <p>
     * This property is NFS/SAN volume retries when the volume is busy.
     */
    public int geVolumeBusyRetryCount() {
        return getIntProperty("volume.busy.retry.count", 10);
    }

    /**
     * Returns the controller types that are exempted from the operation timeout period.
     * <p>
     * The returned value is a comma-delimited list of controller type names.
     * 
     * @return the controller types exempted from the operation timeout period
     */
    public String getOperationTimeoutPeriodExemptions() {
        // Returns null when unset, unlike the priority and discard lists, which default to an
        // empty string.
        return props.getProperty("offtap.operation.timeout.exemptions");
    }

    /**
     * Returns <code>true</code> if ZAPI trace output is wanted.
     * 
     * @return <code>true</code> if trace output is wanted
     */
    public boolean getWantsTraceOutput() {
        return getBooleanProperty("offtap.zapi.trace.output", false);
    }

    /**
     * Returns <code>true</code> if plain HTTP (versus HTTPS) protocol is to be used during SOAP communication towards
     * ONTAP.
     * 
     * @return <code>true</code> if raw HTTP protocol is to be used, i.e. the default
     */
    public boolean getWantsRawHttpCommunication() {
        // Any set value other than "true" (in any case) switches to HTTPS.
        return getBooleanProperty("offtap.wants.raw.http.communication", true);
    }

    /**
     * @return the name of the persistor file
     */
    public String getPersistorFileName() {
        return props.getProperty("offtap.persistor.fileName", "info.x");
    }

    /**
     * @return <code>true</code> if the information is stored in a file. Default is true.
     */
    public boolean isFilePersisted() {
        // Only the exact, case-sensitive value "file" counts. An absent key defaults to "file", so
        // persistence is on unless the type is set to something else.
        return FILE_PERSISTOR.equals(props.getProperty("offtap.persistor.type", "file"));
    }

    /**
     * Returns <code>true</code> if performing a clone in ONTAP is to be preceded by a validation query. The default is
     * <code>false</code> (meaning no validations are to be performed).
     * 
     * @return <code>true</code> if validation is to be invoked
     */
    public boolean getWantsCloneValidation() {
        return getBooleanProperty("offtap.wants.clone.validation", false);
    }

    /**
     * Returns the time in milliseconds to sleep between successive ZAPI invocations. A value of 0 (the default) means
     * the sleep functionality is turned off.
     * 
     * @return the time in milliseconds after which pausing should occur between successive ZAPI invocations
     */
    public long getZapiSleepTime() {
        return getLongProperty("hidden.offtap.pref.zapi.sleep.time.milliseconds", 0);
    }

    public boolean getWantsRetryOnRecoverableZapiFailure() {
        // Defaults to true. Any set value other than "true" (in any case) turns retries off.
        return getBooleanProperty("offtap.wants.retry.on.recoverable.zapi.failure", true);
    }


    // does not make much sense to turn this on/off, code does that automatically
    // it's possible to define max number of threds to throttle threads
    public int getZapiThrottleSize() {
        return getIntProperty("offtap.zapi.throttle.size", 20);
    }

    // does not make much sense to turn this on/off, code does that automatically
    public double getZapiThrottleFactor() {
        // Parsed as a double, e.g. "0.5". A malformed value throws NumberFormatException.
        return getDoubleProperty("offtap.zapi.throttle.factor", 0.75);
    }

    /**
     * Retrieve default priority configured.
     * 
     * @return configured value (MEDIUM if configured value is absent)
     */
    public String getDefaultZapiPriority() {
        // The value is not checked against any set of priority names.
        return props.getProperty("priority.default.priority", "MEDIUM");
    }

    /**
     * Returns <code>true</code> if the user wishes to perform more detailed logging when creating/destroying controller
     * factories.
     * 
     * @return <code>true</code> if debugging of controller factories is to be performed
     */
    public boolean wantsControllerFactoryDebugging() {
        return getBooleanProperty("wants.controller.factory.debugging", false);
    }

    /**
     * Returns <code>true</code> if the user wishes to perform more verbose ZAPI error logging.
     * 
     * @return <code>true</code> if debugging of zapi error messages is to be performed
     */
    public boolean wantsZapiErrorVerbosity() {
        return getBooleanProperty("wants.zapi.error.verbosity", false);
    }

    /**
     * Returns a comma-separated string of low priority callsites.
     * 
     * @return a string of callsites delimited with comma
     */
    public String getLowPriorityZapiRequestors() {
        // An unset list comes back as an empty string, never null. The same holds for the medium,
        // high and discard lists below.
        return props.getProperty("priority.low.priority.callers", "");
    }

    /**
     * Returns a comma-separated string of medium priority callsites.
     * 
     * @return a string of callsites delimited with comma
     */
    public String getMediumPriorityZapiRequestors() {
        return props.getProperty("priority.medium.priority.callers", "");
    }

    /**
     * Returns a comma-separated string of high priority callsites.
     * 
     * @return a string of callsites delimited with comma
     */
    public String getHighPriorityZapiRequestors() {
        return props.getProperty("priority.high.priority.callers", "");
    }

    public boolean wantsInlineDedupe() {
        return getBooleanProperty("wants.inline.dedupe", true);
    }

    public int getMccSleepTimeInSeconds() {
        return getIntProperty("mcc.polling.time.in.seconds", 10);
    }


    public int getMccOldZapiTimeInSeconds() {
        return getIntProperty("mcc.old.zapi.time.in.seconds", 10);
    }


    public int getZapiInvocationMinimalTimeout() {
        return getIntProperty("zapi.invocation.minimal.timeout", 15);
    }

    public int getInitialConnectionTimeout() {
        return getIntProperty("initial.connection.timeout", 10);
    }

    public int getZapiClusterPeerTimeout() {
        return getIntProperty("zapi.cluster.peer.timeout", 300);
    }


    /**
     * @return <code>true</code> if offtap should use the new Cmode zapi throttling, the default value is true.
     */
    public boolean getNewCmodeZapiThrottle() {
        return getBooleanProperty("offtap.wants.new.cmode.zapi.throttle", true);
    }

    /**
     * @return the number of times the siscloning can be retried since ONTAP is busy
     */
    public int getSiscloneRetryTimesOnEbusy() {
        return getIntProperty("offtap.clone.retry.times", 5);
    }


    /**
     * @return the number of seconds between sisclone retries
     */
    public int getSiscloneIntervalBetweenRetryInSecs() {
        return getIntProperty("offtap.clone.retry.interval", 5);
    }

    /**
     * Returns the timeout which is to be used in subsequent retries for specific event during SnapMirrorAbort
     * operation. This is pre-set to 10 if not set explicitly.
     * <p>
     * This property can be tweaked via application's preferences system.
     * 
     * @return the timeout
     */
    public int getSnapMirrorAbortRetryTimeout() {
        return getIntProperty("offtap.snapmirror.abort.timeout", 10);
    }


    /**
     * Sets a value for {@code offtap.snapmirror.abort.timeout} property.
     * 
     * @param value
     *            the value setting
     */
    public void setSnapMirrorAbortRetryTimeout(String value) {
        // The string is stored as given, as in the other String timeout setters. A non-numeric
        // value is accepted here but makes the matching getter throw NumberFormatException.
        props.setProperty("offtap.snapmirror.abort.timeout", value);
    }

    /**
     * @return <code>true</code> if volumes should be purged immediately
     */
    public boolean shouldPurgeVolumes() {
        return getBooleanProperty("should.purge.volumes.immediately", false);
    }

    /**
     * @return a comma delimited list of svm names that should not be considered by inventory sync
     */
    public String getDiscardSvmNames() {
        return props.getProperty("discard.svm.names", "");
    }

    /**
     * @return a comma delimited list of aggr names that should not be considered by inventory sync or compatibility
     *         validator
     */
    public String getDiscardAggrNames() {
        return props.getProperty("discard.aggr.names", "");
    }

    /**
     * @return a comma delimited list of flexvol names that should not be considered by inventory sync
     */
    public String getDiscardFlexvolNames() {
        return props.getProperty("discard.flexvol.names", "");
    }

    public String getDiscardLunNames() {
        return props.getProperty("discard.lun.names", "");
    }

    /**
     *
     * @return a comma-separated list of qtrees we want to filter out from inventory
     */

    public String getDiscardQtreeNames() {
        return props.getProperty("discard.qtree.names", "");
    }

    /**
     * @return maximum number of retries for the directory list when hidden files are filtered out
     */
    public int getDirectoryListRetryMaxCount() {
        return getIntProperty("offtap.directory.list.retry.count", 5);
    }

    /**
     * @return the name the server will use to log itself into storage systems as
     */
    public String getAppName() {
        return props.getProperty("app.name");
    }

    /**
     * Returns the timeout in seconds, which is to be used in subsequent retries for specific event during
     * snapMirrorBreak operation. This is pre-set to 300 seconds if not set explicitly.
     * <p>
     * This property can be tweaked via application's preferences system.
     * 
     * @return the timeout in seconds
     */
    public int getSnapMirrorBreakRetryTimeout() {
        return getIntProperty("offtap.snapmirror.break.timeout", 300);
    }


    /**
     * Sets the timeout in seconds to be used in subsequent retries for specific event during snapMirrorBreak operation.
     * 
     * @param value
     *            the value setting
     */
    public void setSnapMirrorBreakRetryTimeout(String value) {
        props.setProperty("offtap.snapmirror.break.timeout", value);
    }

    /**
     * Returns the threshold for checking load time of MCC controller.
     * 
     * @return the threshold in seconds
     */
    public int getMccCheckThresholdInSeconds() {
        return getIntProperty("mcc.check.threshold.in.seconds", 60);
    }

    /**
     * Returns the timeout in seconds, which is to be used in subsequent retries for specific event during
     * snapMirrorQuiesce operation. This is pre-set to 10 seconds if not set explicitly.
     * <p>
     * This property can be tweaked via application's preferences system.
     * 
     * @return the timeout in seconds
     */
    public int getSnapMirrorQuiesceRetryTimeout() {
        return getIntProperty("offtap.snapmirror.quiesce.timeout", 10);
    }

    /**
     * Sets the timeout in seconds to be used in subsequent retries for specific event during snapMirrorQuiesce
     * operation.
     * 
     * @param value
     *            the value setting
     */
    public void setSnapMirrorQuiesceRetryTimeout(String value) {
        props.setProperty("offtap.snapmirror.quiesce.timeout", value);
    }

    /**
     * Returns the timeout in seconds, which is to be used in subsequent retries for specific event during
     * snapMirrorResume operation. This is pre-set to 10 seconds if not set explicitly.
     * <p>
     * This property can be tweaked via application's preferences system.
     * 
     * @return the timeout in seconds
     */
    public int getSnapMirrorResumeRetryTimeout() {
        return getIntProperty("offtap.snapmirror.resume.timeout", 10);
    }

    /**
     * Sets the timeout in seconds to be used in subsequent retries for specific event during snapMirrorResume
     * operation.
     * 
     * @param value
     *            the value setting
     */
    public void setSnapMirrorResumeRetryTimeout(String value) {
        props.setProperty("offtap.snapmirror.resume.timeout", value);
    }

    /**
     * Returns the timeout in seconds, which is to be used for cleanup of objects created during restore workflow. This
     * is pre-set to 120 seconds if not set explicitly.
     * <p>
     * This property can be tweaked via application's preferences system.
     * 
     * @return the timeout in seconds
     */
    public int getSnapMirrorRestoreCleanupTimeout() {
        return getIntProperty("offtap.snapmirror.restore.cleanup.timeout", 120);
    }


    public void setSnapMirrorRestoreCleanupTimeout(int value) {
        // Stored as decimal text, e.g. 90 becomes "90", so getSnapMirrorRestoreCleanupTimeout can
        // parse it back.
        props.setProperty("offtap.snapmirror.restore.cleanup.timeout", String.valueOf(value));
    }


    /**
     * @return decides if snmp load must throw an exception when it is disabled
     */
    public boolean getSnmpLoadThrowsExceptionWhenDisabled() {
        return getBooleanProperty("offtap.snmp.loadException", false);
    }

    /**
     * Returns the timeout in seconds, which is to be used for subsequent retries for specific event during Root Volume
     * SnapMirror Update operation. This is pre-set to 1 hour if not set explicitly.
     * 
     * @return the timeout in seconds
     */
    public int getLsMirrorUpdateRetryTimeout() {
        return getIntProperty("offtap.rootVolMirror.update.retryTimeout", 3600);
    }

    /**
     * Sets whether sslv3 is enabled.
     */
    public void setSslv3Enabled(boolean enabled) {
        // "" + enabled yields exactly "true" or "false", which getBooleanProperty reads back
        // unchanged.
        props.setProperty("offtap.security.sslv3.enabled", "" + enabled);
    }

    /**
     * Returns whether sslv3 is enabled, falling back to the system property when it is not set in the preferences.
     * 
     * @return boolean
     */
    public boolean getSslv3Enabled() {
        // Lookup order: a value in the preferences decides on its own, even "false". Only when the
        // key is absent is the JVM system property of the same name consulted, and only if it
        // passes StringUtils.isReal. With neither set, the result is false.
        boolean ret = getBooleanProperty(KEY_OFFTAP_SECURITY_SSLV3_ENABLED, false);

        // ret is false both for an absent key and for an explicit non-"true" value. The null check
        // is what keeps an explicit preference from being overridden by the system property.
        if (!ret && props.getProperty(KEY_OFFTAP_SECURITY_SSLV3_ENABLED) == null) {
            // nope, not set in Properties, so lets check system properties as last resort...
            String sProp = System.getProperty(KEY_OFFTAP_SECURITY_SSLV3_ENABLED);
            if (StringUtils.isReal(sProp)) {
                // Same rule as for the preferences: only "true", in any case, gives true.
                ret = Boolean.parseBoolean(sProp);
            }
        }

        return ret;
    }


    /**
     * @return <code>true</code> if offtap runs in SN compatibility mode
     */

    public boolean getWantsSNCompabilityMode() {
        return getBooleanProperty("sn.compatibility.mode", false);
    }

    /**
     * Gets the ndmp progress timeout in seconds.
     * 
     * @return timeout in seconds.
     */
    public int getNdmpProgressTimeout() {
        return getIntProperty("offtap.ndmp.progress.timeout", DEFAULT_NDMP_PROGRESS_TIMEOUT);
    }

    /**
     * Gets the ndmp begin phase timeout in seconds.
     * 
     * @return timeout in seconds
     */
    public int getNdmpBeginTimeout() {
        return getIntProperty("offtap.ndmp.being.timeout", DEFAULT_NDMP_BEGIN_TIMEOUT);
    }

    /**
     * Gets the check interval for the destination in seconds. This interval describes how frequently we will check the
     * destination for ontap to do the tape to tape transfer
     * 
     * @return check interval (seconds)
     */
    public int getNdmpDestinationCheckInterval() {
        return getIntProperty("offtap.ndmp.destinationcheck.interval", DEFAULT_NDMP_DESTINATION_CHECK_INTERVAL);
    }

    /**
     * Internal method to access numeric settings.
     * 
     * @param defaultValue
     *            is returned if the underlying store returns <code>null</code>
     */
    private long getLongProperty(String name, long defaultValue) {
        // An empty or non-numeric value throws NumberFormatException to the caller rather than
        // returning the default. Whitespace is not trimmed, so " 5" also throws.
        String value = props.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        return Long.parseLong(value);
    }

    /**
     * Internal method to access numeric settings.
     * 
     * @param defaultValue
     *            is returned if the underlying store returns <code>null</code>
     */
    private int getIntProperty(String name, int defaultValue) {
        // Same rules as getLongProperty. Values beyond the int range, e.g. "3000000000", throw
        // instead of wrapping.
        String value = props.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        return Integer.parseInt(value);
    }

    /**
     * Accepts any form Double.parseDouble takes, such as "0.75" or "1e-1". Surrounding whitespace
     * is ignored here, unlike in the integer parsers.
     */
    private double getDoubleProperty(String name, double defaultValue) {
        String value = props.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        return Double.parseDouble(value);
    }

    /**
     * Internal method to access Boolean settings.
     * 
     * @param defaultValue
     *            is returned if the underlying store returns <code>null</code>
     */
    private boolean getBooleanProperty(String name, boolean defaultValue) {
        // Never throws on a present value. "true" in any case gives true, and everything else
        // gives false, including "yes", "1" or an empty string, even when the default is true.
        String value = props.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }
}

/*
 * Mutable holder for how a storage backing is configured: a tiering flag, deduplication and
 * thin-provisioning identifiers, a deduplication efficiency and an optimization interval. Each
 * property is a wrapper type with a plain getter and setter, so every one starts null and stays
 * null until set, and nothing is checked or derived.
 */
package com.soltevo.vasa.vvol.data;

public class BackingConfigBean {

    /**
     * Boolean rather than boolean, so callers must tell unset (null) apart from false before
     * unboxing.
     */
    protected Boolean autoTieringEnabled;
    protected String deduplicationBackingIdentifier;
    /**
     * No unit or range is enforced here; any Long, including null, is stored as given.
     */
    protected Long deduplicationEfficiency;
    protected Long performanceOptimizationInterval;
    protected String thinProvisionBackingIdentifier;

    public Boolean getAutoTieringEnabled() {
        return this.autoTieringEnabled;
    }

    public void setAutoTieringEnabled(Boolean autoTieringEnabled) {
        this.autoTieringEnabled = autoTieringEnabled;
    }

    public String getDeduplicationBackingIdentifier() {
        return this.deduplicationBackingIdentifier;
    }

    public void setDeduplicationBackingIdentifier(String deduplicationBackingIdentifier) {
        this.deduplicationBackingIdentifier = deduplicationBackingIdentifier;
    }

    public Long getDeduplicationEfficiency() {
        return this.deduplicationEfficiency;
    }

    public void setDeduplicationEfficiency(Long deduplicationEfficiency) {
        this.deduplicationEfficiency = deduplicationEfficiency;
    }

    public Long getPerformanceOptimizationInterval() {
        return this.performanceOptimizationInterval;
    }

    public void setPerformanceOptimizationInterval(Long performanceOptimizationInterval) {
        this.performanceOptimizationInterval = performanceOptimizationInterval;
    }

    public String getThinProvisionBackingIdentifier() {
        return this.thinProvisionBackingIdentifier;
    }

    public void setThinProvisionBackingIdentifier(String thinProvisionBackingIdentifier) {
        this.thinProvisionBackingIdentifier = thinProvisionBackingIdentifier;
    }

}

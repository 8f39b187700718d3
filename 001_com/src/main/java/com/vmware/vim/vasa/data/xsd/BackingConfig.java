/*
 * Describes how storage is backed: an auto-tiering flag, dedup and thin-provision identifiers, a
 * dedup efficiency figure and an optimization interval. All five are nullable wrappers that JAXB
 * fills and writes through the fields. No setter checks its value or links it to another field.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BackingConfig", propOrder = {
    "autoTieringEnabled",
    "deduplicationBackingIdentifier",
    "deduplicationEfficiency",
    "performanceOptimizationInterval",
    "thinProvisionBackingIdentifier"
})
public class BackingConfig {

    protected Boolean autoTieringEnabled;
    protected String deduplicationBackingIdentifier;
    // Long with no range check; the code attaches no unit or scale, so any number that is set is
    // stored as given.
    protected Long deduplicationEfficiency;
    // Here too no unit is fixed; null means absent.
    protected Long performanceOptimizationInterval;
    protected String thinProvisionBackingIdentifier;

    // Returns Boolean, so a missing flag reads as null, and testing it in an if without a null
    // check throws NullPointerException.
    public Boolean isAutoTieringEnabled() {
        return autoTieringEnabled;
    }

    public void setAutoTieringEnabled(Boolean value) {
        this.autoTieringEnabled = value;
    }

    public String getDeduplicationBackingIdentifier() {
        return deduplicationBackingIdentifier;
    }

    public void setDeduplicationBackingIdentifier(String value) {
        this.deduplicationBackingIdentifier = value;
    }

    public Long getDeduplicationEfficiency() {
        return deduplicationEfficiency;
    }

    public void setDeduplicationEfficiency(Long value) {
        this.deduplicationEfficiency = value;
    }

    public Long getPerformanceOptimizationInterval() {
        return performanceOptimizationInterval;
    }

    public void setPerformanceOptimizationInterval(Long value) {
        this.performanceOptimizationInterval = value;
    }

    public String getThinProvisionBackingIdentifier() {
        return thinProvisionBackingIdentifier;
    }

    public void setThinProvisionBackingIdentifier(String value) {
        this.thinProvisionBackingIdentifier = value;
    }
}

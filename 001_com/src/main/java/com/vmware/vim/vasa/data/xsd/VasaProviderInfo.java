/*
 * Describes a provider's identity, versions, session settings and limits as a JAXB-bound XML type
 * with fourteen elements. Scalar values go through plain accessors. The two lists, supported
 * profiles and vendor models, are created on first read and filled in place. Every field except
 * the per-session request limit is an object type and stays null until assigned.
 */
package com.vmware.vim.vasa.data.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder gives the wire order, which is not alphabetical: name comes before maxBatchSize, and
 * the last three elements follow vasaProviderVersion. Reordering this list changes the XML that is
 * produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VasaProviderInfo", propOrder = {
    "defaultNamespace",
    "defaultSessionTimeoutInSeconds",
    "name",
    "maxBatchSize",
    "needsExplicitActivation",
    "sessionId",
    "supportedProfile",
    "supportedVendorModel",
    "uid",
    "vasaApiVersion",
    "vasaProviderVersion",
    "maxConcurrentRequestsPerSession",
    "retainVasaProviderCertificate",
    "failoverGroupId"
})
public class VasaProviderInfo {

    protected String defaultNamespace;
    protected Long defaultSessionTimeoutInSeconds;
    protected String name;
    protected Long maxBatchSize;
    protected Boolean needsExplicitActivation;
    protected String sessionId;
    protected List<String> supportedProfile;
    protected List<VendorModel> supportedVendorModel;
    protected String uid;
    protected String vasaApiVersion;
    protected String vasaProviderVersion;
    // A primitive long, unlike the other numeric fields, so it defaults to 0 and has no unset
    // state; JAXB always writes it, and a reader cannot tell a value never set from an explicit 0.
    protected long maxConcurrentRequestsPerSession;
    protected Boolean retainVasaProviderCertificate;
    protected String failoverGroupId;

    public String getDefaultNamespace() {
        return defaultNamespace;
    }

    public void setDefaultNamespace(String value) {
        this.defaultNamespace = value;
    }

    public Long getDefaultSessionTimeoutInSeconds() {
        return defaultSessionTimeoutInSeconds;
    }

    public void setDefaultSessionTimeoutInSeconds(Long value) {
        this.defaultSessionTimeoutInSeconds = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Long getMaxBatchSize() {
        return maxBatchSize;
    }

    public void setMaxBatchSize(Long value) {
        this.maxBatchSize = value;
    }

    // Returns the boxed flag, which is null when unset; check for null before unboxing it into a
    // boolean.
    public Boolean isNeedsExplicitActivation() {
        return needsExplicitActivation;
    }

    public void setNeedsExplicitActivation(Boolean value) {
        this.needsExplicitActivation = value;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }

    // The list is created lazily, so this getter never returns null. With no setter, profiles are
    // added to the returned list, which is the same object on every later call.
    public List<String> getSupportedProfile() {
        if (supportedProfile == null) {
            supportedProfile = new ArrayList<String>();
        }
        return this.supportedProfile;
    }

    public List<VendorModel> getSupportedVendorModel() {
        if (supportedVendorModel == null) {
            supportedVendorModel = new ArrayList<VendorModel>();
        }
        return this.supportedVendorModel;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String value) {
        this.uid = value;
    }

    public String getVasaApiVersion() {
        return vasaApiVersion;
    }

    public void setVasaApiVersion(String value) {
        this.vasaApiVersion = value;
    }

    public String getVasaProviderVersion() {
        return vasaProviderVersion;
    }

    public void setVasaProviderVersion(String value) {
        this.vasaProviderVersion = value;
    }

    public long getMaxConcurrentRequestsPerSession() {
        return maxConcurrentRequestsPerSession;
    }

    public void setMaxConcurrentRequestsPerSession(long value) {
        this.maxConcurrentRequestsPerSession = value;
    }

    public Boolean isRetainVasaProviderCertificate() {
        return retainVasaProviderCertificate;
    }

    public void setRetainVasaProviderCertificate(Boolean value) {
        this.retainVasaProviderCertificate = value;
    }

    public String getFailoverGroupId() {
        return failoverGroupId;
    }

    public void setFailoverGroupId(String value) {
        this.failoverGroupId = value;
    }
}

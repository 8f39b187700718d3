/*
 * Holds one ESX host's state for JAXB XML output: its moref, owning vCenter, cluster and
 * datacenter, health flag and reasons, which storage protocols it supports, and datastore and SCSI
 * LUN counts next to their limits. It is a plain bean extending BaseAPIObject and overriding its
 * vCenter name accessors; setters store values as given, and nothing checks one field against
 * another. Each boolean property has both an is and a get getter marked @XmlElement.
 */
package com.soltevo.vcenter.host;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class EsxHost  extends BaseAPIObject {
    /**
     * <p>
     * Declared for serialization.
     */
    private static final long serialVersionUID = -4696183022441810603L;


    /**
     * Managed object reference of the host; it is also what toString returns, so it identifies the
     * host in logs and string concatenation.
     */
    private String moref;
    private String errors;
    /**
     * Set independently of errors and unHealthyReason; no setter keeps them consistent, so a host
     * can be marked healthy while still carrying a reason string.
     */
    private boolean healthy;
    private boolean nfsSupported;
    private boolean iscsiSupported;
    private boolean fcpSupported;
    /**
     * Limits and current counts are separate ints that default to 0, so an unset limit reads as 0;
     * nothing checks a count against its limit, e.g. vmfsDatastores 5 with maxVmfsDatastores 4 is
     * stored as is.
     */
    private int maxNfsDatastores;
    private int maxVmfsDatastores;
    private int nfsDatastores;
    private int vmfsDatastores;
    private String name;
    private String cluster;
    /**
     * GUID of the owning vCenter, stored separately from vcenterName; nothing keeps the two in
     * step.
     */
    private String vcenterGuid;
    private String vcenterName;
    /**
     * Same pattern for SCSI LUNs: currentScsiLunCount is not compared to maxScsiLunLimit here, and
     * both read 0 until set.
     */
    private int maxScsiLunLimit;
    private int currentScsiLunCount;
    private String datacenter;
    private String unHealthyReason;

    /**
     * Returns null when moref was never set, so string concatenation shows the text null rather
     * than throwing.
     */
    @Override
    public String toString() {
        return moref;
    }

    @XmlElement
    public String getMoref() {
        return moref;
    }

    public void setMoref(String moref) {
        this.moref = moref;
    }

    @XmlElement
    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    @XmlElement
    public boolean isHealthy() {
        return healthy;
    }

    /**
     * <p>
     * Alternative name for JAXB method introspection.
     *
     * @return healthy attribute.
     */
    @XmlElement
    public boolean getHealthy() {
        return healthy;
    }


    public void setHealthy(boolean healthy) {
        this.healthy = healthy;
    }

    @XmlElement
    public boolean isNfsSupported() {
        return nfsSupported;
    }


    /**
     * <p>
     * Alternative name for JAXB method introspection.
     *
     * @return nfsSupported attribute.
     */
    @XmlElement
    public boolean getNfsSupported() {
        return nfsSupported;
    }


    public void setNfsSupported(boolean nfsSupported) {
        this.nfsSupported = nfsSupported;
    }


    @XmlElement
    public boolean isIscsiSupported() {
        return iscsiSupported;
    }


    /**
     * <p>
     * Alternative name for JAXB method introspection.
     *
     * @return iscsiSupported attribute.
     */
    @XmlElement
    public boolean getIscsiSupported() {
        return iscsiSupported;
    }


    public void setIscsiSupported(boolean iscsiSupported) {
        this.iscsiSupported = iscsiSupported;
    }


    @XmlElement
    public boolean isFcpSupported() {
        return fcpSupported;
    }


    /**
     * <p>
     * Alternative name for JAXB method introspection.
     *
     * @return fcpSupported attribute.
     */
    @XmlElement
    public boolean getFcpSupported() {
        return fcpSupported;
    }


    public void setFcpSupported(boolean fcpSupported) {
        this.fcpSupported = fcpSupported;
    }


    @XmlElement
    public int getMaxNfsDatastores() {
        return maxNfsDatastores;
    }


    public void setMaxNfsDatastores(int maxNfsDatastores) {
        this.maxNfsDatastores = maxNfsDatastores;
    }


    @XmlElement
    public int getMaxVmfsDatastores() {
        return maxVmfsDatastores;
    }


    public void setMaxVmfsDatastores(int maxVmfsDatastores) {
        this.maxVmfsDatastores = maxVmfsDatastores;
    }


    @XmlElement
    public int getNfsDatastores() {
        return nfsDatastores;
    }


    public void setNfsDatastores(int nfsDatastores) {
        this.nfsDatastores = nfsDatastores;
    }


    @XmlElement
    public int getVmfsDatastores() {
        return vmfsDatastores;
    }


    public void setVmfsDatastores(int vmfsDatastores) {
        this.vmfsDatastores = vmfsDatastores;
    }

    @XmlElement
    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    @XmlElement
    public String getCluster() {
        return cluster;
    }


    public void setCluster(String cluster) {
        this.cluster = cluster;
    }

    @XmlElement
    public String getVcenterGuid() {
        return vcenterGuid;
    }

    public void setVcenterGuid(String vcenterGuid) {
        this.vcenterGuid = vcenterGuid;
    }
    @XmlElement
    public int getMaxScsiLunLimit() {
        return maxScsiLunLimit;
    }

    public void setMaxScsiLunLimit(int maxScsiLunLimit) {
        this.maxScsiLunLimit = maxScsiLunLimit;
    }
    @XmlElement
    public int getCurrentScsiLunCount() {
        return currentScsiLunCount;
    }

    public void setCurrentScsiLunCount(int currentScsiLunCount) {
        this.currentScsiLunCount = currentScsiLunCount;
    }


    /*
    vcenter name
     */
    @Override
    public String getVcenterName() {
        return vcenterName;
    }

    /**
     * Both vCenter name accessors override BaseAPIObject, so code holding the base type reads and
     * writes this class's own vcenterName field.
     */
    @Override
    public void setVcenterName(String vcenterName) {
        this.vcenterName = vcenterName;
    }

    public String getDatacenter() {
        return datacenter;
    }

    public void setDatacenter(String datacenter) {
        this.datacenter = datacenter;
    }


    public String getUnHealthyReason() {
        return unHealthyReason;
    }

    /**
     * Free text kept apart from errors; setting it does not change healthy.
     */
    public void setUnHealthyReason(String unHealthyReason) {
        this.unHealthyReason = unHealthyReason;
    }
}

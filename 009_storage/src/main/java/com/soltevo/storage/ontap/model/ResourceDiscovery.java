/*
 * Describes one storage resource discovery request: the resource type, SVM and cluster UUIDs,
 * tenant, job and correlation ids, all held as plain mutable fields. equals and hashCode compare
 * all six fields null-safely, so two requests with the same values collapse to one key in a hash
 * set or map. toString prints only a subset of the fields.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching field instead of failing the whole read.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class ResourceDiscovery {
    private StorageResourceDiscoveryEnum resourceType;
    private String svmUUID;
    private String clusterUUID;
    private String tenantId;
    private String jobId;
    private String correlationId;

    @Override
    public String toString() {
        // Prints resourceType, svmUUID, clusterUUID and tenantId only; jobId and correlationId do
        // not appear in this output.
        return "ResourceDiscovery{" +
                "resourceType=" + resourceType +
                ", svmUUID=" + svmUUID +
                ", clusterUUID=" + clusterUUID +
                ", tenantId='" + tenantId + '\'' +
                '}';
    }

    /**
     * Compares all six fields in order through their getters, treating two nulls as equal and
     * returning false at the first field that differs.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ResourceDiscovery)) return false;
        final ResourceDiscovery other = (ResourceDiscovery) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse equality and keep equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$resourceType = this.getResourceType();
        final Object other$resourceType = other.getResourceType();
        if (this$resourceType == null ? other$resourceType != null : !this$resourceType.equals(other$resourceType))
            return false;
        final Object this$svmUUID = this.getSvmUUID();
        final Object other$svmUUID = other.getSvmUUID();
        if (this$svmUUID == null ? other$svmUUID != null : !this$svmUUID.equals(other$svmUUID)) return false;
        final Object this$clusterUUID = this.getClusterUUID();
        final Object other$clusterUUID = other.getClusterUUID();
        if (this$clusterUUID == null ? other$clusterUUID != null : !this$clusterUUID.equals(other$clusterUUID))
            return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        final Object this$jobId = this.getJobId();
        final Object other$jobId = other.getJobId();
        if (this$jobId == null ? other$jobId != null : !this$jobId.equals(other$jobId)) return false;
        final Object this$correlationId = this.getCorrelationId();
        final Object other$correlationId = other.getCorrelationId();
        if (this$correlationId == null ? other$correlationId != null : !this$correlationId.equals(other$correlationId))
            return false;
        return true;
    }

    /**
     * Accepts any ResourceDiscovery, including subclasses; equals calls it on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ResourceDiscovery;
    }

    public int hashCode() {
        // Folds each field into the result by multiplying by 59 and adding the field's hash, or 43
        // for null. With resourceType and svmUUID both null, the value after two steps is
        // (1*59+43)*59+43 = 6061. The int arithmetic wraps silently on overflow.
        final int PRIME = 59;
        int result = 1;
        final Object $resourceType = this.getResourceType();
        result = result * PRIME + ($resourceType == null ? 43 : $resourceType.hashCode());
        final Object $svmUUID = this.getSvmUUID();
        result = result * PRIME + ($svmUUID == null ? 43 : $svmUUID.hashCode());
        final Object $clusterUUID = this.getClusterUUID();
        result = result * PRIME + ($clusterUUID == null ? 43 : $clusterUUID.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $jobId = this.getJobId();
        result = result * PRIME + ($jobId == null ? 43 : $jobId.hashCode());
        final Object $correlationId = this.getCorrelationId();
        result = result * PRIME + ($correlationId == null ? 43 : $correlationId.hashCode());
        return result;
    }

    public StorageResourceDiscoveryEnum getResourceType() {
        return this.resourceType;
    }

    public String getSvmUUID() {
        return this.svmUUID;
    }

    public String getClusterUUID() {
        return this.clusterUUID;
    }

    public String getTenantId() {
        return this.tenantId;
    }

    public String getJobId() {
        return this.jobId;
    }

    public String getCorrelationId() {
        return this.correlationId;
    }

    /**
     * The setters store values as given, with no null checks or format checks on the UUID strings.
     */
    public void setResourceType(final StorageResourceDiscoveryEnum resourceType) {
        this.resourceType = resourceType;
    }

    public void setSvmUUID(final String svmUUID) {
        this.svmUUID = svmUUID;
    }

    public void setClusterUUID(final String clusterUUID) {
        this.clusterUUID = clusterUUID;
    }

    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    public void setJobId(final String jobId) {
        this.jobId = jobId;
    }

    public void setCorrelationId(final String correlationId) {
        this.correlationId = correlationId;
    }
}

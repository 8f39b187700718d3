/*
 * Mutable value holder for a configuration mode, a cluster reference and a mode, all nullable. Its
 * equality and hash both use all three fields, so matching copies act as one key in hash-based
 * collections.
 */
package com.soltevo.storage.mongo.model;

import java.util.Objects;

public class MetroclusterSite {
    private String configurationMode;
    private ClusterConcise cluster;
    private String mode;

    public String getConfigurationMode() {
        return configurationMode;
    }

    public void setConfigurationMode(String configurationMode) {
        this.configurationMode = configurationMode;
    }

    public ClusterConcise getCluster() {
        return cluster;
    }

    public void setCluster(ClusterConcise cluster) {
        this.cluster = cluster;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * The getClass comparison, rather than instanceof, makes an instance of any subclass unequal
     * to a plain MetroclusterSite even with identical fields. The cluster check delegates to
     * ClusterConcise's own equals through Objects.equals, which also treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        MetroclusterSite that = (MetroclusterSite) o;
        return Objects.equals(configurationMode, that.configurationMode) &&
                Objects.equals(cluster, that.cluster) &&
                Objects.equals(mode, that.mode);
    }

    /**
     * Hashes exactly the fields equals compares, so equal sites always share a hash code.
     */
    @Override
    public int hashCode() {
        return Objects.hash(configurationMode, cluster, mode);
    }

    @Override
    public String toString() {
        return "MetroclusterSite{" +
                "configurationMode='" + configurationMode + '\'' +
                ", cluster=" + cluster +
                ", mode='" + mode + '\'' +
                '}';
    }
}

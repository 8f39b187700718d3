/*
 * Holds a QoS policy reference (uuid and name) and maximum and minimum throughput values as plain
 * mutable fields. All four fields start as null and carry no serialization annotations. Without
 * equals or hashCode overrides, two instances are equal only when they are the same object.
 */
package com.soltevo.storage.ontap.model;

public class Qos {

    private String policyUuid;
    private String policyName;
    private Double maxThroughput;
    private Double minThroughput;

    public String getPolicyUuid() {
        return policyUuid;
    }

    public void setPolicyUuid(String policyUuid) {
        this.policyUuid = policyUuid;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public Double getMaxThroughput() {
        return maxThroughput;
    }

    public void setMaxThroughput(Double maxThroughput) {
        this.maxThroughput = maxThroughput;
    }

    public Double getMinThroughput() {
        return minThroughput;
    }

    public void setMinThroughput(Double minThroughput) {
        this.minThroughput = minThroughput;
    }

    @Override
    public String toString() {
        // Prints under the label FlexVolQos, quotes the two strings, and shows unset fields as
        // null.
        return "FlexVolQos{" +
                "policyUuid='" + policyUuid + '\'' +
                ", policyName='" + policyName + '\'' +
                ", maxThroughput=" + maxThroughput +
                ", minThroughput=" + minThroughput +
                '}';
    }
}

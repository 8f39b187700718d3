/*
 * Policy group identity plus throughput bounds, held as nullable values with plain accessors and a
 * toString listing all four.
 */
package com.soltevo.storage.service.model;

public class QoS {
    private String policyGroupUuid;
    private String policyGroupName;
    /**
     * Min and max are stored independently; nothing keeps minThroughput at or below maxThroughput,
     * and either may be null.
     */
    private Long minThroughput;
    private Long maxThroughput;

    public String getPolicyGroupUuid() {
        return policyGroupUuid;
    }

    public String getPolicyGroupName() {
        return policyGroupName;
    }

    public Long getMinThroughput() {
        return minThroughput;
    }

    public Long getMaxThroughput() {
        return maxThroughput;
    }

    public void setPolicyGroupUuid(String policyGroupUuid) {
        this.policyGroupUuid = policyGroupUuid;
    }

    public void setPolicyGroupName(String policyGroupName) {
        this.policyGroupName = policyGroupName;
    }

    public void setMinThroughput(Long minThroughput) {
        this.minThroughput = minThroughput;
    }

    public void setMaxThroughput(Long maxThroughput) {
        this.maxThroughput = maxThroughput;
    }

    @Override
    public String toString() {
        // Unset fields print as null, e.g. QoS(policyGroupUuid=p, policyGroupName=null,
        // minThroughput=null, maxThroughput=1000).
        return "QoS(policyGroupUuid=" + this.getPolicyGroupUuid() + ", policyGroupName=" + this.getPolicyGroupName() + ", minThroughput=" + this.getMinThroughput() + ", maxThroughput=" + this.getMaxThroughput() + ")";
    }
}

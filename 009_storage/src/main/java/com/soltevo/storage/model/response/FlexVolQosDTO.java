package com.soltevo.storage.model.response;

/**
 * Keys come from the getter names, since there are no annotations. The throughput limits are boxed
 * Doubles, so null means not reported and stays distinct from a real 0.0 limit. Nothing here
 * checks that minThroughput does not exceed maxThroughput.
 */
public class FlexVolQosDTO {

    /**
     * The qos uuid.
     */
    private String policyUuid;

    /**
     * The qos policyName.
     */
    private String policyName;

    /**
     * The qos maxThroughput.
     */
    private Double maxThroughput;

    /**
     * The qos minThroughput.
     */
    private Double minThroughput;

    public String getPolicyUuid() {
        return this.policyUuid;
    }

    public void setPolicyUuid(final String policyUuid) {
        this.policyUuid = policyUuid;
    }

    /**
     * Gets policyName.
     *
     * @return Value of policyName.
     */
    public String getPolicyName() {
        return this.policyName;
    }

    /**
     * Sets new policyName.
     *
     * @param policyName
     *            New value of policyName.
     */
    public void setPolicyName(final String policyName) {
        this.policyName = policyName;
    }

    /**
     * Gets maxThroughput.
     *
     * @return Value of maxThroughput.
     */
    public Double getMaxThroughput() {
        return this.maxThroughput;
    }

    /**
     * Sets new maxThroughput.
     *
     * @param maxThroughput
     *            New value of maxThroughput.
     */
    public void setMaxThroughput(final Double maxThroughput) {
        this.maxThroughput = maxThroughput;
    }

    /**
     * Gets minThroughput.
     *
     * @return Value of minThroughput.
     */
    public Double getMinThroughput() {
        return this.minThroughput;
    }

    /**
     * Sets new minThroughput.
     *
     * @param minThroughput
     *            New value of minThroughput.
     */
    public void setMinThroughput(final Double minThroughput) {
        this.minThroughput = minThroughput;
    }

    @Override
    public String toString() {
        return "FlexVolQos{" +
                "policyUuid='" + policyUuid + '\'' +
                ", policyName='" + policyName + '\'' +
                ", maxThroughput=" + maxThroughput +
                ", minThroughput=" + minThroughput +
                '}';
    }
}

/*
 * Groups the QoS settings nested inside a Qtree: a policy group name, a numeric unit, a maximum
 * throughput and a shared flag. It has no collection mapping, so it is stored only as part of its
 * Qtree.
 */
package com.soltevo.storage.mongo.model;

public class QtreeQos {

	private String qosPolicyGroup;
	/**
	 * Here the unit is an Integer, unlike the String unit in Qos, so values cannot be copied
	 * between the two without conversion.
	 */
	private Integer qosUnit;
	private Double qosMaxThroughputValue;
	private Boolean sharedQosPolicy;

	public String getQosPolicyGroup() {
		return qosPolicyGroup;
	}

	public void setQosPolicyGroup(String qosPolicyGroup) {
		this.qosPolicyGroup = qosPolicyGroup;
	}

	public Integer getQosUnit() {
		return qosUnit;
	}

	public void setQosUnit(Integer qosUnit) {
		this.qosUnit = qosUnit;
	}

	public Double getQosMaxThroughputValue() {
		return qosMaxThroughputValue;
	}

	public void setQosMaxThroughputValue(Double qosMaxThroughputValue) {
		this.qosMaxThroughputValue = qosMaxThroughputValue;
	}

	public Boolean isSharedQosPolicy() {
		return sharedQosPolicy;
	}

	public void setSharedQosPolicy(Boolean sharedQosPolicy) {
		this.sharedQosPolicy = sharedQosPolicy;
	}

	@Override
	public String toString() {
		return "QTreeQos [qosPolicyGroup=" + qosPolicyGroup + ", qosUnit=" + qosUnit + ", qosMaxThroughputValue="
				+ qosMaxThroughputValue + ", sharedQosPolicy=" + sharedQosPolicy + "]";
	}

}

package com.soltevo.vm.management.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a capability id with its constraint instances and a line of service. Only the constraint
 * list is created up front; capabilityId and lineOfService stay null until set.
 */
public class CapabilityInstanceBean {

	protected CapabilityIdBean capabilityId;
	protected List<ConstraintInstanceBean> constraint;
	protected LineOfServiceInfoBean lineOfService;

	public CapabilityInstanceBean() {
		constraint = new ArrayList<>();
	}

	/**
	 * Gets the value of the capabilityId property.
	 * 
	 * @return possible object is {@link CapabilityIdBean }
	 * 
	 */
	public CapabilityIdBean getCapabilityId() {
		return capabilityId;
	}

	/**
	 * Sets the value of the capabilityId property.
	 * 
	 * @param value
	 *            allowed object is {@link CapabilityIdBean }
	 * 
	 */
	public void setCapabilityId(CapabilityIdBean value) {
		this.capabilityId = value;
	}

	/**
	 * Gets the value of the constraint property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside this object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getConstraint().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ConstraintInstanceBean }
	 * 
	 * 
	 */
	public List<ConstraintInstanceBean> getConstraint() {

		return this.constraint;
	}

	/**
	 * The caller's list becomes the live list, so later changes through either reference show in
	 * both. Null replaces the empty default.
	 */
	public void setConstraint(List<ConstraintInstanceBean> instances) {
		constraint = instances;
	}

	/**
	 * Gets the value of the lineOfService property.
	 * 
	 * @return possible object is {@link LineOfServiceInfoBean }
	 * 
	 */
	public LineOfServiceInfoBean getLineOfService() {
		return lineOfService;
	}

	/**
	 * Sets the value of the lineOfService property.
	 * 
	 * @param value
	 *            allowed object is {@link LineOfServiceInfoBean }
	 * 
	 */
	public void setLineOfService(LineOfServiceInfoBean value) {
		this.lineOfService = value;
	}

}

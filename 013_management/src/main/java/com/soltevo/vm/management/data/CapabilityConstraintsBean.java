package com.soltevo.vm.management.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the sub-profiles of a capability constraint set. The list starts empty, so callers can add
 * to it without a null check.
 */
public class CapabilityConstraintsBean {

	protected List<SubProfileBean> subProfiles;

	public CapabilityConstraintsBean() {
		this.subProfiles = new ArrayList<>();
	}

	/**
	 * Gets the value of the subProfiles property.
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
	 * getSubProfiles().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link SubProfileBean }
	 * 
	 * 
	 */
	public List<SubProfileBean> getSubProfiles() {

		return this.subProfiles;
	}

	/**
	 * Stores the caller's list itself, not a copy. Passing null makes getSubProfiles return null
	 * instead of an empty list.
	 */
	public void setSubProfiles(List<SubProfileBean> subProfiles) {
		this.subProfiles = subProfiles;
	}

}

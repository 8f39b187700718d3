/*
 * A mutable holder for a list of PropertyInstanceBean entries. The constructor starts the list
 * empty, and the setter replaces it wholesale.
 */
package com.soltevo.vm.management.data;

import java.util.ArrayList;
import java.util.List;

public class ConstraintInstanceBean {

	protected List<PropertyInstanceBean> propertyInstance;

	public ConstraintInstanceBean() {
		this.propertyInstance = new ArrayList<>();
	}

	public List<PropertyInstanceBean> getPropertyInstance() {
		return propertyInstance;
	}

	public void setPropertyInstance(List<PropertyInstanceBean> propertyInstance) {
		this.propertyInstance = propertyInstance;
	}

}

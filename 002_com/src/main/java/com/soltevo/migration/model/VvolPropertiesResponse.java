package com.soltevo.migration.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Serializable wrapper around a String-to-String map that starts empty, so the getter returns a
 * map, not null, until the setter stores null.
 */
public class VvolPropertiesResponse implements Serializable { 
	/**
	 * Package-private and shared by reference: changes made through the returned map alter this
	 * object.
	 */
	Map<String, String> vvolPropsMap = new HashMap<String, String>(); 

	public Map<String, String> getVvolPropsMap() { 
		return vvolPropsMap; 
	}

	public void setVvolPropsMap(Map<String, String> vvolPropsMap) { 
		this.vvolPropsMap = vvolPropsMap; 
	}

}

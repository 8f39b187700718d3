/*
 * Holds the string constants for the vvol types used for display and lists them all on request.
 */
package com.soltevo.provisioning.api.beans;

import java.util.ArrayList;
import java.util.List;

public class VvolDisplayableType  {
	
	public static final String VVOL_TYPE_DATA = "DATA";
	public static final String VVOL_TYPE_CONFIG = "CONFIG";
	public static final String VVOL_TYPE_SWAP = "SWAP";
	public static final String VVOL_TYPE_OTHER = "OTHER";
	public static final String VVOL_TYPE_MEMORY = "MEMORY";
	
	/**
	 * Builds a new mutable list on each call, so a caller may change it without affecting other
	 * callers; note the order CONFIG, DATA, SWAP, OTHER, MEMORY differs from the order the
	 * constants are declared.
	 */
	public static List<String> getAllTypes() {
		List<String> retVal = new ArrayList<String>();
		retVal.add(VVOL_TYPE_CONFIG);
		retVal.add(VVOL_TYPE_DATA);
		retVal.add(VVOL_TYPE_SWAP);
		retVal.add(VVOL_TYPE_OTHER);
		retVal.add(VVOL_TYPE_MEMORY);
		return retVal;
	}
	
}

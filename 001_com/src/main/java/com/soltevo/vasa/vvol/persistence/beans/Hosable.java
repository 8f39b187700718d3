/*
 * Lets beans carry an integer hosed value and report two short labels.
 */
package com.soltevo.vasa.vvol.persistence.beans;

public interface Hosable {
	public int getHosedValue();
	public void setHosedValue(int hosedValue);
	public String getAccountingShortName();
	public String getIdentifyingShortName();
}

/*
 * Adds a uuid to BeanWithID beans and uses it to decide functional duplicates.
 */
package com.soltevo.vasa.vvol.persistence.beans;

import com.soltevo.vasa.vvol.util.Utils;

public abstract class BeanWithUuid extends BeanWithID {
	protected String uuid = null;
	
	public abstract String getUuid();
	
	public void setUuid(String uuid) { 
		// Replacing a uuid that Utils.isRealOrNot accepts with one it rejects dumps a stack trace,
		// yet the assignment still happens.
		if (Utils.isRealOrNot(this.uuid) && Utils.isRealOrNot(uuid) == false) {
			Utils.dumpStackTrace("Cleared uuid on " + this + " from " + this.uuid + " to " + uuid);
		}
		this.uuid = uuid;
	}
	@Override
	public boolean isFunctionalDuplicate(BeanWithID other) {
		if (other instanceof BeanWithUuid) {
			BeanWithUuid otherSide = (BeanWithUuid) other;
			return Utils.areEqual(this.uuid, otherSide.uuid);
		}
		return false;
	}
}

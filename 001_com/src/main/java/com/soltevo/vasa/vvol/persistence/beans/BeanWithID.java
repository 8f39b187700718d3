package com.soltevo.vasa.vvol.persistence.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for all beans
 * 
 *
 */

public abstract class BeanWithID implements Serializable, Comparable {
	/**
	 * 
	 * @return Id of the persisted bean
	 */
	public abstract Long getId();
	
	/**
	 * A version number that every persisted bean must expose.
	 */
	public abstract long getVersion();

	@Override
	public int hashCode() { //setting IDs for newly saved objects causes problems in this
		// An unsaved bean hashes by its toString, so changing a printed field changes its hash.
		if (getId() != null)
			return ("" + getId()).hashCode();
		else
			return (this.toString()).hashCode();
	}

	@Override
	public int compareTo(Object o) { // ID based comparisons
		if (o instanceof BeanWithID) {
			Long myId = this.getId();
			Long hisId = ((BeanWithID) o).getId();
			if (myId == null || hisId == null) {
				return myId == null ? (hisId == null ? 0 : -1) : 1;
			}
			return Long.compare(myId, hisId);
		} else {
			return -1;
		}
	}

	/**
	 * Override this method if the object needs to save related objects before it
	 * saves itself.
	 * 
	 * @param alreadyFound
	 *            List of objects to persist
	 */
	public void findAndPrepareRelatedObjectsToSaveForDelete(
			List<Object> alreadyFound) {
		/* default is that there are no relatedObjects to save. No-Op */
	}

	/**
	 * Override this method if the object needs to delete related objects before
	 * it deletes itself.
	 * 
	 * @return list of related items to be deleted prior to self being deleted
	 */
	public List<Object> findAndPrepareRelatedObjectsToDeleteForDelete() {
		return new ArrayList<>();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		String hisClassName = obj.getClass().getName();
		String myClassName = this.getClass().getName();
		// Classes must match by name, unless either side's class name ends with
		// BeanWithIDFlyweight, which lets a flyweight stand in for the full bean.
		if (obj instanceof BeanWithID && obj != null
				&& (myClassName.equals(hisClassName)
						|| hisClassName.endsWith("BeanWithIDFlyweight")
						|| myClassName.endsWith("BeanWithIDFlyweight"))) {
			Long myId = this.getId();
			Long hisId = ((BeanWithID) obj).getId();
			
			//catch some class instance that are not equal
			
			if (myId == null && hisId != null) {
				return false;
			}
			
			if (myId != null && hisId == null) {
				return false;
			}
			
			// Two unsaved beans are equal only when their toString output matches.
			if (myId == null && hisId == null) {
				return ("" + this.toString()).equals(obj.toString());
			}
			
			// An id of 0 on both sides is treated like an unsaved pair and compared by toString.
			if (new Long(0L).equals(myId) && new Long(0L).equals(hisId)) {
				return (this.toString()).equals(String.valueOf(obj));
			}
			
			return myId.equals(hisId);
		} else {
			
			return false;
		}
	}
	
	/**
	 * By default nothing counts as a functional duplicate. Subclasses decide what does.
	 */
	public boolean isFunctionalDuplicate(BeanWithID other) {
		return false;
	}

	/**
	 * Null values are skipped, and every entry ends with ", ".
	 */
	protected void append(StringBuilder builder, String fieldName,
			Object value) {
		if (value != null) {
			builder.append(fieldName + "=" + value + ", ");
		}
	}

	protected String finishBuilder(StringBuilder currObject) {
		// Strips the trailing separator, e.g. "X [a=1, " becomes "X [a=1]". With nothing appended,
		// "X [" becomes "X []".
		if (currObject.length() > 2&& ("" + currObject).endsWith(", ")) {
			currObject.setLength(currObject.length() - 2);
		}
		return currObject + "]";
	}
}

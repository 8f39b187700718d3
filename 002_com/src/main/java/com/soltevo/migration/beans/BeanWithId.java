package com.soltevo.migration.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Version;

/**
 * Base class for persisted beans. Enforces a common idea of 'id' and has
 * routines to operate on all beans.
 */
public abstract class BeanWithId implements Serializable {

  public BeanWithId() {
  }

  public abstract Long getId();

  /** For optimistic locking. */
  @Version
  public abstract long getVersion();

  /**
   * Collects the beans this bean references that must be saved ahead of a
   * delete. Does nothing by default.
   */
  public void findAndPrepareRelatedObjectsToSaveForDelete(List<Object> relatedObjectsAlreadyBeingSaved) {
    return;
  }

  /**
   * This bean references zero or more beans to delete. Returns an empty list by
   * default.
   */
  public List<Object> findAndPrepareRelatedObjectsToDeleteForDelete() {
    return new ArrayList<Object>();
  }

  /**
   * Some beans have a notion of a functional duplicate: an object with the same
   * identity, but significantly different information. Returns false by default.
   */
  public boolean isFunctionalDuplicate(BeanWithId other) {
    return false;
  }

  @Override
  public int hashCode() {
    // A bean with an ID hashes by that ID's decimal string, so its hash changes once an ID is
    // assigned. Unsaved beans hash by toString().
    if (getId() != null)
      return ("" + getId()).hashCode();
    return toString().hashCode();
  }

  protected void append(StringBuilder currObject, String prop, Object val) {
    if (val != null)
      currObject.append(prop + "=" + val + ", ");
  }

  /**
   * Drops the trailing ", " left by append() and closes with "]", so "Bean [id=5, " becomes "Bean
   * [id=5]". With nothing appended, the prefix is just closed.
   */
  protected String finishBuilder(StringBuilder currObject) {
    if ((currObject.length() <= 2) || !("" + currObject).endsWith(", "))
      ; // do nothing
    else
      currObject.setLength(currObject.length() - 2);
    return currObject + "]";
  }
}

package com.soltevo.migration.beans;

import java.beans.Transient;

/**
 * A bean with an ID and a UUID which is a String.
 */
public abstract class BeanWithUuid extends BeanWithId {

  protected String uuid = null;

  public abstract String getUuid();

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * UUID beans never report a functional duplicate, whatever the other bean is.
   */
  @Override
  @Transient
  public boolean isFunctionalDuplicate(BeanWithId other) {
    return false;
  }
}

/*
 * Adds no members; all its state comes from BaseStorageEntityBean.
 */
package com.soltevo.vasa.vvol.data;

public class StoragePortObjectBean extends BaseStorageEntityBean {

}

/*
 * Builds a DataStoreInfo snapshot from a vSphere Datastore managed object. It copies the name,
 * managed-object reference value and type, summary type, capacity, free space and accessibility,
 * and derives used capacity and the free and used percentages from them.
 */
package com.soltevo.vcenter.support;

import com.soltevo.vcenter.host.DataStoreInfo;
import com.vmware.vijava.vim25.mo.Datastore;

/**
 * Helper utilities for Datastores
 */
public class DatastoreHelper {

  public static DataStoreInfo getDataStoreInfoForDatastore(final Datastore datastore, String containerUuid) {
    DataStoreInfo datastoreInfo = new DataStoreInfo();
    // The id comes from the caller's containerUuid, not from the datastore itself.
    datastoreInfo.setId(containerUuid);
    datastoreInfo.setName(datastore.getName());
    datastoreInfo.setMoref(datastore.getMOR().getVal());
    datastoreInfo.setType(datastore.getMOR().getType());
    datastoreInfo.setSubType(datastore.getSummary().getType());
    datastoreInfo.setTotalCapacity(datastore.getSummary().getCapacity());
    datastoreInfo.setFreeCapacity(datastore.getSummary().getFreeSpace());
    // Used capacity is total minus free. For example, 100 total and 25 free give 75 used.
    datastoreInfo.setUsedCapacity(datastoreInfo.getTotalCapacity() - datastoreInfo.getFreeCapacity());

    // A zero total would make the division NaN. The guard sets free to 0 instead, which makes used
    // 100. Otherwise, 25 free of 100 gives 25.0 free and 75.0 used.
    final double freePercentage = datastoreInfo.getTotalCapacity() == 0
      ? 0
      : ((double) datastoreInfo.getFreeCapacity() / datastoreInfo.getTotalCapacity()) * 100;
    final double usedPercentage = 100 - freePercentage;
    datastoreInfo.setFreePercentage(freePercentage);
    datastoreInfo.setUsedPercentage(usedPercentage);

    datastoreInfo.setAccessible(datastore.getSummary().isAccessible());

    return datastoreInfo;
  }
}

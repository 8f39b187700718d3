// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class DatastoreSummary {
    public ManagedObjectReference datastore;
    public String name;
    public String url;
    public long capacity;
    public long freeSpace;
    public String type;
    public boolean accessible;

    /**
     * This stub has no uncommitted-space or maintenance-mode values, which the SDK's
     * DatastoreSummary also carries.
     */
    public static DatastoreSummary of(vcstub.Inv.Entity e) {
        DatastoreSummary s = new DatastoreSummary();
        s.datastore = ManagedObjectReference.of("Datastore", e.id);
        s.name = e.name;
        s.url = e.url;
        s.capacity = e.capacity;
        s.freeSpace = e.freeSpace;
        s.type = e.dsType;
        s.accessible = e.accessible;
        return s;
    }
}

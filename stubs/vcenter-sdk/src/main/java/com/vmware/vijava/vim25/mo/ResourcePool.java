// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

public class ResourcePool extends ManagedEntity {
    public ResourcePool(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }
}

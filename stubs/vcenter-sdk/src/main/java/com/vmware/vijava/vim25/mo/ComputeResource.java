// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class ComputeResource extends ManagedEntity {
    public ComputeResource(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public HostSystem[] getHosts() throws RemoteException {
        return array(HostSystem.class, "search", mor.getVal(), "HostSystem");
    }
}

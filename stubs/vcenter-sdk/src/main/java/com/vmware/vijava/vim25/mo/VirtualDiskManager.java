// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class VirtualDiskManager extends ManagedObject {
    public VirtualDiskManager(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public Task deleteVirtualDisk_Task(String name, Datacenter dc) throws RemoteException {
        // A null datacenter is sent as a null id rather than failing.
        return task("deleteDisk", name, dc == null ? null : dc.getMOR().getVal());
    }

    public void importUnmanagedSnapshot(String vdisk, Datacenter dc, String vvolId) throws RemoteException {
        call(Object.class, "importSnapshot", vdisk, dc == null ? null : dc.getMOR().getVal(), vvolId);
    }
}

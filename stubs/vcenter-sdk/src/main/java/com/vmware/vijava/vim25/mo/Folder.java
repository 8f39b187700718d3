// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class Folder extends ManagedEntity {
    public Folder(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public ManagedEntity[] getChildEntity() throws RemoteException {
        return array(ManagedEntity.class, "children", mor.getVal());
    }
}

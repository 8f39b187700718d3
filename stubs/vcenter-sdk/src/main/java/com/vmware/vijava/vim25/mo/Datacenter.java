// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class Datacenter extends ManagedEntity {
    public Datacenter(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public Datastore[] getDatastores() throws RemoteException {
        return array(Datastore.class, "search", mor.getVal(), "Datastore");
    }

    /**
     * Picks the child folder named host, where vijava reads the hostFolder property.
     */
    public Folder getHostFolder() throws RemoteException {
        for (ManagedEntity e : this.<ManagedEntity>array(ManagedEntity.class, "children", mor.getVal()))
            if (e instanceof Folder && "host".equals(e.getName())) return (Folder) e;
        return null;
    }
}

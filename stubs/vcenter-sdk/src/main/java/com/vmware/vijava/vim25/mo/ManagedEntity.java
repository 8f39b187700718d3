// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class ManagedEntity extends ManagedObject {
    public ManagedEntity(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public String getName() {
        try {
            return rec().name;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public ManagedEntity getParent() {
        try {
            String parent = rec().parent;
            return parent == null ? null : (ManagedEntity) wrap(conn, call(vcstub.Inv.Entity.class, "get", parent));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Only name answers; other paths give null, where vijava fetches any path.
     */
    @Override
    public Object getPropertyByPath(String path) throws RemoteException {
        return "name".equals(path) ? getName() : null;
    }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import java.rmi.RemoteException;

public class InventoryNavigator {
    private final ManagedEntity root;

    public InventoryNavigator(ManagedEntity root) { this.root = root; }

    public ManagedEntity[] searchManagedEntities(String type) throws RemoteException {
        return root.array(ManagedEntity.class, "search", root.getMOR().getVal(), type);
    }

    /**
     * Returns the first entity with an equal name, or null when none match.
     */
    public ManagedEntity searchManagedEntity(String type, String name) throws RemoteException {
        for (ManagedEntity e : searchManagedEntities(type))
            if (e.getName().equals(name)) return e;
        return null;
    }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo.util;

import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ManagedObject;
import com.vmware.vijava.vim25.mo.ServerConnection;
import com.vmware.vijava.vim25.mo.Task;

import vcstub.Inv;

public class MorUtil {
    /**
     * Types wrap() does not list become plain ManagedEntity objects; vijava instantiates the class
     * named by the type.
     */
    public static ManagedObject createExactManagedObject(ServerConnection sc, ManagedObjectReference mor) {
        if (mor == null) return null;
        if ("Task".equals(mor.getType())) return new Task(sc, mor);
        Inv.Entity e = new Inv.Entity();
        e.id = mor.getVal();
        e.type = mor.getType();
        return ManagedObject.wrap(sc, e);
    }

    public static ManagedEntity createExactManagedEntity(ServerConnection sc, ManagedObjectReference mor) {
        return (ManagedEntity) createExactManagedObject(sc, mor);
    }
}

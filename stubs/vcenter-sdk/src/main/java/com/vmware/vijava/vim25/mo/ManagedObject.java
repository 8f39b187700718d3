// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.MethodFault;
import com.vmware.vijava.vim25.RuntimeFault;

import java.rmi.RemoteException;
import java.util.Hashtable;

import vcstub.Inv;
import vcstub.Rpc;

public class ManagedObject {
    protected final ServerConnection conn;
    protected final ManagedObjectReference mor;

    public ManagedObject(ServerConnection conn, ManagedObjectReference mor) {
        this.conn = conn;
        this.mor = mor;
    }

    public ManagedObjectReference getMOR() { return mor; }
    public ServerConnection getServerConnection() { return conn; }

    protected Rpc rpc() { return conn.rpc; }

    protected Inv.Entity rec() throws RemoteException {
        return call(Inv.Entity.class, "get", mor.getVal());
    }

    protected <T> T call(Class<T> type, String op, Object... args) throws RemoteException {
        try {
            return rpc().get(type, op, args);
        } catch (Rpc.Fault f) {
            throw fault(f);
        }
    }

    protected <T> T[] array(Class<T> type, String op, Object... args) throws RemoteException {
        try {
            return rpc().list(Inv.Entity.class, op, args).stream().map(e -> wrap(conn, e))
                    .toArray(n -> (T[]) java.lang.reflect.Array.newInstance(type, n));
        } catch (Rpc.Fault f) {
            throw fault(f);
        }
    }

    protected Task task(String op, Object... args) throws RemoteException {
        return new Task(conn, ManagedObjectReference.of("Task", call(Inv.Task.class, op, args).id));
    }

    public static MethodFault fault(Rpc.Fault f) {
        MethodFault m;
        try {
            m = (MethodFault) Class.forName("com.vmware.vijava.vim25." + f.type).getDeclaredConstructor().newInstance();
        } catch (Exception | LinkageError e) {
            m = new RuntimeFault();
        }
        m.setMessage(f.getMessage());
        return m;
    }

    public static ManagedObject wrap(ServerConnection c, Inv.Entity e) {
        if (e == null) return null;
        ManagedObjectReference r = ManagedObjectReference.of(e.type, e.id);
        switch (e.type) {
            case "Folder": return new Folder(c, r);
            case "Datacenter": return new Datacenter(c, r);
            case "ClusterComputeResource": return new ClusterComputeResource(c, r);
            case "ComputeResource": return new ComputeResource(c, r);
            case "ResourcePool": return new ResourcePool(c, r);
            case "HostSystem": return new HostSystem(c, r);
            case "Datastore": return new Datastore(c, r);
            case "VirtualMachine": return new VirtualMachine(c, r);
            case "Task": return new Task(c, r);
            default: return new ManagedEntity(c, r);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Hashtable getPropertiesByPaths(String[] paths) throws RemoteException {
        Hashtable h = new Hashtable();
        for (String p : paths) {
            Object v = getPropertyByPath(p);
            if (v != null) h.put(p, v);
        }
        return h;
    }

    /**
     * Null for every path here, where vijava fetches the property from the server.
     */
    public Object getPropertyByPath(String path) throws RemoteException {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ManagedObject && mor.equals(((ManagedObject) o).mor);
    }

    @Override
    public int hashCode() { return mor.hashCode(); }

    @Override
    public String toString() { return mor.toString(); }
}

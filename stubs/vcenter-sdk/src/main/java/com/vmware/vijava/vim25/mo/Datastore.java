// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.DatastoreHostMount;
import com.vmware.vijava.vim25.DatastoreSummary;
import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

public class Datastore extends ManagedEntity {
    public Datastore(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public DatastoreSummary getSummary() {
        try {
            return DatastoreSummary.of(rec());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public DatastoreHostMount[] getHost() throws RemoteException {
        HostSystem[] hosts = array(HostSystem.class, "datastoreHosts", mor.getVal());
        DatastoreHostMount[] m = new DatastoreHostMount[hosts.length];
        for (int i = 0; i < hosts.length; i++) {
            m[i] = new DatastoreHostMount();
            // Only the host key is filled; vCenter also returns mount info for each host.
            m[i].key = hosts[i].getMOR();
        }
        return m;
    }

    public VirtualMachine[] getVms() throws RemoteException {
        return array(VirtualMachine.class, "datastoreVms", mor.getVal());
    }

    public void refreshDatastore() throws RemoteException {
        call(Object.class, "refreshDatastore", mor.getVal());
    }

    /**
     * Answers only these paths, else name or null, where vijava fetches any property path.
     */
    @Override
    public Object getPropertyByPath(String path) throws RemoteException {
        DatastoreSummary s = path.startsWith("summary") ? getSummary() : null;
        switch (path) {
            case "host": return getHost();
            case "summary": return s;
            case "summary.type": return s.type;
            case "summary.url": return s.url;
            case "summary.datastore": return s.datastore;
            case "summary.name": return s.name;
            default: return super.getPropertyByPath(path);
        }
    }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.HostConfigInfo;
import com.vmware.vijava.vim25.HostRuntimeInfo;
import com.vmware.vijava.vim25.HostSystemConnectionState;
import com.vmware.vijava.vim25.HostSystemPowerState;
import com.vmware.vijava.vim25.ManagedObjectReference;

import java.rmi.RemoteException;

import vcstub.Inv;

public class HostSystem extends ManagedEntity {
    public HostSystem(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public HostConfigInfo getConfig() {
        try {
            return HostConfigInfo.of(rec());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public HostRuntimeInfo getRuntime() {
        try {
            Inv.Entity h = rec();
            HostRuntimeInfo r = new HostRuntimeInfo();
            r.connectionState = HostSystemConnectionState.valueOf(h.connectionState);
            r.powerState = HostSystemPowerState.valueOf(h.powerState);
            r.inMaintenanceMode = h.maintenanceMode;
            return r;
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public Datastore[] getDatastores() throws RemoteException {
        return array(Datastore.class, "hostDatastores", mor.getVal());
    }

    /**
     * These three getters build references from the host id instead of reading configManager as
     * vijava does.
     */
    public HostStorageSystem getHostStorageSystem() throws RemoteException {
        return new HostStorageSystem(conn, ManagedObjectReference.of("HostStorageSystem", "storageSystem-" + mor.getVal()));
    }

    public HostDatastoreSystem getHostDatastoreSystem() throws RemoteException {
        return new HostDatastoreSystem(conn, ManagedObjectReference.of("HostDatastoreSystem", "dsSystem-" + mor.getVal()));
    }

    public HostFirewallSystem getHostFirewallSystem() throws RemoteException {
        return new HostFirewallSystem(conn, ManagedObjectReference.of("HostFirewallSystem", "firewallSystem-" + mor.getVal()));
    }

    @Override
    public Object getPropertyByPath(String path) throws RemoteException {
        switch (path) {
            case "runtime.powerState": return getRuntime().powerState;
            case "runtime.connectionState": return getRuntime().connectionState;
            case "config": return getConfig();
            case "config.product.version": return rec().version;
            case "config.storageDevice.hostBusAdapter": return getConfig().storageDevice.hostBusAdapter;
            default: return super.getPropertyByPath(path);
        }
    }
}

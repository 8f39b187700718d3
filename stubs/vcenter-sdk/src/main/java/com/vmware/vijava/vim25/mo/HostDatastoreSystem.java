// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.HostDatastoreSystemVvolDatastoreSpec;
import com.vmware.vijava.vim25.HostNasVolumeSpec;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.VmfsDatastoreCreateSpec;
import com.vmware.vijava.vim25.VmfsDatastoreExpandSpec;
import com.vmware.vijava.vim25.VmfsDatastoreOption;

import java.rmi.RemoteException;

import vcstub.Inv;

public class HostDatastoreSystem extends ManagedObject {
    public HostDatastoreSystem(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    String host() { return mor.getVal().substring(mor.getVal().indexOf('-') + 1); }

    private Datastore ds(String op, Object... args) throws RemoteException {
        return (Datastore) wrap(conn, call(Inv.Entity.class, op, args));
    }

    public Datastore[] getDatastores() throws RemoteException {
        return array(Datastore.class, "hostDatastores", host());
    }

    public Datastore createNasDatastore(HostNasVolumeSpec spec) throws RemoteException {
        String remote = spec.remoteHost != null ? spec.remoteHost
                : spec.remoteHostNames != null && spec.remoteHostNames.length > 0 ? spec.remoteHostNames[0] : null;
        return ds("mountNas", host(), spec.localPath, remote, spec.remotePath, spec.type == null ? "NFS" : spec.type);
    }

    public Datastore createVvolDatastore(HostDatastoreSystemVvolDatastoreSpec spec) throws RemoteException {
        return ds("mountVvol", host(), spec.name, spec.scId);
    }

    public Datastore createVmfsDatastore(VmfsDatastoreCreateSpec spec) throws RemoteException {
        return ds("createVmfs", host(), spec.vmfs.volumeName, spec.vmfs.extent.diskName);
    }

    /**
     * The requested VMFS major version is ignored, unlike vCenter, which offers options for it.
     */
    public VmfsDatastoreOption[] queryVmfsDatastoreCreateOptions(String devicePath, int vmfsMajorVersion) throws RemoteException {
        call(Object.class, "lun", host(), devicePath);
        return new VmfsDatastoreOption[] { VmfsDatastoreOption.create(devicePath) };
    }

    /**
     * Returns one option with an empty expand spec, not the extents vCenter proposes.
     */
    public VmfsDatastoreOption[] queryVmfsDatastoreExpandOptions(Datastore ds) throws RemoteException {
        call(Object.class, "get", ds.getMOR().getVal());
        VmfsDatastoreOption o = new VmfsDatastoreOption();
        o.spec = new VmfsDatastoreExpandSpec();
        return new VmfsDatastoreOption[] { o };
    }

    /**
     * The expand spec is ignored, where vCenter grows the datastore by its extent.
     */
    public Datastore expandVmfsDatastore(Datastore ds, VmfsDatastoreExpandSpec spec) throws RemoteException {
        return ds("expandVmfs", host(), ds.getMOR().getVal());
    }

    public void removeDatastore(Datastore ds) throws RemoteException {
        call(Object.class, "unmount", host(), ds.getMOR().getVal());
    }
}

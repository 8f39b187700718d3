// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.VirtualDeviceConfigSpec;
import com.vmware.vijava.vim25.VirtualDeviceConfigSpecOperation;
import com.vmware.vijava.vim25.VirtualDisk;
import com.vmware.vijava.vim25.VirtualMachineConfigInfo;
import com.vmware.vijava.vim25.VirtualMachineConfigSpec;
import com.vmware.vijava.vim25.VirtualMachineSummary;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import vcstub.Inv;

public class VirtualMachine extends ManagedEntity {
    public VirtualMachine(ServerConnection conn, ManagedObjectReference mor) { super(conn, mor); }

    public VirtualMachineConfigInfo getConfig() {
        try {
            return VirtualMachineConfigInfo.of(rec());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public VirtualMachineSummary getSummary() {
        try {
            return VirtualMachineSummary.of(rec());
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public Datastore[] getDatastores() throws RemoteException {
        return array(Datastore.class, "vmDatastores", mor.getVal());
    }

    /**
     * Only added VirtualDisk devices reach the task; other changes and spec fields are dropped,
     * while vCenter applies the whole spec.
     */
    public Task reconfigVM_Task(VirtualMachineConfigSpec spec) throws RemoteException {
        List<Inv.Device> add = new ArrayList<>();
        if (spec.deviceChange != null)
            for (VirtualDeviceConfigSpec c : spec.deviceChange)
                if (c.operation == VirtualDeviceConfigSpecOperation.add && c.device instanceof VirtualDisk)
                    add.add(((VirtualDisk) c.device).toRecord());
        return task("addDisks", mor.getVal(), add);
    }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualMachineSummary {
    public VirtualMachineRuntimeInfo runtime;

    public static VirtualMachineSummary of(vcstub.Inv.Entity e) {
        VirtualMachineSummary s = new VirtualMachineSummary();
        s.runtime = new VirtualMachineRuntimeInfo();
        // A missing connection state reads as connected in this stub.
        s.runtime.connectionState = VirtualMachineConnectionState.valueOf(e.connectionState == null ? "connected" : e.connectionState);
        s.runtime.powerState = e.powerState;
        s.runtime.host = e.host == null ? null : ManagedObjectReference.of("HostSystem", e.host);
        return s;
    }
}

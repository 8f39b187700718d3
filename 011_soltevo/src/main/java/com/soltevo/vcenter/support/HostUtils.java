/*
 * Helpers for vSphere hosts. getMe turns a "Type:value" moref into a managed entity of the exact
 * type, bound to the service instance's server connection. hostHealthy copies a HostSystem's
 * runtime state into a Host (maintenance mode, whether it is disconnected, and its power state
 * mapped to HostPowerState) and then returns the Host's own health verdict.
 */
package com.soltevo.vcenter.support;

import com.soltevo.vcenter.vmware.Host;
import com.soltevo.vcenter.vmware.HostPowerState;
import com.vmware.vijava.vim25.HostRuntimeInfo;
import com.vmware.vijava.vim25.HostSystemConnectionState;
import com.vmware.vijava.vim25.HostSystemPowerState;
import com.vmware.vijava.vim25.ManagedObjectReference;
import com.vmware.vijava.vim25.mo.HostSystem;
import com.vmware.vijava.vim25.mo.ManagedEntity;
import com.vmware.vijava.vim25.mo.ServiceInstance;
import com.vmware.vijava.vim25.mo.util.MorUtil;

import java.rmi.RemoteException;

public final class HostUtils {

    private HostUtils() {
    }

    // moref is fully qualified, "Type:value", as EsxHostTaskManager.getFullyQualifiedMoref makes it
    public static ManagedEntity getMe(ServiceInstance serviceInstance, String moref) throws RemoteException {
        // Splits at the first colon: "HostSystem:host-10" gives type HostSystem and value host-10;
        // a moref with no colon makes indexOf return -1, and substring(0, -1) throws.
        int split = moref.indexOf(':');
        ManagedObjectReference mor = new ManagedObjectReference();
        mor.setType(moref.substring(0, split));
        mor.set_value(moref.substring(split + 1));
        return MorUtil.createExactManagedEntity(serviceInstance.getServerConnection(), mor);
    }

    public static boolean hostHealthy(HostSystem hostSystem, Host host) {
        HostRuntimeInfo runtime = hostSystem.getRuntime();
        // A host without runtime info counts as unhealthy, and the Host is left untouched.
        if (runtime == null) {
            return false;
        }
        // The second flag is true for any connection state other than connected, such as
        // disconnected or notResponding.
        host.setHealth(runtime.isInMaintenanceMode(),
                runtime.getConnectionState() != HostSystemConnectionState.connected,
                toPowerState(runtime.getPowerState()));
        return host.isHealthy();
    }

    /**
     * Maps the three known vSphere power states; any other value, including null, becomes unknown.
     */
    private static HostPowerState toPowerState(HostSystemPowerState state) {
        if (state == HostSystemPowerState.poweredOn) {
            return HostPowerState.on;
        } else if (state == HostSystemPowerState.poweredOff) {
            return HostPowerState.off;
        } else if (state == HostSystemPowerState.standBy) {
            return HostPowerState.standby;
        }
        return HostPowerState.unknown;
    }
}

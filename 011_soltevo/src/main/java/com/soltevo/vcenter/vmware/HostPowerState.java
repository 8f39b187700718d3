/*
 * Power states a host can report; unknown is the value a new Host starts with.
 */
package com.soltevo.vcenter.vmware;

public enum HostPowerState {
    on,
    off,
    standby,
    unknown,
    ;
}

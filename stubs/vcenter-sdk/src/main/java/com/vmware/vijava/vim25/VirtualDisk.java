// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualDisk extends VirtualDevice {
    public long capacityInKB;

    /**
     * Label and fileName stay null without deviceInfo or a flat-ver2 backing.
     */
    public vcstub.Inv.Device toRecord() {
        vcstub.Inv.Device d = new vcstub.Inv.Device();
        d.kind = "disk";
        d.key = key;
        d.controllerKey = controllerKey;
        d.unitNumber = unitNumber;
        d.capacityKB = capacityInKB;
        d.label = deviceInfo == null ? null : deviceInfo.label;
        d.fileName = backing instanceof VirtualDiskFlatVer2BackingInfo ? ((VirtualDiskFlatVer2BackingInfo) backing).fileName : null;
        return d;
    }
}

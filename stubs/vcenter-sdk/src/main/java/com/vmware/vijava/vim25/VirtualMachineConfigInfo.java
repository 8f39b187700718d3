// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualMachineConfigInfo {
    public String name;
    public String uuid;
    public String vmStorageObjectId;
    public VirtualHardware hardware;

    public static VirtualMachineConfigInfo of(vcstub.Inv.Entity e) {
        VirtualMachineConfigInfo c = new VirtualMachineConfigInfo();
        c.name = e.name;
        c.uuid = e.id;
        c.vmStorageObjectId = e.storageObjectId;
        c.hardware = new VirtualHardware();
        c.hardware.device = e.devices.stream().map(d -> {
            VirtualDevice v;
            if ("disk".equals(d.kind)) {
                VirtualDisk k = new VirtualDisk();
                k.capacityInKB = d.capacityKB;
                VirtualDiskFlatVer2BackingInfo b = new VirtualDiskFlatVer2BackingInfo();
                b.fileName = d.fileName;
                // Each disk gets a flat version 2 backing in persistent mode with thinProvisioned
                // null, whatever vCenter would report for its backing, mode and provisioning.
                b.diskMode = "persistent";
                k.backing = b;
                v = k;
            } else {
                v = "scsi".equals(d.kind) ? new VirtualSCSIController() : new VirtualDevice();
            }
            v.key = d.key;
            v.controllerKey = d.controllerKey;
            v.unitNumber = d.unitNumber;
            v.deviceInfo = new Description();
            v.deviceInfo.label = d.label;
            v.deviceInfo.summary = d.fileName != null ? d.fileName : d.label;
            return v;
        }).toArray(VirtualDevice[]::new);
        return c;
    }
}

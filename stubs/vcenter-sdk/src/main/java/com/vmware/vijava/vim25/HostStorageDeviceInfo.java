// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HostStorageDeviceInfo {
    public HostHostBusAdapter[] hostBusAdapter;
    public ScsiLun[] scsiLun;
    public boolean softwareInternetScsiEnabled;

    public static HostStorageDeviceInfo of(vcstub.Inv.Entity h) {
        java.util.List<HostHostBusAdapter> a = new java.util.ArrayList<>();
        if (h.iscsi != null && h.iscsi.enabled) {
            HostInternetScsiHba i = new HostInternetScsiHba();
            fill(i, h.iscsi);
            i.iScsiName = h.iscsi.iqn;
            i.iScsiAlias = h.iscsi.alias;
            i.configuredSendTarget = h.iscsi.sendTargets.stream().map(t -> {
                HostInternetScsiHbaSendTarget s = new HostInternetScsiHbaSendTarget();
                s.address = t.substring(0, t.lastIndexOf(':'));
                s.port = Integer.valueOf(t.substring(t.lastIndexOf(':') + 1));
                return s;
            }).toArray(HostInternetScsiHbaSendTarget[]::new);
            a.add(i);
        }
        for (vcstub.Inv.Hba f : h.fc) {
            HostFibreChannelHba c = new HostFibreChannelHba();
            fill(c, f);
            c.portWorldWideName = f.wwpn;
            a.add(c);
        }
        HostStorageDeviceInfo d = new HostStorageDeviceInfo();
        d.softwareInternetScsiEnabled = h.iscsi != null && h.iscsi.enabled;
        d.hostBusAdapter = a.toArray(new HostHostBusAdapter[0]);
        // Every LUN comes back as a HostScsiDisk with model null and displayName equal to the
        // canonical name, where a real host reports each LUN's own type, model and display name.
        d.scsiLun = h.luns.stream().map(l -> {
            HostScsiDisk s = new HostScsiDisk();
            s.key = "key-vim.host.ScsiDisk-" + l.canonicalName;
            s.uuid = l.uuid;
            s.canonicalName = l.canonicalName;
            s.displayName = l.canonicalName;
            s.deviceName = l.devicePath;
            s.devicePath = l.devicePath;
            s.vendor = l.vendor;
            s.lunType = l.lunType;
            return s;
        }).toArray(ScsiLun[]::new);
        return d;
    }

    private static void fill(HostHostBusAdapter a, vcstub.Inv.Hba h) {
        a.key = "key-vim.host.HostBusAdapter-" + h.device;
        a.device = h.device;
        a.model = h.model;
        a.driver = h.driver;
        a.status = h.status;
    }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HostNetworkInfo {
    public HostVirtualNic[] vnic;

    public static HostNetworkInfo of(vcstub.Inv.Entity h) {
        HostNetworkInfo n = new HostNetworkInfo();
        n.vnic = new HostVirtualNic[h.ips.size()];
        for (int i = 0; i < n.vnic.length; i++) {
            HostVirtualNic v = new HostVirtualNic();
            // Names follow list order and each adapter gets exactly one address, so an IPv4 and an
            // IPv6 entry land on vmk0 and vmk1; a real adapter can hold both kinds at once.
            v.device = "vmk" + i;
            v.spec = new HostVirtualNicSpec();
            v.spec.ip = new HostIpConfig();
            String ip = h.ips.get(i);
            v.spec.ip.ipV6Config = new HostIpConfigIpV6AddressConfiguration();
            if (ip.contains(":")) {
                HostIpConfigIpV6Address a = new HostIpConfigIpV6Address();
                a.ipAddress = ip;
                v.spec.ip.ipV6Config.ipV6Address = new HostIpConfigIpV6Address[] { a };
            } else {
                v.spec.ip.ipAddress = ip;
                v.spec.ip.ipV6Config.ipV6Address = new HostIpConfigIpV6Address[0];
            }
            n.vnic[i] = v;
        }
        return n;
    }
}

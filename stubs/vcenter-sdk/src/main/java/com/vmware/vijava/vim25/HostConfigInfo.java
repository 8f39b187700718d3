// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HostConfigInfo {
    public HostStorageDeviceInfo storageDevice;
    public HostFirewallInfo firewall;
    public HostNetworkInfo network;

    public static HostConfigInfo of(vcstub.Inv.Entity h) {
        HostConfigInfo c = new HostConfigInfo();
        c.storageDevice = HostStorageDeviceInfo.of(h);
        c.network = HostNetworkInfo.of(h);
        c.firewall = new HostFirewallInfo();
        // Rulesets here carry only key, label and enabled, with no rule list as the SDK's rulesets
        // have.
        c.firewall.ruleset = h.firewall.stream().map(r -> {
            HostFirewallRuleset s = new HostFirewallRuleset();
            s.key = r.key;
            s.label = r.label;
            s.enabled = r.enabled;
            return s;
        }).toArray(HostFirewallRuleset[]::new);
        return c;
    }
}

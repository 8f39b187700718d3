// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualDiskFlatVer2BackingInfo extends VirtualDeviceBackingInfo {
    public String fileName;
    public String diskMode;
    public Boolean thinProvisioned;
}

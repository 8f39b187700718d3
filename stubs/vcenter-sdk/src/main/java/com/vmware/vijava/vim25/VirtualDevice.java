// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VirtualDevice {
    public int key;
    public Description deviceInfo;
    public VirtualDeviceBackingInfo backing;
    public Integer controllerKey;
    public Integer unitNumber;
}

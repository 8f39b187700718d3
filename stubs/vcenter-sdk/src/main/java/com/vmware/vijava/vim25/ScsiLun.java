// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScsiLun {
    public String key;
    public String uuid;
    public String canonicalName;
    public String displayName;
    public String vendor;
    public String model;
    public String lunType;
    public String deviceName;
}

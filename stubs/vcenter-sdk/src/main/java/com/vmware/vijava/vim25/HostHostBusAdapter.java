// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HostHostBusAdapter {
    public String key;
    public String device;
    public String status;
    public String model;
    public String driver;
}

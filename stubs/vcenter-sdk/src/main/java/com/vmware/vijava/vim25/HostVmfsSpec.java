// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HostVmfsSpec {
    public HostScsiDiskPartition extent;
    public Integer blockSizeMb;
    public Integer blockSize;
    public int majorVersion;
    public String volumeName;
    public Integer unmapGranularity;
    public String unmapPriority;
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VmfsDatastoreOption {
    public VmfsDatastoreSpec spec;

    public static VmfsDatastoreOption create(String devicePath) {
        VmfsDatastoreCreateSpec s = new VmfsDatastoreCreateSpec();
        s.vmfs = new HostVmfsSpec();
        s.vmfs.majorVersion = 6;
        s.vmfs.extent = new HostScsiDiskPartition();
        // Always VMFS 6 on partition 1, while real vCenter derives options from the disk.
        s.vmfs.extent.diskName = devicePath;
        s.vmfs.extent.partition = 1;
        VmfsDatastoreOption o = new VmfsDatastoreOption();
        o.spec = s;
        return o;
    }
}

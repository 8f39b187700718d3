// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PbmServiceInstanceContent {
    public com.vmware.vim25.ManagedObjectReference profileManager;
}

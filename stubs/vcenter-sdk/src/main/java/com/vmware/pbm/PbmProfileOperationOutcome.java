// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PbmProfileOperationOutcome {
    public PbmProfileId profileId;
    public com.vmware.vim25.LocalizedMethodFault fault;

    @Override
    public String toString() { return profileId + (fault == null ? ": deleted" : ": " + fault.localizedMessage); }
}

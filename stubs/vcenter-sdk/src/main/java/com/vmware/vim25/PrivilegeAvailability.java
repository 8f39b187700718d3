// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PrivilegeAvailability {
    public String privId;
    private boolean isGranted;

    public boolean isIsGranted() { return isGranted; }
    public void setIsGranted(boolean isGranted) { this.isGranted = isGranted; }
}

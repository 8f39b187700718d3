// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import java.util.ArrayList;
import java.util.List;

public class PbmCapabilitySubProfileConstraints extends PbmCapabilityConstraints {
    private List<PbmCapabilitySubProfile> subProfiles = new ArrayList<>();

    public List<PbmCapabilitySubProfile> getSubProfiles() { return subProfiles; }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PbmCapabilitySubProfile {
    public String name;
    private List<PbmCapabilityInstance> capability = new ArrayList<>();

    public List<PbmCapabilityInstance> getCapability() { return capability; }
}

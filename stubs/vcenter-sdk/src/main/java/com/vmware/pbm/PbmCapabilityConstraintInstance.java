// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import java.util.ArrayList;
import java.util.List;

public class PbmCapabilityConstraintInstance {
    private List<PbmCapabilityPropertyInstance> propertyInstance = new ArrayList<>();

    public List<PbmCapabilityPropertyInstance> getPropertyInstance() { return propertyInstance; }
}

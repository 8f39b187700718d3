// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PbmCapabilityInstance {
    public PbmCapabilityMetadataUniqueId id;
    private List<PbmCapabilityConstraintInstance> constraint = new ArrayList<>();

    public List<PbmCapabilityConstraintInstance> getConstraint() { return constraint; }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PbmCapabilityMetadataPerCategory {
    public String subCategory;
    private List<PbmCapabilityMetadata> capabilityMetadata = new ArrayList<>();

    public List<PbmCapabilityMetadata> getCapabilityMetadata() { return capabilityMetadata; }
}

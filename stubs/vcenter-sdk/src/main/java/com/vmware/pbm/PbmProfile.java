// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class PbmProfile {
    public PbmProfileId profileId;
    public String name;
    public String description;
    public String createdBy;
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class PbmCapabilityConstraints {
}

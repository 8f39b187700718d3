// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AboutInfo {
    public String instanceUuid;
    public String name;
    public String fullName;
    public String version;
}

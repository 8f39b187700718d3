// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

public enum PbmProfileResourceTypeEnum {
    STORAGE;

    public String value() { return name(); }
}

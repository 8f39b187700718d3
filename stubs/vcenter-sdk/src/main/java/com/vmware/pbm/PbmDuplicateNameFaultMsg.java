// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

public class PbmDuplicateNameFaultMsg extends Exception {
    public PbmDuplicateNameFaultMsg(String message) { super(message); }
    public PbmDuplicateNameFaultMsg(String message, Object faultInfo) { super(message); }
}

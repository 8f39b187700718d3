// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

public class PbmFaultProfileStorageFaultFaultMsg extends Exception {
    public PbmFaultProfileStorageFaultFaultMsg(String message) { super(message); }
    public PbmFaultProfileStorageFaultFaultMsg(String message, Object faultInfo) { super(message); }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

public class PbmFaultNotFoundFaultMsg extends Exception {
    public PbmFaultNotFoundFaultMsg(String message) { super(message); }
    public PbmFaultNotFoundFaultMsg(String message, Object faultInfo) { super(message); }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

public class RuntimeFaultFaultMsg extends Exception {
    public RuntimeFaultFaultMsg(String message) { super(message); }
    public RuntimeFaultFaultMsg(String message, Object faultInfo) { super(message); }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

public class InvalidArgumentFaultMsg extends Exception {
    public InvalidArgumentFaultMsg(String message) { super(message); }
    public InvalidArgumentFaultMsg(String message, Object faultInfo) { super(message); }
}

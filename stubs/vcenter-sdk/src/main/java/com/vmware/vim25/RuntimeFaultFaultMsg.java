// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

public class RuntimeFaultFaultMsg extends Exception {
    public RuntimeFaultFaultMsg(String message) { super(message); }
}

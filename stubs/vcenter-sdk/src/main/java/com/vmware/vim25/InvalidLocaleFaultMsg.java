// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

public class InvalidLocaleFaultMsg extends Exception {
    public InvalidLocaleFaultMsg(String message) { super(message); }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

public class VimFault extends MethodFault {
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

public class ResourceInUse extends VimFault {
    private String type;
    private String name;

    public String getType() { return type; }
    public String getName() { return name; }
}

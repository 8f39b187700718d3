// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

public enum TaskInfoState {
    QUEUED, RUNNING, SUCCESS, ERROR;

    public String value() { return name().toLowerCase(); }
}

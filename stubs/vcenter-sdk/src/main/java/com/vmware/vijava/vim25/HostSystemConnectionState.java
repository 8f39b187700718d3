// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25;

public enum HostSystemConnectionState {
    connected, notResponding, disconnected
}

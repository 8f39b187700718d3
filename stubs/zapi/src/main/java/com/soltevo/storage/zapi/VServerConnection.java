// Stand-in for the device's SDK: a connection to a storage VM, opened with a Basic authorization header.
package com.soltevo.storage.zapi;

public class VServerConnection {

    private final String host;

    private final String authHeader;

    private final String vserver;

    public VServerConnection(String host, String authHeader, String vserver) {
        this.host = host;
        this.authHeader = authHeader;
        this.vserver = vserver;
    }
}

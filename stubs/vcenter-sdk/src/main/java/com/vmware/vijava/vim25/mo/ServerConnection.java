// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vijava.vim25.mo;

import java.net.URL;

import vcstub.Rpc;

public class ServerConnection {
    final Rpc rpc;
    final URL url;
    ServiceInstance serviceInstance;
    String username;

    ServerConnection(URL url, Rpc rpc) {
        this.url = url;
        this.rpc = rpc;
    }

    public String getSessionStr() { return rpc.session == null ? null : "vmware_soap_session=\"" + rpc.session + "\""; }
    public String getUsername() {
        // Fetched once from currentSession and cached; stays null while there is no session.
        if (username == null && rpc.session != null) username = rpc.get(com.vmware.vijava.vim25.UserSession.class, "currentSession").userName;
        return username;
    }

    public URL getUrl() { return url; }
    public ServiceInstance getServiceInstance() { return serviceInstance; }

    public void logout() {
        if (rpc.session != null) rpc.call("logout");
        rpc.session = null;
    }
}

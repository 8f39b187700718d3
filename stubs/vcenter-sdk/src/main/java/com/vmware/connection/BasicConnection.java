// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.connection;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.ServiceContent;
import com.vmware.vim25.VimPortType;
import com.vmware.vim25.VimService;

import javax.xml.ws.BindingProvider;

public class BasicConnection implements Connection {
    private String url, username, password;
    private boolean ignoreCert;
    private VimPortType vimPort;
    private ServiceContent serviceContent;

    public void setUrl(String url) { this.url = url; }
    public String getUrl() { return url; }
    public void setUsername(String username) { this.username = username; }
    public void setPassword(String password) { this.password = password; }
    public void setIgnoreCert(boolean ignoreCert) { this.ignoreCert = ignoreCert; }
    public VimPortType getVimPort() { return vimPort; }
    public ServiceContent getServiceContent() { return serviceContent; }

    /**
     * Each call here builds a new port and logs in again, unlike the SDK class, which skips the
     * login when it is already connected.
     */
    public Connection connect() {
        try {
            VimPortType port = new VimService().getVimPort();
            ((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
            ((BindingProvider) port).getRequestContext().put(BindingProvider.SESSION_MAINTAIN_PROPERTY, true);
            if (ignoreCert) ((BindingProvider) port).getRequestContext().put(vcstub.Port.SSL_FACTORY, vcstub.Rpc.trustAll());
            ManagedObjectReference si = new ManagedObjectReference();
            si.setType("ServiceInstance");
            si.setValue("ServiceInstance");
            ServiceContent sc = port.retrieveServiceContent(si);
            port.login(sc.getSessionManager(), username, password, null);
            vimPort = port;
            serviceContent = sc;
            return this;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot connect to " + url + ": " + e.getMessage(), e);
        }
    }

    public Connection disconnect() {
        try {
            if (vimPort != null) vimPort.logout(serviceContent.getSessionManager());
        } catch (Exception e) {
            // the session is dropped either way
        }
        vimPort = null;
        serviceContent = null;
        return this;
    }
}

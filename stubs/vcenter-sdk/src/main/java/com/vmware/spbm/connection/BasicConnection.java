// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.spbm.connection;

import com.vmware.pbm.PbmPortType;
import com.vmware.pbm.PbmService;
import com.vmware.pbm.PbmServiceInstanceContent;
import com.vmware.pbm.RuntimeFaultFaultMsg;
import com.vmware.vim25.ManagedObjectReference;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.MessageContext;

import vcstub.Port;
import vcstub.Rpc;

public class BasicConnection implements Connection {
    private final com.vmware.connection.BasicConnection vim = new com.vmware.connection.BasicConnection();
    private String vcUrl;
    private boolean ignoreCert;
    private PbmPortType pbmPort;

    public void setIgnoreCert(boolean ignoreCert) { this.ignoreCert = ignoreCert; }
    public void setVcUrl(String url) { this.vcUrl = url; }
    public void setUsername(String username) { vim.setUsername(username); }
    public void setPassword(String password) { vim.setPassword(password); }
    public PbmPortType getPbmPort() { return pbmPort; }

    public Connection connect() {
        vim.setUrl(vcUrl);
        vim.setIgnoreCert(ignoreCert);
        vim.connect();
        try {
            URL u = new URL(vcUrl);
            pbmPort = new PbmService().getPbmPort();
            Map<String, Object> ctx = ((BindingProvider) pbmPort).getRequestContext();
            ctx.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, u.getProtocol() + "://" + u.getAuthority() + "/pbm/sdk");
            String session = Rpc.sessionFromCookie(
                    String.valueOf(((BindingProvider) vim.getVimPort()).getResponseContext().get(MessageContext.HTTP_RESPONSE_HEADERS)));
            Map<String, List<String>> headers = Collections.singletonMap("Cookie",
                    Collections.singletonList("vmware_soap_session=\"" + session + "\""));
            ctx.put(MessageContext.HTTP_REQUEST_HEADERS, headers);
            if (ignoreCert) ctx.put(Port.SSL_FACTORY, Rpc.trustAll());
            return this;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot connect to PBM at " + vcUrl, e);
        }
    }

    public Connection disconnect() {
        vim.disconnect();
        pbmPort = null;
        return this;
    }

    public PbmServiceInstanceContent getPbmServiceContent() throws RuntimeFaultFaultMsg {
        ManagedObjectReference si = new ManagedObjectReference();
        si.setType("PbmServiceInstance");
        si.setValue("ServiceInstance");
        return pbmPort.pbmRetrieveServiceContent(si);
    }
}

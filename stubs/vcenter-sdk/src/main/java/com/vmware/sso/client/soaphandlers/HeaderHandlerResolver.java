// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.sso.client.soaphandlers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

@SuppressWarnings("rawtypes")
public class HeaderHandlerResolver implements HandlerResolver {
    private final List<Handler> chain = new ArrayList<>();

    public void addHandler(Handler handler) { chain.add(handler); }

    @Override
    public List<Handler> getHandlerChain(PortInfo portInfo) { return chain; }
}

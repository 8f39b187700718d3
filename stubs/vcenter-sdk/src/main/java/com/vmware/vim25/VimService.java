// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim25;

import javax.xml.ws.handler.HandlerResolver;

import vcstub.Port;

public class VimService {
    private HandlerResolver handlerResolver;

    public VimPortType getVimPort() { return Port.create(VimPortType.class, handlerResolver); }
    public HandlerResolver getHandlerResolver() { return handlerResolver; }
    public void setHandlerResolver(HandlerResolver handlerResolver) { this.handlerResolver = handlerResolver; }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import javax.xml.ws.handler.HandlerResolver;

import vcstub.Port;

public class PbmService {
    private HandlerResolver handlerResolver;

    public PbmPortType getPbmPort() { return Port.create(PbmPortType.class, handlerResolver); }
    public void setHandlerResolver(HandlerResolver handlerResolver) { this.handlerResolver = handlerResolver; }
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

import javax.xml.ws.handler.HandlerResolver;

import vcstub.Port;

public class SmsService {
    private HandlerResolver handlerResolver;

    public SmsPortType getSmsPort() { return Port.create(SmsPortType.class, handlerResolver); }
    public void setHandlerResolver(HandlerResolver handlerResolver) { this.handlerResolver = handlerResolver; }
}

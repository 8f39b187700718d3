// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.sso.client.soaphandlers;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;

import vcstub.Port;

public abstract class OutboundHandler implements Handler<MessageContext> {
    protected abstract void addTo(java.util.Map<String, Object> header);

    @Override
    public boolean handleMessage(MessageContext ctx) {
        // Only outbound messages whose context is this stub's Port.Ctx get anything, and then only
        // as entries in its extra map; the SDK's handlers write WS-Security elements into the SOAP
        // header itself, while here any other context passes through unchanged.
        if (Boolean.TRUE.equals(ctx.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY)) && ctx instanceof Port.Ctx)
            addTo(((Port.Ctx) ctx).extra);
        return true;
    }

    @Override
    public boolean handleFault(MessageContext ctx) { return true; }

    @Override
    public void close(MessageContext ctx) { }
}

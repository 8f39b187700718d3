// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vsphere.soaphandlers;

import java.util.List;
import java.util.Map;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;

/**
 * Keeps the first Set-Cookie header of the latest inbound response that has one, for getCookie.
 */
public class HeaderCookieExtractionHandler implements Handler<MessageContext> {
    private String cookie;

    public String getCookie() { return cookie; }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(MessageContext ctx) {
        if (Boolean.FALSE.equals(ctx.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY))) {
            Map<String, List<String>> h = (Map<String, List<String>>) ctx.get(MessageContext.HTTP_RESPONSE_HEADERS);
            if (h != null && h.get("Set-Cookie") != null && !h.get("Set-Cookie").isEmpty()) cookie = h.get("Set-Cookie").get(0);
        }
        return true;
    }

    @Override
    public boolean handleFault(MessageContext ctx) { return true; }

    @Override
    public void close(MessageContext ctx) { }
}

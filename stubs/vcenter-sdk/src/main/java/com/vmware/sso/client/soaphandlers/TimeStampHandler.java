// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.sso.client.soaphandlers;

import java.time.Instant;
import java.util.Map;

public class TimeStampHandler extends OutboundHandler {
    @Override
    protected void addTo(Map<String, Object> header) {
        header.put("created", Instant.now().toString());
        header.put("expires", Instant.now().plusSeconds(600).toString());
    }
}

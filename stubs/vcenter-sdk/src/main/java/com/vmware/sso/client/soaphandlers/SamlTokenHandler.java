// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.sso.client.soaphandlers;

import java.io.StringWriter;
import java.util.Map;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

public class SamlTokenHandler extends OutboundHandler {
    private final Element token;

    public SamlTokenHandler(Element token) {
        if (token == null) throw new IllegalArgumentException("SAML token is null");
        this.token = token;
    }

    @Override
    protected void addTo(Map<String, Object> header) {
        try {
            StringWriter w = new StringWriter();
            // The token goes in as one text string under the key saml, written with the default
            // Transformer settings, which put an XML declaration first; the SDK handler adds the
            // token as an element of the SOAP security header instead.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(token), new StreamResult(w));
            header.put("saml", w.toString());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write the SAML token", e);
        }
    }
}

/*
 * Holds the cert_chain object of a JSON body; @JsonProperty on the getter fixes its property name.
 */
package com.soltevo.vcenter.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Root {

    CertChain cert_chain;

    @JsonProperty("cert_chain")
    public CertChain getCert_chain() {
        return cert_chain;
    }

    public void setCert_chain(CertChain cert_chain) {
        this.cert_chain = cert_chain;
    }
}

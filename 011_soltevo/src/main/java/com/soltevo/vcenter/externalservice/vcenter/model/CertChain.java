/*
 * Jackson model holding a list of certificate strings, read and written under the JSON key
 * cert_chain because the annotated getter names it.
 */
package com.soltevo.vcenter.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class CertChain {

    ArrayList<String> cert_chain;

    @JsonProperty("cert_chain")
    public ArrayList<String> getCert_chain() {
        return cert_chain;
    }

    public void setCert_chain(ArrayList<String> cert_chain) {
        this.cert_chain = cert_chain;
    }
}

/*
 * Holds one chain string, bound to the JSON property chain by its getter.
 */
package com.soltevo.vcenter.externalservice.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RootChain {

    String chain;

    @JsonProperty("chain")
    public String getChain() {
        return chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }
}

/*
 * Where an interface sits: its current and home node and port, plus a flag bound from is_home.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class FcInterfaceLocation {

    @JsonProperty("is_home")
    private Boolean isHome;

    private AutosupportIssuesNode node;

    @JsonProperty("home_node")
    private AutosupportIssuesNode homeNode;

    private Port port;

    @JsonProperty("home_port")
    private Port homePort;

    /**
     * Explicit is-prefixed accessor for the isHome field; it returns the nullable wrapper.
     */
    public Boolean isIsHome() {
        return isHome;
    }
}

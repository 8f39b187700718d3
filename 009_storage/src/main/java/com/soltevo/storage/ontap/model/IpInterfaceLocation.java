/*
 * Current and home port and node for an interface; is_home maps to isHome.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class IpInterfaceLocation {

    private Port port;

    @JsonProperty("home_port")
    private Port homePort;

    private AutosupportIssuesNode node;

    @JsonProperty("home_node")
    private AutosupportIssuesNode homeNode;

    @JsonProperty("is_home")
    private Boolean isHome;

    /**
     * Lombok names its getter getIsHome; this adds isIsHome, which returns the same nullable
     * value.
     */
    public Boolean isIsHome() {
        return isHome;
    }
}

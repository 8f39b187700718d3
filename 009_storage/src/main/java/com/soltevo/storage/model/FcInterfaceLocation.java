/*
 * Places an FC interface on its current and home node and port, with is_home held as a Boolean
 * flag; snake_case keys bind the home fields.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class FcInterfaceLocation {

    @JsonProperty("is_home")
    private Boolean isHome;

    @JsonProperty("home_node")
    private FcNode homeNode;

    private FcNode node;

    @JsonProperty("home_port")
    private FcPort homePort;

    private FcPort port;
}

/*
 * Places an IP interface on its current and home port and node, with is_home as a Boolean flag;
 * snake_case keys bind the home fields.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class IpInterfaceLocation {

    private IpPort port;

    @JsonProperty("home_port")
    private IpPort homePort;

    private IpNode node;

    @JsonProperty("home_node")
    private IpNode homeNode;

    @JsonProperty("is_home")
    private Boolean isHome;
}

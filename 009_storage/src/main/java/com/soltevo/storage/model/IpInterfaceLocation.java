package com.soltevo.storage.model;

import lombok.Data;

@Data
public class IpInterfaceLocation {

    private IpPort port;

    private IpPort homePort;

    private IpNode node;

    private IpNode homeNode;

    private Boolean isHome;
}

package com.soltevo.storage.model;

import lombok.Data;

@Data
public class FcInterfaceLocation {

    private Boolean isHome;

    private FcNode homeNode;

    private FcNode node;

    private FcPort homePort;

    private FcPort port;
}

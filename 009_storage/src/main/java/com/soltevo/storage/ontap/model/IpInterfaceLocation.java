package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class IpInterfaceLocation {

    private Port port;

    private Port homePort;

    private AutosupportIssuesNode node;

    private AutosupportIssuesNode homeNode;

    private Boolean isHome;

    public Boolean isIsHome() {
        return isHome;
    }
}

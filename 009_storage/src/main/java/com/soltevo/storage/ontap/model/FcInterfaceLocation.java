package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FcInterfaceLocation {

    private Boolean isHome;

    private AutosupportIssuesNode node;

    private AutosupportIssuesNode homeNode;

    private Port port;

    private Port homePort;

    public Boolean isIsHome() {
        return isHome;
    }
}

package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class FcInterfaceLocation {

    private boolean isHome;

    private AutosupportIssuesNode node;

    private AutosupportIssuesNode homeNode;

    private Port port;

    private Port homePort;
}

package com.soltevo.storage.ontap.model;

import lombok.Data;

@Data
public class VvolBinding {

    private VvolBindingProtocolEndpoint protocolEndpoint;

    private VvolBindingVvol vvol;

    private VvolBindingSvm svm;

    private String secondary_id;
}

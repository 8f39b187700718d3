package com.soltevo.storage.ontap.model;

import java.util.List;
import lombok.Data;

@Data
public class IgroupProximity {

    private Boolean localSvm;

    private IgroupProximityPeerSvms addPeerSvmsItem;

    private List<IgroupProximityPeerSvms> peerSvms;

    public IgroupProximity addPeerSvmsItem(IgroupProximityPeerSvms addPeerSvmsItem) {
        this.addPeerSvmsItem = addPeerSvmsItem;
        return this;
    }
}

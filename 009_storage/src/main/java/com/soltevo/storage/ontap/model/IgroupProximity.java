package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class IgroupProximity {

    @JsonProperty("local_svm")
    private Boolean localSvm;

    @JsonProperty("add_peer_svms_item")
    private IgroupProximityPeerSvms addPeerSvmsItem;

    @JsonProperty("peer_svms")
    private List<IgroupProximityPeerSvms> peerSvms;

    public IgroupProximity addPeerSvmsItem(IgroupProximityPeerSvms addPeerSvmsItem) {
        this.addPeerSvmsItem = addPeerSvmsItem;
        return this;
    }
}

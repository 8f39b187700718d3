/*
 * Carries a local_svm flag and a peer_svms list, with a helper that builds the list item by item.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class IgroupProximity {

    @JsonProperty("local_svm")
    private Boolean localSvm;

    @JsonProperty("peer_svms")
    private List<IgroupProximityPeerSvms> peerSvms;

    /**
     * Creates peerSvms lazily, appends and returns this, so two chained calls on a fresh object
     * leave a two-item list.
     */
    public IgroupProximity addPeerSvmsItem(IgroupProximityPeerSvms peerSvmsItem) {
        if (peerSvms == null) {
            peerSvms = new ArrayList<>();
        }
        peerSvms.add(peerSvmsItem);
        return this;
    }
}

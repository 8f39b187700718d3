/*
 * Lists HostInfo entries under the capitalised JSON key HostInfo; addHostInfoItem builds the list
 * up one entry at a time.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
public class HostInfoResponse {
    @JsonProperty("HostInfo")
    private List<HostInfo> hostInfo;

    public HostInfoResponse addHostInfoItem(HostInfo hostInfoItem) {
        // The list is created on first use, so a fresh instance, or one read from JSON without the
        // key, can take items; duplicates are kept.
        if (hostInfo == null) {
            hostInfo = new ArrayList<>();
        }
        hostInfo.add(hostInfoItem);
        return this;
    }
}

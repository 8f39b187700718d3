/*
 * Describes one host: its moref and name, its parent cluster's moref and name, a datastore moref,
 * its IP addresses and its storage initiators, with snake_case JSON keys for the cluster and
 * datastore fields.
 */
package com.soltevo.vcenter.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import lombok.Data;

@Data
public class HostInfo {
    private String moref;
    private String name;
    @JsonProperty("parent_cluster_moref")
    private String parentClusterMoref;
    @JsonProperty("parent_cluster_name")
    private String parentClusterName;
    @JsonProperty("datastore_moref")
    private String datastoreMoref;
    private List<String> ips;
    private List<Initiator> initiators;
}

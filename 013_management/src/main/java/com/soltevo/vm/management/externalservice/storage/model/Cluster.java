/*
 * Bean for a storage cluster: its nodes, its symmetry and disaggregation flags, and a PlatformType
 * read case-insensitively.
 */
package com.soltevo.vm.management.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class Cluster {
    private String uuid;
    private String name;
    private List<ClusterNode> nodes;
    private Boolean isAsymmetric;
    private Boolean disaggregated;
    private PlatformType platformType;
}

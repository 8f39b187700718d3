/*
 * Records one flag per storage protocol, with Lombok accessors alongside the public fields.
 */
package com.soltevo.vasa.discovery.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class ProtocolTask {
    /**
     * Boolean wrappers, so each flag can be null when unset, which is distinct from false.
     */
    public Boolean nfs;
    public Boolean nfs3;
    public Boolean nfs41;
    public Boolean fcp;
    public Boolean iscsi;
    public Boolean nvme;
    public Boolean nvmeTcp;
    public Boolean nvmeFc;

}

/*
 * Pairs an igroup uuid with its name through plain accessors; nothing keeps the two consistent,
 * and with no equals override, comparison is by identity. toString prints both, e.g.
 * LunMap(igroupUuid=u1, igroupName=g1).
 */
package com.soltevo.storage.service.model;

public class LunMap {
    private String igroupUuid;
    private String igroupName;

    public String getIgroupUuid() {
        return igroupUuid;
    }

    public String getIgroupName() {
        return igroupName;
    }

    public void setIgroupUuid(String igroupUuid) {
        this.igroupUuid = igroupUuid;
    }

    public void setIgroupName(String igroupName) {
        this.igroupName = igroupName;
    }

    @Override
    public String toString() {
        return "LunMap(igroupUuid=" + this.getIgroupUuid() + ", igroupName=" + this.getIgroupName() + ")";
    }
}

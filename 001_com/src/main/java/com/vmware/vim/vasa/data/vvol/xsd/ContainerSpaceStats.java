/*
 * Reports space figures for the object named by objectId as schema type ContainerSpaceStats, split
 * into logical free, limit and used counts and physical free, total and used counts. The setters
 * store each value independently and compute nothing.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainerSpaceStats", propOrder = {
    "logicalFree",
    "logicalLimit",
    "logicalUsed",
    "objectId",
    "physicalFree",
    "physicalTotal",
    "physicalUsed"
})
public class ContainerSpaceStats {

    // Every count is a boxed Long and may be null when not set. No relation between counts is
    // derived or checked: setting physicalTotal to 100 and physicalUsed to 40 leaves physicalFree
    // null, not 60, until it is set too.
    protected Long logicalFree;
    protected Long logicalLimit;
    protected Long logicalUsed;
    protected String objectId;
    protected Long physicalFree;
    protected Long physicalTotal;
    protected Long physicalUsed;

    public Long getLogicalFree() {
        return logicalFree;
    }

    public void setLogicalFree(Long value) {
        this.logicalFree = value;
    }

    public Long getLogicalLimit() {
        return logicalLimit;
    }

    public void setLogicalLimit(Long value) {
        this.logicalLimit = value;
    }

    public Long getLogicalUsed() {
        return logicalUsed;
    }

    public void setLogicalUsed(Long value) {
        this.logicalUsed = value;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public Long getPhysicalFree() {
        return physicalFree;
    }

    public void setPhysicalFree(Long value) {
        this.physicalFree = value;
    }

    public Long getPhysicalTotal() {
        return physicalTotal;
    }

    public void setPhysicalTotal(Long value) {
        this.physicalTotal = value;
    }

    public Long getPhysicalUsed() {
        return physicalUsed;
    }

    public void setPhysicalUsed(Long value) {
        this.physicalUsed = value;
    }
}

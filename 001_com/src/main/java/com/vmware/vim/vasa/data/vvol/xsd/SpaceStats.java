/*
 * Carries space figures for one object, named by objectId, as nullable boxed values that JAXB maps
 * straight from the fields. A null field means the value was absent, not zero.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpaceStats", propOrder = {
    "committed",
    "logical",
    "objectId",
    "unshared",
    "unsharedValid"
})
public class SpaceStats {

    protected Long committed;
    protected Long logical;
    protected String objectId;
    protected Long unshared;
    // Stored independently of unshared; nothing here sets or clears one when the other changes.
    protected Boolean unsharedValid;

    public Long getCommitted() {
        return committed;
    }

    public void setCommitted(Long value) {
        this.committed = value;
    }

    public Long getLogical() {
        return logical;
    }

    public void setLogical(Long value) {
        this.logical = value;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String value) {
        this.objectId = value;
    }

    public Long getUnshared() {
        return unshared;
    }

    public void setUnshared(Long value) {
        this.unshared = value;
    }

    // Returns Boolean rather than boolean, so unboxing a missing value into a primitive throws
    // NullPointerException.
    public Boolean isUnsharedValid() {
        return unsharedValid;
    }

    public void setUnsharedValid(Boolean value) {
        this.unsharedValid = value;
    }
}

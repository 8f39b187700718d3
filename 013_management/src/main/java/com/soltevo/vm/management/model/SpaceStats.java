package com.soltevo.vm.management.model;

/**
 * Plain holder with no equals, hashCode or toString override. Two instances with the same values
 * compare unequal and print as class name plus hash.
 */
public class SpaceStats {
    
    /**
     * All fields are wrappers that start null, so callers must null-check before unboxing or doing
     * arithmetic. The fields are protected, so subclasses and classes in this package can change
     * them without the setters.
     */
    protected Long committed;
    protected Long logical;
    protected String objectId;
    protected Long unshared;
    /**
     * A Boolean wrapper keeps three states: true, false and never set.
     */
    protected Boolean unsharedValid;

    /**
     * Gets the value of the committed property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getCommitted() {
        return committed;
    }

    /**
     * Sets the value of the committed property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCommitted(Long value) {
        this.committed = value;
    }

    /**
     * Gets the value of the logical property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLogical() {
        return logical;
    }

    /**
     * Sets the value of the logical property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLogical(Long value) {
        this.logical = value;
    }

    /**
     * Gets the value of the objectId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setObjectId(String value) {
        this.objectId = value;
    }

    /**
     * Gets the value of the unshared property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getUnshared() {
        return unshared;
    }

    /**
     * Sets the value of the unshared property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setUnshared(Long value) {
        this.unshared = value;
    }

    /**
     * Gets the value of the unsharedValid property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getUnsharedValid() {
        return unsharedValid;
    }

    /**
     * Sets the value of the unsharedValid property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUnsharedValid(Boolean value) {
        this.unsharedValid = value;
    }

}

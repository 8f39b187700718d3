package com.soltevo.vm.management.data;

/**
 * A line of service as a string value plus a name and description. No field is initialised, so all
 * three getters return null on a new instance.
 */
public class LineOfServiceInfoBean {
	
	protected ExtendedElementDescBean name;
	/**
	 * Here lineOfService is the plain string value, while CapabilityInstanceBean's field of the
	 * same name holds this whole bean.
	 */
	protected String lineOfService;
    protected ExtendedElementDescBean description;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link ExtendedElementDescBean }
     *     
     */
    public ExtendedElementDescBean getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtendedElementDescBean }
     *     
     */
    public void setName(ExtendedElementDescBean value) {
        this.name = value;
    }

    /**
     * Gets the value of the lineOfService property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLineOfService() {
        return lineOfService;
    }

    /**
     * Sets the value of the lineOfService property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLineOfService(String value) {
        this.lineOfService = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link ExtendedElementDescBean }
     *     
     */
    public ExtendedElementDescBean getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExtendedElementDescBean }
     *     
     */
    public void setDescription(ExtendedElementDescBean value) {
        this.description = value;
    }

}

package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "srcUniqueId",
    "dstUniqueId",
    "entityType"
})
@XmlRootElement(name = "queryDRSMigrationCapabilityForPerformance")
public class QueryDRSMigrationCapabilityForPerformance {

    // Fields are bound directly and propOrder names them, so renaming a field must be matched in
    // propOrder. A null value here is written as an element marked xsi:nil instead of being left
    // out.
    @XmlElement(nillable = true)
    protected String srcUniqueId;
    // Also nillable, so a null destination id is sent as a nil element.
    @XmlElement(nillable = true)
    protected String dstUniqueId;
    // Like the two ids above, this may read back as null when the element is nil or absent.
    @XmlElement(nillable = true)
    protected String entityType;

    /**
     * Gets the value of the srcUniqueId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSrcUniqueId() {
        return srcUniqueId;
    }

    /**
     * Sets the value of the srcUniqueId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSrcUniqueId(String value) {
        this.srcUniqueId = value;
    }

    /**
     * Gets the value of the dstUniqueId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDstUniqueId() {
        return dstUniqueId;
    }

    /**
     * Sets the value of the dstUniqueId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDstUniqueId(String value) {
        this.dstUniqueId = value;
    }

    /**
     * Gets the value of the entityType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * Sets the value of the entityType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }

}

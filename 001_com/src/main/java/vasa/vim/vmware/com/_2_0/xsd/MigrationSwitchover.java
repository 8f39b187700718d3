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
    "migrationId"
})
@XmlRootElement(name = "migrationSwitchover")
public class MigrationSwitchover {

    // The element is named after this field, as no name is given. required marks the schema only;
    // the setter stores null as given.
    @XmlElement(required = true)
    protected String migrationId;

    /**
     * Gets the value of the migrationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMigrationId() {
        return migrationId;
    }

    /**
     * Sets the value of the migrationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMigrationId(String value) {
        this.migrationId = value;
    }

}

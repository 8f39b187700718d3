package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageDrsMigrationCapabilityResult;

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
    "_return"
})
@XmlRootElement(name = "queryDrsMigrationCapabilityForPerformanceExResponse")
public class QueryDrsMigrationCapabilityForPerformanceExResponse {

    // This is a single result named "return", since return is a Java keyword. Required is not
    // enforced: a null value is omitted on marshal and stays null when the element is missing.
    @XmlElement(name = "return", required = true)
    protected StorageDrsMigrationCapabilityResult _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link StorageDrsMigrationCapabilityResult }
     *     
     */
    public StorageDrsMigrationCapabilityResult getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageDrsMigrationCapabilityResult }
     *     
     */
    public void setReturn(StorageDrsMigrationCapabilityResult value) {
        this._return = value;
    }

}

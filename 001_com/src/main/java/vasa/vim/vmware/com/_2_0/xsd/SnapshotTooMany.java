package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="SnapshotTooMany" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "snapshotTooMany"
})
@XmlRootElement(name = "SnapshotTooMany")
public class SnapshotTooMany {

    // This wrapper shares its simple name with the fault type, so the field names the fault class
    // in full. The explicit element name keeps "SnapshotTooMany" capitalized instead of taking the
    // lowercase field name. A null fault is omitted.
    @XmlElement(name = "SnapshotTooMany")
    protected com.vmware.vim.vasa.fault.xsd.SnapshotTooMany snapshotTooMany;

    /**
     * Gets the value of the snapshotTooMany property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.SnapshotTooMany }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.SnapshotTooMany getSnapshotTooMany() {
        return snapshotTooMany;
    }

    /**
     * Sets the value of the snapshotTooMany property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.SnapshotTooMany }
     *     
     */
    public void setSnapshotTooMany(com.vmware.vim.vasa.fault.xsd.SnapshotTooMany value) {
        this.snapshotTooMany = value;
    }

}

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
    "lostAlarm"
})
@XmlRootElement(name = "LostAlarm")
public class LostAlarm {

    // Fully qualified because the fault type has this wrapper's simple name. The element stays
    // "LostAlarm" if the field is renamed; propOrder must list the field name.
    @XmlElement(name = "LostAlarm")
    protected com.vmware.vim.vasa.fault.xsd.LostAlarm lostAlarm;

    /**
     * Gets the value of the lostAlarm property.
     * 
     * @return
     *     possible object is
     *     {@link com.vmware.vim.vasa.fault.xsd.LostAlarm }
     *     
     */
    public com.vmware.vim.vasa.fault.xsd.LostAlarm getLostAlarm() {
        // Null when the message had no LostAlarm element.
        return lostAlarm;
    }

    /**
     * Sets the value of the lostAlarm property.
     * 
     * @param value
     *     allowed object is
     *     {@link com.vmware.vim.vasa.fault.xsd.LostAlarm }
     *     
     */
    public void setLostAlarm(com.vmware.vim.vasa.fault.xsd.LostAlarm value) {
        this.lostAlarm = value;
    }

}

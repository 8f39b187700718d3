package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lastAlarmId" })
@XmlRootElement(name = "getAlarms")
public class GetAlarms {

    // This is a Long rather than a long, so null leaves the element out and stays distinct from an
    // id of 0.
    protected Long lastAlarmId;

    /**
     * Gets the value of the lastAlarmId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLastAlarmId() {
        return lastAlarmId;
    }

    /**
     * Sets the value of the lastAlarmId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLastAlarmId(Long value) {
        this.lastAlarmId = value;
    }

}

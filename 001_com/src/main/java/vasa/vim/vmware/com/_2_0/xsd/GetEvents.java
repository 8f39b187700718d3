package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lastEventId" })
@XmlRootElement(name = "getEvents")
public class GetEvents {

    // This is a Long rather than a long, so null omits the element and stays distinct from an id
    // of 0.
    protected Long lastEventId;

    /**
     * Gets the value of the lastEventId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLastEventId() {
        return lastEventId;
    }

    /**
     * Sets the value of the lastEventId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLastEventId(Long value) {
        this.lastEventId = value;
    }

}

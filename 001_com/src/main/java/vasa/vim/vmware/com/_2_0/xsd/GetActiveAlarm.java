package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.AlarmFilter;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "alarmFilter" })
@XmlRootElement(name = "getActiveAlarm")
public class GetActiveAlarm {

    // Because the element is nillable, a null filter is sent as an element marked xsi:nil rather
    // than left out. The element therefore always appears in the request.
    @XmlElement(nillable = true)
    protected AlarmFilter alarmFilter;

    /**
     * Gets the value of the alarmFilter property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmFilter }
     *     
     */
    public AlarmFilter getAlarmFilter() {
        return alarmFilter;
    }

    /**
     * Sets the value of the alarmFilter property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmFilter }
     *     
     */
    public void setAlarmFilter(AlarmFilter value) {
        this.alarmFilter = value;
    }

}

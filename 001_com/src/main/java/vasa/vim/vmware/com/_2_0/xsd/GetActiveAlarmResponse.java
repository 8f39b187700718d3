package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.AlarmResult;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "_return" })
@XmlRootElement(name = "getActiveAlarmResponse")
public class GetActiveAlarmResponse {

    // Named _return because return is a Java keyword. required marks it mandatory in the schema
    // but does not stop a null value from being marshalled.
    @XmlElement(name = "return", required = true)
    protected AlarmResult _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmResult }
     *     
     */
    public AlarmResult getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmResult }
     *     
     */
    public void setReturn(AlarmResult value) {
        this._return = value;
    }

}

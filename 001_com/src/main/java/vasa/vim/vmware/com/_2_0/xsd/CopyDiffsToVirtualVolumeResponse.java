package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;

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
@XmlRootElement(name = "copyDiffsToVirtualVolumeResponse")
public class CopyDiffsToVirtualVolumeResponse {

    // The field is named _return because return is a Java keyword. The name attribute keeps the
    // XML element as "return", and propOrder must list the field name "_return", not the element
    // name.
    @XmlElement(name = "return", required = true)
    protected TaskInfo _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link TaskInfo }
     *     
     */
    public TaskInfo getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaskInfo }
     *     
     */
    public void setReturn(TaskInfo value) {
        this._return = value;
    }

}

package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.xsd.DeviceId;

import java.util.ArrayList;
import java.util.List;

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
    "deviceId"
})
@XmlRootElement(name = "queryPolicy")
public class QueryPolicy {

    // Required in the schema only. JAXB still marshals an empty list, producing no deviceId
    // elements.
    @XmlElement(required = true)
    protected List<DeviceId> deviceId;

    /**
     * Gets the value of the deviceId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deviceId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DeviceId }
     * 
     * 
     */
    public List<DeviceId> getDeviceId() {
        // The list is created on first access and never returned as null. Callers add device ids
        // to it directly.
        if (deviceId == null) {
            deviceId = new ArrayList<DeviceId>();
        }
        return this.deviceId;
    }

}

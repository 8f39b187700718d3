package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageEvent;

import java.util.ArrayList;
import java.util.List;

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
@XmlRootElement(name = "getEventsResponse")
public class GetEventsResponse {

    // The element is not required, so an empty list writes no return elements. The field is named
    // _return because return is a Java keyword, and there is no setter.
    @XmlElement(name = "return")
    protected List<StorageEvent> _return;

    /**
     * Gets the value of the return property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the return property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReturn().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StorageEvent }
     * 
     * 
     */
    public List<StorageEvent> getReturn() {
        // The list is created on demand, so callers never see null, even when the response carried
        // no events.
        if (_return == null) {
            _return = new ArrayList<StorageEvent>();
        }
        return this._return;
    }

}

package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.profile.xsd.DefaultProfile;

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
    "_return"
})
@XmlRootElement(name = "queryDefaultProfileForStorageContainerResponse")
public class QueryDefaultProfileForStorageContainerResponse {

    // Each list entry becomes its own "return" element, and an empty list writes none. The field
    // cannot be named return because that is a Java keyword.
    @XmlElement(name = "return")
    protected List<DefaultProfile> _return;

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
     * {@link DefaultProfile }
     * 
     * 
     */
    public List<DefaultProfile> getReturn() {
        // The list is created lazily, so this never returns null. It is the field itself, so
        // adding to it changes what gets marshalled. First-time creation is not synchronized.
        if (_return == null) {
            _return = new ArrayList<DefaultProfile>();
        }
        return this._return;
    }

}

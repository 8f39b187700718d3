package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;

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
@XmlRootElement(name = "queryMatchingContainerResponse")
public class QueryMatchingContainerResponse {

    // Each entry becomes one "return" element. The Java name carries an underscore because return
    // is a reserved word.
    @XmlElement(name = "return")
    protected List<MatchingContainerInfo> _return;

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
     * {@link MatchingContainerInfo }
     * 
     * 
     */
    public List<MatchingContainerInfo> getReturn() {
        // This never returns null. An absent element and an empty result both come back as an
        // empty list, and that list is the field itself.
        if (_return == null) {
            _return = new ArrayList<MatchingContainerInfo>();
        }
        return this._return;
    }

}

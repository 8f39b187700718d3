package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "peId"
})
@XmlRootElement(name = "queryProtocolEndpoint")
public class QueryProtocolEndpoint {

    // This is optional. A null or empty list sends no peId elements.
    protected List<String> peId;

    /**
     * Gets the value of the peId property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the peId property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPeId().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getPeId() {
        // The list is created lazily so callers never see null. Absent and empty read back the
        // same.
        if (peId == null) {
            peId = new ArrayList<String>();
        }
        return this.peId;
    }

}

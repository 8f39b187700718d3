package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;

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
    "profile",
    "subject",
    "container"
})
@XmlRootElement(name = "queryMatchingContainer")
public class QueryMatchingContainer {

    // Required only in the schema. JAXB does not reject a null profile; it just omits the element.
    @XmlElement(required = true)
    protected StorageProfile profile;
    // The same rule applies as for profile. propOrder places this after profile and before
    // container in the output.
    @XmlElement(required = true)
    protected MatchingSubject subject;
    // This is optional and repeated. Whether absent or empty in the XML, it reads back as an empty
    // list through its getter.
    protected List<ContainerId> container;

    /**
     * Gets the value of the profile property.
     * 
     * @return
     *     possible object is
     *     {@link StorageProfile }
     *     
     */
    public StorageProfile getProfile() {
        return profile;
    }

    /**
     * Sets the value of the profile property.
     * 
     * @param value
     *     allowed object is
     *     {@link StorageProfile }
     *     
     */
    public void setProfile(StorageProfile value) {
        // The given reference is stored as is, so later changes to that profile object show up
        // when this request is marshalled.
        this.profile = value;
    }

    /**
     * Gets the value of the subject property.
     * 
     * @return
     *     possible object is
     *     {@link MatchingSubject }
     *     
     */
    public MatchingSubject getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     * 
     * @param value
     *     allowed object is
     *     {@link MatchingSubject }
     *     
     */
    public void setSubject(MatchingSubject value) {
        this.subject = value;
    }

    /**
     * Gets the value of the container property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the container property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContainer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ContainerId }
     * 
     * 
     */
    public List<ContainerId> getContainer() {
        // The list is created lazily on first access. This is not synchronized, so concurrent
        // first calls may each create and keep a different list.
        if (container == null) {
            container = new ArrayList<ContainerId>();
        }
        return this.container;
    }

}

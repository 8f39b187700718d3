package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.migration.xsd.DiskStoragePolicyContainerMapping;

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
    "diskMapping",
    "migrationId"
})
@XmlRootElement(name = "migrationQuery")
public class MigrationQuery {

    // Bound to a repeated element: each item becomes one diskMapping element, in list order. No
    // setter exists, so callers fill the list through the getter.
    @XmlElement(required = true)
    protected List<DiskStoragePolicyContainerMapping> diskMapping;
    @XmlElement(required = true)
    protected String migrationId;

    /**
     * Gets the value of the diskMapping property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the diskMapping property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDiskMapping().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DiskStoragePolicyContainerMapping }
     * 
     * 
     */
    public List<DiskStoragePolicyContainerMapping> getDiskMapping() {
        // Created on first access so callers never see null; an absent or empty mapping thus reads
        // as an empty list, and both marshal to no diskMapping elements.
        if (diskMapping == null) {
            diskMapping = new ArrayList<DiskStoragePolicyContainerMapping>();
        }
        return this.diskMapping;
    }

    /**
     * Gets the value of the migrationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMigrationId() {
        return migrationId;
    }

    /**
     * Sets the value of the migrationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMigrationId(String value) {
        this.migrationId = value;
    }

}

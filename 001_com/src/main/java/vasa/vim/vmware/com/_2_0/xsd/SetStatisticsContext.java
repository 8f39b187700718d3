package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.statistics.xsd.ArrayStatisticsManifest;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="arrayStatisticsManifest" type="ArrayStatisticsManifest" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "arrayStatisticsManifest"
})
@XmlRootElement(name = "setStatisticsContext")
public class SetStatisticsContext {

    // Each entry becomes one arrayStatisticsManifest element, in list order. The schema allows
    // none, so an empty list yields a request with no manifests.
    protected List<ArrayStatisticsManifest> arrayStatisticsManifest;

    /**
     * Gets the value of the arrayStatisticsManifest property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the arrayStatisticsManifest property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArrayStatisticsManifest().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ArrayStatisticsManifest }
     * 
     * 
     */
    public List<ArrayStatisticsManifest> getArrayStatisticsManifest() {
        // Created on first access so callers can add manifests to the live list. This getter never
        // returns null, and a null field marshals the same as an empty list.
        if (arrayStatisticsManifest == null) {
            arrayStatisticsManifest = new ArrayList<ArrayStatisticsManifest>();
        }
        return this.arrayStatisticsManifest;
    }

}

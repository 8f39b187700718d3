package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;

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
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="vvolInfo" type="{http://vasa.data.vvol/xsd}VirtualVolumeInfo" maxOccurs="unbounded"/>
 *         &lt;element name="containerCookie" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
    "vvolInfo",
    "containerCookie"
})
@XmlRootElement(name = "updateVirtualVolumeMetadataEx")
public class UpdateVirtualVolumeMetadataEx {

    // All vvolInfo elements are written before containerCookie. The schema needs at least one
    // vvolInfo, but an empty list still marshals, writing none.
    @XmlElement(required = true)
    protected List<VirtualVolumeInfo> vvolInfo;
    // Because of nillable=true, a null cookie becomes an element with xsi:nil="true" rather than
    // being omitted. On unmarshal, both a nil and an absent element give null.
    @XmlElement(nillable = true)
    protected String containerCookie;

    /**
     * Gets the value of the vvolInfo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the vvolInfo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVvolInfo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link VirtualVolumeInfo }
     * 
     * 
     */
    public List<VirtualVolumeInfo> getVvolInfo() {
        // The list is created lazily, so this never returns null. There is no setter; callers and
        // JAXB both add to this same list.
        if (vvolInfo == null) {
            vvolInfo = new ArrayList<VirtualVolumeInfo>();
        }
        return this.vvolInfo;
    }

    /**
     * Gets the value of the containerCookie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContainerCookie() {
        return containerCookie;
    }

    /**
     * Sets the value of the containerCookie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContainerCookie(String value) {
        this.containerCookie = value;
    }

}

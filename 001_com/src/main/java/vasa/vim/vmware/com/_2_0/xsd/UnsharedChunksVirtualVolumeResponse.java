package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeUnsharedChunksResult;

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
 *         &lt;element name="return" type="{http://vasa.data.vvol/xsd}VirtualVolumeUnsharedChunksResult"/>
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
    "_return"
})
@XmlRootElement(name = "unsharedChunksVirtualVolumeResponse")
public class UnsharedChunksVirtualVolumeResponse {

    // The field is named _return because return is a Java keyword; name="return" restores the
    // element name. A null result is omitted rather than rejected unless a schema validates the
    // output.
    @XmlElement(name = "return", required = true)
    protected VirtualVolumeUnsharedChunksResult _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link VirtualVolumeUnsharedChunksResult }
     *     
     */
    public VirtualVolumeUnsharedChunksResult getReturn() {
        // Null if the response had no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link VirtualVolumeUnsharedChunksResult }
     *     
     */
    public void setReturn(VirtualVolumeUnsharedChunksResult value) {
        this._return = value;
    }

}

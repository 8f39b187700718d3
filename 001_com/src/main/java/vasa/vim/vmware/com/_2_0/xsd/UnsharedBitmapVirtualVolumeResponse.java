package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeBitmapResult;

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
 *         &lt;element name="return" type="{http://vasa.data.vvol/xsd}VirtualVolumeBitmapResult"/>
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
@XmlRootElement(name = "unsharedBitmapVirtualVolumeResponse")
public class UnsharedBitmapVirtualVolumeResponse {

    // The field is named _return because return is a Java keyword, and name="return" keeps the
    // wire name. required=true is schema metadata only, so a null value is omitted rather than
    // refused.
    @XmlElement(name = "return", required = true)
    protected VirtualVolumeBitmapResult _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link VirtualVolumeBitmapResult }
     *     
     */
    public VirtualVolumeBitmapResult getReturn() {
        // Null if the response held no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link VirtualVolumeBitmapResult }
     *     
     */
    public void setReturn(VirtualVolumeBitmapResult value) {
        this._return = value;
    }

}

/*
 * JAXB root element registerCACertificatesAndCRLsResponse wrapping one VasaProviderInfo as the
 * element return.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "registerCACertificatesAndCRLsResponse")
public class RegisterCACertificatesAndCRLsResponse {

    // The field is named returnValue because return is a Java keyword; the accessors keep the
    // element's name as getReturn and setReturn.
    @XmlElement(name = "return")
    protected VasaProviderInfo returnValue;

    public VasaProviderInfo getReturn() {
        return returnValue;
    }

    public void setReturn(VasaProviderInfo value) {
        this.returnValue = value;
    }
}

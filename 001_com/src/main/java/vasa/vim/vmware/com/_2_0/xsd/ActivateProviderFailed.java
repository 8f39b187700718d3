/*
 * ActivateProviderFailed is the JAXB wrapper for the ActivateProviderFailed root element. It nests
 * one fault bean with the same simple name from the fault.xsd package. The nested type is written
 * fully qualified throughout because both classes share the name ActivateProviderFailed.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "activateProviderFailed"
})
@XmlRootElement(name = "ActivateProviderFailed")
public class ActivateProviderFailed {

    // No required flag is set, so after unmarshalling this may be null when the element is absent.
    @XmlElement(name = "ActivateProviderFailed")
    protected com.vmware.vim.vasa.fault.xsd.ActivateProviderFailed activateProviderFailed;

    public com.vmware.vim.vasa.fault.xsd.ActivateProviderFailed getActivateProviderFailed() {
        return activateProviderFailed;
    }

    public void setActivateProviderFailed(com.vmware.vim.vasa.fault.xsd.ActivateProviderFailed value) {
        this.activateProviderFailed = value;
    }

}

/*
 * JAXB root element registerCASignedProviderCertificate holding a provider certificate string and
 * an optional forceApply flag, written in that order.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "providerCert",
    "forceApply"
})
@XmlRootElement(name = "registerCASignedProviderCertificate")
public class RegisterCASignedProviderCertificate {

    protected String providerCert;
    // Boxed Boolean, so null leaves forceApply out of the XML, which differs from false.
    // isForceApply can return null, and unboxing it without a check throws NullPointerException.
    protected Boolean forceApply;

    public String getProviderCert() {
        return providerCert;
    }

    public void setProviderCert(String value) {
        this.providerCert = value;
    }

    public Boolean isForceApply() {
        return forceApply;
    }

    public void setForceApply(Boolean value) {
        this.forceApply = value;
    }
}

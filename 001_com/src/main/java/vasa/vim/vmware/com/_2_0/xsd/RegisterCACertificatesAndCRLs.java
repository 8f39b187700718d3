/*
 * JAXB root element registerCACertificatesAndCRLs carrying provider credentials and two repeated
 * string lists. propOrder sets the output order as user name, password, every caRootCert, then
 * every caCRL. The test client in this document sends only the two credentials, which leaves both
 * lists empty and their elements absent.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "providerUserName",
    "providerPassword",
    "caRootCert",
    "caCRL"
})
@XmlRootElement(name = "registerCACertificatesAndCRLs")
public class RegisterCACertificatesAndCRLs {

    protected String providerUserName;
    // Held as plain text, both in the object and in the marshalled XML; a null value omits the
    // element.
    protected String providerPassword;
    protected List<String> caRootCert;
    protected List<String> caCRL;

    public String getProviderUserName() {
        return providerUserName;
    }

    public void setProviderUserName(String value) {
        this.providerUserName = value;
    }

    public String getProviderPassword() {
        return providerPassword;
    }

    public void setProviderPassword(String value) {
        this.providerPassword = value;
    }

    // Lazily created and returned live with no setter, so the list is filled by adding to what
    // this returns; caCRL below works the same way.
    public List<String> getCaRootCert() {
        if (caRootCert == null) {
            caRootCert = new ArrayList<String>();
        }
        return this.caRootCert;
    }

    public List<String> getCaCRL() {
        if (caCRL == null) {
            caCRL = new ArrayList<String>();
        }
        return this.caCRL;
    }
}

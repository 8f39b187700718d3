/*
 * JAXB root element refreshCACertificatesAndCRLs with two repeated string children. propOrder
 * writes every caRootCert element before any caCRL element, whatever order the lists were filled
 * in.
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
    "caRootCert",
    "caCRL"
})
@XmlRootElement(name = "refreshCACertificatesAndCRLs")
public class RefreshCACertificatesAndCRLs {

    protected List<String> caRootCert;
    protected List<String> caCRL;

    // Both getters lazily create their list and return it live, and neither list has a setter.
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

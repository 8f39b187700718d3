/*
 * JAXB binding for the queryVASAClientCertificatesResponse root element, whose repeated return
 * element holds VASAClientCertificateSpec objects bound through the field.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.VASAClientCertificateSpec;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "_return"
})
@XmlRootElement(name = "queryVASAClientCertificatesResponse")
public class QueryVASAClientCertificatesResponse {

    // Holds the entries behind the return element; the Java name differs only because return is a
    // keyword.
    @XmlElement(name = "return")
    protected List<VASAClientCertificateSpec> _return;

    // Lazily creates the list; there is no setter, so certificate entries are added through this
    // returned instance, which is never null.
    public List<VASAClientCertificateSpec> getReturn() {
        if (_return == null) {
            _return = new ArrayList<VASAClientCertificateSpec>();
        }
        return this._return;
    }

}

/*
 * JAXB binding for the registerESXClientCertificates root element, whose only content is a
 * repeated spec element of VASAClientCertificateSpec objects.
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
    "spec"
})
@XmlRootElement(name = "registerESXClientCertificates")
public class RegisterESXClientCertificates {

    // Marked required in the mapping, but the field begins null and may hold zero entries; nothing
    // in this class checks the count.
    @XmlElement(required = true)
    protected List<VASAClientCertificateSpec> spec;

    // Creates the list on first call; with no setter, specs are added to this returned instance,
    // which later calls also return.
    public List<VASAClientCertificateSpec> getSpec() {
        if (spec == null) {
            spec = new ArrayList<VASAClientCertificateSpec>();
        }
        return this.spec;
    }

}

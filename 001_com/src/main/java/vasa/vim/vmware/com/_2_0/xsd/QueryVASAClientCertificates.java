/*
 * JAXB root element queryVASAClientCertificates carrying one uuids element per string in its list.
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
    "uuids"
})
@XmlRootElement(name = "queryVASAClientCertificates")
public class QueryVASAClientCertificates {

    protected List<String> uuids;

    // Created on the first call and returned live; with no setter, entries are added to the
    // returned list.
    public List<String> getUuids() {
        if (uuids == null) {
            uuids = new ArrayList<String>();
        }
        return this.uuids;
    }
}

/*
 * JAXB binding for the queryUniqueIdentifiersForFileSystems root element, carrying a single
 * fsUniqueId string and its plain accessors.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fsUniqueId"
})
@XmlRootElement(name = "queryUniqueIdentifiersForFileSystems")
public class QueryUniqueIdentifiersForFileSystems {

    // A null fsUniqueId is marshalled as an element marked xsi:nil, not dropped, because the
    // element is nillable.
    @XmlElement(nillable = true)
    protected String fsUniqueId;

    public String getFsUniqueId() {
        return fsUniqueId;
    }

    public void setFsUniqueId(String value) {
        this.fsUniqueId = value;
    }

}

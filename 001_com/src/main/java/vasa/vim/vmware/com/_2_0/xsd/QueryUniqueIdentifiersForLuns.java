/*
 * JAXB binding for the queryUniqueIdentifiersForLuns root element, which carries one arrayUniqueId
 * string through a getter and setter.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "arrayUniqueId"
})
@XmlRootElement(name = "queryUniqueIdentifiersForLuns")
public class QueryUniqueIdentifiersForLuns {

    // The element is nillable, so setting null produces an element marked xsi:nil in the output
    // rather than no element at all.
    @XmlElement(nillable = true)
    protected String arrayUniqueId;

    public String getArrayUniqueId() {
        return arrayUniqueId;
    }

    public void setArrayUniqueId(String value) {
        this.arrayUniqueId = value;
    }

}

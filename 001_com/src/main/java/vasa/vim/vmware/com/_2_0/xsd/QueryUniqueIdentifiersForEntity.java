/*
 * JAXB binding for the queryUniqueIdentifiersForEntity root element, carrying one entityType
 * string through a plain getter and setter.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entityType"
})
@XmlRootElement(name = "queryUniqueIdentifiersForEntity")
public class QueryUniqueIdentifiersForEntity {

    // Because the element is nillable, a null entityType is written as an element marked xsi:nil
    // instead of being left out.
    @XmlElement(nillable = true)
    protected String entityType;

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

}

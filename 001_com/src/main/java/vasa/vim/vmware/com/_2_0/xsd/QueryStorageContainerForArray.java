/*
 * JAXB binding for the queryStorageContainerForArray root element, carrying exactly one arrayId
 * string with a plain getter and setter.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "arrayId"
})
@XmlRootElement(name = "queryStorageContainerForArray")
public class QueryStorageContainerForArray {

    // Marked required in the mapping, yet the setter stores whatever it gets, null included, with
    // no check.
    @XmlElement(required = true)
    protected String arrayId;

    public String getArrayId() {
        return arrayId;
    }

    public void setArrayId(String value) {
        this.arrayId = value;
    }

}

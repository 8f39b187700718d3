/*
 * JAXB root element queryArraysResponse listing StorageArray values, each written as its own
 * element named return.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.StorageArray;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "queryArraysResponse")
public class QueryArraysResponse {

    @XmlElement(name = "return")
    protected List<StorageArray> returnValue;

    // Creates the list on the first call and returns that same list, so unmarshalling and callers
    // fill it in place. The accessor name follows the element name return, which is a Java
    // keyword.
    public List<StorageArray> getReturn() {
        if (returnValue == null) {
            returnValue = new ArrayList<StorageArray>();
        }
        return this.returnValue;
    }
}

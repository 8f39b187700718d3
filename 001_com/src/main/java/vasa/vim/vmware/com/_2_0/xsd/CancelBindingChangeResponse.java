/*
 * CancelBindingChangeResponse is the JAXB response wrapper for cancelBindingChange. It carries a
 * repeated return element of BatchReturnStatus entries.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.BatchReturnStatus;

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
@XmlRootElement(name = "cancelBindingChangeResponse")
public class CancelBindingChangeResponse {

    @XmlElement(name = "return", required = true)
    protected List<BatchReturnStatus> returnValue;

    // The list is created on first call. Modifications to the returned list are what gets
    // marshalled.
    public List<BatchReturnStatus> getReturn() {
        if (returnValue == null) {
            returnValue = new ArrayList<BatchReturnStatus>();
        }
        return this.returnValue;
    }

}

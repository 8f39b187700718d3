/*
 * ActivateProviderExResponse is the JAXB response wrapper for activateProviderEx. It carries one
 * TaskInfo under the XML element named return.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.TaskInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "activateProviderExResponse")
public class ActivateProviderExResponse {

    // "return" is a Java keyword, so the field is named returnValue while the XML name stays
    // return through this annotation.
    @XmlElement(name = "return", required = true)
    protected TaskInfo returnValue;

    public TaskInfo getReturn() {
        return returnValue;
    }

    public void setReturn(TaskInfo value) {
        this.returnValue = value;
    }

}

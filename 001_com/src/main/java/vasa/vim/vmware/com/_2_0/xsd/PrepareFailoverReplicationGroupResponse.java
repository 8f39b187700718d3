/*
 * JAXB body for prepareFailoverReplicationGroupResponse, holding a single TaskInfo under the XML
 * child named "return".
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
@XmlRootElement(name = "prepareFailoverReplicationGroupResponse")
public class PrepareFailoverReplicationGroupResponse {

    // The annotation supplies the name "return", which cannot be a Java field name; a null
    // TaskInfo omits the child.
    @XmlElement(name = "return")
    protected TaskInfo returnValue;

    public TaskInfo getReturn() {
        return returnValue;
    }

    public void setReturn(TaskInfo value) {
        this.returnValue = value;
    }
}

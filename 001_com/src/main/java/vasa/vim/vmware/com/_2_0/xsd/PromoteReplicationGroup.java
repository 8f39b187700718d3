/*
 * JAXB root element promoteReplicationGroup whose only child is a promoteParam element bound to
 * the field; when the field is null, marshalling leaves that child out.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.replication.xsd.PromoteParam;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "promoteParam"
})
@XmlRootElement(name = "promoteReplicationGroup")
public class PromoteReplicationGroup {

    protected PromoteParam promoteParam;

    public PromoteParam getPromoteParam() {
        return promoteParam;
    }

    public void setPromoteParam(PromoteParam value) {
        this.promoteParam = value;
    }
}

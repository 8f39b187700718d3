/*
 * JAXB body for the deleteVirtualVolume element with a single volume id string. It is read
 * directly from the field, and a null id produces an empty element with no child.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId"
})
@XmlRootElement(name = "deleteVirtualVolume")
public class DeleteVirtualVolume {

    protected String vvolId;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }
}

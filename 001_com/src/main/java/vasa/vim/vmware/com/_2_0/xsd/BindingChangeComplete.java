/*
 * BindingChangeComplete is the JAXB request wrapper for bindingChangeComplete. Its only content is
 * a list of volume ID strings.
 */
package vasa.vim.vmware.com._2_0.xsd;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "vvolId"
})
@XmlRootElement(name = "bindingChangeComplete")
public class BindingChangeComplete {

    @XmlElement(required = true)
    protected List<String> vvolId;

    // This returns the live list, creating an empty one on first access. Callers populate it by
    // adding to the result.
    public List<String> getVvolId() {
        if (vvolId == null) {
            vvolId = new ArrayList<String>();
        }
        return this.vvolId;
    }

}

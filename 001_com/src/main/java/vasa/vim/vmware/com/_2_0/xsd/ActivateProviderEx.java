/*
 * ActivateProviderEx is the JAXB request wrapper for the activateProviderEx element. It carries a
 * single ActivationSpec object, which JAXB marshals through the field because of FIELD access.
 */
package vasa.vim.vmware.com._2_0.xsd;

import com.vmware.vim.vasa.data.xsd.ActivationSpec;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "activationSpec"
})
@XmlRootElement(name = "activateProviderEx")
public class ActivateProviderEx {

    // required marks the element as mandatory in the generated schema. A null value set here is
    // not rejected by the setter.
    @XmlElement(required = true)
    protected ActivationSpec activationSpec;

    public ActivationSpec getActivationSpec() {
        return activationSpec;
    }

    public void setActivationSpec(ActivationSpec value) {
        this.activationSpec = value;
    }

}

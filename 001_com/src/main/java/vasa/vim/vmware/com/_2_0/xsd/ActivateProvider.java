/*
 * ActivateProvider is the JAXB request wrapper for the activateProvider element and carries one
 * required entityId string. FIELD access means JAXB reads and writes the field directly rather
 * than through the accessors.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "entityId"
})
@XmlRootElement(name = "activateProvider")
public class ActivateProvider {

    @XmlElement(required = true)
    protected String entityId;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String value) {
        this.entityId = value;
    }

}

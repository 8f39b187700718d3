/*
 * JAXB body for the masterMethod6Response element, carrying one int under the XML name "return".
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "returnValue"
})
@XmlRootElement(name = "masterMethod6Response")
public class MasterMethod6Response {

    // Named returnValue because return is a Java keyword. As a primitive it defaults to 0 and is
    // always marshalled.
    @XmlElement(name = "return")
    protected int returnValue;

    public int getReturn() {
        return returnValue;
    }

    public void setReturn(int value) {
        this.returnValue = value;
    }
}

/*
 * JAXB root element postPolicyReconfigureNotify with no fields, so it marshals to an empty element
 * that carries no data.
 */
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "postPolicyReconfigureNotify")
public class PostPolicyReconfigureNotify {
}

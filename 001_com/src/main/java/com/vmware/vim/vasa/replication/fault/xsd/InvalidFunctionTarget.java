/*
 * Binds the InvalidFunctionTarget XML type to JAXB as a field-less subclass of ReplicationFault.
 */
package com.vmware.vim.vasa.replication.fault.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidFunctionTarget")
public class InvalidFunctionTarget extends ReplicationFault {
}

/*
 * Binds the ParentNotReplicated XML type to JAXB as a subclass of StorageFault that adds no
 * fields.
 */
package com.vmware.vim.vasa.fault.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParentNotReplicated")
public class ParentNotReplicated extends StorageFault {
}

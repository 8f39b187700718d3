/*
 * Binds an XML type that declares no fields, so it marshals with no children.
 */
package com.vmware.vim.vasa.data.policy.placement.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubjectAssignment")
public class SubjectAssignment {
}

/*
 * Adds nothing to StorageAlarm beyond a distinct XML type name, ComplianceAlarm.
 */
package com.vmware.vim.vasa.data.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ComplianceAlarm")
public class ComplianceAlarm extends StorageAlarm {
}

/*
 * Empty JAXB mapping for schema type TargetToSourceInfo; it declares no fields or accessors.
 */
package com.vmware.vim.vasa.data.replication.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetToSourceInfo")
public class TargetToSourceInfo {
}

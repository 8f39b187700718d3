/*
 * Binds an XML type that declares no fields, so instances marshal as empty elements.
 */
package com.vmware.vim.vasa.data.migration.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MigrationHostMapping")
public class MigrationHostMapping {
}

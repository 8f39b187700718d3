/*
 * Reuses the name/value fields of NameValuePair unchanged, under a separate XML type name.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import com.vmware.vim.vasa.data.xsd.NameValuePair;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryConstraint")
public class QueryConstraint extends NameValuePair {
}

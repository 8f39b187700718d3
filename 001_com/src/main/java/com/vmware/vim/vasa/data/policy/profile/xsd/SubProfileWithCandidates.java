/*
 * Empty JAXB mapping for schema type SubProfileWithCandidates; it declares no fields or accessors.
 */
package com.vmware.vim.vasa.data.policy.profile.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubProfileWithCandidates")
public class SubProfileWithCandidates {
}

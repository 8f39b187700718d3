/*
 * Binds the InactiveProvider fault type to JAXB; Exception is the imported xsd type, not
 * java.lang.Exception.
 */
package com.vmware.vim.vasa.fault.xsd;

import vasa.vim.vmware.com._2_0.xsd.Exception;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InactiveProvider")
public class InactiveProvider extends Exception {
}

/**
 * Binds every JAXB class in this package to one XML namespace, with namespace-qualified element
 * names.
 */
@XmlSchema(namespace = "http://com.vmware.vim.vasa/2.0/xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package vasa.vim.vmware.com._2_0.xsd;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

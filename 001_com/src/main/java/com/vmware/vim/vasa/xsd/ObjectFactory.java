/*
 * Marks this package's JAXB registry, which declares no factory methods.
 */
package com.vmware.vim.vasa.xsd;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}

/*
 * Registry that JAXB consults to create the service-info type declared in this package.
 */
package com.vmware.vim.vasa.data.lineofservice.xsd;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public NonVaioDataServiceInfo createNonVaioDataServiceInfo() {
        return new NonVaioDataServiceInfo();
    }
}

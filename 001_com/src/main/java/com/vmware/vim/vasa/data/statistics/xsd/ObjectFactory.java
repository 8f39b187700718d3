/*
 * JAXB registry for this statistics package; each create method returns a new, empty instance of
 * one of its two types.
 */
package com.vmware.vim.vasa.data.statistics.xsd;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public ArrayStatisticsManifest createArrayStatisticsManifest() {
        return new ArrayStatisticsManifest();
    }

    public AssociatedStatistics createAssociatedStatistics() {
        return new AssociatedStatistics();
    }
}

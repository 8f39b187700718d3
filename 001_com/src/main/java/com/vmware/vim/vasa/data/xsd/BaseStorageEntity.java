package com.vmware.vim.vasa.data.xsd;

import com.vmware.vim.vasa.data.vvol.xsd.ProtocolEndpoint;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeHandle;
import com.vmware.vim.vasa.data.vvol.xsd.VirtualVolumeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseStorageEntity complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseStorageEntity", propOrder = {
    "uniqueIdentifier"
})
@XmlSeeAlso({
    // Each subclass listed here is known to the JAXB context when only BaseStorageEntity is
    // referenced. A subclass left off this list may not be recognised when unmarshalling through
    // the base type.
    ProtocolEndpoint.class,
    StorageProcessor.class,
    StoragePort.class,
    StorageLun.class,
    StorageFileSystem.class,
    StorageCapability.class,
    StorageContainer.class,
    VirtualVolumeInfo.class,
    BackingStoragePool.class,
    VirtualVolumeHandle.class,
    StorageArray.class,
    HostInitiatorInfo.class
})
public class BaseStorageEntity {

    // The identifier is optional in the binding. Null is accepted and no format is checked.
    protected String uniqueIdentifier;

    /**
     * Gets the value of the uniqueIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * Sets the value of the uniqueIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUniqueIdentifier(String value) {
        this.uniqueIdentifier = value;
    }

}

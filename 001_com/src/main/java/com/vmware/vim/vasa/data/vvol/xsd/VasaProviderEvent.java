package com.vmware.vim.vasa.data.vvol.xsd;

import com.vmware.vim.vasa.data.xsd.StorageEvent;
import com.vmware.vim.vasa.data.xsd.VasaProviderInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VasaProviderEvent complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VasaProviderEvent", propOrder = {
    "providerInfo"
})
public class VasaProviderEvent extends StorageEvent {

    // The propOrder lists only this class's own field. JAXB writes the inherited StorageEvent
    // elements before providerInfo. A null providerInfo is allowed.
    protected VasaProviderInfo providerInfo;

    /**
     * Gets the value of the providerInfo property.
     * 
     * @return
     *     possible object is
     *     {@link VasaProviderInfo }
     *     
     */
    public VasaProviderInfo getProviderInfo() {
        return providerInfo;
    }

    /**
     * Sets the value of the providerInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link VasaProviderInfo }
     *     
     */
    public void setProviderInfo(VasaProviderInfo value) {
        this.providerInfo = value;
    }

}

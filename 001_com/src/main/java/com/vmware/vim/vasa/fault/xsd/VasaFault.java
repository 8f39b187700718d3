/*
 * Wraps up to six specific fault objects in one JAXB-bound fault type that extends the imported
 * xsd Exception. Each slot is a plain field with a getter and setter, and nothing here links the
 * slots, so any number of them may be set or left null.
 */
package com.vmware.vim.vasa.fault.xsd;

import vasa.vim.vmware.com._2_0.xsd.Exception;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB writes the six elements in this propOrder, which follows the order the fields are declared
 * in rather than alphabetical order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VasaFault", propOrder = {
    "notFound",
    "notSupported",
    "duplicateEntry",
    "containerNamespaceMismatch",
    "outOfProvisioningResource",
    "storageFault"
})
public class VasaFault extends Exception {

    // No slot is filled by default, so code reading this fault must test each getter for null to
    // find the fault that was supplied.
    protected NotFound notFound;
    protected NotSupported notSupported;
    protected DuplicateEntry duplicateEntry;
    protected ContainerNamespaceMismatch containerNamespaceMismatch;
    protected OutOfProvisioningResource outOfProvisioningResource;
    // The simple name resolves to StorageFault in this package, not to the one in
    // vasa.vim.vmware.com._1_0.
    protected StorageFault storageFault;

    public NotFound getNotFound() {
        return notFound;
    }

    public void setNotFound(NotFound value) {
        this.notFound = value;
    }

    public NotSupported getNotSupported() {
        return notSupported;
    }

    public void setNotSupported(NotSupported value) {
        this.notSupported = value;
    }

    public DuplicateEntry getDuplicateEntry() {
        return duplicateEntry;
    }

    public void setDuplicateEntry(DuplicateEntry value) {
        this.duplicateEntry = value;
    }

    public ContainerNamespaceMismatch getContainerNamespaceMismatch() {
        return containerNamespaceMismatch;
    }

    public void setContainerNamespaceMismatch(ContainerNamespaceMismatch value) {
        this.containerNamespaceMismatch = value;
    }

    public OutOfProvisioningResource getOutOfProvisioningResource() {
        return outOfProvisioningResource;
    }

    public void setOutOfProvisioningResource(OutOfProvisioningResource value) {
        this.outOfProvisioningResource = value;
    }

    public StorageFault getStorageFault() {
        return storageFault;
    }

    public void setStorageFault(StorageFault value) {
        this.storageFault = value;
    }
}

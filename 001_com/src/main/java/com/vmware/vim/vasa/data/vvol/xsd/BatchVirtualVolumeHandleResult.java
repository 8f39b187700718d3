/*
 * Holds the result for one virtual volume in a batch as schema type
 * BatchVirtualVolumeHandleResult: its id, a fault, its logical size, a handle and its info. Every
 * field is a nullable reference stored unchanged by its setter.
 */
package com.vmware.vim.vasa.data.vvol.xsd;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatchVirtualVolumeHandleResult", propOrder = {
    "vvolId",
    "fault",
    "vvolLogicalSize",
    "vvolHandle",
    "vvolInfo"
})
public class BatchVirtualVolumeHandleResult {

    protected String vvolId;
    // Typed as Object, so any value can be set and readers must cast it; JAXB can marshal it only
    // when its runtime class is known to the context.
    protected Object fault;
    // Boxed so an unreported size stays null instead of 0; unboxing it unchecked throws
    // NullPointerException.
    protected Long vvolLogicalSize;
    protected VirtualVolumeHandle vvolHandle;
    protected VirtualVolumeInfo vvolInfo;

    public String getVvolId() {
        return vvolId;
    }

    public void setVvolId(String value) {
        this.vvolId = value;
    }

    public Object getFault() {
        return fault;
    }

    public void setFault(Object value) {
        this.fault = value;
    }

    public Long getVvolLogicalSize() {
        return vvolLogicalSize;
    }

    public void setVvolLogicalSize(Long value) {
        this.vvolLogicalSize = value;
    }

    public VirtualVolumeHandle getVvolHandle() {
        return vvolHandle;
    }

    public void setVvolHandle(VirtualVolumeHandle value) {
        this.vvolHandle = value;
    }

    public VirtualVolumeInfo getVvolInfo() {
        return vvolInfo;
    }

    public void setVvolInfo(VirtualVolumeInfo value) {
        this.vvolInfo = value;
    }
}

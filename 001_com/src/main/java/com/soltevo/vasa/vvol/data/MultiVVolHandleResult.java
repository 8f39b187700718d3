/*
 * Carries per-volume results keyed by vvolId: an untyped fault object alongside a handle, an info
 * bean and a logical size. No code here ties these together, so each may be null independently of
 * the others, and readers check each one before use.
 */
package com.soltevo.vasa.vvol.data;

public class MultiVVolHandleResult {

    protected String vvolId;
    protected Object fault;
    /**
     * Boxed Long that is null when unset; unboxing it then throws NullPointerException.
     */
    protected Long vvolLogicalSize;
    protected VVolHandleBean vvolHandle;
    protected VirtualVolumeInfoBean vvolInfo;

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

    public VVolHandleBean getVvolHandle() {
        return vvolHandle;
    }

    public void setVvolHandle(VVolHandleBean value) {
        this.vvolHandle = value;
    }

    public VirtualVolumeInfoBean getVvolInfo() {
        return vvolInfo;
    }

    public void setVvolInfo(VirtualVolumeInfoBean value) {
        this.vvolInfo = value;
    }
}

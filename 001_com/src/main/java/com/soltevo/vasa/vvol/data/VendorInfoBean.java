/*
 * Mutable holder pairing an ExtendedElementDescBean with a vendor UUID string; both fields stay
 * null until set, and the setters accept any value, null included.
 */
package com.soltevo.vasa.vvol.data;

public class VendorInfoBean {
    
    protected ExtendedElementDescBean info;
    protected String vendorUuid;

    public ExtendedElementDescBean getInfo() {
        return info;
    }

    public void setInfo(ExtendedElementDescBean info) {
        this.info = info;
    }

    public String getVendorUuid() {
        return vendorUuid;
    }

    public void setVendorUuid(String vendorUuid) {
        this.vendorUuid = vendorUuid;
    }

}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VasaProviderInfo {
    public String uid;
    public String name;
    public String url;
    public String status;
    public String vasaVersion;
    public String providerId;
    public String namespace;
    public String certificateExpiryDate;
    public String certificateStatus;
    public String lastSyncTime;
}

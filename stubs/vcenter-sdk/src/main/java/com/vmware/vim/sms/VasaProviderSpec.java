// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class VasaProviderSpec {
    public String name;
    public String url;
    public String username;
    public String password;
    public String certificate;
}

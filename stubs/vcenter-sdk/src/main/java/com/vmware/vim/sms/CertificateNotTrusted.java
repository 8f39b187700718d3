// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CertificateNotTrusted extends ProviderRegistrationFault {
    public String certificate;
}

// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

public class ProviderRegistrationFault extends com.vmware.vim25.MethodFault {
}

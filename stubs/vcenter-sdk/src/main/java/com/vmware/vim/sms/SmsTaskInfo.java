// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SmsTaskInfo {
    public String key;
    public com.vmware.vim25.ManagedObjectReference task;
    public String state;
    public com.vmware.vim25.LocalizedMethodFault error;
    public Object result;
}

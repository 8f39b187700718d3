// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.vim.sms;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.RuntimeFaultFaultMsg;

import java.util.List;

/**
 * Calls go as JSON through Port rather than SOAP as in the SDK, and server faults surface as
 * RuntimeFaultFaultMsg.
 */
public interface SmsPortType {
    ManagedObjectReference queryStorageManager(ManagedObjectReference serviceInstance) throws RuntimeFaultFaultMsg;

    List<ManagedObjectReference> queryProvider(ManagedObjectReference storageManager) throws RuntimeFaultFaultMsg;

    VasaProviderInfo queryProviderInfo(ManagedObjectReference provider) throws RuntimeFaultFaultMsg;

    ManagedObjectReference registerProviderTask(ManagedObjectReference storageManager, VasaProviderSpec providerSpec)
            throws RuntimeFaultFaultMsg;

    ManagedObjectReference unregisterProviderTask(ManagedObjectReference storageManager, String providerId)
            throws RuntimeFaultFaultMsg;

    SmsTaskInfo querySmsTaskInfo(ManagedObjectReference task) throws RuntimeFaultFaultMsg;

    Object querySmsTaskResult(ManagedObjectReference task) throws RuntimeFaultFaultMsg;
}

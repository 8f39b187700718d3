/*
 * Holds the provider reference, the MethodFault and an error message from one registration
 * attempt.
 */
package com.soltevo.vcenter.util;

import com.vmware.vim25.ManagedObjectReference;
import com.vmware.vim25.MethodFault;

import lombok.Data;

@Data
public class RegistrationResult {
    private ManagedObjectReference provider;
    private MethodFault fault;
    private String errorMessage;
}

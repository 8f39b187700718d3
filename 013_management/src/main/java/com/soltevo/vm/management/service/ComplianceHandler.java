/*
 * Declares a check that compares a VVol with a storage Volume and reports whether the VVol is
 * non-compliant.
 */
package com.soltevo.vm.management.service;

import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.model.VVol;

public interface ComplianceHandler {

	public Boolean isVVOLNonCompliant( VVol complianceSubject, Volume vol) throws VMManagementException ;
}

package com.soltevo.vm.management.util;

/**
 * Attachment of a QoS policy to a VM, and whether its inputs match.
 */
public enum QoSAttachedState {

	NOT_ATTACHED, // policy is not attached to a VM
	ATTACHED_BUT_MISMATCHED, // policy is attached, but inputs don't match the QoS domain
	ATTACHED_AND_MATCHED // policy is attached and inputs match
}

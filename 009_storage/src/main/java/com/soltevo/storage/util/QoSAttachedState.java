/*
 * Three ways a QoS policy can relate to an object.
 */
package com.soltevo.storage.util;

public enum QoSAttachedState {
	
	NOT_ATTACHED, ATTACHED_BUT_MISMATCHED, ATTACHED_AND_MATCHED;
	
	

}

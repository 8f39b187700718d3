/*
 * Kinds of virtual volume that the management data distinguishes.
 */
package com.soltevo.vm.management.data;

public enum VvolType {
	METADATA, DATA, SWAP, OTHER, MEMORY
}

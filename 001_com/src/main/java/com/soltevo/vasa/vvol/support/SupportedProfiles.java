/*
 * Enumerates five profile kinds, from file system to virtual volume.
 */
package com.soltevo.vasa.vvol.support;

public enum SupportedProfiles {
	FileSystemProfile, CapabilityProfile, ProfileBasedManagementProfile, StorageObjectProfile, VirtualVolumeProfile
}

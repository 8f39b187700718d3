// Stand-in for vCenter: SDK type with only what this repo calls.
package com.vmware.pbm;

import com.vmware.vim25.ManagedObjectReference;

import java.util.List;

public interface PbmPortType {
    PbmServiceInstanceContent pbmRetrieveServiceContent(ManagedObjectReference serviceInstance) throws RuntimeFaultFaultMsg;

    List<PbmCapabilityMetadataPerCategory> pbmFetchCapabilityMetadata(ManagedObjectReference profileManager,
            PbmProfileResourceType resourceType, String vendorUuid) throws RuntimeFaultFaultMsg;

    List<PbmProfileId> pbmQueryProfile(ManagedObjectReference profileManager, PbmProfileResourceType resourceType,
            String profileCategory) throws InvalidArgumentFaultMsg, RuntimeFaultFaultMsg;

    List<PbmProfile> pbmRetrieveContent(ManagedObjectReference profileManager, List<PbmProfileId> profileIds)
            throws InvalidArgumentFaultMsg, RuntimeFaultFaultMsg;

    PbmProfileId pbmCreate(ManagedObjectReference profileManager, PbmCapabilityProfileCreateSpec createSpec)
            throws InvalidArgumentFaultMsg, PbmDuplicateNameFaultMsg, PbmFaultProfileStorageFaultFaultMsg, RuntimeFaultFaultMsg;

    void pbmUpdate(ManagedObjectReference profileManager, PbmProfileId profileId, PbmCapabilityProfileUpdateSpec updateSpec)
            throws InvalidArgumentFaultMsg, PbmFaultProfileStorageFaultFaultMsg, RuntimeFaultFaultMsg;

    List<PbmProfileOperationOutcome> pbmDelete(ManagedObjectReference profileManager, List<PbmProfileId> profileId)
            throws RuntimeFaultFaultMsg;
}

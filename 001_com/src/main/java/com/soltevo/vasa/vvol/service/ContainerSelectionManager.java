/*
 * Declares the container-selection contract. It covers finding containers that match a storage
 * profile, checking a requested size against a container, testing that a container exists and
 * fetching its details. The matching query reports errors as VASA faults, while the other methods
 * use the provider's own exception types.
 */
package com.soltevo.vasa.vvol.service;

import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.OutOfResourceException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingContainerInfo;
import com.vmware.vim.vasa.data.policy.placement.xsd.MatchingSubject;
import com.vmware.vim.vasa.data.policy.profile.xsd.StorageProfile;
import com.vmware.vim.vasa.data.policy.xsd.ContainerId;

import java.util.List;

import vasa.vim.vmware.com._2_0.InactiveProvider;
import vasa.vim.vmware.com._2_0.InvalidArgument;
import vasa.vim.vmware.com._2_0.InvalidProfile;
import vasa.vim.vmware.com._2_0.InvalidSession;
import vasa.vim.vmware.com._2_0.NotImplemented;
import vasa.vim.vmware.com._2_0.StorageFault;
import vasa.vim.vmware.com._2_0.VasaProviderBusy;

public interface ContainerSelectionManager {
    
    /**
     * Find the containers matching the given storage profile
     * 
     * @param queryMatchingDSProfile
     * @param queryMatchingDSSubject
     * @param queryMatchingDSIds
     * @return
     * @throws VasaProviderBusy
     * @throws InvalidSession
     * @throws InvalidArgument
     * @throws NotImplemented
     * @throws InvalidProfile
     * @throws InactiveProvider
     * @throws StorageFault
     */
    public List<MatchingContainerInfo> queryMatchingContainer(
            final StorageProfile queryMatchingDSProfile,
            final MatchingSubject queryMatchingDSSubject,
            final List<ContainerId> queryMatchingDSIds) throws VasaProviderBusy,
            InvalidSession, InvalidArgument, NotImplemented, InvalidProfile,
            InactiveProvider, StorageFault;
    
    /**
     * Takes a container ID and a size in megabytes and returns nothing, so any outcome is
     * signalled only through the declared exceptions. Because Exception itself is in the throws
     * clause, callers must catch or declare Exception.
     */
    public void checkContainerSize(String containerId, Long sizeInMB)
            throws StorageFaultException, OutOfResourceException,
            NotFoundException, Exception;
    
    /**
     * Check whether the container exists
     * 
     * @param containerId
     * @return
     * @throws StorageFaultException 
     */
    public boolean isContainerExists(String containerId) throws NotFoundException, StorageFaultException;
    
    /**
     * Returns the Container for an ID. The signature expresses a missing container through
     * NotFoundException rather than a null return.
     */
    public Container getContainerDetails(String containerId) throws NotFoundException, StorageFaultException;

}

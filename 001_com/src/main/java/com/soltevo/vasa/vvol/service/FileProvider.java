package com.soltevo.vasa.vvol.service;

import com.soltevo.vasa.vvol.data.StorageFileSystemBean;
import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.exceptions.InvalidSessionException;
import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.NotImplementedException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;

import java.util.List;

/**
 * Two-step file system discovery. The identifiers returned by queryUniqueIdentifiersForFileSystems
 * are what callers pass back to queryStorageFileSystems to get the full descriptions.
 */
public interface FileProvider
{
    /**
     * Get unique identifiers for file systems
     * 
     * @param storageArray
     * @return
     * @throws NotImplementedException
     * @throws InvalidSessionException
     * @throws InvalidArgumentException
     * @throws StorageFaultException
     * @throws NotFoundException 
     */
    public List<String> queryUniqueIdentifiersForFileSystems(
            String storageArray) throws NotImplementedException,
                    InvalidSessionException, InvalidArgumentException,
                    StorageFaultException, NotFoundException;
    
    /**
     * Get storage file systems
     * 
     * @param uniqueIdentifiersForFileSystems
     * @return
     * @throws NotImplementedException
     * @throws InvalidSessionException
     * @throws InvalidArgumentException
     * @throws StorageFaultException
     * @throws NotFoundException 
     */
    public List<StorageFileSystemBean> queryStorageFileSystems(
            List<String> uniqueIdentifiersForFileSystems)
                    throws NotImplementedException, InvalidSessionException,
                    InvalidArgumentException, StorageFaultException, NotFoundException;
    
}

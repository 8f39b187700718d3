package com.soltevo.vasa.vvol.service;

import com.soltevo.vasa.vvol.exceptions.NotFoundException;
import com.soltevo.vasa.vvol.exceptions.StorageFaultException;
import com.soltevo.vasa.vvol.model.Container;

import java.util.List;

/**
 * Reads FlexVol containers. Every lookup failure surfaces as StorageFaultException, and a UUID
 * lookup can also throw NotFoundException.
 */
public interface ContainersService
{

    /**
     * Method to get containers from given SVMs specified in the list of tags
     * 
     * @param tags filter on the svm tag values
     * @return
     * @throws StorageFaultException
     */
    public List<Container> getContainersFromSVMs(String tags)
            throws StorageFaultException;
    
    /**
     * return all FlexVol containers in a cluster
     * 
     * @return
     * @throws StorageFaultException
     */
    public List<Container> getAllContainers() throws StorageFaultException;
    
    /**
     * return a FlexVol containers with a given container UUID
     * 
     * @return
     * @throws StorageFaultException
     */
    public Container getContainerByUuid(String id)
            throws StorageFaultException, NotFoundException;
}

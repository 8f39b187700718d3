/*
 * Declares container lookups: all containers, or one by uuid, by name, or by vcGuid and name. The
 * uuid lookup throws VASAException, and the others throw VMManagementException.
 */
package com.soltevo.vm.management.service;

import com.soltevo.vasa.commons.exception.VASAException;
import com.soltevo.vm.management.exception.VMManagementException;
import com.soltevo.vm.management.model.Container;

import java.util.List;

public interface ContainerService {

	public List<Container> getAllContainers() throws VMManagementException;

	public Container getContainerByUuid(String uuid) throws VASAException;

	public Container getContainerByName(String name) throws VMManagementException;

	public Container getContainerByVCGUIDAndName(String vcGuid, String name) throws VMManagementException;
}

/*
 * Declares persistence and lookup of protocol endpoints by controller and SVM, flexvol, container,
 * datastore or an arbitrary criteria map. It also declares updating a PE's SAZ list and creating
 * PEs from SAZ changes during discovery.
 */
package com.soltevo.provisioning.service;

import com.soltevo.provisioning.exceptions.ProtocolException;
import com.soltevo.provisioning.model.ProtocolEndpoint;
import com.soltevo.provisioning.model.ProtocolEndpointDAO;
import com.soltevo.provisioning.model.Saz;
import com.soltevo.provisioning.model.datastore.VvolDatastore;
import com.soltevo.taskmanager.contract.model.Task;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ProtocolEndpointService {
  ProtocolEndpoint save(ProtocolEndpoint pe);
  
  List<ProtocolEndpoint> saveAll(List<ProtocolEndpoint> pes);

	Set<ProtocolEndpoint> findAllByControllerID(String controllerID, String svmUuid);

  ProtocolEndpoint findByFlexvolUUID(String flexvolid, String svmuuid);
  
  ProtocolEndpoint update(String id, ProtocolEndpoint pe);
  
  List<ProtocolEndpoint> findBy(Map<String, Object> criteria);

  void createPEonSazUpdateInDiscovery(Task parentTask, List<Saz> protocolssaz, 
      String peid, List<VvolDatastore> vvolDatastoreList) throws ProtocolException;

/**
 * Returns ProtocolEndpointDAO rows rather than ProtocolEndpoint objects.
 */
List<ProtocolEndpointDAO> findPEsByDatastoreUuid(String datastoreID);

  Set<ProtocolEndpoint> findByContainerUUID(String containerID);

	/**
	 * Takes the discovery-model Saz, fully qualified because the provisioning-model Saz used above
	 * has the same simple name.
	 */
	void updateProtocolEndpointSAZ(String uuid, List<com.soltevo.vasa.discovery.model.Saz> saz) throws Exception;

}

/*
 * Declares operations that take an address and password, or a MigrationRequest, and return lists
 * of VVolCollection, ProtocolEndpoint, ContainerCollection or VMStorageProfile. setEntityManager
 * hands in an EntityManager for an implementation to use.
 */
package com.soltevo.migration.service;

import com.soltevo.migration.model.ProtocolEndpoint;
import com.soltevo.migration.mongo.model.ContainerCollection;
import com.soltevo.migration.mongo.model.VMStorageProfile;
import com.soltevo.migration.mongo.model.VVolCollection;
import com.soltevo.migration.task.manager.model.MigrationRequest;
import java.util.List;
import java.util.Map;
import javax.persistence.EntityManager;

public interface DerbyService {

    void setEntityManager(EntityManager entManager);

    /**
     * The two name maps arrive as parameters. The method declares plain Exception, so callers must
     * catch or rethrow Exception itself.
     */
    List<VVolCollection> getAllVvolsEntity(String uvaIp, String vpPassword,String vCenterIdentifier, Map<String, String> nameToUuidMap, Map<String, String> peNameToUuidMap, String sessionId) throws Exception;

    List<ProtocolEndpoint> getAllPEBeansEntity(String uvaIp, String vpPassword);

    List<ContainerCollection> getAllContainers(MigrationRequest migrationRequest) throws Exception;

    /**
     * isRollback selects the direction of the update, and the method returns nothing.
     */
    void updateContainerForASA(ContainerCollection mongoContainer, boolean isRollback);

    List<VMStorageProfile> getVmStorageProfiles(String uvaIp, String vpPassword,String vCenterIdentifier);

    /**
     * Returns a yes or no answer for an address and database password, and may throw any
     * Exception.
     */
    boolean isValidvVolDatastores(String uvaIp, String dbPassword) throws Exception;
}

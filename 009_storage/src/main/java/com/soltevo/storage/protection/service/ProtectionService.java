/*
 * Declares the replication operations a protection implementation provides: creating and deleting
 * a replication described by a request object, either of which may throw.
 */
package com.soltevo.storage.protection.service;

import com.soltevo.storage.model.protection.CreateReplication;
import com.soltevo.storage.model.protection.DeleteReplication;

public interface ProtectionService {
	public void deleteReplication(DeleteReplication deleteReplicationRequest) throws Exception;
	public void createReplication(CreateReplication createReplicationRequest) throws Exception;
}

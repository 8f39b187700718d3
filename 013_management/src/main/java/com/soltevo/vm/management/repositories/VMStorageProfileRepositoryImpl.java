/*
 * Implements the storage profile lookup and upsert directly on MongoOperations, using
 * vmwareProfileID as the matching key. upsert writes only the fields that are present on the
 * input, then reads the document back with the same query, so its return value shows the stored
 * state and not the input object. Both methods turn any database exception into a
 * DBOperationFailedException that carries a localized message.
 */
package com.soltevo.vm.management.repositories;

import com.soltevo.vm.management.exception.DBOperationFailedException;
import com.soltevo.vm.management.model.VMStorageProfileDAO;
import com.soltevo.vm.management.util.Messages;

import org.apache.commons.collections.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.data.mongodb.core.MongoOperations;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.data.mongodb.core.query.Update;

public class VMStorageProfileRepositoryImpl  implements CustomVMStorageProfileRepository {

	private static final Logger logger = LogManager.getLogger(VMStorageProfileRepositoryImpl.class);

	private final MongoOperations operations;

	public VMStorageProfileRepositoryImpl(MongoOperations operations) {
		this.operations = operations;
	}

	@Override
	public VMStorageProfileDAO findByVmwareProfileID(String vmStorageProfileId) {

		VMStorageProfileDAO dbProfile = null;

		try {
			// findOne returns the first match or null when none exists. On failure only the
			// exception message is passed on, not the exception itself.
			dbProfile = operations.findOne(new Query().
					addCriteria((Criteria.where("vmwareProfileID").is(vmStorageProfileId))), VMStorageProfileDAO.class);
		} catch (Exception ex) {
			logger.error("VMStorageProfileRepositoryImpl: DB operation failed for storage profile {} with exception: {}", vmStorageProfileId, ex.getMessage());
			throw new DBOperationFailedException(Messages.get("db.operation.failed", "VMware Storage Profile", ex.getMessage()), "VMware Storage Profile");
		}

		return dbProfile;
	}

	@Override
	public VMStorageProfileDAO upsert(VMStorageProfileDAO vmStorageProfile) {

		VMStorageProfileDAO vmStorageProfileDAO = null;

		// A null profile is logged and returns null without any database call.
		if (vmStorageProfile != null) {

			try {

				Query query = new Query()
						.addCriteria(Criteria.where("vmwareProfileID").is(vmStorageProfile.getVmwareProfileID()));

				Update update = new Update();

				// Only non-null fields go into the update, so stored values survive for fields the
				// caller left null. For example, a profile with version "2" and a null
				// friendlyName changes the version and keeps the stored name. An empty or null
				// tuples list also leaves the stored tuples alone.
				if (vmStorageProfile.getVersion() != null) {
					update.set("version", vmStorageProfile.getVersion());
				}

				if (vmStorageProfile.getFriendlyName() != null) {
					update.set("friendlyName", vmStorageProfile.getFriendlyName());
				}

				if (vmStorageProfile.getIsScpMigration() != null) {
					update.set("isScpMigration", vmStorageProfile.getIsScpMigration());
				}

				if (vmStorageProfile.getVcGuid() != null) {
					update.set("vcGuid", vmStorageProfile.getVcGuid());
				}

				if (!CollectionUtils.isEmpty(vmStorageProfile.getTuples())) {
					update.set("tuples", vmStorageProfile.getTuples());
				}

				// When nothing matches, a new document is inserted holding the vmwareProfileID
				// from the equality query plus the set fields. Otherwise only the first match is
				// updated.
				operations.upsert(query, update, VMStorageProfileDAO.class);

				// The read-back uses the same query, so the caller gets the merged stored
				// document. A null result is logged and returned as null.
				vmStorageProfileDAO = operations.findOne(query, VMStorageProfileDAO.class);

				if (vmStorageProfileDAO != null) {
					logger.debug("VM Storage Profile {} is added/updated", vmStorageProfileDAO.getVmwareProfileID());
				} else {
					logger.error("Unable to retrieve VM Storage Profile {}", vmStorageProfile.getVmwareProfileID());
				}
			} catch (Exception ex) {
				logger.error("Upsert failed due to Exception ", ex);
				throw new DBOperationFailedException(Messages.get("db.operation.failed", "VMware Storage Profile", ex.getMessage()), "VMware Storage Profile");
			}
		} else {
			logger.error("Null profile received for upsert in DB");
		}

		return vmStorageProfileDAO;
	}

}

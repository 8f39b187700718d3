/*
 * Decides how an update aimed at a hierarchical root consistency group is redirected, changing the
 * request object in place. For a root receiving LUNs with no REMOVE action, it either retargets
 * the request at an existing child tagged with an "OTV_protection_id" prefix and returns that
 * child's UUID, or rewrites the request to create a new timestamp-named child that takes over the
 * LUNs. Every other path returns null, including non-root groups.
 */
package com.soltevo.storage.service.impl;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.model.ConsistencyGroup;
import com.soltevo.storage.model.ConsistencyGroupChild;
import com.soltevo.storage.model.ConsistencyGroupProvisioningOptions;
import com.soltevo.storage.repositories.ConsistencyGroupRepository;
import com.soltevo.storage.service.ConsistencyGroupHierarchyService;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Routes consistency group updates on a hierarchical root to a child consistency group.
 */
@Service("ConsistencyGroupHierarchyDisaggregated")
public class ConsistencyGroupHierarchyDisaggregatedImpl implements ConsistencyGroupHierarchyService {

	private static final Logger logger = LogManager.getLogger(ConsistencyGroupHierarchyDisaggregatedImpl.class);

	@Autowired
	ConsistencyGroupRepository consistencyGroupRepository;

	@Autowired
	MessagesLoadConfig messagesLoadConfig;

	@Override
	public String evaluateCGRequestForCGHierarchyUpdate(ConsistencyGroup cgRequest) throws Exception {

		// An unknown UUID throws before any routing, so the caller never gets null for a missing
		// group.
		com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup = consistencyGroupRepository.findByuuid(cgRequest.getUuid());
		if(dbConsistencyGroup == null){
			logger.error(messagesLoadConfig.getMessage("resource.not.found.in.db", "Consistency Group"));
			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", "uuid")
					, "Consistency Group");
		}

		// A null flag is treated as "not a root", and the request passes through unchanged.
		if (dbConsistencyGroup.getIsHierarchicalCgRoot() != null && dbConsistencyGroup.getIsHierarchicalCgRoot()) {
			// If LUN is null or empty, no action needed, return as null
			if (cgRequest.getLuns() == null || cgRequest.getLuns().isEmpty()) {
				return null;
			}

			// If provisioning option is remove, return as null
			if (cgRequest.getLuns().stream().anyMatch(lun -> lun.getProvisioningOptions().getAction().getValue().equals(
					ConsistencyGroupProvisioningOptions.ActionEnum.REMOVE.getValue()))) {
				return null;
			}

			com.soltevo.storage.mongo.model.ConsistencyGroup feasibleChildCG = fetchFeasibleChildCG(dbConsistencyGroup);
			if (feasibleChildCG == null) {
				// Create scenario
				String newChildCGName = generateNewChildCGName();
				// After this call the root request has no LUNs of its own, and the new child is
				// the last entry in its consistency-group list.
				updateCGRequestForNewChildCG(cgRequest, newChildCGName);

				// Without tags in the request, the child takes the root's tags
				if(cgRequest.getTags() == null || cgRequest.getTags().isEmpty()){
					// Reading the last index targets the child just appended by
					// updateCGRequestForNewChildCG, which always adds to the end of the list.
					cgRequest.getConsistencyGroups().get(cgRequest.getConsistencyGroups().size() - 1).setTags(dbConsistencyGroup.getTags());
				}

				return null;
			} else {
				// Otherwise, all LUNs will go to the hit child CG

				// Update the consistency group root with the existing child CG
				cgRequest.setUuid(feasibleChildCG.getUuid());
				return feasibleChildCG.getUuid();
			}
		}

		return null;
	}

	private String generateNewChildCGName(){
		// The name is a fixed prefix, an underscore and the current epoch milliseconds; two calls
		// in the same millisecond produce the same name.
		return "OTV_Datastores" + '_' + System.currentTimeMillis();
	}

	private void updateCGRequestForNewChildCG(ConsistencyGroup cgRequest, String newChildCGName) {
		ConsistencyGroupChild cgChild = new ConsistencyGroupChild();
		cgChild.setName(newChildCGName);
		ConsistencyGroupProvisioningOptions provOption = new ConsistencyGroupProvisioningOptions();
		provOption.setAction(ConsistencyGroupProvisioningOptions.ActionEnum.CREATE);
		cgChild.setProvisioningOptions(provOption);
		cgChild.setLuns(cgRequest.getLuns());
		cgChild.setTags(cgRequest.getTags());

		// The list is created when absent so that the append below cannot fail on a request with
		// no child groups.
		if(cgRequest.getConsistencyGroups() == null){
			cgRequest.setConsistencyGroups(new ArrayList<>());
		}

		cgRequest.getConsistencyGroups().add(cgChild);
		// The LUNs are cleared from the root so they are provisioned only under the new child.
		cgRequest.setLuns(null);
	}


	private com.soltevo.storage.mongo.model.ConsistencyGroup fetchFeasibleChildCG(com.soltevo.storage.mongo.model.ConsistencyGroup dbConsistencyGroup) {
		List<com.soltevo.storage.mongo.model.ConsistencyGroup> childCGs = consistencyGroupRepository.findByParentConsistencyGroupUuid(dbConsistencyGroup.getUuid());

		if(childCGs == null || childCGs.isEmpty()){
			return null;
		}

		// The first child in the order returned by the repository that has a matching tag wins;
		// the others are ignored.
		for(com.soltevo.storage.mongo.model.ConsistencyGroup childCG : childCGs){
			if(hasOTVProtectionTag(childCG)){
				return childCG;
			}
		}
		return null;
	}

	private boolean hasOTVProtectionTag(com.soltevo.storage.mongo.model.ConsistencyGroup childCG) {
		if (childCG.getTags() == null || childCG.getTags().isEmpty()) {
			return false;
		}
		for(String tags : childCG.getTags()){
			// This is a prefix match, so any tag that begins with "OTV_protection_id" qualifies,
			// whatever follows it.
			if(tags.startsWith("OTV_protection_id")){
				return true;
			}
		}
		return false;
	}
}

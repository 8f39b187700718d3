/*
 * Runs discovery for specific SVMs and, optionally, for specific consistency groups within them.
 * Each request is validated, its group UUIDs are de-duplicated and joined into an encoded uuid
 * filter, and the SVM UUID and filter map are passed to ConsistencyGroupService, which fetches and
 * saves the groups. Requests are processed in list order, and the first failure stops the rest and
 * is rethrown as a StorageServiceGenericException.
 */
package com.soltevo.storage.discovery;

import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.request.ConsistencyGroupsDiscoverRequest;
import com.soltevo.storage.service.ConsistencyGroupService;
import com.soltevo.storage.util.URLEncoderUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ConsistencyGroupsTargetedDiscovery {

	private static final Logger logger = LogManager.getLogger(ConsistencyGroupsTargetedDiscovery.class);

	@Autowired
	private ConsistencyGroupService consistencyGroupService;

	/**
	 * Discover consistency groups based on the provided discover request.
	 *
	 * @param discoverRequest List of ConsistencyGroupsDiscoverRequest
	 * @throws StorageServiceGenericException if discovery of any request fails
	 */
	public void targetedConsistencyGroupsDiscovery(final List<ConsistencyGroupsDiscoverRequest> discoverRequest)
			throws StorageServiceGenericException {
		logger.info("targetedConsistencyGroupsDiscovery: Start");

		logger.info("targetedConsistencyGroupsDiscovery: discoverRequest: {}", discoverRequest);
		// A null or empty list returns at once without calling the service or throwing.
		if(CollectionUtils.isEmpty(discoverRequest)) {
			logger.info("targetedConsistencyGroupsDiscovery: ConsistencyGroupsDiscoverRequest is empty");
			return;
		}

		try {
			for (final ConsistencyGroupsDiscoverRequest consistencyGroupDTO : discoverRequest) {
				// An invalid entry throws IllegalArgumentException, which the catch below wraps;
				// entries before it have already been discovered and saved.
				validate(consistencyGroupDTO);

				final HashMap<String, Object> cgParams = new HashMap<>();

				if (!CollectionUtils.isEmpty(consistencyGroupDTO.getConsistencyGroupUuids())) {
					// Remove duplicates from the list
					final HashSet<String> cgSet = new HashSet<>(consistencyGroupDTO.getConsistencyGroupUuids());
					cgParams.put("uuid", URLEncoderUtil.encodePath(String.join(",", new ArrayList<>(cgSet))));
				}

				// When no group UUIDs are given, the map stays empty, so no uuid filter is passed
				// for this SVM.
				this.consistencyGroupService.fetchAndSaveCGFromOntapWithCustomParams(consistencyGroupDTO.getSvm().getUuid(), cgParams);
			}
		} catch (Exception e) {
			logger.error("discoverConsistencyGroups: Exception occurred while discovering consistency groups", e);
			throw new StorageServiceGenericException("Exception occurred while discovering consistency groups", "Consistency Groups", e);
		}

		logger.info("targetedConsistencyGroupsDiscovery: End");
	}

	/**
	 * Validate the consistency group discover request.
	 *
	 * @param consistencyDTO request that must carry an SVM with a non-blank UUID
	 */
	private void validate(final ConsistencyGroupsDiscoverRequest consistencyDTO) {
		// A null request, a null SVM and an SVM UUID that is null, empty or whitespace all fail
		// the same way.
		if (Objects.isNull(consistencyDTO) || Objects.isNull(consistencyDTO.getSvm())
				|| StringUtils.isBlank(consistencyDTO.getSvm().getUuid())) {
			logger.error("ConsistencyGroupsDiscoverRequest is null or SVM UUID is null");
			throw new IllegalArgumentException("validate: ConsistencyGroupsDiscoverRequest is null or SVM UUID is null");
		}
	}
}

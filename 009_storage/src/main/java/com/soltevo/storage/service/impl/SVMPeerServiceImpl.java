/*
 * Lists SVM peers from the Mongo store: the repository is queried with the caller's params, each
 * stored peer is mapped to the API model, and the list is wrapped together with its count. A
 * repository error becomes DBOperationFailedException whose message includes the cause, and a
 * failure while mapping any peer aborts the whole call.
 */
package com.soltevo.storage.service.impl;

import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.mapper.SVMPeerMapper;
import com.soltevo.storage.model.SVMPeerResponse;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.service.SVMPeerService;
import com.soltevo.storage.util.DBResourceFetcher;
import com.soltevo.storage.util.QueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service implementation for SVMPeers
 *
 */
@Service("svmPeerService")
public class SVMPeerServiceImpl implements SVMPeerService {

	private static final Logger logger = LogManager.getLogger(SVMPeerServiceImpl.class);

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	@Autowired
	private SVMPeerMapper svmPeerMapper;

	@Autowired
	private QueryUtil queryUtil;

	@Autowired
	private SVMPeerRepository svmPeerRepository;

	@Autowired
	private DBResourceFetcher dbResourceFetcher;

	@Autowired
	public SVMPeerServiceImpl(SVMPeerRepository svmPeerRepository) {
		this.svmPeerRepository = svmPeerRepository;
	}

	@Override
	public SVMPeerResponse getAllSvmPeers(Map<String, Object> params) {

		logger.info("getAllSvmPeers:  Service Layer: SVM UUID " + params);
		SVMPeerResponse svmPeerResponse = new SVMPeerResponse();
		List<SVMPeer> dbSvmPeerList;
		try {
			// The params map goes to the repository as given, with no validation at this layer.
			dbSvmPeerList = svmPeerRepository.findAllByParams(params);
			logger.debug("getAllSvmPeers: Service Layer: response from db " + dbSvmPeerList);
		} catch (Exception ex) {
			logger.error("getAllSvmPeers: Service Layer: end: Exception while fetching SVM peers ");
			throw new DBOperationFailedException(
					messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
					"SVM Peer");
		}
		List<com.soltevo.storage.model.SVMPeer> records = new ArrayList<>();
		// A null or empty result returns a response whose records and numRecords are left unset
		// instead of an empty list with a count of zero.
		if (dbSvmPeerList != null && !dbSvmPeerList.isEmpty()) {
			for (SVMPeer dbSvmPeer : dbSvmPeerList) {

				try {
					// If any single peer fails to map, the peers mapped so far are discarded and a
					// Dozer MappingException is thrown in place of the original error.
					com.soltevo.storage.model.SVMPeer peer = svmPeerMapper.mapDBPeerToAPIPeer(dbSvmPeer);
					records.add(peer);

				} catch (Exception ex) {
					logger.error("getSVMPeers: Service Layer: End; cannot map db object to model object");
					throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "SVM Peers"));
				}
			}
			svmPeerResponse.setRecords(records);
			// numRecords is taken from the mapped list, so it matches the records returned.
			svmPeerResponse.setNumRecords(records.size());
		} else {
			logger.debug("getAllSvmPeers:  Service Layer: end: records not found ");
		}
		logger.info("getAllSvmPeers: Service Layer: End with peers " + svmPeerResponse);
		return svmPeerResponse;
	}
}

/*
 * Serves lookups of logical network interfaces and network ports for storage VMs and clusters. It
 * reads stored documents from MongoDB and maps them into REST models. When a single interface or
 * port is not stored, it fetches it from the storage system's REST API through Feign clients,
 * using connection details from the tenant's storage backend. A fetched interface is saved to
 * Mongo before it is returned; a fetched port is returned without being saved. Interfaces of a
 * peered storage VM are always fetched live, from an endpoint and backend chosen by how the VM was
 * onboarded. Shared state is limited to injected collaborators, so calls do not depend on each
 * other's order.
 */
package com.soltevo.storage.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.github.dozermapper.core.Mapper;
import com.github.dozermapper.core.MappingException;
import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.data.StorageBackendScopeEnumeration;
import com.soltevo.storage.exception.DBOperationFailedException;
import com.soltevo.storage.exception.DBResourceEntryMissingException;
import com.soltevo.storage.exception.FeignException;
import com.soltevo.storage.exception.StorageBackendNotFoundException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.feign.client.KerbInterfaceFeignClient;
import com.soltevo.storage.feign.client.NetInterfaceFeignClient;
import com.soltevo.storage.mapper.FcInterfaceDBRestMapper;
import com.soltevo.storage.mapper.FcInterfaceONTAPDBMapper;
import com.soltevo.storage.mapper.IpInterfaceDBRestMapper;
import com.soltevo.storage.mapper.IpInterfaceONTAPDBMapper;
import com.soltevo.storage.mapper.NetworkPortMapper;
import com.soltevo.storage.model.FcInterfaceResponse;
import com.soltevo.storage.model.InterfaceResponse;
import com.soltevo.storage.model.IpInterfaceResponse;
import com.soltevo.storage.model.LogicalInterface;
import com.soltevo.storage.model.NetworkPort;
import com.soltevo.storage.model.NetworkPortResponse;
import com.soltevo.storage.mongo.model.ClusterConcise;
import com.soltevo.storage.mongo.model.SVMPeer;
import com.soltevo.storage.mongo.model.StoragePort;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.ontap.model.FcInterface;
import com.soltevo.storage.ontap.model.FcPort;
import com.soltevo.storage.ontap.model.IpInterface;
import com.soltevo.storage.ontap.model.KerberosInterface;
import com.soltevo.storage.ontap.model.Port;
import com.soltevo.storage.ontap.operations.NetworkPortOntapOperations;
import com.soltevo.storage.repositories.IpInterfaceRepository;
import com.soltevo.storage.repositories.NetworkPortRepository;
import com.soltevo.storage.repositories.SVMPeerRepository;
import com.soltevo.storage.repositories.SVMRepository;
import com.soltevo.storage.service.NetInterfaceService;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.util.QueryUtil;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageBackendMapUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;

import feign.RetryableException;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("NetInterfaceService")
public class NetInterfaceServiceImpl implements NetInterfaceService {

	private static final Logger logger = LogManager.getLogger(NetInterfaceServiceImpl.class);

	/**
	 * Handles the IP-interface, FC-interface and peered-VM interface REST calls, each given a full
	 * URI and an auth header.
	 */
	@Autowired
	private NetInterfaceFeignClient netInterfaceFeignClient;

	/**
	 * Used only to read the Kerberos enabled flag that is stored with an IP interface.
	 */
	@Autowired
	private KerbInterfaceFeignClient kerbInterfaceFeignClient;

	/**
	 * Resolves the tenant's storage backend for a VM or cluster uuid, giving its type, its storage
	 * ids and its REST host, port and auth header.
	 */
	@Autowired
	private StorageBackendMapUtility sbMapUtil;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;

	@Autowired
	private AuthorizationUtil authUtil;

	/**
	 * Used for the single-interface lookup by uuid; list queries go through the MongoTemplate
	 * instead.
	 */
	@Autowired
	private IpInterfaceRepository ontapipInterfaceRepository;

	@Autowired
	private IpInterfaceONTAPDBMapper ipInterfaceONTAPDBMapper;

	@Autowired
	private QueryUtil queryUtil;

	@Autowired
	private SVMRepository ontapSVMRepository;

	@Autowired
	private FcInterfaceONTAPDBMapper fcInterfaceONTAPDBMapper;

	/**
	 * Set through the constructor rather than by field injection; serves the ad hoc filtered
	 * queries and the saves of interfaces fetched over REST.
	 */
	private MongoTemplate mongoTemplate;

	@Autowired
	private Mapper mapperdozzer;

	@Autowired
	private IpInterfaceDBRestMapper ipInterfaceDBRestMapper;

	@Autowired
	private FcInterfaceDBRestMapper fcInterfaceDBRestMapper;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	private NetworkPortRepository networkPortRepository;

	/**
	 * Performs the live Ethernet and FC port lookups when a port is not stored.
	 */
	@Autowired
	private NetworkPortOntapOperations networkPortOntapOperations;

	@Autowired
	private NetworkPortMapper networkPortMapper;

	/**
	 * Supplies the peer relationship records that getPeerByUUID reads.
	 */
	@Autowired
	private SVMPeerRepository svmPeerRepository;

	@Autowired
	private SvmUtility svmUtility;

	@Autowired
	public NetInterfaceServiceImpl(MongoTemplate mongoTemplate) {

		this.mongoTemplate = mongoTemplate;
	}

	/**
	 * The storage VM is only checked for existence: the Mongo filters come entirely from params
	 * through QueryUtil. Each result's svm uuid is then overwritten with the requested svmUuid.
	 */
	@Override
	public InterfaceResponse getInterfacesBySVMUuid(String svmUuid, Map<String, Object> params)
			throws JsonProcessingException, URISyntaxException {
		logger.info("Service Layer Start");
		logger.info("Network Interface Service:get interfaces: svm  " + svmUuid);

		InterfaceResponse interfaceResponse = new InterfaceResponse();
		List<LogicalInterface> listIpDTO = new ArrayList<LogicalInterface>();
		List<com.soltevo.storage.mongo.model.LogicalInterface> listOfLogicalInterface = new ArrayList<>();
		Query query = new Query();

		try {
			// A missing VM throws here, and the catch below replaces that exception with one whose
			// message names the interface rather than the storage VM.
			Svm dbSVM = ontapSVMRepository.findByuuid(svmUuid);
			if (dbSVM == null) {

				logger.error("getInterfacesBySVMUuid:  Service Layer: end: svm uuid not found ");
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");

			} else {
				query = queryUtil.generateQueryUtility(query, params);

				listOfLogicalInterface = mongoTemplate.find(query,
						com.soltevo.storage.mongo.model.LogicalInterface.class);
				// No match is not an error: a response with zero records and an empty list is
				// returned.
				if (listOfLogicalInterface.isEmpty()) {
					interfaceResponse.setNumRecords(listIpDTO.size());
					interfaceResponse.setRecords(listIpDTO);
					logger.info("getInterfacesBySVMUuid: Inerface collection is empty. Service Layer End"
							+ interfaceResponse);
					return interfaceResponse;

				}
			}
		} catch (DBResourceEntryMissingException ex) {
			logger.error("getInterfacesBySVMUuid: ServiceLayer : unable to get interface details from the db :"
					+ ex.getMessage() + "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "interface"), "interface");
		}
		logger.debug("Network Interface Service:get interfaces: from db  " + listOfLogicalInterface.toString());
		LogicalInterface ipInterfaceDTO = null;
		for (com.soltevo.storage.mongo.model.LogicalInterface logicalInterface : listOfLogicalInterface) {
			try {

				// The mapped DTO must carry a non-null svm object for the uuid override to work.
				// Data protocols are copied by hand from the stored services field rather than by
				// Dozer.
				ipInterfaceDTO = mapperdozzer.map(logicalInterface, LogicalInterface.class);
				if (null != svmUuid)
					ipInterfaceDTO.getSvm().setUuid(svmUuid);
				ipInterfaceDTO.setDataProtocols(logicalInterface.getServices());

			} catch (MappingException ex) {
				logger.error("getInterfacesBySVMUuid: Service Layer End ,cannot map db object to model object");
				// Any mapping failure aborts the whole list; the new exception carries only the
				// localized message, not the original cause.
				throw new MappingException(messagesLoadConfig.getMessage("mapping.failure", "interface"));
			}
			listIpDTO.add(ipInterfaceDTO);

		}

		interfaceResponse.setNumRecords(listIpDTO.size());
		interfaceResponse.setRecords(listIpDTO);

		logger.info("getInterfacesBySVMUuid: Service Layer End");

		return interfaceResponse;
	}

	/**
	 * Resolves the interface from Mongo when it is stored. Otherwise it fetches the interface
	 * live, first as an IP interface with its Kerberos flag and then, on failure, as an FC
	 * interface. It saves what it fetched and maps it to the REST model. The storage backend is
	 * resolved before the Mongo result is checked, so a backend lookup failure also affects
	 * interfaces that are already stored.
	 */
	@Override
	public LogicalInterface getInterfaceBysvmuuidAndInterfaceUuid(String interfaceId, String svmuuid)
			throws Exception {

		logger.info("Service Layer Start");
		logger.info("Network Interface Service:get interface by uuid: svm  " + svmuuid);

		Svm svm = ontapSVMRepository.findByuuid(svmuuid);
		if (svm == null) {

			logger.error(
					"getInterfaceBysvmuuidAndInterfaceUuid: ServiceLayer : unable to get svm details from the db : Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
		} else {

			// The interface is looked up by its uuid alone; the VM found above only supplies its
			// uuid and cluster name.
			com.soltevo.storage.mongo.model.LogicalInterface logicalInterface = ontapipInterfaceRepository
					.findByUuid(interfaceId);
			LogicalInterface ipInterfaceDTO;
			logger.debug("Network Interface Service:get interface by uuid: from DB  " + logicalInterface);
			StorageBackendMapModel storageBackend = sbMapUtil.getStorageBackendDetail(svm.getUuid(),
					authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
			logger.debug("Network Interface Service:get interface by SB Storage ID  " + storageBackend.getStorageId());
			// Not stored, so the interface is fetched over REST. Both the IP and the Kerberos URIs
			// target the same interface uuid.
			if (null == logicalInterface) {// call REST API of ontap
				String baseStringURI = storageUriAppenderUtil
						.createURI(storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								"/api/network/ip/interfaces/" + interfaceId);
				logger.debug("Network Interface Service:get interface by uuid: REST  " + baseStringURI);

				String kerbBaseStringURI = storageUriAppenderUtil
						.createURI(storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								"/api/protocols/nfs/kerberos/interfaces/" + interfaceId);
				logger.debug("Network Interface Service:get kerberos interface by uuid: REST  " + kerbBaseStringURI);

				ClusterConcise cluster = new ClusterConcise();
				String clusterUuid;
				// The cluster uuid depends on the backend scope. A cluster backend is itself the
				// cluster, while any other backend points to its cluster through the parent id.
				// For example, an SVM backend whose parent storage id is c1 yields cluster uuid
				// c1.
				if (storageBackend.getType().equals(StorageBackendScopeEnumeration.CLUSTER)) {
					clusterUuid = storageBackend.getStorageId();
				} else {
					clusterUuid = storageBackend.getParentStorageId();
				}
				cluster.setUuid(clusterUuid);
				cluster.setName(svm.getCluster().getName());
				// If either Feign call throws, logicalInterface is still null when the catch runs,
				// and the FC fallback is taken. A failure after the fresh object is assigned below
				// leaves it non-null, so the fallback is skipped and execution continues to the
				// save.
				try {

					IpInterface ipInterface = netInterfaceFeignClient.getInterfaceById(new URI(baseStringURI),
							storageBackend.getRestConnectionDetails().getAuthHeader());

					KerberosInterface kerberosInterface = kerbInterfaceFeignClient.getKerbInterfaceById(
							new URI(kerbBaseStringURI), storageBackend.getRestConnectionDetails().getAuthHeader());

					// The flag is passed as a Boolean, not a primitive, so the mapper receives it
					// without unboxing here.
					Boolean isKerberosEnabled = kerberosInterface.isEnabled();

					logicalInterface = new com.soltevo.storage.mongo.model.LogicalInterface();

					logicalInterface = ipInterfaceONTAPDBMapper.interfacemapper(cluster, ipInterface, isKerberosEnabled,
							logicalInterface);
					logger.debug("Network Interface Service:get interface by uuid: REST response "
							+ ipInterface.toString());

				} catch (Exception e) {
					// The null check marks that the IP fetch never produced an object, so the uuid
					// is retried as an FC interface.
					if (logicalInterface == null) {

						String FCbaseStringURI = storageUriAppenderUtil.createURI(
								storageBackend.getRestConnectionDetails().getHostName(),
								storageBackend.getRestConnectionDetails().getPort(),
								"/api/network/fc/interfaces/" + interfaceId);

						logger.debug(
								"Network Interface Service:get interface by uuid: calling FC interface API ONTAP  "
										+ FCbaseStringURI);

						FcInterface fcInterface = null;

						// Only a RetryableException, which Feign raises for I/O failures such as
						// an unreachable host, becomes a cluster-unreachable FeignException. Any
						// other exception from this call leaves the method unchanged.
						try {
							fcInterface = netInterfaceFeignClient.getFCInterfaceById(new URI(FCbaseStringURI),
									storageBackend.getRestConnectionDetails().getAuthHeader());
						} catch (RetryableException ex) {
							logger.error("getInterfaceByuuid Service: End");
							throw new FeignException(
									messagesLoadConfig.getMessage("cluster.unreachable", ex.getMessage()), "interface");
						}
						logger.debug(
								"Network Interface Service:get interface by uuid: REST response " + fcInterface.toString());

						logicalInterface = new com.soltevo.storage.mongo.model.LogicalInterface();
						LogicalInterface IpInterfaceDTO = null;
						logicalInterface = fcInterfaceONTAPDBMapper.interfacemapper(cluster, fcInterface,
								logicalInterface);
						try {
							// The entity returned by save, not the one passed in, is mapped, so
							// any fields Mongo sets on insert appear in the result.
							logicalInterface = mongoTemplate.save(logicalInterface);

						} catch (Exception ex) {
							logger.error(
									"getInterfaceBysvmuuidAndInterfaceUuid: ServiceLayer : unable to get cluster details from the db :"
											+ ex.getMessage() + "  Service Layer:End");
							throw new DBOperationFailedException(
									messagesLoadConfig.getMessage("db.operation.failed") + ex.getMessage(),
									"Storage System");
						}

						try {

							IpInterfaceDTO = mapperdozzer.map(logicalInterface, LogicalInterface.class);
							if (null != svmuuid)
								IpInterfaceDTO.getSvm().setUuid(svmuuid);
							IpInterfaceDTO.setDataProtocols(logicalInterface.getServices());

						} catch (MappingException ex) {
							logger.error(
									"getInterfaceBysvmuuidAndInterfaceUuid: Service Layer End ,cannot map db object to model object");
							throw new MappingException(
									messagesLoadConfig.getMessage("mapping.failure", "interface"));
						}

						logger.info("getInterfaceBysvmuuidAndInterfaceUuid: Service Layer End");

						// Returning from inside the catch keeps the IP save-and-map steps below
						// from running for an FC interface.
						return IpInterfaceDTO;
					}

				}
				// Reached after the IP and Kerberos calls succeed, or when the catch found
				// logicalInterface already assigned.
				LogicalInterface IpInterfaceDTO = null;
				try {
					// Persisting the fetched interface means the next lookup of this uuid takes
					// the stored branch without any REST calls.
					logicalInterface = mongoTemplate.save(logicalInterface);
				} catch (Exception ex) {
					logger.error(
							"getInterfaceBysvmuuidAndInterfaceUuid: ServiceLayer : unable to get cluster details from the db :"
									+ ex.getMessage() + "  Service Layer:End");
					// This branch reports a save failure with its own message key, which differs
					// from the FC branch's db.operation.failed prefix.
					throw new DBOperationFailedException(messagesLoadConfig
							.getMessage("resource.could.not.be.saved", "interface", ex.getMessage()), "Storage System");
				}
				try {

					IpInterfaceDTO = mapperdozzer.map(logicalInterface, LogicalInterface.class);
					if (null != svmuuid)
						IpInterfaceDTO.getSvm().setUuid(svmuuid);
					IpInterfaceDTO.setDataProtocols(logicalInterface.getServices());

				} catch (MappingException ex) {
					logger.error(
							"getInterfaceBysvmuuidAndInterfaceUuid: Service Layer End ,cannot map db object to model object");
					throw new MappingException(
							messagesLoadConfig.getMessage("mapping.failure", "interface"));
				}

				logger.info("getInterfaceBysvmuuidAndInterfaceUuid: Service Layer End");

				return IpInterfaceDTO;

			} else {
				// call DB

				try {
					// Stored branch: no REST call is made here, though the backend was already
					// resolved above.
					ipInterfaceDTO = mapperdozzer.map(logicalInterface, LogicalInterface.class);

					if (null != svmuuid)
						ipInterfaceDTO.getSvm().setUuid(svmuuid);
					ipInterfaceDTO.setDataProtocols(logicalInterface.getServices());

				} catch (MappingException ex) {
					logger.error(
							"getInterfaceBysvmuuidAndInterfaceUuid: Service Layer End ,cannot map db object to model object");
					throw new MappingException(
							messagesLoadConfig.getMessage("mapping.failure", "interface"));
				}
				logger.info("getInterfaceBysvmuuidAndInterfaceUuid: Service Layer End");
				return ipInterfaceDTO;

			}
		}
	}

	/**
	 * Checks Mongo for the port first, then resolves the backend using the cluster uuid with SVM
	 * scope. If the port is not stored, it tries the Ethernet port API and, on any exception, the
	 * FC port API. Ports fetched live are mapped straight to the response and are not saved.
	 */
	@Override
	public NetworkPort getNetworkPortByUUID(String clusterUuid, String portUUID) throws URISyntaxException {
		logger.info("getNetworkPortByUUID: Service layer: start");
		logger.debug("getNetworkPortByUUID: Service layer: clusterUUID" + clusterUuid);
		logger.debug("getNetworkPortByUUID: Service layer: portUUID" + portUUID);
		StoragePort storagePort;
		StorageBackendMapModel storageBackend = null;
		// A repository failure, as opposed to a missing port, is reported as a failed database
		// operation.
		try {
			storagePort = networkPortRepository.findByuuid(portUUID);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("storage.system.db.connection.failed"));
			throw new DBOperationFailedException(messagesLoadConfig.getMessage("db.operation.failed") + e.getMessage(),
					"/api/cluster");
		}
		// The backend is resolved even when the port is stored, and any failure here is reported
		// as a missing port.
		try {
			storageBackend = sbMapUtil.getStorageBackendDetail(clusterUuid, authUtil.getTenantId(),
					StorageBackendScopeEnumeration.SVM);
		} catch (Exception e) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "port"),
					"port");
		}
		if (null == storagePort) {
			Port port = null;
			// Any exception from the Ethernet lookup, including a port that is not found, switches
			// to the FC lookup. Exceptions from the FC lookup propagate to the caller.
			try {
				port = networkPortOntapOperations.getEthernetPortByUUID(storageBackend, portUUID);
			} catch (Exception e) {
				logger.info("calling FC port service in case record not found in Ethernet service");
				FcPort fcPort = networkPortOntapOperations.getFCPortByUUID(storageBackend, portUUID);
				storagePort = new StoragePort();
				// The cluster uuid from the request is passed into the mapper together with the
				// fetched FC port, filling a fresh StoragePort.
				storagePort = networkPortMapper.fcPortMapper(clusterUuid, fcPort, storagePort);
				NetworkPort networkPort = networkPortMapper.dbToResponseModel(storagePort);
				logger.info("getNetworkPortByUUID: Service layer: end");
				return networkPort;
			}
			// Reached only when the Ethernet call returned without throwing.
			storagePort = new StoragePort();
			storagePort = networkPortMapper.ethernetPortMapper(clusterUuid, port, storagePort);
			NetworkPort networkPort = networkPortMapper.dbToResponseModel(storagePort);
			logger.info("getNetworkPortByUUID: Service layer: end");
			return networkPort;
		}
		NetworkPort networkPort = networkPortMapper.dbToResponseModel(storagePort);
		logger.info("getNetworkPortByUUID: Service layer: end");
		return networkPort;
	}

	/**
	 * Unlike the interface list queries, an empty result here throws a missing-entry exception
	 * instead of returning zero records.
	 */
	@Override
	public NetworkPortResponse getNetworkPorts(Map<String, Object> params) {
		logger.info("getNetworkPorts: Service Layer start");
		List<StoragePort> storagePorts = new ArrayList<>();
		// A local QueryUtil instance shadows the injected field for this method.
		QueryUtil queryUtil = new QueryUtil();
		Query query = new Query();
		// The returned query is discarded, so the filters apply only if the utility adds them to
		// the instance passed in.
		queryUtil.generateQueryUtility(query, params);
		storagePorts = mongoTemplate.find(query, StoragePort.class);
		if (CollectionUtils.isEmpty(storagePorts)) {
			logger.error(messagesLoadConfig.getMessage("db.resource.entry.missing"));
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "port"),
					"port");
		}
		List<NetworkPort> listnetworkportresponse = new ArrayList<NetworkPort>();
		for (StoragePort storagePort : storagePorts) {
			NetworkPort networkPort = networkPortMapper.dbToResponseModel(storagePort);
			listnetworkportresponse.add(networkPort);
		}

		NetworkPortResponse networkPortResponse = new NetworkPortResponse();
		networkPortResponse.setNumRecords(listnetworkportresponse.size());
		networkPortResponse.setRecords(listnetworkportresponse);

		logger.info("getNetworkPorts: Service Layer: end");
		return networkPortResponse;
	}

	/**
	 * Lists stored interfaces that have an IP address and maps each one with the IP REST mapper.
	 * An empty result gives a response with zero records.
	 */
	@Override
	public IpInterfaceResponse getIPInterfaces(Map<String, Object> params)
			throws JsonProcessingException, URISyntaxException {
		logger.info("getIPInterfaces: Service Layer start");
		List<com.soltevo.storage.mongo.model.LogicalInterface> ipInterfaceRecords = new ArrayList<>();
		Query query = new Query();
		try {

			query = queryUtil.generateQueryUtility(query, params);
			// Without an address filter, only return records that have an IP address
			if (!params.containsKey("ipAddress") || params.get("ipAddress") == null) {
				query.addCriteria(Criteria.where("ipAddress").ne(null));
			}
			ipInterfaceRecords = mongoTemplate.find(query, com.soltevo.storage.mongo.model.LogicalInterface.class);
			if (ipInterfaceRecords.isEmpty()) {
				logger.info("Could not find matching records in db");
			}

		} catch (DBResourceEntryMissingException ex) {
			logger.error("getIPInterfaces: ServiceLayer : unable to get interface details from the db :"
					+ ex.getMessage() + "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "interface"), "interface");
		}
		logger.debug("Network Interface Service:get interfaces: from db  " + ipInterfaceRecords.toString());
		List<com.soltevo.storage.model.IpInterface> records = new ArrayList<com.soltevo.storage.model.IpInterface>();
		// The initial object is replaced on each iteration by the mapper's result, so each record
		// is added as the mapper returned it.
		com.soltevo.storage.model.IpInterface ipInterfaceDTO = new com.soltevo.storage.model.IpInterface();
		for (com.soltevo.storage.mongo.model.LogicalInterface ipInterfaceRecord : ipInterfaceRecords) {
			try {
				ipInterfaceDTO = ipInterfaceDBRestMapper.interfaceAPIRestMapper(ipInterfaceRecord);
				logger.info("getIPInterfaces: mapping completed" + ipInterfaceDTO);
			} catch (Exception e) {
				logger.error("getIPInterfaces: Service Layer End ,cannot map db object to rest model object"
						+ e.getMessage(), e);
				throw new MappingException(
						messagesLoadConfig.getMessage("mapping.failure", "interface"));
			}
			records.add(ipInterfaceDTO);
			logger.info("getIPInterfaces: records getting added");
		}
		IpInterfaceResponse interfaceResponse = new IpInterfaceResponse();
		interfaceResponse.setNumRecords(records.size());
		interfaceResponse.setRecords(records);
		logger.info("getIPInterfaces: Service Layer End");

		return interfaceResponse;
	}

	/**
	 * Lists stored interfaces that have an FC WWPN, mirroring getIPInterfaces, but uses the FC
	 * REST mapper.
	 */
	@Override
	public FcInterfaceResponse getFCInterfaces(Map<String, Object> params)
			throws JsonProcessingException, URISyntaxException {
		logger.info("getFCInterfaces: Service Layer start");
		List<com.soltevo.storage.mongo.model.LogicalInterface> fcInterfaceRecords = new ArrayList<>();
		Query query = new Query();
		try {
			query = queryUtil.generateQueryUtility(query, params);
			// Unlike the IP variant, an empty-string fcpWWPN counts as absent. For example,
			// fcpWWPN="" still adds the fcpWWPN != null criterion.
			if (params.get("fcpWWPN") == null || "".equals(params.get("fcpWWPN"))) {
				query.addCriteria(Criteria.where("fcpWWPN").ne(null));
			}
			fcInterfaceRecords = mongoTemplate.find(query, com.soltevo.storage.mongo.model.LogicalInterface.class);
			if (fcInterfaceRecords.isEmpty()) {
				logger.info("Could not find matching records in db");
			}

		} catch (DBResourceEntryMissingException ex) {
			logger.error("getFCInterfaces: ServiceLayer : unable to get fc interface details from the db:"
					+ ex.getMessage() + "  Service Layer:End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "interface"), "interface");

		}
		logger.debug("Network Interface Service:get interfaces: from db  " + fcInterfaceRecords.toString());
		List<com.soltevo.storage.model.FcInterface> records = new ArrayList<com.soltevo.storage.model.FcInterface>();
		com.soltevo.storage.model.FcInterface fcInterfaceDTO = new com.soltevo.storage.model.FcInterface();
		for (com.soltevo.storage.mongo.model.LogicalInterface fcInterfaceRecord : fcInterfaceRecords) {
			try {
				fcInterfaceDTO = fcInterfaceDBRestMapper.fcInterfaceAPIRestMapper(fcInterfaceRecord);
				logger.info("getFCInterfaces: mapping completed" + fcInterfaceDTO);
			} catch (Exception e) {
				logger.error("getFCInterfaces: Service Layer End ,cannot map db object to rest model object"
						+ e.getMessage(), e);
				throw new MappingException(
						messagesLoadConfig.getMessage("mapping.failure", "interface"));
			}
			records.add(fcInterfaceDTO);
			logger.info("getFCInterfaces: records getting added");
		}
		FcInterfaceResponse interfaceResponse = new FcInterfaceResponse();
		interfaceResponse.setNumRecords(records.size());
		interfaceResponse.setRecords(records);
		logger.info("getFCInterfaces: Service Layer End");

		return interfaceResponse;
	}

	/**
	 * Loads the local VM and the peer record from Mongo, chooses the backend and endpoint, and
	 * calls the REST API with field and service filters. It then maps the returned records. A
	 * missing-entry exception is rethrown as it is. Every other exception, including the
	 * FeignException and StorageBackendNotFoundException thrown inside, is wrapped by the outer
	 * catch into a StorageServiceGenericException that names peerUUID.
	 */
	@Override
	public IpInterfaceResponse getIPInterfacesFromPeeredStorage(String svmUUID, String peerUUID, String protocol)
			throws Exception {

		logger.info("getPeerIPInterfaces: Service Layer start");
		logger.info("Svm UUID: " + svmUUID + ", peerUUID: " + peerUUID + ", protocol: " + protocol);

		IpInterfaceResponse restResponse = new IpInterfaceResponse();

		try {

			Svm svm = ontapSVMRepository.findByuuid(svmUUID);
			if (svm == null) {
				logger.error(
						"getPeerIPInterfaces: ServiceLayer : unable to get svm details from the db : Service Layer:End");
				throw new DBResourceEntryMissingException(
						messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
			}

			// Throws a missing-entry exception when no peer matches both the VM and peer uuids.
			SVMPeer peer = getPeerByUUID(svmUUID, peerUUID);

			StorageBackendMapModel storageBackend = null;
			// By default the peer endpoint on the local VM's backend is called, which needs only
			// the peer relationship uuid.
			String peerURI = getPeerNetworkInterfacesURI(peer);

			try {
				storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
						StorageBackendScopeEnumeration.SVM);

				// For a direct-SVM backend, the peer VM's own backend is used, found by resolving
				// its uuid from its name and cluster uuid in Mongo. The plain interfaces endpoint
				// then replaces the peer endpoint. For an SVM-typed backend that is not direct,
				// the cluster-scoped backend for the same local VM is used with the peer endpoint.
				// Any other backend is kept.
				if (sbMapUtil.isSBDirectSVM(storageBackend)) {
					// fetch SVM ID from name and cluster ID
					storageBackend = sbMapUtil.getStorageBackendDetail(
							getSVMUUIDFromNameAndClusterUUID(peer.getPeer().getSvm().getName(),
									peer.getPeer().getCluster().getUuid()),
							authUtil.getTenantId(), StorageBackendScopeEnumeration.SVM);
					peerURI = getNetworkInterfacesURI();
				} else if (storageBackend.getType() == StorageBackendScopeEnumeration.SVM) {
					logger.info(
							"getIPInterfacesFromPeeredStorage: cluster is globally onboarded but svm is in local scope, hence fetching cluster storage backend");
					storageBackend = sbMapUtil.getStorageBackendDetail(svmUUID, authUtil.getTenantId(),
							StorageBackendScopeEnumeration.CLUSTER);
				}
			} catch (StorageBackendNotFoundException e) {
				// Only this exception type is caught here; a missing peer VM from the name lookup
				// passes straight to the outer catch.
				logger.error(
						"getPeerIPInterfaces: ServiceLayer : Unable to find the peered SVM storage backend {} : Service Layer:End",
						peer.getPeer().getSvm().getUuid());
				throw e;
			}

			String uri = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), peerURI);
			// Add Fields as Query Param to fetch only selected Fields
			Map<String, Object> params = new HashMap<>();
			// The fields parameter limits the REST response to the attributes listed in the
			// constant.
			params.put("fields", Constants.STR_FIELDS_ARRAY_IP_INTERFACES);

			// set the service in case protocol is not null, only if the service is
			// identified
			String service = null;
			// A known protocol adds a services filter. For example, nfs adds services=data_nfs,
			// while an unrecognized or null protocol sends no filter at all.
			if (protocol != null) {
				service = getServiceFromProtocol(protocol);
				if (service != null) {
					params.put("services", service);
				}
			}

			// update URI with Query Params
			uri = storageUriAppenderUtil.appendURI(uri, params);

			logger.info("getPeerIPInterfaces ONTAP URI: " + uri);
			/* Make an ONTAP API call to fetch peered SVM network Interfaces ONTAP Model */
			logger.debug("getPeerIPInterfaces: Fetch Peered Network Interfaces for SVM Peer: " + peer.getUuid());

			com.soltevo.storage.ontap.model.IpInterfaceResponse peeredSVMNetworkInterfacesOntapResp = new com.soltevo.storage.ontap.model.IpInterfaceResponse();
			try {
				// Every failure of the call becomes a FeignException, which the outer generic
				// catch then wraps again.
				peeredSVMNetworkInterfacesOntapResp = netInterfaceFeignClient
						.getPeerSVMNetworkInterfaces(new URI(uri), storageBackend.getRestConnectionDetails()
								.getAuthHeader());
			} catch (Exception ex) {
				logger.error(
						"getPeerIPInterfaces: Exception while fetching peered Network Interfaces for SVM Peer {}: Error {}",
						peer.getUuid(), ex.getMessage());
				throw new FeignException(ex.getLocalizedMessage(), "interface");
			}

			// An empty records list passes this check; only a null response or a null records list
			// is treated as an error.
			if (peeredSVMNetworkInterfacesOntapResp == null || peeredSVMNetworkInterfacesOntapResp.getRecords() == null) {
				String errorMessage = "getPeerIPInterfaces: ONTAP Feign call returned null or no records.";
				logger.error(errorMessage);
				throw new StorageServiceGenericException(
						"Error occured while getting peered Network Interfaces for peer svm : " + peerUUID + ". Error: "
								+ errorMessage,
						"interface");
			}
			logger.info("getIPInterfaces: Service Layer End");

			/* Map ONTAP Model Response to Rest Model Response */
			restResponse = ipInterfaceONTAPDBMapper.mapToRestResponse(peeredSVMNetworkInterfacesOntapResp);

		} catch (DBResourceEntryMissingException e) {
			logger.error("getPeerIPInterfaces: DB Exception occurred while fetching peer Network Interfaces.", e);
			throw e;
		} catch (Exception e) {
			logger.error("getPeerIPInterfaces: Exception occurred while trying to fetch IP interfaces from ONTAP", e);
			throw new StorageServiceGenericException(
					"Error occured while getting peered Network Interfaces for peer svm : " + peerUUID + ". Error: "
							+ e.getMessage(),
					"interface");
		}
		return restResponse;
	}

	/**
	 * Resolves a VM uuid from its name within a cluster by reading Mongo through SvmUtility. It
	 * throws a missing-entry exception when no VM matches.
	 */
	private String getSVMUUIDFromNameAndClusterUUID(String svmName, String clusterUuid) {
		logger.info("getSVMUUIDFromNameAndClusterUUID: Service Layer: Start");
		logger.info("getSVMUUIDFromNameAndClusterUUID: peerSVM name : {}; clusterUUID {} ", svmName, clusterUuid);

		Svm peerSVM = new Svm();
		// The fresh Svm is passed in and the return value replaces it, so a null result is what
		// signals that no VM was found.
		peerSVM = svmUtility.getSvmByNameFromDB(clusterUuid, svmName, peerSVM);

		if (peerSVM != null) {
			logger.info("peerSVM Found: {}", peerSVM);
		} else {
			logger.error("getSVMUUIDFromNameAndClusterUUID: peer SVM not found in db: Service Layer: End");
			throw new DBResourceEntryMissingException(
					messagesLoadConfig.getMessage("resource.not.found.in.db", "storage VM"), "svm");
		}
		logger.info("getSVMUUIDFromNameAndClusterUUID: Service Layer: End");

		return peerSVM.getUuid();

	}

	/**
	 * Translates a protocol name into the service value used as the services filter. Matching is
	 * case-sensitive, so NFS returns null. fcache maps to itself, while every other known protocol
	 * gains the data_ prefix.
	 */
	private String getServiceFromProtocol(String protocol) {
		switch (protocol) {
		case "nfs":
			return "data_nfs";
		case "cifs":
			return "data_cifs";
		case "iscsi":
			return "data_iscsi";
		case "fcache":
			return "fcache";
		case "nvme_tcp":
			return "data_nvme_tcp";
		default:
			return null;
		}
	}

	/**
	 * Returns the first peer record matching both uuids; any further matches are ignored. No match
	 * throws a missing-entry exception whose message includes the peer uuid.
	 */
	private SVMPeer getPeerByUUID(String svmUUID, String peerUUID) throws Exception {
		logger.info("getPeerByUUID: Service Method: Start");

		List<SVMPeer> peerSVMList = svmPeerRepository.findAllSVMPeersMapBySvmAndUUID(svmUUID, peerUUID);
		if (peerSVMList != null && !CollectionUtils.isEmpty(peerSVMList)) {
			SVMPeer peerSVM = peerSVMList.get(0);
			logger.info("getPeerByUUID: Found the SVM Peer by UUID: " + peerUUID);
			logger.info("getPeerByUUID: Service Method: End");
			return peerSVM;
		} else {
			logger.error(
					"getPeerByUUID: Peer returned empty/null record from DB for SVM: {}, and UUID: {} hence failing as peer svm id cannot be determined",
					svmUUID, peerUUID);

			throw new DBResourceEntryMissingException(messagesLoadConfig.getMessage("resource.not.found.in.db", peerUUID),
					"SVM Peer");
		}
	}

	/**
	 * Used when the peer VM's own backend is called, because the interfaces then belong to that
	 * backend directly.
	 */
	public String getNetworkInterfacesURI() {
		return "/api/network/ip/interfaces";
	}

	/**
	 * For example, peer uuid p1 gives /api/svm/peers/p1/network/ip/interfaces, which the local
	 * backend serves on behalf of the peer.
	 */
	public String getPeerNetworkInterfacesURI(SVMPeer peer) {
		return "/api/svm/peers/" + peer.getUuid() + "/network/ip/interfaces";
	}

}

/*
 * Wraps the ONTAP REST endpoints under /api/protocols/nvme/subsystems: listing an SVM's
 * subsystems, reading and adding subsystem hosts, creating a subsystem, and removing a host or a
 * whole subsystem. Each method builds its URL from the backend's REST connection details through
 * StorageURIAppenderUtil and calls the Feign client with the backend's auth header. The two
 * mappers convert ONTAP models to service models, and one of them also converts the other way. The
 * host read and the host add repeat the call with a configurable pause while no host records come
 * back. Creation polls the list endpoint until the new subsystem can be read back by name.
 */
package com.soltevo.storage.ontap.operations;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.exception.DataNotFoundException;
import com.soltevo.storage.feign.client.NvmeSubsystemsFeignClient;
import com.soltevo.storage.ontap.mapper.NvmeSubsystemHostResponseMapper;
import com.soltevo.storage.ontap.mapper.NvmeSubsystemMapper;
import com.soltevo.storage.ontap.model.NvmeSubsystemHost;
import com.soltevo.storage.ontap.model.NvmeSubsystemHostRecords;
import com.soltevo.storage.ontap.model.NvmeSubsystemResponse;
import com.soltevo.storage.service.model.NvmeSubsystem;
import com.soltevo.storage.service.model.NvmeSubsystemHostResponse;
import com.soltevo.storage.util.DiscoveryConstants;
import com.soltevo.storage.util.ONTAPRestConnectionDetails;
import com.soltevo.storage.util.StorageBackendMapModel;
import com.soltevo.storage.util.StorageURIAppenderUtil;

import feign.FeignException;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class NVMeSubsystemsOperations {
	private static final Logger logger = LogManager.getLogger(NVMeSubsystemsOperations.class);

	/**
	 * Fallback pause in milliseconds between polls in createNvmeSubsystem, used only when the
	 * subsystem.get.time.to.sleep property is unset.
	 */
	public static final String SUBSYSTEM_GET_TIME_TO_SLEEP = "1000";

	private final NvmeSubsystemsFeignClient nvmeSubsystemFeignClient;
	private final MessagesLoadConfig messagesLoadConfig;
	private final StorageURIAppenderUtil storageUriAppenderUtil;
	/**
	 * Qualified bean used in both directions: toServiceModel for ONTAP records coming back,
	 * toOntapModel for the create request body.
	 */
	private final NvmeSubsystemMapper ontapSubsystemMapper;
	private final Environment env;
	private final NvmeSubsystemHostResponseMapper nvmeSubsystemHostResponseMapper;

	@Autowired
	public NVMeSubsystemsOperations(NvmeSubsystemsFeignClient nvmeSubsystemFeignClient,
			MessagesLoadConfig messagesLoadConfig, StorageURIAppenderUtil storageUriAppenderUtil,
			NvmeSubsystemHostResponseMapper nvmeSubsystemHostResponseMapper,
			@Qualifier("OntapNvmeSubsystemMapper") NvmeSubsystemMapper ontapSubsystemMapper, Environment env) {
		this.nvmeSubsystemFeignClient = nvmeSubsystemFeignClient;
		this.messagesLoadConfig = messagesLoadConfig;
		this.storageUriAppenderUtil = storageUriAppenderUtil;
		this.nvmeSubsystemHostResponseMapper = nvmeSubsystemHostResponseMapper;
		this.ontapSubsystemMapper = ontapSubsystemMapper;
		this.env = env;
	}

	/**
	 * @param storageBackend
	 * @param svmUUID
	 * @return List of NVMeSubsystem object
	 * @throws Exception
	 */
	public List<NvmeSubsystem> getNVMeSubsystems(StorageBackendMapModel storageBackend, String svmUUID)
			throws Exception {

		logger.info("getNVMeSubsystems: ONTAP Layer: start");
		// Replaced by the mapped list when the call succeeds, and that list is null if ONTAP sends
		// no record list; on any failure the method rethrows instead of returning this.
		List<NvmeSubsystem> nvmeSubsystems = new ArrayList<>();

		try {
			Map<String, Object> nvmeParams = new HashMap<>();
			// svm.uuid limits the query to one SVM, and fields requests the attribute set named by
			// NVME_SUBSYSTEMS_FILTER_PARAMETERS.
			nvmeParams.put("svm.uuid", svmUUID);
			nvmeParams.put("fields", DiscoveryConstants.NVME_SUBSYSTEMS_FILTER_PARAMETERS);

			String nvmeSubsystemsURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nvme/subsystems");
			nvmeSubsystemsURI = storageUriAppenderUtil.appendURI(nvmeSubsystemsURI, nvmeParams);

			logger.info("getNVMeSubsystems: REST path: " + nvmeSubsystemsURI);
			NvmeSubsystemResponse nvmeSubsystemsResponse = nvmeSubsystemFeignClient
					.getNvmeSubsystems(new URI(nvmeSubsystemsURI), storageBackend.getRestConnectionDetails().getAuthHeader());

			logger.debug("getNVMeSubsystems: ONTAP records: " + nvmeSubsystemsResponse);
			nvmeSubsystems = mapOntapNvmeSubsystemToServiceNVMeSubsystems(nvmeSubsystemsResponse);
		} catch (Exception e) {

			// The original exception is rethrown unchanged after logging, so callers see the Feign
			// or URI error itself, not a wrapper.
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", e.getLocalizedMessage()));
			throw e;
		}

		logger.info("getNVMeSubsystems: ONTAP Layer: end");
		return nvmeSubsystems;
	}

	/**
	 * @param storageBackend
	 * @param subsystemUuid
	 * @throws Exception
	 */
	public NvmeSubsystemHostResponse getNVMeSubsystemHosts(StorageBackendMapModel storageBackend, String subsystemUuid) throws Exception {
		logger.info("getNVMeSubsystemHost: ONTAP Layer: start");
		NvmeSubsystemHostResponse response = new NvmeSubsystemHostResponse();
		String nvmeSubsystemHostsURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nvme/subsystems/"+subsystemUuid+"/hosts");
		logger.info("getNVMeSubsystemHost: REST path: "+ nvmeSubsystemHostsURI);
		// Incremented by each evaluation of the loop condition; the empty-response branch below
		// ends the loop once it exceeds 1, that is on the third empty attempt.
		int retryCount = 0;
		// Fully qualified because the imported NvmeSubsystemHostResponse is the service model
		// returned to callers. It starts as an empty ONTAP object, so if the first call fails, the
		// emptiness check still has a value.
		com.soltevo.storage.ontap.model.NvmeSubsystemHostResponse nvmeSubsystemHostResponse = new com.soltevo.storage.ontap.model.NvmeSubsystemHostResponse();
		// Holds the latest FeignException and is never reset, so an earlier failure is still seen
		// after a later attempt that returned without error.
		Exception exception = null;
		// Retry while ONTAP returns no host records, sleeping between attempts
		do{
			try{
				nvmeSubsystemHostResponse = nvmeSubsystemFeignClient.getNvmeSubsystemHosts(new URI(nvmeSubsystemHostsURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(),true);
			}
			catch(FeignException fe){
				// A FeignException is only recorded, which leaves the attempt empty so it is
				// retried; any other exception leaves the method at once.
				logger.error("getNVMeSubsystemHosts: Exception while invoking POST nvme subsystem host mapping from ontap: {}",fe.getMessage());
				exception = fe;
			}
			catch(Exception ex){
				logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
				throw ex;
			}

			// Empty means a null response, a null record count or a count of zero; a response with
			// at least one record skips retry handling.
			if(null == nvmeSubsystemHostResponse || null == nvmeSubsystemHostResponse.getNumRecords() || nvmeSubsystemHostResponse.getNumRecords()==0){
				if(retryCount > 1){
					// On the third empty attempt, a non-null response with no recorded
					// FeignException is accepted as a real empty host list and mapped; otherwise
					// the recorded FeignException is thrown.
					if(null == exception && null != nvmeSubsystemHostResponse){
						break;
					}
					logger.error("getNVMeSubsystemHosts: Throwing exception as the hosts couldn't be added to the subsystem hosts list even after retryCount: "+retryCount);
					throw exception;
				}
				logger.error("getNVMeSubsystemHosts: Sleeping as the hosts couldn't be added to the subsystem hosts list, retryCount: "+retryCount);
                    // add.subsystem.hosts.time.to.sleep has no fallback here, so it must hold a
                    // number of milliseconds or Long.parseLong fails.
                    Thread.sleep(Long.parseLong(env.getProperty("add.subsystem.hosts.time.to.sleep")));
			}

		} while (retryCount++ < 2 && null == nvmeSubsystemHostResponse || null == nvmeSubsystemHostResponse.getNumRecords() || nvmeSubsystemHostResponse.getNumRecords()==0);

		try{
			// Maps whatever response the loop ended with, including an empty one accepted by the
			// break above.
			response = nvmeSubsystemHostResponseMapper.toServiceModel(nvmeSubsystemHostResponse);
		}
		catch(Exception ex){
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}
		return response;
	}

	/**
	 * @param storageBackend
	 * @param subsystemUuid
	 * @throws Exception
	 */
	public NvmeSubsystemHostResponse postNVMeSubsystemHostMap(StorageBackendMapModel storageBackend, String subsystemUuid, List<String> nvmeHosts) throws Exception {
		logger.info("postNVMeSubsystemHostMap: ONTAP Layer: start");
		NvmeSubsystemHostResponse response = new NvmeSubsystemHostResponse();
		String nvmeSubsystemHostsURI = storageUriAppenderUtil.createURI(storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nvme/subsystems/"+subsystemUuid+"//hosts");
		logger.info("postNvmeSubsystemHostMap: REST path: "+ nvmeSubsystemHostsURI);
		// Request body with one record per host NQN in list order; an empty list sends no records,
		// and nvmeHosts must not be null or the loop fails.
		NvmeSubsystemHost host = new NvmeSubsystemHost();
		List<NvmeSubsystemHostRecords> records = new ArrayList<>();
		for(String nvmeHost : nvmeHosts){
			NvmeSubsystemHostRecords subsystemHostRecords = new NvmeSubsystemHostRecords();
			subsystemHostRecords.setNqn(nvmeHost);
			records.add(subsystemHostRecords);
		}
		host.setRecords(records);
		host.setPriority(null);
		int retryCount = 0;
		com.soltevo.storage.ontap.model.NvmeSubsystemHostResponse nvmeSubsystemHostResponse = new com.soltevo.storage.ontap.model.NvmeSubsystemHostResponse();
		// Keeps the latest FeignException across attempts; it is not cleared when a later POST
		// returns without error.
		Exception exception = null;

		do{
			try{
				nvmeSubsystemHostResponse = nvmeSubsystemFeignClient.postNvmeSubsystemHosts(new URI(nvmeSubsystemHostsURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), host, true );
			}
			catch(FeignException fe){
				// Recorded rather than thrown, so the POST is repeated like an empty response; any
				// other exception ends the method below.
				logger.error("Exception while invoking POST nvme subsystem host mapping from ontap: {}",fe.getMessage());
				exception = fe;
			}
			catch(Exception ex){
				logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
				throw ex;
			}

			// A response carrying at least one record ends retrying; anything else pauses and
			// posts the same body again.
			if(null == nvmeSubsystemHostResponse || null == nvmeSubsystemHostResponse.getNumRecords() || nvmeSubsystemHostResponse.getNumRecords()==0){
				// At retryCount 2, the third empty attempt, it throws the recorded FeignException.
				// If none was recorded, it throws a service FeignException built from
				// ontap.call.failed.
				if(retryCount > 1){
					logger.error("postNVMeSubsystemHostMap: Throwing exception as the hosts couldn't be added to the subsystem hosts list even after retryCount: "+retryCount);
					throw exception != null ? exception : new com.soltevo.storage.exception.FeignException(
							messagesLoadConfig.getMessage("ontap.call.failed", "POST", "no host records returned"), "NVMe Subsystem");
				}
				logger.error("postNVMeSubsystemHostMap: Sleeping as the hosts couldn't be added to the subsystem hosts list, retryCount: "+retryCount);
                    // Same pause property as the host read, again with no default value.
                    Thread.sleep(Long.parseLong(env.getProperty("add.subsystem.hosts.time.to.sleep")));
			}

		} while (retryCount++ <= 2 && null == nvmeSubsystemHostResponse || null == nvmeSubsystemHostResponse.getNumRecords() || nvmeSubsystemHostResponse.getNumRecords()==0);

		try{
			// Only a response that passed the record check above reaches the mapper.
			response = nvmeSubsystemHostResponseMapper.toServiceModel(nvmeSubsystemHostResponse);
		}
		catch(Exception ex){
			logger.error(messagesLoadConfig.getMessage("generic.error.occurred", ex.getLocalizedMessage()));
			throw ex;
		}
		return response;
	}

	/**
	 * @param nvmeSubsystemsResponse
	 * @return List of NVMeSubsystem object
	 */
	private List<NvmeSubsystem> mapOntapNvmeSubsystemToServiceNVMeSubsystems(
			NvmeSubsystemResponse nvmeSubsystemsResponse) {

		// A null response or null record list yields null rather than an empty list, so callers
		// must handle null; an empty record list yields an empty list.
		if (nvmeSubsystemsResponse != null && nvmeSubsystemsResponse.getRecords() != null) {

			List<NvmeSubsystem> serviceNVMeSubsystems = new ArrayList<>();
			for (com.soltevo.storage.ontap.model.NvmeSubsystem ontapNVMeSubsystem : nvmeSubsystemsResponse
					.getRecords()) {
				NvmeSubsystem serviceNVMeSubsystem = ontapSubsystemMapper.toServiceModel(ontapNVMeSubsystem);

				// Records the mapper turns into null are dropped, so the result can be shorter
				// than ONTAP's record list.
				if (serviceNVMeSubsystem == null) {
					continue;
				}

				serviceNVMeSubsystems.add(serviceNVMeSubsystem);
			}
			logger.debug("mapOntapNvmeSubsystemToServiceNVMeSubsystems: returning service subsystems: {}",
					serviceNVMeSubsystems);
			return serviceNVMeSubsystems;

		} else {
			logger.warn("mapOntapNvmeSubsystemToServiceNVMeSubsystems: no NVMe subsystems found at ontap.");
			return null;
		}
	}

	/**
	 * @param storageBackend
	 * @param nvmeSubsystem
	 * @throws Exception
	 */
	public NvmeSubsystem createNvmeSubsystem(StorageBackendMapModel storageBackend,
			NvmeSubsystem nvmeSubsystem) throws Exception {
		logger.info("createNvmeSubsystem: ONTAP Layer: start");

		try {
			String nvmeSubsystemsURI = storageUriAppenderUtil.createURI(
					storageBackend.getRestConnectionDetails().getHostName(),
					storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nvme/subsystems");
			com.soltevo.storage.ontap.model.NvmeSubsystem ontapModel = ontapSubsystemMapper.toOntapModel(nvmeSubsystem);
			logger.debug("createNvmeSubsystem: calling ontap API: {}", nvmeSubsystemsURI);
			logger.debug("createNvmeSubsystem: creating subsystem : {}", ontapModel);

			// The POST result is not used; the created subsystem is read back below with a
			// filtered GET.
			nvmeSubsystemFeignClient.postSubsystem(new URI(nvmeSubsystemsURI),
					storageBackend.getRestConnectionDetails().getAuthHeader(), ontapModel);
		} catch (Exception e) {
			// Only errors from building the URL, mapping or posting are logged here; polling
			// errors later propagate without this log.
			logger.error("createNvmeSubsystem: error while creating NvmeSubsystem: {}", e.getMessage());
			throw e;
		}
		logger.info("createNvmeSubsystem: created subsystem successfully");
		// Filters by SVM UUID and subsystem name so the poll looks only for the new subsystem;
		// nvmeSubsystem.getSvm() must be non-null.
		Map<String, Object> nvmeParams = new HashMap<>();
		nvmeParams.put("svm.uuid", nvmeSubsystem.getSvm().getUuid());
		nvmeParams.put("name", nvmeSubsystem.getName());
		nvmeParams.put("fields", DiscoveryConstants.NVME_SUBSYSTEMS_FILTER_PARAMETERS);

		String nvmeSubsystemsURI = storageUriAppenderUtil.createURI(
				storageBackend.getRestConnectionDetails().getHostName(),
				storageBackend.getRestConnectionDetails().getPort(), "/api/protocols/nvme/subsystems");
		 nvmeSubsystemsURI = storageUriAppenderUtil.appendURI(nvmeSubsystemsURI, nvmeParams);
		logger.info("getNVMeSubsystems: REST path: {}", nvmeSubsystemsURI);

		NvmeSubsystemResponse nvmeSubsystemsResponse = null;
		// The && short-circuits, so retryCount rises only after an empty poll. Counts 0 through 15
		// continue and 16 stops, giving at most 17 GETs. Every empty poll sleeps, the last one
		// included, so with the 1000 ms default a subsystem that never appears costs about 17
		// seconds.
		int retryCount = 0;
		// Poll until the newly created subsystem becomes visible on ONTAP
		do {
			// Exceptions from this GET are not caught, so they end the method even though the
			// subsystem was already posted.
			nvmeSubsystemsResponse = nvmeSubsystemFeignClient.getNvmeSubsystems(new URI(nvmeSubsystemsURI), storageBackend.getRestConnectionDetails().getAuthHeader());
			logger.debug("createNvmeSubsystem :: NVME subsystem get from ONTAP: {}", nvmeSubsystemsResponse);
			if (null == nvmeSubsystemsResponse || CollectionUtils.isEmpty(nvmeSubsystemsResponse.getRecords())) {
				logger.info(
						"createNvmeSubsystem :: Could not get NVME subsystem {} from ONTAP. retrying, current retry count: {}",
						nvmeSubsystem.getName(), retryCount);
				// A set property overrides the default pause; unlike the host methods, a missing
				// property falls back to SUBSYSTEM_GET_TIME_TO_SLEEP.
				String timeToSleep = env.getProperty("subsystem.get.time.to.sleep");
				Thread.sleep(Long.parseLong(timeToSleep == null ? SUBSYSTEM_GET_TIME_TO_SLEEP : timeToSleep));
			}
		} while ((nvmeSubsystemsResponse == null || CollectionUtils.isEmpty(nvmeSubsystemsResponse.getRecords()))
				&& retryCount++ <= 15);

		if (nvmeSubsystemsResponse != null && !CollectionUtils.isEmpty(nvmeSubsystemsResponse.getRecords())) {
			List<NvmeSubsystem> nvmeSubsystems = mapOntapNvmeSubsystemToServiceNVMeSubsystems(nvmeSubsystemsResponse);
			// Records came back but every one mapped to null, which is reported the same way as no
			// records.
			if (CollectionUtils.isEmpty(nvmeSubsystems)) {
				throw new DataNotFoundException(
						messagesLoadConfig.getMessage("resource.not.found", "NVMe Subsystem"),
						"NVMe Subsystem");
			}
			// When several records match, only the first mapped one is returned.
			return nvmeSubsystems.get(0);
		} else {
			logger.error("createNvmeSubsystem :: get NVME subsystem {} REST response is empty. NVME subsystem request {}",
					nvmeSubsystem.getName(), nvmeSubsystem);
			throw new DataNotFoundException(messagesLoadConfig.getMessage("resource.not.found", "NVMe Subsystem"),
					"NVMe Subsystem");
		}
	}

	/**
	 * @param ontapRestConnectionDetails
	 * @param subsystemUuid
	 * @param hostNqn
	 * @throws com.soltevo.storage.exception.FeignException
	 */
	public void deleteHostFromSubsystem(ONTAPRestConnectionDetails ontapRestConnectionDetails, String subsystemUuid, String hostNqn) throws com.soltevo.storage.exception.FeignException {
		logger.info("deleteHostFromSubsystem: ONTAP Layer: start");

		try {

			// The host is addressed by its NQN inside the subsystem's hosts collection.
			String nvmeSubsystemsURI = storageUriAppenderUtil.createURI(
					ontapRestConnectionDetails.getHostName(), ontapRestConnectionDetails.getPort(),
					"/api/protocols/nvme/subsystems/" + subsystemUuid+"/hosts/" + hostNqn);

			logger.info("deleteHostFromSubsystem: REST path: "+nvmeSubsystemsURI);
			nvmeSubsystemFeignClient.deletehostNQNFromSubsystem(new URI(nvmeSubsystemsURI),ontapRestConnectionDetails.getAuthHeader());
		}
		catch (Exception ex) {
			// Any failure, including a URI syntax error, becomes the service FeignException with
			// the ontap.call.failed text for DELETE, so callers only ever see that type.
			logger.error("deleteHostFromSubsystem: exception while deleting host nqn from subsystem in ONTAP: " + ex.getMessage());
			String exString = messagesLoadConfig.getMessage("ontap.call.failed", "DELETE",
					ex.getMessage());
			throw new com.soltevo.storage.exception.FeignException(exString, "NVMe Subsystem");
		}
		logger.info("deleteHostFromSubsystem: ONTAP Layer: End");
	}

	/**
	 * @param storageBackend
	 * @param subsystemUuid
	 * @throws com.soltevo.storage.exception.FeignException
	 */
	public void deleteSubsystemById(StorageBackendMapModel storageBackend, String subsystemUuid) throws com.soltevo.storage.exception.FeignException {
		logger.info("deleteSubsystemById: ONTAP Layer: start");
		try {
			ONTAPRestConnectionDetails restConnectionDetails = storageBackend.getRestConnectionDetails();
			String nvmeSubsystemsURI = storageUriAppenderUtil.createURI(
					restConnectionDetails.getHostName(), restConnectionDetails.getPort(),
					"/api/protocols/nvme/subsystems/" + subsystemUuid);
			Map<String, Object> queryParams = new HashMap<>();
			// Both ONTAP flags are set so the subsystem is deleted even while it is still mapped
			// or still has hosts.
			queryParams.put("allow_delete_while_mapped", true);
			queryParams.put("allow_delete_with_hosts", true);
			nvmeSubsystemsURI = storageUriAppenderUtil.appendURIForDelete(nvmeSubsystemsURI,queryParams);
			logger.info("deleteSubsystemById: REST path: {}",nvmeSubsystemsURI);
			nvmeSubsystemFeignClient.deleteSubsystemById(new URI(nvmeSubsystemsURI),restConnectionDetails.getAuthHeader());
		} catch (Exception ex) {
			// Every failure is wrapped the same way as in deleteHostFromSubsystem, with the
			// original message kept in the text.
			logger.error("deleteSubsystemById: exception while deleting host nqn from subsystem in ONTAP: {}", ex.getMessage());
			String exString = messagesLoadConfig.getMessage("ontap.call.failed", "DELETE",
					ex.getMessage());
			throw new com.soltevo.storage.exception.FeignException(exString, "NVMe Subsystem");
		}
		logger.info("deleteSubsystemById: ONTAP Layer: End");
	}
}

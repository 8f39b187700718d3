/*
 * Exposes REST endpoints for LUNs, LUN maps and LUN binds, each of which checks or resolves its
 * identifiers and then hands the work to LunService or, for modify, to a StorageProvider chosen
 * from the SVM record. Most handlers first turn the caller's SVM id into an ONTAP SVM UUID through
 * SvmUtility.validateSvmUuid. They validate UUID-shaped inputs against a hex pattern or
 * ResourceValidator and throw InvalidPropertyException before any service call when a check fails.
 * createLun and modifyLun write the caller's original SVM id back into the returned LUN, so those
 * responses carry the id the client sent rather than the resolved one. The lun-map listing
 * endpoint builds an ONTAP REST URL for a cluster IP already stored in ClusterRepository and
 * returns the raw response text.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.LunApi;
import com.soltevo.storage.controller.mapper.LunAttributeRestMapper;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.exception.StorageServiceGenericException;
import com.soltevo.storage.model.Lun;
import com.soltevo.storage.model.LunBind;
import com.soltevo.storage.model.LunMap;
import com.soltevo.storage.model.LunResponse;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.provider.StorageProvider;
import com.soltevo.storage.provider.StorageProviderFactory;
import com.soltevo.storage.repositories.ClusterRepository;
import com.soltevo.storage.repositories.LunRepository;
import com.soltevo.storage.service.LunService;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.util.QOSPolicyUtil;
import com.soltevo.storage.util.StorageObjectsUpdateUtility;
import com.soltevo.storage.util.StorageURIAppenderUtil;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.storage.validator.ResourceValidator;
import com.soltevo.vasa.commons.utils.AuthorizationUtil;
import com.soltevo.vasa.commons.utils.MDCUtil;

import io.swagger.v3.oas.annotations.Hidden;
import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.validation.Valid;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * getLunMapListInfo is the only handler that declares its own request mapping in this class; every
 * other public handler overrides a LunApi method.
 */
@RestController
@Tag(name = "Lun", description = "Lun and LunMap Operations")
public class LunController implements LunApi {
	private static final Logger logger = LogManager.getLogger(LunController.class);

	/**
	 * Set through the constructor rather than by field injection, so every handler that delegates
	 * to the service can rely on it once the bean exists.
	 */
	private LunService lunService;
	
	/**
	 * Resolves incoming SVM ids to ONTAP SVM UUIDs and loads Svm records; most handlers call it
	 * early, before their other checks.
	 */
	@Autowired
	private SvmUtility svmUtility;
	
	@Autowired
	LunAttributeRestMapper lunAttributeRestMapper;
	/**
	 * Picks the StorageProvider for a given Svm; only modifyLun uses it, calling the provider
	 * directly instead of LunService.
	 */
	@Autowired
	private StorageProviderFactory storageProviderFactory;
	
	@Autowired
	StorageObjectsUpdateUtility afterLunOperationUtility;
	
	@Autowired
	private MessagesLoadConfig messagesLoadConfig;
	
	@Autowired
	QOSPolicyService qosPolicyService;
	
	@Autowired
	private ResourceValidator resourceValidator;

	@Autowired
	private StorageURIAppenderUtil storageUriAppenderUtil;
	
	@Autowired
	QOSPolicyUtil qosPolicyUtil;
	

	@Autowired
	private MongoTemplate mongoTemplate;
	
	@Autowired
	LunRepository ontapLunRepository;
	/**
	 * Used by getLunMapListInfo to confirm the requested cluster IP is known before any URL is
	 * built.
	 */
	@Autowired
	private ClusterRepository ontapClusterRepository;
	@Autowired
	MDCUtil mdcUtil;
	
	/**
	 * This instance is built here with new, not supplied by the Spring container.
	 */
	AuthorizationUtil authorizationUtil = new AuthorizationUtil();

	/**
	 * Instantiates a new Lun controller.
	 *
	 * @param lunService the lun service
	 */
	@Autowired
	public LunController(LunService lunService) {
		this.lunService = lunService;
	}

	/**
	 * Overriding the GET API for retrieving the LUN information details.
	 * 
	 * @param svmId                                  the svm id
	 * @param names                                  the names
	 * @param uuids                                  the uuids
	 * @param svmName                                the svm name
	 * @param state                                  the state
	 * @param osType                                 the os type
	 * @param serialNumber                           the serial number
	 * @param volumeUuid                             the volume uuid
	 * @param volumeName                             the volume name
	 * @param capacityAvailable                      the capacity available
	 * @param capacitySize                           the capacity size
	 * @param capacityUsed                           the capacity used
	 * @param qosPolicyName                          the qos policy name
	 * @param qosPolicyUuid                          the qos policy uuid
	 * @param capacityThinProvisioned                the thin provisioned
	 * @param lunMapIgroupName                       the Lun Map Igroup Name
	 * @param lunMapIgroupUuid                       the Lun Map Igroup Uuid
	 * @param locationAggrUuid                       the Lun Aggregate uuid
	 * @param locationNodeUuid                       the Lun Node uuid
	 * @param lunType                                lun type: Regular, Protocol
	 *                                               Endpoint, Vvol
	 * @param locationStorageAvailabilityZoneName    the Storage Availability Zone
	 *                                               name
	 * @param locationStorageAvailabilityZoneUuid    the Storage Availability Zone
	 *                                               Uuid
	 * 
	 * @param ontapLiveCall                          Live call to ONTAP (Either true
	 *                                               or false)
	 * @return ResponseEntity<LunResponse> lunResponse
	 * @throws Exception Exception
	 * 
	 */
	@Override
	public ResponseEntity<LunResponse> getLun(String svmId, @Valid List<String> names,
			@Valid List<String> uuids, @Valid String svmName, @Valid String state,
			@Valid String osType, @Valid String serialNumber, @Valid String volumeUuid, @Valid String volumeName,
			@Valid Long capacityAvailable, @Valid Long capacitySize, @Valid Long capacityUsed,
			@Valid String qosPolicyName, @Valid String qosPolicyUuid, @Valid Boolean capacityThinProvisioned,
			@Valid String lunMapIgroupName, @Valid String lunMapIgroupUuid, @Valid String locationAggrUuid,
			@Valid String locationNodeUuid, @Valid String lunType,
			@Valid String locationStorageAvailabilityZoneName,
			@Valid String locationStorageAvailabilityZoneUuid,
			@Valid Boolean ontapLiveCall) throws Exception {
		// Stays false unless the caller explicitly passes true; a null or false query value leaves
		// it false, so the params map always carries a non-null Boolean for the live-call flag.
		boolean isOntapLiveCall = false;
		// Matches the 8-4-4-4-12 hex UUID form, with an optional opening brace and an optional
		// closing brace, e.g. 123e4567-e89b-12d3-a456-426614174000 passes and abc fails; it is
		// compiled on every call.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		logger.info("getLun Controller: LegacySvmId:" + svmId);
		// The incoming id may be a legacy SVM id; the resolved value, not svmId, is what has to
		// pass the pattern below and what goes to the service.
		String svmUuid = svmUtility.validateSvmUuid(svmId);
		logger.info("getLun Controller: OntapSvmUuid:" + svmUuid);

		// Every other check runs only once the resolved SVM UUID is well formed; a null or
		// malformed one falls to the else branch, whose message quotes the original svmId.
		if (null != svmUuid && pattern.matcher(svmUuid).matches()) {
			// Each optional UUID filter is checked only when present, so absent filters pass; the
			// first malformed one stops the request, e.g. volumeUuid abc throws for volume.uuid
			// before qosPolicyUuid is looked at.
			if (null != volumeUuid && !pattern.matcher(volumeUuid).matches()) {
				logger.error("getLun: Controller Layer: volume.uuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "volume.uuid") + volumeUuid, "volume.uuid");
			}
			if (null != qosPolicyUuid && !pattern.matcher(qosPolicyUuid).matches()) {
				logger.error("getLun: Controller Layer: qos.PolicyUuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "qos.policyUuid") + qosPolicyUuid,
						"qos.policyUuid");
			}
			
			// The message key and the property name differ here; the second constructor argument,
			// lun_maps.igroup.uuid, is the field name the exception carries.
			if (null != lunMapIgroupUuid && !pattern.matcher(lunMapIgroupUuid).matches()) {
				logger.error("getLun: Controller Layer: lun-map.igroupUuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "lun-map.igroupUuid") + lunMapIgroupUuid,
						"lun_maps.igroup.uuid");
			}
			
			if (null != locationAggrUuid && !pattern.matcher(locationAggrUuid).matches()) {
				logger.error("getLun: Controller Layer: lun.locationAggrUuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "lun.locationAggrUuid") + locationAggrUuid,
						"location.aggrUuid");
			}
			
			if (null != locationNodeUuid && !pattern.matcher(locationNodeUuid).matches()) {
				logger.error("getLun: Controller Layer: lun.locationNodeUuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "lun.locationNodeUuid") + locationNodeUuid,
						"location.nodeUuid");
			}
			
			if (null != locationStorageAvailabilityZoneUuid && !pattern.matcher(locationStorageAvailabilityZoneUuid).matches()) {
				logger.error("getLun: Controller Layer: lun.location.storageAvailabilityZoneUuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "lun.storageAvailabilityZone.uuid") + locationStorageAvailabilityZoneUuid,
						"location.storageAvailabilityZone.uuid");
			}
			
			// A live ONTAP query must name LUN uuids: ontapLiveCall=true with no uuids parameter
			// throws InvalidRequestBodyException; only null is tested, so an empty list gets past
			// this check.
			if (ontapLiveCall != null && ontapLiveCall) {
				logger.debug("getLun: Controller Layer: liveCall param passed. liveCall: " + ontapLiveCall);
				isOntapLiveCall = ontapLiveCall;
				if (uuids == null) {
					throw new InvalidRequestBodyException(
							messagesLoadConfig.getMessage("error.missing.uuids.ontaplivecall.required.params"));
				}
			}

			// Every filter is put in the map even when null, so it always holds the same 23 keys,
			// with null for filters the caller left out.
			Map<String, Object> params = new HashMap<>();
			logger.info("GET Lun Controller: Start");
			params.put("svmUuid", svmUuid);
			params.put("lunType", lunType);
			params.put("name", names);
			params.put("uuid", uuids);
			params.put("svm.name", svmName);
			params.put("state", state);
			params.put("osType", osType);
			params.put("serialNumber", serialNumber);
			params.put("volume.uuid", volumeUuid);
			params.put("volume.name", volumeName);
			params.put("capacity.available", capacityAvailable);
			params.put("capacity.size", capacitySize);
			params.put("capacity.used", capacityUsed);
			params.put("qos.policyGroupName", qosPolicyName);
			params.put("qos.policyGroupUuid", qosPolicyUuid);
			params.put("capacity.thinProvisioned", capacityThinProvisioned);
			params.put("lunMap.igroupName", lunMapIgroupName);
			params.put("lunMap.igroupUuid", lunMapIgroupUuid);
			params.put("location.aggrUuid", locationAggrUuid);
			params.put("location.nodeUuid", locationNodeUuid);
			params.put("location.storageAvailabilityZone.uuid", locationStorageAvailabilityZoneUuid);
			params.put("location.storageAvailabilityZone.name", locationStorageAvailabilityZoneName);
			params.put("ontap_live_call", isOntapLiveCall);
			

			// Service exceptions are rethrown unchanged, so turning them into HTTP errors is left
			// to whatever handles exceptions above this controller.
			try {
				logger.debug("Lun Controller GET All luns: body " + params.toString());
				LunResponse response = lunService.getLun(params);
				logger.info("GET Lun Controller: End");
				return new ResponseEntity<>(response, HttpStatus.OK);
			} catch (Exception e) {
				throw e;
			}
		} else {
			// Reached when validateSvmUuid returns null or a value that is not UUID-shaped; no
			// filter is checked and the service is not called.
			logger.error("getLun: Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "svm.uuid") + svmId, "svm.uuid");
		}
	}

	/**
	 * Both ids go to the service without SVM resolution or a UUID shape check, and the service's
	 * ResponseEntity is returned as is, status included; failures are logged with the stack trace
	 * and rethrown.
	 */
	@Override
	public ResponseEntity<Lun> getLunById(String svmUuuid, String lunUuid) throws Exception {

		try {
			logger.info("GET LunById Start for lunUuid : " + lunUuid);
			ResponseEntity<Lun> response = lunService.getLunById(svmUuuid, lunUuid);
			logger.info("GET LunById: End");
			return response;
		} catch (Exception e) {
			logger.error("getLunById Exception : ", e);
			throw e;
		}

	}

	/**
	 * Gets lun-map information directly from the ONTAP cluster at the given IP.
	 */
	@GetMapping("/protocols/san/lun-maps")
	@Hidden  //Hide from swagger UI
	public String getLunMapListInfo(
			@Valid @RequestParam(name = "storage.cluster.ip", required = true) String clusterIp,  
			@Valid @RequestParam(name = "svm.name", required = false) String svm_name,
			@Valid @RequestParam(name = "svm.uuid", required = false) String svm_uuid,
			@Valid @RequestParam(name = "logical_unit_number", required = false) Integer logical_unit_number,
			@Valid @RequestParam(name = "lun.node.name", required = false) String lun_node_name,
			@Valid @RequestParam(name = "lun.node.uuid", required = false) String lun_node_uuid,
			@Valid @RequestParam(name = "lun.uuid", required = false) String lun_uuid,
			@Valid @RequestParam(name = "lun.name", required = false) String lun_name,
			@Valid @RequestParam(name = "igroup.protocol", required = false) String igroup_protocol,
			@Valid @RequestParam(name = "igroup.os_type", required = false) String igroup_os_type,
			@Valid @RequestParam(name = "igroup.uuid", required = false) String igroup_uuid,
			@Valid @RequestParam(name = "igroup.name", required = false) String igroup_name,
			@Valid @RequestParam(name = "igroup.initiator", required = false) String igroup_initiators,
			@Valid @RequestParam(name = "fields", required = false) String fields) throws Exception {

		// Builds a query map from the optional filters; the cluster IP is kept out of it because
		// it becomes the URL host, not a query parameter.
		logger.info("Get LunMapListInfo Controller: Start");
		logger.debug("Get LUNMapListInfo API: with BasePath  - /protocols/san/lun-maps");
		Map<String, Object> params = new HashMap<>();
		
		// Keys match the query names the caller sent, e.g. svm.name and igroup.initiator, and null
		// is stored for any filter not supplied.
		params.put("svm.name", svm_name);
		params.put("svm.uuid", svm_uuid);
		params.put("logical_unit_number", logical_unit_number);
		params.put("lun.node.name", lun_node_name);
		params.put("lun.node.uuid", lun_node_uuid);
		params.put("lun.uuid", lun_uuid);
		params.put("lun.name", lun_name);
		params.put("igroup.protocol", igroup_protocol);
		params.put("igroup.os_type", igroup_os_type);
		params.put("igroup.uuid", igroup_uuid);
		params.put("igroup.name", igroup_name);
		params.put("igroup.initiator", igroup_initiators);
		params.put("fields", fields);
		
		// Only the address of a cluster that this service already has is called.
		if (null == ontapClusterRepository.findByip(clusterIp)) {
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "storage.cluster.ip") + clusterIp, "storage.cluster.ip");
		}
		String authHeader = "";
		// The host part is the cluster IP exactly as received, after the repository lookup above
		// has accepted it.
		String baseStringURI = "https://"+clusterIp+"/api/protocols/san/lun-maps";

		// The filter map is turned into query parameters on the URI here, after the fixed base
		// path is set.
		baseStringURI = storageUriAppenderUtil.appendURI(baseStringURI, params);
		logger.debug("Lun Controller GET lun map: path " + baseStringURI);
		
		// new URI throws URISyntaxException if the assembled string is not a valid URI; it
		// propagates through the method's throws clause.
		String response = lunService.getLunMapListInfo(new URI(baseStringURI), authHeader);
		logger.info("GET LunMapListInfo Controller: End");
		// The ONTAP response text is returned as the raw body, with no mapping to a model class.
		return response;
	}
	
	/**
	 * Delete lun map.
	 *
	 * @param svmUuid the svmUuid value
	 * @param lunUuid the lunUuid value
	 * @param igroupUuid the igroupUuid value
	 * @param parentIgroupUuid the parentIgroupUuid value
	 * @return the response entity
	 */
	@Override
	public ResponseEntity<Void> deleteLunMap(String svmUuid, String lunUuid, String igroupUuid,
			String parentIgroupUuid) throws Exception {
		try {
			logger.info("Lun Controller delete lun map: lunUuid " + lunUuid);
			logger.info("Lun Controller delete lun map: igroupUuid " + igroupUuid);
			logger.info("Lun Controller delete lun map: parent igroupUuid " + parentIgroupUuid);
			
			// All four ids go to the service exactly as received; nothing in this layer resolves
			// the SVM id or checks UUID shape.
			lunService.deleteLunMap(svmUuid, lunUuid, igroupUuid, parentIgroupUuid);
		} catch (Exception e) {
			logger.error("Lun Controller delete lun map: caught exception: ", e);
			throw e;
		}
		// 204 No Content is returned only if the service call completed without throwing.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}
	
	/**
	 * This Controller will receive task request from client and forward this
	 * request to LunService.createLun(), or to createLunClone() when a clone
	 * source is given
	 * 
	 * @param svmId the svm id
	 * @param lun  the lun data
	 * @return ResponseEntity
	 * @throws Exception Exception
	 */
	@Override
	public ResponseEntity<Lun> createLun(String svmId, Lun lun) throws Exception {
		// Body UUIDs are validated before the clone branch, so a malformed cluster or volume UUID
		// rejects a clone request too.
		try {
			logger.debug("createLun: started for Lun:" + lun);
			ResponseEntity<Lun> response = null;
			String svmUuid = "";
			logger.debug("createLun Controller: LegacySvmId:" + svmId);
			// Resolved once here; the clone path receives the resolved value and the regular path
			// uses it to load the Svm record.
			svmUuid = svmUtility.validateSvmUuid(svmId);
			logger.debug("createLun: ONTAP UUID is: " + svmUuid);
			if (null !=lun.getClusterUuid()) {
				resourceValidator.validateBodyParameter(lun.getClusterUuid().toString(),"cluster.uuid","cluster.uuid");
			}
			if (null !=lun.getVolume() && null !=lun.getVolume().getUuid()) {
				resourceValidator.validateBodyParameter(lun.getVolume().getUuid(),"volume.uuid","volume.uuid");
			}
			// A clone source diverts the request to createLunClone and returns its response
			// directly, so clones skip the lunType check and the svm.uuid rewrite at the end of
			// this method.
			if (null != lun.getLunClone() && null != lun.getLunClone().getLunCloneSource()) {
				logger.debug("createLun: createLunClone started for Lun: " + lun.getName());
				response = createLunClone(svmUuid, lun);
				logger.debug("createLun: createLunClone finished for Lun: " + lun.getName() + " Response: " + response);
				return response;
			}

			ResponseEntity<Lun> lunResponse = null;
			Svm svm = null;
			// LunService.createLun takes the Svm record, not the UUID, so it is loaded before the
			// create call.
			svm = svmUtility.getSvmFromDB(svmUuid, svm);
			
			// lunType is optional and is validated only when present.
			if(null != lun.getLunType()) {
				validateLunType(lun);
			}
			logger.debug("createLun:Lun creation started for Lun: " + lun);
			lunResponse = lunService.createLun(svm, lun);
			// A null response or a null body counts as a failed create and becomes
			// StorageServiceGenericException with the path /storage/luns.
			if(null == lunResponse || null == lunResponse.getBody())
			{
				logger.error("createLun: Lun Create failed");					
				throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.create.fail"),"/storage/luns");
			}

			// Example: a caller sending legacy id L, resolved to ONTAP UUID U, gets a body whose
			// svm.uuid is L, matching the id it sent.
			lunResponse.getBody().getSvm().setUuid(svmId);
			return lunResponse;
		} catch (Exception e) {
			// Logged with the stack trace and rethrown unchanged, including the validation
			// exceptions thrown above.
			logger.error("CreateLun: CreateLun Failed: ", e);	
			throw e;
		}
	}
	
	/**
	 * Accepts regular, protocol_endpoint and vvol in any letter case, e.g. VVol lowercases to vvol
	 * and passes while block throws InvalidPropertyException naming lunType; the caller must
	 * ensure getLunType() is not null.
	 */
	private void validateLunType(Lun lun) {
		switch (lun.getLunType().toLowerCase()) {
			case "regular":
			case "protocol_endpoint":
			case "vvol":
				break;
			default:
				logger.error("CREATELUN: validateLunType: Invalid Lun Type : " + lun.getLunType());					
				// The rejected value itself, not the field name, is the argument of the
				// property.invalid message.
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", lun.getLunType()), "lunType");
		}		
	}

	/**
	 * Creates a clone of an existing lun, identified by the clone source name or uuid.
	 *
	 * @param svmUuid the svm id
	 * @param lun     the lun data with the clone source
	 * @return the created lun response entity
	 * @throws Exception the exception
	 */
	public ResponseEntity<Lun> createLunClone(String svmUuid, Lun lun) throws Exception {
		logger.info("createLunClone: started for lun: " + lun);
		// The id is passed through validateSvmUuid again here, even when createLun has already
		// resolved it.
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
			
		if (null == lun) {
			logger.error("createLunClone: lun data not provided");
			throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "lun"),
					"lun");
		}
		
		// At least one of the clone source's name or uuid is required; with both null the request
		// fails with the lun.clone.fail message. Both getters are reached through
		// getLunClone().getLunCloneSource(), so callers must supply a clone source, as createLun
		// does.
		if (null == lun.getLunClone().getLunCloneSource().getName() && null == lun.getLunClone().getLunCloneSource().getUuid()) {
			throw new StorageServiceGenericException(messagesLoadConfig.getMessage("lun.clone.fail"),"lun");
		}
		
		// Only a supplied uuid is shape-checked; a name-only source skips this check, and when
		// both are given both are forwarded.
		if(null != lun.getLunClone().getLunCloneSource().getUuid()) {
			resourceValidator.validateUuid(lun.getLunClone().getLunCloneSource().getUuid(), "lun.clone.uuid");
		}
		
		// The service response is returned as is; no svm.uuid rewrite happens on this path.
		return lunService.createLunClone(svmUuid, lun);

	}
	
	/**
	 * Create lun map lun response entity.
	 *
	 * @param svmUuid the svm uuid
	 * @param lunUuid the lun uuid
	 * @param lunMap  the lun map object
	 * @return the lun response entity
	 * @throws Exception the exception
	 */
	@Override
	public ResponseEntity<Lun> createLunMap(String svmUuid, String lunUuid, @Valid LunMap lunMap)
			throws Exception {
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		logger.debug("createLunMap: Controller Layer: svmId is " + svmUuid);
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.debug("createLunMap: Controller Layer: svm.uuid is " + svmUuid);
		
		// The LUN UUID is checked before the igroup UUID, so when both are bad the error names
		// lun.uuid; the resolved SVM UUID itself is not pattern-checked here.
		if (null != lunUuid && pattern.matcher(lunUuid).matches()) {
			// The igroup UUID comes from the request body and is required: null fails the same way
			// as a malformed value.
			if (null != lunMap.getIgroupUuid() && pattern.matcher(lunMap.getIgroupUuid()).matches()) {
				logger.info("POST LunMap: Start");
				logger.debug("Lun Controller create lun map: body " + lunMap.toString());
				ResponseEntity<Lun> response = lunService.createLunMap(lunMap, svmUuid, lunUuid);
				logger.debug("POST LunMap: End");
				return response;
			} else {
				logger.error("createLunMap: Controller Layer: LunMap.IgroupUuid missing or invalid ControllerLayer:End");
				throw new InvalidPropertyException(
						messagesLoadConfig.getMessage("property.invalid", "LunMap.IgroupUuid") + lunMap.getIgroupUuid(),
						"LunMap.IgroupUuid");
			}
		}
		else {
			logger.error("createLunMap: Controller Layer: lun.uuid missing or invalid ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "lun.uuid") + lunUuid, "lun.uuid");
		}
	}

	/**
	 * Overriding the PATCH API for modifying the LUN information in ontap. 
	 * This API configures the properties for modifying the attributes of the
	 * LUN in ontap. Only one LUN lun object is configured per Request.
	 * 
	 * @param svmId             the svm id
	 * @param lunUuid			the lun uuid
	 * @param lun 			LUN object containing the Properties for modify
	 *                        operation.
	 * @return ResponseEntity<Lun> Object
	 * @throws Exception Exception, StorageServiceGenericException
	 */
	@Override
	public ResponseEntity<Lun> modifyLun(String svmId, String lunUuid, Lun lun)
			throws Exception, StorageServiceGenericException {

		logger.info("PATCH modifyLun: Start");
		// lunUuid is checked before the SVM id is resolved, and the resolved SVM UUID is checked
		// afterwards, so both must be well formed before the body is examined.
		resourceValidator.validateUuid(lunUuid, "lun.uuid");
		String svmUuid = "";
		logger.error("modifyLun: Controller Layer: svmId is " + svmId);
		svmUuid = svmUtility.validateSvmUuid(svmId);
		logger.error("modifyLun: Controller Layer: ONTAP UUID is " + svmUuid);
		resourceValidator.validateUuid(svmUuid, "svmUuid");
		
		if (null == lun) {
			logger.error("modifyLun: lun data not provided");
			throw new InvalidPropertyException(messagesLoadConfig.getMessage("property.invalid", "lun"),
					"lun");
		}
		
		// A clone source uuid inside a modify body is shape-checked only when present; apart from
		// that the body goes to the provider as sent.
		if(null != lun.getLunClone() && null != lun.getLunClone().getLunCloneSource() 
				&& null != lun.getLunClone().getLunCloneSource().getUuid()) {
			resourceValidator.validateBodyParameter(lun.getLunClone().getLunCloneSource().getUuid(), "lun.clone.uuid","lun.clone.uuid");
		}

		Svm svm = null;
		svm = svmUtility.getSvmFromDB(svmUuid, svm);
		// Unlike the other handlers, this one goes straight to the StorageProvider for the SVM
		// rather than through LunService.
		StorageProvider provider = storageProviderFactory.getStorageProvider(svm);
		// Only the provider's body is kept; the response is rebuilt with 200 OK whatever status
		// the provider returned.
		ResponseEntity<Lun> lunResponse = new ResponseEntity<Lun>(provider.modifyLun(lun, lunUuid,svmUuid).getBody(),HttpStatus.OK);
		// As in createLun, svm.uuid in the returned LUN is set to the caller's original svmId.
		lunResponse.getBody().getSvm().setUuid(svmId);
		logger.info("PATCH modifyLun: End");
		return lunResponse;

	}

	/**
	 * Delete lun response entity.
	 *
	 * @param svmUuid the svm uuid
	 * @param lunUuid the lun uuid
	 * @return the response entity
	 * @throws Exception the exception
	 */
	@Override
	public ResponseEntity<Void> deleteLun(String svmUuid, String lunUuid) throws Exception {
		logger.info("DELETE deleteLun: Start");
		try {
			// Ids go to the service unchanged, with no SVM resolution or UUID check in this layer;
			// 204 follows only a call that did not throw.
			lunService.deleteLun(svmUuid, lunUuid);
		} catch (Exception ex) {
			logger.error("Lun Controller delete lun : caught exception: ", ex);
			throw ex;
		}
		logger.info("deleteLun: Controller Layer: End");
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	@Override
	public ResponseEntity<LunBind> bindLun(String svmUuid,
			@io.swagger.v3.oas.annotations.parameters.RequestBody(content = @Content(examples = @ExampleObject(name = "Lun Bind Example", summary = "Lun BindExample", value = "{\n  \"protocolEndpointPath\": \"string\",\r\n  \"vvolPath\": \"string\"}"))) LunBind lunBind)
			throws Exception {
		logger.info("bindLun: Controller layer Start");
		logger.info("bindLun: SvmId is: " + svmUuid);
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.info("bindLun: ONTAP UUID is: " + svmUuid);
		// The resolved UUID must be well formed before the bind; the body's paths are passed to
		// the service without checks here.
		resourceValidator.validateUuid(svmUuid, "svm.uuid");
		// A successful bind answers 201 Created with the service's LunBind as the body.
		ResponseEntity<LunBind> response = new ResponseEntity<LunBind>(lunService.bindLun(svmUuid, lunBind), HttpStatus.CREATED);
		logger.info("bindLun: Controller layer End");
		return response;
		
	}

	@Override
	public ResponseEntity<Void> unBindLun(String svmUuid,
			@io.swagger.v3.oas.annotations.parameters.RequestBody(content = @Content(examples = @ExampleObject(name = "Lun Unbind Example", summary = "Lun UnbindExample", 
			value = "{\n  \"protocolEndpointPath\": \"string\",\r\n  \"vvolPath\": \"string\"}")))LunBind lunBind,@RequestParam(value = "all_references", required = false) Boolean all_references)
			throws Exception {
		logger.info("unBindLun: Controller layer Start");
		logger.info("unBindLun: SvmId is: " + svmUuid);
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		// all_references is forwarded as received, so it is null when the query parameter is
		// omitted.
		lunService.unbindLun(svmUuid,lunBind,all_references);
		logger.info("unBindLun: Controller layer End");
		// 204 No Content is returned once the service call returns without throwing.
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

}

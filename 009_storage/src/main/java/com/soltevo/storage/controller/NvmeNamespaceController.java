/*
 * Spring REST controller for the NVMe namespaces of an SVM: listing with filters, fetching one,
 * and modifying one. Each handler validates the SVM id through SvmUtility, builds a filter map or
 * request, and then picks a service with getNamespaceServiceProvider. That method looks up the SVM
 * and asks NvmeNamespaceServiceFactory for the service matching the SVM's disaggregated flag.
 * Service-layer NvmeNamespace objects are converted to and from the REST model by the injected
 * mapper. Because the provider needs a stored SVM, an id that passes the format check but has no
 * SVM record is rejected.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.NamespacesApi;
import com.soltevo.storage.controller.mapper.NvmeNamespaceMapper;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.exception.InvalidRequestBodyException;
import com.soltevo.storage.model.NvmeNamespacesResponse;
import com.soltevo.storage.mongo.model.Svm;
import com.soltevo.storage.service.NvmeNamespaceService;
import com.soltevo.storage.service.NvmeNamespaceServiceFactory;
import com.soltevo.storage.service.model.NvmeNamespace;
import com.soltevo.storage.util.StorageErrorConstants;
import com.soltevo.storage.util.SvmUtility;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "namespace", description = "Nvme namespace Operations")
@RestController
public class NvmeNamespaceController implements NamespacesApi {

	private NvmeNamespaceServiceFactory namespaceServiceFactory;
	private static final Logger logger = LogManager.getLogger(NvmeNamespaceController.class);

	ResourceValidator resourceValidator;
	SvmUtility svmUtility;
	NvmeNamespaceMapper nvmeNamespaceMapper;

	/**
	 * All collaborators come through the constructor. The qualifier selects the mapper bean named
	 * "RestNvmeNamespaceMapper".
	 */
	@Autowired
	public NvmeNamespaceController(@Qualifier("RestNvmeNamespaceMapper") NvmeNamespaceMapper nvmeNamespaceMapper,
			ResourceValidator resourceValidator, SvmUtility svmUtility,
			NvmeNamespaceServiceFactory namespaceServiceFactory) {
		this.namespaceServiceFactory = namespaceServiceFactory;
		this.nvmeNamespaceMapper = nvmeNamespaceMapper;
		this.resourceValidator = resourceValidator;
		this.svmUtility = svmUtility;
	}

	/**
	 * Lists namespaces filtered by SVM and by an optional uuid, name and availability-zone name
	 * and UUID. Only non-null filters become map keys, so an absent filter adds nothing to the
	 * map.
	 */
	@Override
	public ResponseEntity<NvmeNamespacesResponse> getNvmeNamespaces(String svmUuid, UUID uuid, String name,
			String locationStorageAvailabilityZoneName, String locationStorageAvailabilityZoneUuid) throws Exception {

		logger.info("NvmeNamespaceController Layer Start:getNvmeNamespaces");
		// Validate svmUuid
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.debug("getNvmeNamespaces: Controller Layer: After utility call : svm.uuid : " + svmUuid);
		// Same UUID shape as elsewhere: hex 8-4-4-4-12 with optional braces. Only the zone UUID,
		// which arrives as a String, is checked here; the namespace uuid arrives as a UUID and is
		// checked again by ResourceValidator below.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		if (null != locationStorageAvailabilityZoneUuid && !pattern.matcher(locationStorageAvailabilityZoneUuid).matches()) {
			logger.error(
					"getNvmeNamespaces: Controller Layer: namespace.location.storageAvailabilityZoneUuid missing or invalid ControllerLayer:End");
			// The message appends the rejected value to the localized text and reports the
			// property "location.storageAvailabilityZone.uuid".
			throw new InvalidPropertyException(
					StorageErrorConstants.messagesLoadConfig.getMessage("property.invalid",
							"namespace.storageAvailabilityZone.uuid") + locationStorageAvailabilityZoneUuid,
					"location.storageAvailabilityZone.uuid");
		}

		// Building params list to be passed to underlying layer for querying.
		Map<String, Object> params = new HashMap<>();
		params.put("svm.uuid", svmUuid);

		if (null != uuid) {
			String validatedUuid = uuid.toString();
			resourceValidator.validateUuid(uuid.toString(), "uuid");
			params.put("uuid", validatedUuid);
		}
		if (null != name) {
			params.put("name", name);
		}
		if (null != locationStorageAvailabilityZoneUuid) {
			params.put("location.storageAvailabilityZone.uuid", locationStorageAvailabilityZoneUuid);
		}
		if (null != locationStorageAvailabilityZoneName) {
			params.put("location.storageAvailabilityZone.name", locationStorageAvailabilityZoneName);
		}
		
		// The service is chosen only after every filter has been validated, so invalid input never
		// triggers the SVM lookup.
		NvmeNamespaceService namespaceService = getNamespaceServiceProvider(svmUuid);

		List<NvmeNamespace> listOfNvmeNamespaces = new ArrayList<>();
		listOfNvmeNamespaces = namespaceService.getAllNamespaces(params);

		List<com.soltevo.storage.model.NvmeNamespace> nvmeNamespaces = new ArrayList<>();
		NvmeNamespacesResponse nvmeNamespacesResponse = new NvmeNamespacesResponse();
		// If the service returns null, the response is an empty NvmeNamespacesResponse with count
		// and records left unset. Otherwise numRecords equals the size of the mapped list; for
		// example, three namespaces give numRecords 3.
		if (null != listOfNvmeNamespaces) {
			for (NvmeNamespace namespace : listOfNvmeNamespaces) {
				logger.debug("NvmeNamespaceController: namespace: " + namespace);
				com.soltevo.storage.model.NvmeNamespace nvmeNamespaceRest = nvmeNamespaceMapper.toRestModel(namespace);
				logger.debug("NvmeNamespaceController: nvmeNamespaceRest: " + nvmeNamespaceRest);
				nvmeNamespaces.add(nvmeNamespaceRest);
			}
			nvmeNamespacesResponse.setNumRecords(nvmeNamespaces.size());
			nvmeNamespacesResponse.setRecords(nvmeNamespaces);
		}
		logger.debug("NvMeNamespaceController: nvmeNamespacesResponse: " + nvmeNamespacesResponse);
		ResponseEntity<NvmeNamespacesResponse> response = new ResponseEntity<>(nvmeNamespacesResponse, HttpStatus.OK);

		logger.info("NvMeNamespaceController Layer End");
		return response;
	}

	/**
	 * Fetches one namespace. The id goes under "_id" rather than "uuid" as in the list handler. A
	 * null uuid adds no key, leaving only the SVM filter.
	 */
	@Override
	public ResponseEntity<com.soltevo.storage.model.NvmeNamespace> getNamespaceById(String svmUuid, String uuid)
			throws Exception {

		logger.info("NvMeNamespaceController Layer Start:getNamespaceById");
		// Validate svmUuid
		svmUuid = svmUtility.validateSvmUuid(svmUuid);
		logger.debug("getNamespaceById: Controller Layer: After utility call : svm.uuid : " + svmUuid);

		// Building params list to be passed to underlying layer for querying.
		Map<String, Object> params = new HashMap<>();
		params.put("svm.uuid", svmUuid);

		if (null != uuid) {
			String validatedUuid = uuid;
			resourceValidator.validateUuid(uuid, "uuid");
			params.put("_id", validatedUuid);
		}

		NvmeNamespaceService namespaceService = getNamespaceServiceProvider(svmUuid);

		NvmeNamespace nvmeNamespaceService = new NvmeNamespace();
		nvmeNamespaceService = namespaceService.getNamespaceById(params);

		com.soltevo.storage.model.NvmeNamespace nvmeNamespaceRest = nvmeNamespaceMapper.toRestModel(nvmeNamespaceService);
		ResponseEntity<com.soltevo.storage.model.NvmeNamespace> response = new ResponseEntity<>(nvmeNamespaceRest,
				HttpStatus.OK);

		logger.info("getNamespaceById Layer End: " + nvmeNamespaceRest);
		return response;
	}

	/**
	 * Modifies a namespace, requiring space.sizeInBytes in the body. The value returned by
	 * validateSvmUuid is not kept here, so the original svmUuid is what reaches the provider and
	 * the service.
	 */
	@Override
	public ResponseEntity<com.soltevo.storage.model.NvmeNamespace> modifyNamespaceById(String svmUuid, String uuid, com.soltevo.storage.model.NvmeNamespace nvmeNamespaceRequest) throws Exception {
		logger.info("NvmeNamespaceController: modifyNamespaceById: Controller Layer Start for namespace uuid: {}", uuid);
		// Validate svmUuid
		svmUtility.validateSvmUuid(svmUuid);
		resourceValidator.validateUuid(uuid, "uuid");
		// A missing space object and a space without sizeInBytes produce the same "size_in_bytes"
		// error.
		if(nvmeNamespaceRequest.getSpace()==null || nvmeNamespaceRequest.getSpace().getSizeInBytes() == null) {
			logger.error(
					"NvmeNamespaceController: modifyNamespaceById: Controller Layer:Error: Missing required parameter in request body: size_in_bytes");
			throw new InvalidRequestBodyException(StorageErrorConstants.messagesLoadConfig.getMessage(
					"property.invalid.missing", "size_in_bytes"), "size_in_bytes");
		}
		
		NvmeNamespaceService namespaceService = getNamespaceServiceProvider(svmUuid);

		// The REST request is converted to the service model only after validation and service
		// selection have succeeded.
		NvmeNamespace nvmeNamespaceServiceRequest = nvmeNamespaceMapper.toServiceModel(nvmeNamespaceRequest);
		NvmeNamespace nvmeNamespaceService = namespaceService.modifyNamespaceById(svmUuid, uuid, nvmeNamespaceServiceRequest);

		com.soltevo.storage.model.NvmeNamespace nvmeNamespaceRest = nvmeNamespaceMapper.toRestModel(nvmeNamespaceService);
		ResponseEntity<com.soltevo.storage.model.NvmeNamespace> response = new ResponseEntity<>(nvmeNamespaceRest,
				HttpStatus.OK);

		logger.info("NvmeNamespaceController: modifyNamespaceById: Controller Layer End");
		return response;
	}
	
	/**
	 * Resolves the service for an SVM. An unknown SVM raises InvalidRequestBodyException for
	 * "svm.uuid". Otherwise the factory is asked for the SVM's disaggregated value, and if it
	 * returns null, the service for false is used instead. For example, an SVM with disaggregated
	 * true and no service registered for true falls back to getService(false).
	 */
	private NvmeNamespaceService getNamespaceServiceProvider(String svmUuid) {
		Svm svm = svmUtility.getSvmByUuid(svmUuid);
		if (svm == null) {
			logger.error("NvmeNamespaceController: getNamespaceServiceProvider: Error: SVM not found: svm.uuid");
			throw new InvalidRequestBodyException(StorageErrorConstants.messagesLoadConfig.getMessage(
					"property.invalid.missing", "svm.uuid"), "svm.uuid");
		}
		logger.info(
				"NvmeNamespaceController: getNamespaceServiceProvider: getting platform based namespaceService: disaggregated= "
						+ svm.getDisaggregated());
		NvmeNamespaceService namespaceService = namespaceServiceFactory.getService(svm.getDisaggregated());
		if (namespaceService == null) {
			namespaceService = namespaceServiceFactory.getService(false);
		}
		logger.info(
				"NvmeNamespaceController: getNamespaceServiceProvider: found namespaceService based on platform: "
						+ namespaceService.getClass());
		return namespaceService;
	}

}

/*
 * Serves the QoS policy REST operations for one SVM: fetch, modify, create, delete and filtered
 * listing. Each handler checks the path UUIDs with ResourceValidator.validateUuid, passing a field
 * label for the error, before it calls QOSPolicyService. The service result is wrapped with a
 * status fixed per operation: 200 for reads and changes, 201 for create, 204 for delete.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.QosApi;
import com.soltevo.storage.model.QosPolicy;
import com.soltevo.storage.model.QosPolicyResponse;
import com.soltevo.storage.service.QOSPolicyService;
import com.soltevo.storage.util.Constants;
import com.soltevo.storage.validator.ResourceValidator;

import io.swagger.v3.oas.annotations.media.Content;
import io.swagger.v3.oas.annotations.media.ExampleObject;
import io.swagger.v3.oas.annotations.parameters.RequestBody;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "Qos", description = "Qos Operations")
@RestController
public class QOSPolicyController implements QosApi {
	private static final Logger logger = LogManager.getLogger(QOSPolicyController.class);

	private QOSPolicyService qOSPolicyService;

	/**
	 * Field injection, unlike the constructor-injected service, so this validator is set only
	 * after construction and cannot be used inside the constructor.
	 */
	@Autowired
	private ResourceValidator resourceValidator;

	@Autowired
	public QOSPolicyController(QOSPolicyService qOSPolicyService) {
		this.qOSPolicyService = qOSPolicyService;
	}

	/**
	 * Both the SVM uuid and the policy uuid are checked before the service is called, so a
	 * malformed id never reaches the service.
	 */
	@Override
	public ResponseEntity<QosPolicy> getQOSPolicyById(String svmUUID, String UUID) throws Exception {
		logger.info("getQOSPolicyById: Controller layer: start");
		// Validate parameters
		resourceValidator.validateUuid(svmUUID, "svm.uuid");
		resourceValidator.validateUuid(UUID, "qos.policyUuid");
		ResponseEntity<QosPolicy> response = new ResponseEntity<>(qOSPolicyService.getQOSPolicyById(svmUUID, UUID), HttpStatus.OK);
		// String concatenation calls the response's toString, so the full policy is written to the
		// log at info level.
		logger.info("getQOSPolicyById: Controller layer: end" + response );
		return response;
	}

	@Override
	public ResponseEntity<QosPolicy> modifyQOSPolicyById(String svmUUID, String UUID,
			@RequestBody(content = @Content(examples = @ExampleObject(name = "PatchQosPolicy Example", summary = "PatchQosPolicy Example", value = "{\n"
					+ "  \"name\": \"string\",\r\n" + "  \"fixed\": {\r\n" + "\t \"max_throughput_iops\": 0,\r\n" + 
					"  \"max_throughput_mbps\": 0,\r\n" + 
					"  \"min_throughput_mbps\": 0,\r\n" + 
					"\t \"min_throughput_iops\": 0\r\n" + 
					"   }\r\n" + 
					"   }"))) QosPolicy qosPolicy)
							throws Exception {
		logger.info("modifyQOSPolicyById: Controller layer: start");
		// Validate parameters
		resourceValidator.validateUuid(svmUUID, "svm.uuid");
		resourceValidator.validateUuid(UUID, "qos.policyUuid");
		ResponseEntity<QosPolicy> response = new ResponseEntity<>(qOSPolicyService.modifyQOSPolicyById(svmUUID, UUID, qosPolicy), HttpStatus.OK);
		logger.info("modifyQOSPolicyById: Controller layer: end" + response );
		return response;
		
	}

	/**
	 * Only the SVM uuid is checked, since a new policy has no uuid yet; success answers 201 with
	 * the policy the service returns.
	 */
	@Override
	public ResponseEntity<QosPolicy> createQOSPolicy(String svmUUID, @RequestBody(content = @Content(examples = @ExampleObject(name = "CreateQosPolicy Example", summary = "CreateQosPolicy Example", value = "{\n"
					+ "  \"name\": \"string\",\r\n" + "  \"fixed\": {\r\n" + "\t  \"max_throughput_iops\": 0,\r\n" + 
					"  \"max_throughput_mbps\": 0,\r\n" + 
					"  \"min_throughput_mbps\": 0,\r\n" + 
					"\t \"min_throughput_iops\": 0\r\n" + 
					"   }\r\n" + 
					"   }"))) QosPolicy qosPolicy)
							throws Exception {
		logger.info("createQOSPolicy: Controller layer: start");
		// Validate parameters
		resourceValidator.validateUuid(svmUUID, "svm.uuid");
		logger.info("createQOSPolicy: Controller layer: start");
		ResponseEntity<QosPolicy> response = new ResponseEntity<>(qOSPolicyService.createQOSPolicy(svmUUID, qosPolicy), HttpStatus.CREATED);
		logger.info("createQOSPolicy: Controller layer: end" + response );
		return response;
	}

	/**
	 * Removes one policy after both ids pass the format check and answers 204 with no body.
	 */
	@Override
	public ResponseEntity<Void> deleteQOSPolicy(String svmUUID, String UUID)
			throws Exception {
		logger.info("deleteQOSPolicy: Controller layer: start");
		// Validate parameters
		resourceValidator.validateUuid(svmUUID, "svm.uuid");
		resourceValidator.validateUuid(UUID, "qos.policyUuid");
		qOSPolicyService.deleteQOSPolicy(svmUUID, UUID);
		logger.info("deleteQOSPolicy: Controller layer: end");
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);
	}

	/**
	 * Lists the SVM's policies; every filter is forwarded as given, and the response body is
	 * whatever the service builds.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public ResponseEntity<QosPolicyResponse> getALLQOSPolicies(String svmUUID, String name,
			String svmName, Integer objectCount, Boolean fixedCapacityShared, Integer fixedMinThroughputIops,
			Integer fixedMinThroughputMbps, Integer fixedMaxThroughputMbps, Integer fixedMaxThroughputIops)
					throws Exception {
		logger.info("getALLQOSPolicies: Controller layer: start");

		resourceValidator.validateUuid(svmUUID, "svm.uuid");

		
		// Unlike the NVMe listing, every key is put even when its value is null, so the map always
		// holds ten entries. Given only name p1, it holds name p1, the svm uuid, fields set to
		// FIELDS_ALL, and seven null filters.
		Map<String, Object> params = new HashMap<>();
		params.put("name", name);
		params.put("svm.name", svmName);
		params.put("object_count", objectCount);
		params.put("svm.uuid", svmUUID);
		params.put("fixed.capacity_shared", fixedCapacityShared);
		params.put("fixed.min_throughput_iops", fixedMinThroughputIops);
		params.put("fixed.min_throughput_mbps", fixedMinThroughputMbps);
		params.put("fixed.max_throughput_mbps", fixedMaxThroughputMbps);
		params.put("fixed.max_throughput_iops", fixedMaxThroughputIops);
		params.put("fields", Constants.FIELDS_ALL);
		
		// The SVM uuid is passed both as its own argument and inside the map under svm.uuid.
		ResponseEntity<QosPolicyResponse> response = new ResponseEntity<>(qOSPolicyService.getALLQOSPolicies(svmUUID,params), HttpStatus.OK);

		logger.info("getALLQOSPolicies: Controller layer: end" + response );
		return response;
	}

}

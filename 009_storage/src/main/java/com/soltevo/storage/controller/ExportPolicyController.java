/*
 * Serves the export-policy endpoints of an SVM by running ExportPolicyValidator checks on the SVM
 * UUID, the policy id and the body, then passing the call to ExportPolicyService and wrapping its
 * result in a ResponseEntity. The status depends on the operation: 201 for create, 200 for get,
 * list and modify, and 204 with no body for delete. Each validation runs before its service call,
 * so if a validator throws, the service is never reached. The validator is field-injected, while
 * the service arrives through the constructor.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.ExportpolicyApi;
import com.soltevo.storage.model.ExportPolicy;
import com.soltevo.storage.model.ExportPolicyPatchRequest;
import com.soltevo.storage.model.ExportPolicyResponse;
import com.soltevo.storage.service.ExportPolicyService;
import com.soltevo.storage.validator.ExportPolicyValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "exportpolicy", description = "Export Policy Operations")
@RestController
public class ExportPolicyController implements ExportpolicyApi {

	@Autowired
	ExportPolicyValidator exportPolicyValidator;

	private static final Logger logger = LogManager.getLogger(ExportPolicyController.class);

	private ExportPolicyService exportPolicyService;

	@Autowired
	public ExportPolicyController(ExportPolicyService exportPolicyService) {
		this.exportPolicyService = exportPolicyService;
	}

	@Override
	public ResponseEntity<ExportPolicy> createExportpolicy(String svmUuid, ExportPolicy exportpolicyrequest)
			throws Exception {

		// The message appends the request body through its toString, so the whole incoming policy
		// is written to the log.
		logger.info("ExportPolicyController: createExportpolicy start" + exportpolicyrequest);
		exportPolicyValidator.validateSvmUUID(svmUuid);
		exportPolicyValidator.validateExportPolicyRequest(exportpolicyrequest);
		ResponseEntity<ExportPolicy> response = new ResponseEntity<>(
				exportPolicyService.createExportPolicy(svmUuid, exportpolicyrequest), HttpStatus.CREATED);
		logger.info("ExportPolicyController: createExportpolicy end" + response);
		return response;

	}

	@Override

	public ResponseEntity<ExportPolicy> getExportPolicyById(String svmUuid, String exportpolicyId) throws Exception {
		logger.info("ExportPolicyController: getExportPolicyById start");
		exportPolicyValidator.validateSvmUUID(svmUuid);
		exportPolicyValidator.validateExportPolicyId(exportpolicyId);
		ResponseEntity<ExportPolicy> response = new ResponseEntity<>(
				exportPolicyService.getExportPolicyById(svmUuid, exportpolicyId), HttpStatus.OK);
		logger.info("ExportPolicyController: getExportPolicyById end");
		return response;

	}

	@Override
	public ResponseEntity<Void> deleteExportPolicy(String exportpolicyid, String svmUuid) throws Exception {
		logger.info("ExportPolicyController: deleteExportPolicy start");
		exportPolicyValidator.validateSvmUUID(svmUuid);
		exportPolicyValidator.validateExportPolicyId(exportpolicyid);
		exportPolicyService.deleteExportPolicyById(svmUuid, exportpolicyid);
		logger.info("ExportPolicyController: deleteExportPolicy end");
		return new ResponseEntity<>(HttpStatus.NO_CONTENT);

	}

	@Override
	public ResponseEntity<ExportPolicyResponse> getAllexportPolicies(String svmUuid, String exportpolicyid,
			String name, UUID clusterUuid) throws MissingPathVariableException, NoSuchMethodException, SecurityException {
		logger.info("ExportPolicyController: getAllexportPolicies start");
		// The SVM UUID is optional for listing, so it is validated only when supplied; a null
		// still goes into the params map.
		if (null != svmUuid)
			exportPolicyValidator.validateSvmUUID(svmUuid);
		// The keys are the filter names the service reads, including the dotted "svm.uuid". Absent
		// filters are stored as null entries rather than left out, since HashMap accepts null
		// values.
		Map<String, Object> params = new HashMap<>();
		params.put("name", name);
		params.put("exportpolicyid", exportpolicyid);
		params.put("svm.uuid", svmUuid);
		// The cluster UUID is turned into a string, so every value in the map is either a String
		// or null.
		params.put("clusterUuid", null != clusterUuid ? clusterUuid.toString() : null);
		ResponseEntity<ExportPolicyResponse> response = new ResponseEntity<>(
				exportPolicyService.getAllexportpolicies(params), HttpStatus.OK);
		logger.info("ExportPolicyController: getAllexportPolicies end");
		return response;

	}

	@Override
	public ResponseEntity<ExportPolicy> modifyExportPolicy(String svmUuid, String exportPolicyID,
			ExportPolicyPatchRequest exportPolicyRequest) throws Exception {
		logger.info("ExportPolicyController: modifyExportPolicy start" + exportPolicyRequest);
		exportPolicyValidator.validateSvmUUID(svmUuid);
		exportPolicyValidator.validateExportPolicyId(exportPolicyID);
		exportPolicyValidator.validateExportPolicyModifyRequest(exportPolicyRequest);
		// A new ExportPolicy is built that holds only the fields the patch actually supplies. The
		// service therefore receives nulls for anything the caller did not send.
		ExportPolicy exportPolicy = new ExportPolicy();
		// A blank name is treated as absent. For example, a request with name "  " and rules [r1]
		// yields a policy that carries only the rules.
		if (exportPolicyRequest.getName() != null && !exportPolicyRequest.getName().isBlank())
			exportPolicy.name(exportPolicyRequest.getName());
		// CollectionUtils.isEmpty is true for both null and empty lists, so an empty rules list
		// never replaces the existing rules.
		if (!CollectionUtils.isEmpty(exportPolicyRequest.getRules()))
			exportPolicy.setRules(exportPolicyRequest.getRules());
		ResponseEntity<ExportPolicy> response = new ResponseEntity<>(
				exportPolicyService.modifyExportPolicy(svmUuid, exportPolicyID, exportPolicy), HttpStatus.OK);
		logger.info("ExportPolicyController: modifyExportPolicy end" + response);
		return response;
	}

}

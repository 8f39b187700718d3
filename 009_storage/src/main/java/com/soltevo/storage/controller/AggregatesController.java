/*
 * Serves the aggregate REST endpoints: listing a cluster's aggregates with optional filters,
 * fetching one aggregate by UUID, and listing the aggregates mapped to an SVM. Each handler
 * validates its input, delegates to AggregatesService and wraps the result in a 200 response. Bad
 * input ends in MissingPathVariableException, whose MethodParameter comes from a reflective lookup
 * of the handler, or in InvalidPropertyException with text from MessagesLoadConfig. Query filters
 * reach the service as one map keyed by dotted field paths.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.MessagesLoadConfig;
import com.soltevo.storage.api.AggregatesApi;
import com.soltevo.storage.exception.InvalidPropertyException;
import com.soltevo.storage.model.Aggregate;
import com.soltevo.storage.model.AggregateReference;
import com.soltevo.storage.model.AggregateResponse;
import com.soltevo.storage.service.AggregatesService;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "aggregates", description = "Aggregates Operations")
@RestController
public class AggregatesController implements AggregatesApi {

	private static final Logger logger = LogManager.getLogger(AggregatesController.class);

	/**
	 * Set once by the constructor, whereas messagesLoadConfig below is field-injected.
	 */
	private AggregatesService aggregatesService;

	@Autowired
	private MessagesLoadConfig messagesLoadConfig;

	@Autowired
	public AggregatesController(AggregatesService aggregatesService) {
		this.aggregatesService = aggregatesService;
	}

	/**
	 * Checks run in a fixed order: cluster UUID presence, node UUID formats, capacity unit
	 * pairing, then each aggregate UUID. The first failure throws, so the service is never called
	 * after a failed check.
	 */
	@Override
	public ResponseEntity<AggregateResponse> getAllAggregates(UUID clusterUuid, List<String> uuid, String name,
			String state, String type, Integer block_storage_primary_disk_count, String home_node_uuid,
			String node_uuid, Boolean nodeIsAFF, Double capacity_total, String capacity_unit, Double capacity_used,
			Double capacity_available, Integer capacity_percentageused, Boolean isAggregateHome) throws Exception {

		logger.info("Aggregates Controller Layer Start: getAllAggregates");

		// Accepts five hex groups of 8, 4, 4, 4 and 12 digits in either case, with each outer
		// brace optional on its own. "0f8fad5b-d9cb-469f-a165-70867728950e" and
		// "{0F8FAD5B-D9CB-469F-A165-70867728950E}" both match, while a value missing a hyphen does
		// not.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

		// These parameter types must match this method's declaration exactly; if the signature
		// changes without updating this list, getDeclaredMethod throws NoSuchMethodException on
		// every request.
		Method method = this.getClass().getDeclaredMethod("getAllAggregates", UUID.class, List.class, String.class,
				String.class, String.class, Integer.class, String.class, String.class, Boolean.class, Double.class,
				String.class, Double.class, Double.class, Integer.class, Boolean.class);

		// validating the path param cluster.uuid
		if (null == clusterUuid) {
			// Index 0 is clusterUuid in the declared parameter list.
			MethodParameter param = new MethodParameter(method, 0);
			logger.error("getAllAggregates: Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("cluster.uuid", param);
		}

		// Validating home_node.uuid
		if (null != home_node_uuid && !pattern.matcher(home_node_uuid).matches()) {
			logger.error("getAllAggregates: Controller Layer: homenode.uuid invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "home_node.uuid") + home_node_uuid,
					"home_node.uuid");
		}

		// Validating node.uuid
		if (null != node_uuid && !pattern.matcher(node_uuid).matches()) {
			logger.error("getAllAggregates: Controller Layer: node.uuid invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "node.uuid") + node_uuid,
					"node.uuid");
		}

		// Validating capacity_unit
		if (null != capacity_total && null == capacity_unit) {
			// Any of capacity_total, capacity_used or capacity_available needs capacity_unit. For
			// example, capacity_total=500 with no unit is rejected here, while a unit alone
			// passes.
			logger.error("getAllAggregates: Controller Layer: capacity_unit invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "capacity.unit") + capacity_unit,
					"capacity.unit");
		}
		// Validating capacity_unit
		if (null != capacity_used && null == capacity_unit) {
			logger.error("getAllAggregates: Controller Layer: capacity_unit invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "capacity.unit") + capacity_unit,
					"capacity.unit");

		}
		//Validating capacity_unit
		if (null != capacity_available && null == capacity_unit) {
			logger.error("getAllAggregates: Controller Layer: capacity_unit invalid/missing ControllerLayer:End");
			throw new InvalidPropertyException(
					messagesLoadConfig.getMessage("property.invalid", "capacity.unit") + capacity_unit,
					"capacity.unit");
		}

		// A null or empty list skips the loop; otherwise the first UUID that fails the pattern
		// aborts the request, reported as a missing path variable named uuid.
		if (null != uuid && !CollectionUtils.isEmpty(uuid)) {
			for (String uuIDString : uuid) {
				if (!pattern.matcher(uuIDString).matches()) {
					// Index 1 is the uuid list parameter.
					MethodParameter param = new MethodParameter(method, 1);
					logger.error("getAllAggregates: Controller Layer: invalid UUID passed ControllerLayer:End");
					throw new MissingPathVariableException("uuid", param);
				}
			}
		}
		// Every filter gets an entry, so absent filters are stored as null values rather than
		// omitted.
		Map<String, Object> aggrQeryParams = new HashMap<String, Object>();
		// clusterUuid is known to be non-null here because of the first check.
		aggrQeryParams.put("clusterUuid", clusterUuid.toString());
		aggrQeryParams.put("name", name);
		aggrQeryParams.put("uuid", uuid);
		aggrQeryParams.put("state", state);
		aggrQeryParams.put("type", type);
		aggrQeryParams.put("diskCount", block_storage_primary_disk_count);
		aggrQeryParams.put("node.homeUuid", home_node_uuid);
		aggrQeryParams.put("node.ownerUuid", node_uuid);
		aggrQeryParams.put("node.isAFF", nodeIsAFF);
		aggrQeryParams.put("capacity.total", capacity_total);
		aggrQeryParams.put("capacity.unit", capacity_unit);
		aggrQeryParams.put("capacity.used", capacity_used);
		aggrQeryParams.put("capacity.available", capacity_available);
		aggrQeryParams.put("capacity.percentageUsed", capacity_percentageused);
		aggrQeryParams.put("isAggregateHome", isAggregateHome);

		logger.debug("Aggregates Controller: getAllAggregates: " + aggrQeryParams.toString());

		// The cluster UUID goes to the service both as an argument and inside the map.
		ResponseEntity<AggregateResponse> response = new ResponseEntity<>(
				aggregatesService.getAllAggregates(clusterUuid.toString(), aggrQeryParams), HttpStatus.OK);

		logger.info("Aggregates Controller Layer End: getAllAggregates");

		return response;
	}

	@Override
	public ResponseEntity<Aggregate> getAggregateByuuid(String uuid, UUID clusterid) throws Exception {
		logger.info("Aggregates controller Layer Start: getAggregateByuuid");

		ResponseEntity<Aggregate> response = null;

		Pattern regex = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");

		Method method = this.getClass().getDeclaredMethod("getAggregateByuuid", String.class, UUID.class);

		// A null uuid and a malformed one both fall to the else branch and produce the same
		// MissingPathVariableException for parameter 0.
		if (null != uuid && regex.matcher(uuid).matches()) {
			response = new ResponseEntity<>(aggregatesService.getAggregateByuuid(clusterid.toString(), uuid),
					HttpStatus.OK);

			logger.info("Aggregates controller Layer End: getAggregateByuuid");

			return response;
		} else {
			MethodParameter param = new MethodParameter(method, 0);
			logger.error("getAggregateByuuid: Controller Layer: uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("uuid", param);
		}
	}

	@Override
	public ResponseEntity<AggregateReference> getSVMMappedAggregates(UUID svmUuid) throws Exception {
		logger.info("Aggregates controller Layer Start: getSVMMappedAggregates");

		ResponseEntity<AggregateReference> response = null;

		// The parameter is already typed as UUID, so no pattern check is made in this layer.
		response = new ResponseEntity<>(aggregatesService.getSVMMappedAggregates(svmUuid.toString()), HttpStatus.OK);

		logger.info("Aggregates controller Layer End: getSVMMappedAggregates");

		return response;
	}
}

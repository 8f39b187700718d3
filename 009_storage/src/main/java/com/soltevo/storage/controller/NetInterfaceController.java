/*
 * Spring REST controller answering network queries: the logical interfaces of an SVM, network
 * ports, IP and FC interfaces, and IP interfaces seen through a peer. Each handler follows the
 * same path: it checks identifiers, either with its own UUID pattern or through
 * NetworkPortValidator, copies the query arguments into a map of filter keys, and passes that map
 * or the ids to NetInterfaceService. The result comes back in a 200 response. An invalid
 * identifier stops the request with an exception before the service is called. The service arrives
 * through the constructor and the validator through field injection, and the controller keeps no
 * per-request state in its fields.
 */
package com.soltevo.storage.controller;

import com.soltevo.storage.api.NetworkApi;
import com.soltevo.storage.model.FcInterfaceResponse;
import com.soltevo.storage.model.InterfaceResponse;
import com.soltevo.storage.model.IpInterfaceResponse;
import com.soltevo.storage.model.LogicalInterface;
import com.soltevo.storage.model.NetworkPort;
import com.soltevo.storage.model.NetworkPortResponse;
import com.soltevo.storage.service.NetInterfaceService;
import com.soltevo.storage.validator.NetworkPortValidator;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingPathVariableException;
import org.springframework.web.bind.annotation.RestController;

@Tag(name = "network", description = "Network Operations")
@RestController
public class NetInterfaceController implements NetworkApi {
	/**
	 * Checks cluster, node, port, SVM and peer identifiers and the textual up filter for the port,
	 * IP, FC and peered handlers.
	 */
	@Autowired
	private NetworkPortValidator networkPortValidator;
	private NetInterfaceService netInterfaceService;
	private static final Logger logger = LogManager.getLogger(NetInterfaceController.class);

	@Autowired
	public NetInterfaceController(NetInterfaceService netInterfaceService) {
		this.netInterfaceService = netInterfaceService;
	}

	/**
	 * Returns the logical interfaces of one SVM once the SVM id passes utilityValidation. Every
	 * filter argument is put into the map whether null or not, so the service always receives the
	 * same set of keys, with null for filters the caller left out.
	 */
	@Override
	public ResponseEntity<InterfaceResponse> getNetInterfacesBySVMUuid(String svmUuid, String ipAddress, String homeNodeName,
			String currNodeName, Boolean home, Boolean up, UUID clusterUuid, String ipFamiliy, String dataProtocols,
			String fcpWWPN, String interfaceName, Boolean isKerberosEnabled) throws Exception {

		logger.info("NetworkInterfaceController Layer Start:getNetInterfacesBySVMUuid");

		logger.info("getNetInterfacesBySVMUuid: Controller Layer: Before utility call : svm.id : " + svmUuid);
		// Must run before the map is built, because the value stored under "svm.uuid" is the
		// checked id this call returns. A malformed id throws MissingPathVariableException, and
		// nothing reaches the service.
		svmUuid = utilityValidation(svmUuid);
		logger.info("getNetInterfacesBySVMUuid: Controller Layer: After utility call : svm.uuid : " + svmUuid);

		Map<String, Object> params = new HashMap<>();
		params.put("ipAddress", ipAddress);
		params.put("svm.uuid", svmUuid);
		params.put("homeNodeName", homeNodeName);
		params.put("currNodeName", currNodeName);
		params.put("home", home);
		params.put("up", up);

		// The UUID is stored as a string so the map holds only strings, Booleans and nulls. A
		// missing cluster id becomes a null entry instead of a toString call on null.
		params.put("clusterUuid", null != clusterUuid ? clusterUuid.toString() : null);
		params.put("ipFamiliy", ipFamiliy);
		// The request's dataProtocols filter is stored under "protocols", the same key the IP and
		// FC interface handlers use.
		params.put("protocols", dataProtocols);
		params.put("fcpWWPN", fcpWWPN);
		params.put("interfaceName", interfaceName);
		params.put("isKerberosEnabled", isKerberosEnabled);

		logger.debug("NetInterfaceController: getNetInterfacesBySVMUuid: body " + params.toString());

		// The SVM id goes to the service twice: as an argument and inside the map under
		// "svm.uuid".
		ResponseEntity<InterfaceResponse> response = new ResponseEntity<>(
				netInterfaceService.getInterfacesBySVMUuid(svmUuid, params), HttpStatus.OK);
		logger.info("NetInterfaceController Layer End");
		return response;
	}

	/**
	 * Fetches one logical interface by its UUID within an SVM. The interface UUID is checked
	 * before the SVM id, so a request where both are invalid reports "interface.uuid".
	 */
	@Override
	public ResponseEntity<LogicalInterface> getNetInterfaceBySVMUuidAndInterfaceId(String interfaceUuid, String svmUuid)
			throws Exception {
		logger.info("NetInterfaceController Layer Start:getNetInterfaceBySVMUuidAndInterfaceId");

		// Accepts the 8-4-4-4-12 hexadecimal shape in either letter case, with an optional leading
		// brace and an optional trailing brace. For example,
		// "{0a1b2c3d-0000-1111-2222-333344445555}" matches, but the same digits without hyphens do
		// not.
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		// The reflective lookup exists only to build the MethodParameter that
		// MissingPathVariableException needs. The name and the two String parameter types here
		// must match this method's declaration, or the lookup throws NoSuchMethodException.
		Method method = this.getClass().getDeclaredMethod("getNetInterfaceBySVMUuidAndInterfaceId", String.class,
				String.class);
		logger.info("getNetInterfaceBySVMUuidAndInterfaceId: Controller Layer: interfaceUuid : " + interfaceUuid);
		// A null or malformed interface UUID is reported as a missing path variable named
		// "interface.uuid", tied to parameter index 0.
		if (null == interfaceUuid || !pattern.matcher(interfaceUuid).matches()) {
			MethodParameter parameter = new MethodParameter(method, 0);
			logger.error(
					"getNetInterfaceBySVMUuidAndInterfaceId: Controller Layer: interface.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("interface.uuid", parameter);
		}

		logger.info("getNetInterfaceBySVMUuidAndInterfaceId: Controller Layer: Before utility call : svm.id : " + svmUuid);
		svmUuid = utilityValidation(svmUuid);
		logger.info("getNetInterfaceBySVMUuidAndInterfaceId: Controller Layer: After utility call : svm.uuid : " + svmUuid);

		ResponseEntity<LogicalInterface> response = new ResponseEntity<>(
				netInterfaceService.getInterfaceBysvmuuidAndInterfaceUuid(interfaceUuid, svmUuid), HttpStatus.OK);
		logger.info("NetInterfaceController Layer End");
		return response;
	}

	/**
	 * Validates the cluster and port ids before the lookup. clusterUuid is converted with toString
	 * without a null check, so this handler needs the cluster id to be present.
	 */
	@Override
	public ResponseEntity<NetworkPort> getNetworkPortByUUID(UUID clusterUuid, String portUUID)
			throws URISyntaxException, MissingPathVariableException, NoSuchMethodException, SecurityException {

		logger.info("getNetworkPortByUUID: Controller layer: start");
		networkPortValidator.validateClusterUuid(clusterUuid.toString());
		networkPortValidator.validatePortUuid(portUUID);

		ResponseEntity<NetworkPort> response = new ResponseEntity<>(
				netInterfaceService.getNetworkPortByUUID(clusterUuid.toString(), portUUID), HttpStatus.OK);
		logger.debug("Response : " + response);
		logger.info("getNetworkPortByUUID: Controller layer: end");
		return response;

	}

	/**
	 * Lists network ports. The cluster and node ids are optional and are validated only when
	 * given, while name, state, type, WWPN and WWNN pass straight into the map. The node filters
	 * use the dotted keys "node.nodeName" and "node.nodeUUID".
	 */
	@Override
	public ResponseEntity<NetworkPortResponse> getNetworkPorts(UUID clusterUuid, String name, String state,
			String type, String wwpn, String wwnn, String nodeName, String nodeUUID)
			throws MissingPathVariableException, NoSuchMethodException, SecurityException {

		logger.info("getNetworkPorts: Controller layer: start");
		if (null != clusterUuid)
			networkPortValidator.validateClusterUuid(clusterUuid.toString());
		if (null != nodeUUID)
			networkPortValidator.validateNodeUuid(nodeUUID);
		Map<String, Object> params = new HashMap<>();

		params.put("clusterUUID", null != clusterUuid ? clusterUuid.toString() : null);
		params.put("state", state);
		params.put("type", type);
		params.put("wwpn", wwpn);
		params.put("wwnn", wwnn);
		params.put("node.nodeName", nodeName);
		params.put("node.nodeUUID", nodeUUID);
		params.put("name", name);

		ResponseEntity<NetworkPortResponse> response = new ResponseEntity<>(
				netInterfaceService.getNetworkPorts(params), HttpStatus.OK);
		logger.info("getNetworkPorts Controller layer: end" + response);
		return response;

	}

	/**
	 * SVM id check shared by the two logical-interface handlers. It returns the id unchanged when
	 * it matches the UUID pattern; otherwise it throws MissingPathVariableException for
	 * "svm.uuid", with a MethodParameter built from this helper's own signature.
	 */
	private String utilityValidation(String svmId) throws Exception {
		Pattern pattern = Pattern.compile("^[{]?[0-9a-fA-F]{8}-([0-9a-fA-F]{4}-){3}[0-9a-fA-F]{12}[}]?$");
		Method method = this.getClass().getDeclaredMethod("utilityValidation", String.class);
		if (null == svmId || !pattern.matcher(svmId).matches()) {
			MethodParameter parameter = new MethodParameter(method, 0);
			logger.error(
					"getNetInterfacesBySVMUuid: Controller Layer: svm.uuid invalid/missing ControllerLayer:End");
			throw new MissingPathVariableException("svm.uuid", parameter);
		}
		return svmId;
	}
	
	/**
	 * Lists IP interfaces. Unlike the logical-interface handler, the cluster and SVM keys are
	 * added only when those ids are present, while the other filters are always put, even as null.
	 */
	@Override
	public ResponseEntity<IpInterfaceResponse> getNetworkIPInterfaces(UUID clusterUuid, UUID svmUuid, String name,
			String ipAddress, String homePortName, String portName, Boolean isHome, String protocols, String up,
			String scope, Boolean isKerberosEnabled) throws Exception {

		logger.info("NetworkInterfaceController Layer Start: getNetworkIPInterfaces");
		Map<String, Object> params = new HashMap<>();
		if (null != clusterUuid) {
			networkPortValidator.validateClusterUuid(clusterUuid.toString());
			params.put("clusterUuid", clusterUuid.toString());
		}
		if (null != svmUuid) {
			networkPortValidator.validateSVMUuid(svmUuid.toString());
			params.put("svm.uuid", svmUuid.toString());
		}
		
		params.put("interfaceName", name);
		params.put("ipAddress", ipAddress);
		params.put("homePort.name", homePortName);
		params.put("currentPort.name", portName);
		params.put("home", isHome);
		params.put("protocols", protocols);
		params.put("isKerberosEnabled", isKerberosEnabled);
		// The up filter arrives as text. After validateUpParameter accepts it, it becomes a
		// Boolean that is true only for the exact string "up"; for example, "down" gives false.
		// When the filter is absent, no "up" key is put at all.
		if (null != up) {
			networkPortValidator.validateUpParameter(up);
			Boolean upBoolean = up.equals("up");
			params.put("up", upBoolean);
		}
		params.put("scope", scope);

		logger.debug("NetInterfaceController: getNetworkIPInterfaces: params body " + params.toString());
		ResponseEntity<IpInterfaceResponse> response = new ResponseEntity<>(netInterfaceService.getIPInterfaces(params),
				HttpStatus.OK);
		logger.info("NetInterfaceController: getNetworkIPInterfaces Layer End");
		return response;
	}
	
	/**
	 * Description: This method retrieves the IP interfaces from peered storage for the given SVM and peer.
	 * 
	 * @param svmUuid
	 * 				The UUID of the SVM for which peered IP interfaces are to be fetched.
	 * @param peerUuid
	 * 				The UUID of the peer SVM.
	 * @param protocol
	 * 				The protocol type which the interface should support.
	 * @return
	 * 				ResponseEntity containing the IpInterfaceResponse representing the logical interfaces.
	 * @throws Exception
	 * 				If any error occurs during the process.
	 */
	@Override
	public ResponseEntity<IpInterfaceResponse> getPeeredNetworkIPInterfaces(UUID svmUuid, UUID peerUuid, String protocol)
			throws Exception {
		logger.info("NetworkInterfaceController Layer Start: getPeeredNetworkIPInterfaces");
		Map<String, Object> params = new HashMap<>();
		// The peer and SVM ids are each validated only when present. The service call below
		// converts both ids with toString, so both are needed by that point.
		if (null != peerUuid) {
			networkPortValidator.validateSVMPeerUUID(peerUuid.toString());
		}
		if (null != svmUuid) {
			networkPortValidator.validateSVMUuid(svmUuid.toString());
		}
		logger.debug("NetInterfaceController: getPeeredNetworkIPInterfaces: params body " + params.toString());
		ResponseEntity<IpInterfaceResponse> response = new ResponseEntity<>(netInterfaceService.getIPInterfacesFromPeeredStorage(svmUuid.toString(), peerUuid.toString(), protocol),
				HttpStatus.OK);
		logger.info("NetInterfaceController: getPeeredNetworkIPInterfaces Layer End");
		return response;
	}

	/**
	 * Lists FC interfaces using the same optional cluster and SVM pattern as the IP handler. Here
	 * the cluster id goes under "cluster.uuid" rather than "clusterUuid", and the wwpn filter goes
	 * under "fcpWWPN", the key the logical-interface handler also uses.
	 */
	@Override
	public ResponseEntity<FcInterfaceResponse> getNetworkFCInterfaces(UUID clusterUuid, UUID svmUuid, String name,
			String wwpn, String locationHomePortName, String locationPortName, Boolean locationIsHome, String protocols, String up)
					throws Exception {
		logger.info("NetworkInterfaceController Layer Start: getNetworkFCInterfaces");
		Map<String, Object> params = new HashMap<>();
		if (null != clusterUuid) {
			networkPortValidator.validateClusterUuid(clusterUuid.toString());
			params.put("cluster.uuid", clusterUuid.toString());
		}
		if (null != svmUuid) {
			networkPortValidator.validateSVMUuid(svmUuid.toString());
			params.put("svm.uuid", svmUuid.toString());
		}
		
		params.put("interfaceName", name);
		
		params.put("homePort.name", locationHomePortName);
		params.put("currentPort.name", locationPortName);
		params.put("home", locationIsHome);
		params.put("protocols", protocols);
		// Same up-filter conversion as the IP handler: only the exact string "up" gives true, and
		// no key is added when the filter is absent.
		if (null != up) {
			networkPortValidator.validateUpParameter(up);
			Boolean upBoolean = up.equals("up");
			params.put("up", upBoolean);
		}
		params.put("fcpWWPN", wwpn);

		logger.debug("NetInterfaceController: getNetworkIPInterfaces: params body " + params.toString());
		ResponseEntity<FcInterfaceResponse> response = new ResponseEntity<>(netInterfaceService.getFCInterfaces(params),
				HttpStatus.OK);
		logger.info("NetInterfaceController: getNetworkFCInterfaces Layer End");
		return response;
	}

}

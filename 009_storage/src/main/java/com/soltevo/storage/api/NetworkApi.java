/*
 * Declares the read-only REST endpoints for storage network data: logical interfaces of an SVM,
 * cluster-wide FC and IP interfaces, the network ports of a cluster, and the IP interfaces seen
 * through a peered SVM. Spring request-mapping annotations bind each endpoint, and Swagger
 * annotations describe it. Every handler is a default method with the same flow: it asks
 * getRequest for the current web request, and if one is present and its Accept header allows JSON,
 * it passes a fixed sample body to ApiUtil.setExampleResponse. It then returns 501 Not
 * Implemented. Because getRequest is empty by default, the sample step runs only when an
 * implementing class overrides it, and real data comes only from overriding the handlers. The
 * methods share no state.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.ErrorResponse;
import com.soltevo.storage.model.FcInterfaceResponse;
import com.soltevo.storage.model.InterfaceResponse;
import com.soltevo.storage.model.IpInterfaceResponse;
import com.soltevo.storage.model.LogicalInterface;
import com.soltevo.storage.model.NetworkPort;
import com.soltevo.storage.model.NetworkPortResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "Network", description = "the Network API")
public interface NetworkApi {

    /**
     * Hook that every handler calls before building its response. An implementation overrides it
     * to return the current NativeWebRequest; without an override, each handler skips its sample
     * branch and returns a bare 501.
     */
    default Optional<NativeWebRequest> getRequest() {
        // An empty Optional is what turns every ifPresent block below into a no-op when nothing
        // overrides this method.
        return Optional.empty();
    }

    /**
     * Looks up one logical interface of an SVM. Both path ids are plain Strings, so Spring does no
     * UUID format check and any path text reaches the method. Note that the interface id comes
     * first in the parameter list even though it is second in the path.
     */
    @ApiOperation(value = "", nickname = "getNetInterfaceBySVMUuidAndInterfaceId", notes = "", response = LogicalInterface.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = LogicalInterface.class),
        @ApiResponse(code = 404, message = "not found", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/network/interfaces/{interface.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<LogicalInterface> getNetInterfaceBySVMUuidAndInterfaceId(@ApiParam(value = "",required=true) @PathVariable("interface.uuid") String interfaceUuid,@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid) throws Exception {
        // The sample logic runs inside ifPresent, so with no request available the method falls
        // straight through to the 501 return.
        getRequest().ifPresent(request -> {
            // Parses the Accept header into media types and walks them in the order the client
            // wrote them; the loop does not re-sort by quality value. For example, "text/html,
            // application/json" fails on the first entry and matches on the second.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Fixed JSON text shaped like a single LogicalInterface; none of the path
                    // variables are used to build it, so every call gets the same body.
                    String exampleString = "{ \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ipAddress\" : \"ipAddress\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\", \"homeNodeName\" : \"homeNodeName\", \"home\" : true, \"fcpWWPN\" : \"fcpWWPN\", \"currNodeName\" : \"currNodeName\", \"is_kerberos_enabled\" : true, \"up\" : true, \"interfaceName\" : \"interfaceName\", \"dataProtocols\" : [ \"dataProtocols\", \"dataProtocols\" ], \"ipFamiliy\" : \"ipFamiliy\" }";
                    // The content type passed here matches the produces value of the mapping, so
                    // the sample agrees with what the endpoint declares it returns.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // This status is returned whether or not a sample was written, and the ResponseEntity
        // carries no body of its own, so the caller always sees 501 from the default method.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists the logical interfaces of one SVM, with optional filters that arrive as null when
     * absent. clusterUuid is typed UUID and home, up and is_kerberos_enabled are Boolean, so a
     * malformed value fails conversion before the body runs. The remaining filters are free text,
     * and the default body reads none of them.
     */
    @ApiOperation(value = "", nickname = "getNetInterfacesBySVMUuid", notes = "", response = InterfaceResponse.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = InterfaceResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/network/interfaces",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<InterfaceResponse> getNetInterfacesBySVMUuid(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "") @Valid @RequestParam(value = "ipAddress", required = false) String ipAddress,@ApiParam(value = "") @Valid @RequestParam(value = "homeNodeName", required = false) String homeNodeName,@ApiParam(value = "") @Valid @RequestParam(value = "currNodeName", required = false) String currNodeName,@ApiParam(value = "") @Valid @RequestParam(value = "home", required = false) Boolean home,@ApiParam(value = "") @Valid @RequestParam(value = "up", required = false) Boolean up,@ApiParam(value = "") @Valid @RequestParam(value = "clusterUuid", required = false) UUID clusterUuid,@ApiParam(value = "") @Valid @RequestParam(value = "ipFamiliy", required = false) String ipFamiliy,@ApiParam(value = "") @Valid @RequestParam(value = "dataProtocols", required = false) String dataProtocols,@ApiParam(value = "") @Valid @RequestParam(value = "fcpWWPN", required = false) String fcpWWPN,@ApiParam(value = "") @Valid @RequestParam(value = "interfaceName", required = false) String interfaceName,@ApiParam(value = "") @Valid @RequestParam(value = "is_kerberos_enabled", required = false) Boolean isKerberosEnabled) throws Exception {
        // As in the single-interface lookup, the sample branch depends entirely on getRequest
        // returning a value.
        getRequest().ifPresent(request -> {
            // Header order decides which entry matches first; only the existence of a
            // JSON-compatible entry matters for the result.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // A wildcard Accept value is enough to select the JSON sample here too.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Sample list wrapper: a records array holding two interface objects with the
                    // same fields as the single lookup, plus a num_records count. The filter
                    // arguments do not change it.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ipAddress\" : \"ipAddress\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\", \"homeNodeName\" : \"homeNodeName\", \"home\" : true, \"fcpWWPN\" : \"fcpWWPN\", \"currNodeName\" : \"currNodeName\", \"is_kerberos_enabled\" : true, \"up\" : true, \"interfaceName\" : \"interfaceName\", \"dataProtocols\" : [ \"dataProtocols\", \"dataProtocols\" ], \"ipFamiliy\" : \"ipFamiliy\" }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ipAddress\" : \"ipAddress\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"uuid\" : \"uuid\", \"homeNodeName\" : \"homeNodeName\", \"home\" : true, \"fcpWWPN\" : \"fcpWWPN\", \"currNodeName\" : \"currNodeName\", \"is_kerberos_enabled\" : true, \"up\" : true, \"interfaceName\" : \"interfaceName\", \"dataProtocols\" : [ \"dataProtocols\", \"dataProtocols\" ], \"ipFamiliy\" : \"ipFamiliy\" } ], \"num_records\" : 0 }";
                    // Same hand-off as the other handlers, tagged with the JSON content type.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops after the first match, so repeated or overlapping Accept entries do
                    // not set the sample twice.
                    break;
                }
            }
        });
        // Filters and sample aside, the default outcome is still 501 Not Implemented.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists FC interfaces across clusters. Dotted query names such as cluster.uuid and
     * location.home_port.name are mapped to flat Java parameters by the RequestParam value.
     * protocols and up are Strings whose allowableValues live only in the Swagger metadata; the
     * method body does not check them, so any text, for example up=sideways, reaches it unchanged.
     */
    @ApiOperation(value = "", nickname = "getNetworkFCInterfaces", notes = "", response = FcInterfaceResponse.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Listing FC Storage Interfaces", response = FcInterfaceResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized Error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/network/fc/interfaces",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<FcInterfaceResponse> getNetworkFCInterfaces(@ApiParam(value = "") @Valid @RequestParam(value = "cluster.uuid", required = false) UUID clusterUuid,@ApiParam(value = "") @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid,@ApiParam(value = "") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "") @Valid @RequestParam(value = "wwpn", required = false) String wwpn,@ApiParam(value = "") @Valid @RequestParam(value = "location.home_port.name", required = false) String locationHomePortName,@ApiParam(value = "") @Valid @RequestParam(value = "location.port.name", required = false) String locationPortName,@ApiParam(value = "") @Valid @RequestParam(value = "location.is_home", required = false) Boolean locationIsHome,@ApiParam(value = "", allowableValues = "fcp, nvme_fc, none") @Valid @RequestParam(value = "protocols", required = false) String protocols,@ApiParam(value = "", allowableValues = "up, down") @Valid @RequestParam(value = "up", required = false) String up) throws Exception {
        // Without an overriding getRequest, the FC sample is never produced.
        getRequest().ifPresent(request -> {
            // Walks the client's Accept entries in the order given.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // FC-shaped sample: two records carrying wwpn, wwnn, a location with node and
                    // port details, a state and protocols, wrapped with num_records. It does not
                    // vary with the filters.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"wwnn\" : \"20:00:00:50:56:b4:13:a8\", \"name\" : \"cluster_mgmt\", \"wwpn\" : \"20:00:00:50:56:b4:13:a8\", \"location\" : { \"node\" : { \"name\" : \"node1\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" }, \"is_home\" : true, \"port\" : { \"node\" : \"node1\", \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_node\" : { \"name\" : \"node1\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" }, \"home_port\" : { \"node\" : \"node1\", \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" } }, \"state\" : \"up\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"protocols\" : [ \"fcp\", \"fcp\" ], \"uuid\" : \"bce9827d-4d8f-60af-c771-6e8e9af2c6f0\" }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"wwnn\" : \"20:00:00:50:56:b4:13:a8\", \"name\" : \"cluster_mgmt\", \"wwpn\" : \"20:00:00:50:56:b4:13:a8\", \"location\" : { \"node\" : { \"name\" : \"node1\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" }, \"is_home\" : true, \"port\" : { \"node\" : \"node1\", \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_node\" : { \"name\" : \"node1\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" }, \"home_port\" : { \"node\" : \"node1\", \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" } }, \"state\" : \"up\", \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"protocols\" : [ \"fcp\", \"fcp\" ], \"uuid\" : \"bce9827d-4d8f-60af-c771-6e8e9af2c6f0\" } ], \"num_records\" : 1 }";
                    // Hands over the sample under the JSON content type declared in produces.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // The first compatible entry ends the search.
                    break;
                }
            }
        });
        // The caller gets 501 whether or not the FC sample was set.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists IP interfaces across clusters. The cluster and SVM filters are UUIDs and
     * location.is_home and is_kerberos_enabled are Booleans, so bad text in these fails conversion
     * first. protocols, up and scope are Strings whose allowed values are documented but not
     * enforced by the body.
     */
    @ApiOperation(value = "", nickname = "getNetworkIPInterfaces", notes = "", response = IpInterfaceResponse.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Listing Storage Interfaces", response = IpInterfaceResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized Error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/network/ip/interfaces",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<IpInterfaceResponse> getNetworkIPInterfaces(@ApiParam(value = "") @Valid @RequestParam(value = "cluster.uuid", required = false) UUID clusterUuid,@ApiParam(value = "") @Valid @RequestParam(value = "svm.uuid", required = false) UUID svmUuid,@ApiParam(value = "") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "") @Valid @RequestParam(value = "ip.address", required = false) String ipAddress,@ApiParam(value = "") @Valid @RequestParam(value = "location.home_port.name", required = false) String locationHomePortName,@ApiParam(value = "") @Valid @RequestParam(value = "location.port.name", required = false) String locationPortName,@ApiParam(value = "") @Valid @RequestParam(value = "location.is_home", required = false) Boolean locationIsHome,@ApiParam(value = "", allowableValues = "nfs, cifs, iscsi, fcache, nvme_tcp, none") @Valid @RequestParam(value = "protocols", required = false) String protocols,@ApiParam(value = "", allowableValues = "up, down") @Valid @RequestParam(value = "up", required = false) String up,@ApiParam(value = "", allowableValues = "cluster, svm") @Valid @RequestParam(value = "scope", required = false) String scope,@ApiParam(value = "") @Valid @RequestParam(value = "is_kerberos_enabled", required = false) Boolean isKerberosEnabled) throws Exception {
        // The whole sample step hinges on getRequest supplying the request.
        getRequest().ifPresent(request -> {
            // Entries are tried left to right as the header lists them.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // IP-shaped sample: two records with an ip block holding address and family,
                    // services, scope, location, state, protocols and service_policy, plus
                    // num_records. It is fixed text, independent of the query.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ip\" : { \"address\" : \"10.63.41.6\", \"family\" : \"ipv4\" }, \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"services\" : [ \"management_core\", \"management_core\" ], \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"scope\" : \"cluster\", \"name\" : \"cluster_mgmt\", \"is_kerberos_enabled\" : true, \"location\" : { \"node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"is_home\" : true, \"port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" } }, \"state\" : \"up\", \"protocols\" : [ \"nfs\", \"nfs\" ], \"service_policy\" : { \"name\" : \"default-intercluster\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" } }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ip\" : { \"address\" : \"10.63.41.6\", \"family\" : \"ipv4\" }, \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"services\" : [ \"management_core\", \"management_core\" ], \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"scope\" : \"cluster\", \"name\" : \"cluster_mgmt\", \"is_kerberos_enabled\" : true, \"location\" : { \"node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"is_home\" : true, \"port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" } }, \"state\" : \"up\", \"protocols\" : [ \"nfs\", \"nfs\" ], \"service_policy\" : { \"name\" : \"default-intercluster\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" } } ], \"num_records\" : 1 }";
                    // Passes the sample on with the content type the mapping produces.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // At most one sample is set per call, because the loop ends on the first
                    // match.
                    break;
                }
            }
        });
        // Default result is 501 Not Implemented regardless of filters or Accept header.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Fetches one network port of a cluster. The cluster id is typed UUID and so must parse, while
     * the port id is a String and is not format-checked. A request with a valid cluster UUID and
     * any port text therefore reaches the body.
     */
    @ApiOperation(value = "", nickname = "getNetworkPortByUUID", notes = "", response = NetworkPort.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 200, message = "OK", response = NetworkPort.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/network/ports/{port.uuid}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<NetworkPort> getNetworkPortByUUID(@ApiParam(value = "",required=true) @PathVariable("cluster.uuid") UUID clusterUuid,@ApiParam(value = "",required=true) @PathVariable("port.uuid") String portUuid) throws Exception {
        // As with the other lookups, the sample exists only when getRequest returns the request.
        getRequest().ifPresent(request -> {
            // Media types are taken in the order the client sent them.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // A wildcard Accept entry also satisfies this check.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Single-port sample with cluster id, node, name, wwpn, wwnn, state, type and
                    // uuid; the path ids are not substituted into it.
                    String exampleString = "{ \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"node\" : { \"nodeName\" : \"nodeName\", \"nodeUUID\" : \"nodeUUID\" }, \"wwnn\" : \"wwnn\", \"name\" : \"name\", \"wwpn\" : \"wwpn\", \"state\" : \"up\", \"type\" : \"type\", \"uuid\" : \"uuid\" }";
                    // Same JSON hand-off as every other handler here.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Ends the loop after the first compatible media type.
                    break;
                }
            }
        });
        // The port lookup returns 501 by default even when a sample was written.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists the ports of one cluster. Only the cluster path id is parsed as a UUID; all seven
     * filters, including the dotted node.nodeName and node.nodeUUID, are free-text Strings that
     * are null when omitted.
     */
    @ApiOperation(value = "", nickname = "getNetworkPorts", notes = "", response = NetworkPortResponse.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 503, message = "Service Unavailable"),
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 200, message = "OK", response = NetworkPortResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/clusters/{cluster.uuid}/network/ports",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<NetworkPortResponse> getNetworkPorts(@ApiParam(value = "",required=true) @PathVariable("cluster.uuid") UUID clusterUuid,@ApiParam(value = "") @Valid @RequestParam(value = "name", required = false) String name,@ApiParam(value = "") @Valid @RequestParam(value = "state", required = false) String state,@ApiParam(value = "") @Valid @RequestParam(value = "type", required = false) String type,@ApiParam(value = "") @Valid @RequestParam(value = "wwpn", required = false) String wwpn,@ApiParam(value = "") @Valid @RequestParam(value = "wwnn", required = false) String wwnn,@ApiParam(value = "") @Valid @RequestParam(value = "node.nodeName", required = false) String nodeNodeName,@ApiParam(value = "") @Valid @RequestParam(value = "node.nodeUUID", required = false) String nodeNodeUUID) throws Exception {
        // No request means no sample; the handler goes directly to its 501 return.
        getRequest().ifPresent(request -> {
            // Iterates the Accept entries in header order.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // Wildcard entries also count as compatible.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // List sample reusing the single-port shape: two records in a records array
                    // plus a num_records field. It is the same for every filter combination.
                    String exampleString = "{ \"records\" : [ { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"node\" : { \"nodeName\" : \"nodeName\", \"nodeUUID\" : \"nodeUUID\" }, \"wwnn\" : \"wwnn\", \"name\" : \"name\", \"wwpn\" : \"wwpn\", \"state\" : \"up\", \"type\" : \"type\", \"uuid\" : \"uuid\" }, { \"clusterUUID\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"node\" : { \"nodeName\" : \"nodeName\", \"nodeUUID\" : \"nodeUUID\" }, \"wwnn\" : \"wwnn\", \"name\" : \"name\", \"wwpn\" : \"wwpn\", \"state\" : \"up\", \"type\" : \"type\", \"uuid\" : \"uuid\" } ], \"num_records\" : 0 }";
                    // Registers the sample under the JSON content type declared by the mapping.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // A single match is enough, so the loop stops.
                    break;
                }
            }
        });
        // Port listing defaults to 501 Not Implemented.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists IP interfaces visible through a peer relationship of an SVM. Both path ids are UUIDs,
     * so either one failing to parse stops the request before the body. The only filter is
     * protocols, whose allowed values are documentation-only and unchecked here.
     */
    @ApiOperation(value = "", nickname = "getPeeredNetworkIPInterfaces", notes = "", response = IpInterfaceResponse.class, tags={ "network", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Listing Storage Interfaces from peered SVM", response = IpInterfaceResponse.class),
        @ApiResponse(code = 400, message = "Bad Request", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "Unauthorized Error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/peers/{peer.uuid}/network/ip/interfaces",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<IpInterfaceResponse> getPeeredNetworkIPInterfaces(@ApiParam(value = "",required=true) @PathVariable("svm.uuid") UUID svmUuid,@ApiParam(value = "",required=true) @PathVariable("peer.uuid") UUID peerUuid,@ApiParam(value = "", allowableValues = "nfs, cifs, iscsi, fcache, nvme-tcp, none") @Valid @RequestParam(value = "protocols", required = false) String protocols) throws Exception {
        // The peered sample is written only when getRequest supplies the request.
        getRequest().ifPresent(request -> {
            // Accept entries are checked in the order the client listed them.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                // Wildcard Accept entries select the JSON sample here as well.
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Reuses the IP interface list shape: two records and num_records, with no
                    // link to the SVM or peer ids in the path.
                    String exampleString = "{ \"records\" : [ { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ip\" : { \"address\" : \"10.63.41.6\", \"family\" : \"ipv4\" }, \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"services\" : [ \"management_core\", \"management_core\" ], \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"scope\" : \"cluster\", \"name\" : \"cluster_mgmt\", \"is_kerberos_enabled\" : true, \"location\" : { \"node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"is_home\" : true, \"port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" } }, \"state\" : \"up\", \"protocols\" : [ \"nfs\", \"nfs\" ], \"service_policy\" : { \"name\" : \"default-intercluster\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" } }, { \"clusterUuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"ip\" : { \"address\" : \"10.63.41.6\", \"family\" : \"ipv4\" }, \"svm\" : { \"name\" : \"vs1\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"services\" : [ \"management_core\", \"management_core\" ], \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\", \"scope\" : \"cluster\", \"name\" : \"cluster_mgmt\", \"is_kerberos_enabled\" : true, \"location\" : { \"node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"is_home\" : true, \"port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_node\" : { \"name\" : \"user-cluster-01-a\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" }, \"home_port\" : { \"name\" : \"e0d\", \"uuid\" : \"c1db2904-1396-11e9-bb7d-005056acfcbb\" } }, \"state\" : \"up\", \"protocols\" : [ \"nfs\", \"nfs\" ], \"service_policy\" : { \"name\" : \"default-intercluster\", \"uuid\" : \"1cd8a442-86d1-11e0-ae1c-123478563412\" } } ], \"num_records\" : 1 }";
                    // Same hand-off with the JSON content type.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops at the first compatible type so the sample is set once.
                    break;
                }
            }
        });
        // The last handler ends like every other default method here: 501 Not Implemented, with or
        // without a sample.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

}

package com.soltevo.vcenter.api;

import com.soltevo.vcenter.model.AllVcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.DSandVMStatus;
import com.soltevo.vcenter.model.Datastore;
import com.soltevo.vcenter.model.ErrorResponse;
import com.soltevo.vcenter.model.HostInfoResponse;
import com.soltevo.vcenter.model.MountDatastoreRequest;
import com.soltevo.vcenter.model.Protocol;
import com.soltevo.vcenter.model.TaskStatusResponse;
import com.soltevo.vcenter.model.UpdateSVMRequest;
import com.soltevo.vcenter.model.VCenterDetails;
import com.soltevo.vcenter.model.VPStatus;
import com.soltevo.vcenter.model.VasaProvider;
import com.soltevo.vcenter.model.VasaRegistrationRequest;
import com.soltevo.vcenter.model.VcenterStorageArrayAssociationResponse;
import com.soltevo.vcenter.model.VcenterStoragesAssociation;
import com.soltevo.vcenter.model.VirtualMachinesResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

/**
 * Endpoints of the vCenter API, answering with example bodies and 501 by default.
 */
@Validated
@Api(value = "Vcenter", description = "the Vcenter API")
public interface VcenterApi {

    /**
     * Every default method below reaches the current request only through this hook. While it
     * returns empty, no example body is ever set and each endpoint just answers 501. An
     * implementing class overrides it to return the live request when the example bodies should be
     * served.
     */
    default Optional<NativeWebRequest> getRequest() {
        // Because this is empty, every ifPresent block below is skipped; nothing else in the
        // default methods depends on the request.
        return Optional.empty();
    }

    /**
     * POST /api/v1/vcenters/{vcguid}/svms : Internal API to register SVMs with vcenter
     *
     * @param vcguid  (required)
     * @param requestBody  (required)
     * @return SVM is mapped with vCenter (status code 200)
     *         or API request failed with bad request error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with not found error (status code 404)
     *         or API request failed with an internal server error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Internal API to register SVMs with vcenter", nickname = "registerSvmsWithVcenter", notes = "Register SVMs with vCenter " + " ``` " + "1. Register storage array /api/v1/vcenters/beded9ad-6bbb-4c9e-b4c6-691250bfe2sa/svms " + " RequestBody {   [      \"afded9ad-6bbb-4c9e-b4c6-691250bfe2sb\" " + "  ] }" + "  ``` ", response = VcenterStoragesAssociation.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "SVM is mapped with vCenter", response = VcenterStoragesAssociation.class),
        @ApiResponse(code = 400, message = "API request failed with bad request error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "API request failed with not found error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an internal server error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/svms",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<VcenterStoragesAssociation> registerSvmsWithVcenter(@ApiParam(value = "", required = true) @PathVariable("vcguid") String vcguid,
        @ApiParam(value = "", required = true) @Valid @RequestBody List<String> requestBody
    ) throws Exception {
        
        // Neither vcguid nor the body list is read here, and an empty list is accepted as it
        // stands. Since consumes is application/json, Spring rejects a POST with any other
        // Content-Type before this method runs, and a missing body is rejected because
        // @RequestBody is required by default.
        getRequest().ifPresent(request -> {
            // With no Accept header, parseMediaTypes returns an empty list, so the loop runs zero
            // times and no example is set. A malformed header makes it throw
            // InvalidMediaTypeException, which is unchecked and escapes the lambda.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // This text is labelled application/json when it is handed over, so any edit
                    // has to keep it valid JSON shaped like the 200 response declared above.
                    String exampleString = "{ \"storage_arrays_detail\" : [ { \"storage_id\" : \"deded9ad-6bbb-4c9e-b4c6-691250bfe2se\" }, { \"storage_id\" : \"deded9ad-6bbb-4c9e-b4c6-691250bfe2se\" } ], \"vcguid\" : \"aeded9ad-6bbb-4c9e-b4c6-691250bfe2sd\", \"id\" : \"beded9ad-6bbb-4c9e-b4c6-691250bfe2da\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The status is 501 whether or not an example was set, and this ResponseEntity carries no
        // body. Any real behaviour comes only from an override of this method.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * DELETE /api/v1/vcenters/{vcguid}/svms/{id} : Internal API to unregister SVM with vcenter
     *
     * @param vcguid  (required)
     * @param id SVM Id (required)
     * @return SVM has been unregistered. No response. (status code 204)
     *         or API request failed with bad request error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with not found error (status code 404)
     *         or API request failed with an internal server error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Internal API to unregister SVM with vcenter", nickname = "unregisterSvmWithVcenter", notes = "Unregister SVM with vCenter " + " ``` " + "1. Unregister storage array  /api/v1/vcenters/beded9ad-6bbb-4c9e-b4c6-691250bfe2sa/svms/afded9ad-6bbb-4c9e-b4c6-691250bfe2sb " + " ``` ", tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "SVM has been unregistered. No response."),
        @ApiResponse(code = 400, message = "API request failed with bad request error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "API request failed with not found error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an internal server error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/svms/{id}",
        produces = { "application/json" }, 
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> unregisterSvmWithVcenter(@ApiParam(value = "", required = true) @PathVariable("vcguid") String vcguid,
        @ApiParam(value = "SVM Id", required = true) @PathVariable("id") String id
    ) throws Exception {
        // This default never looks at the request. No example is set, both path values are
        // ignored, and the answer is always 501 with no body, not the documented 204.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/vasa-status : Get Vasa Provider Status.
     * Api to get Vasa provider status, check status at vCenter by vcGuid. &lt;br&gt;If vc_guid is null or empty, default vc_guid will be picked based on the current session
     *
     * @param vcGuid vcenter guid (optional)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get Vasa Provider Status.", nickname = "checkVasaStatus", notes = "Api to get Vasa provider status, check status at vCenter by vcGuid. <br>If vc_guid is null or empty, default vc_guid will be picked based on the current session", response = VPStatus.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VPStatus.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/vasa-status",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VPStatus> checkVasaStatus(@ApiParam(value = "") @Valid @RequestParam(value = "vc_guid", required = false) String vcGuid
    ) throws Exception {
        // vcGuid is optional and is null when vc_guid is absent. This default never reads it, so
        // the session-based fallback described above has to come from an overriding
        // implementation.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The field names must match the JSON names of the 200 response so the example
                    // reflects what clients will parse.
                    String exampleString = "{ \"provider_id\" : \"provider_id\", \"provider_name\" : \"provider_name\", \"version\" : \"version\", \"status\" : \"status\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 regardless of vcGuid or Accept.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/storage-array-all-associations : Get all vCenter and associated StorageArray details.
     * Api to get all vCenter and associated StorageArray details.
     *
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get all vCenter and associated StorageArray details.", nickname = "getAllVcenterStorageArrayAssociations", notes = "Api to get all vCenter and associated StorageArray details.", response = AllVcenterStorageArrayAssociationResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = AllVcenterStorageArrayAssociationResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/storage-array-all-associations",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<AllVcenterStorageArrayAssociationResponse> getAllVcenterStorageArrayAssociations() throws Exception {
        // There are no parameters. Only the Accept header decides whether the example is set.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Two records, each with two storage arrays, so a client sees both levels of
                    // nesting as lists.
                    String exampleString = "{ \"records\" : [ { \"vcguid\" : \"vcguid\", \"storage_arrays\" : [ { \"name\" : \"name\", \"ontapSvmUuid\" : \"ontapSvmUuid\", \"legacySvmUuid\" : \"legacySvmUuid\" }, { \"name\" : \"name\", \"ontapSvmUuid\" : \"ontapSvmUuid\", \"legacySvmUuid\" : \"legacySvmUuid\" } ] }, { \"vcguid\" : \"vcguid\", \"storage_arrays\" : [ { \"name\" : \"name\", \"ontapSvmUuid\" : \"ontapSvmUuid\", \"legacySvmUuid\" : \"legacySvmUuid\" }, { \"name\" : \"name\", \"ontapSvmUuid\" : \"ontapSvmUuid\", \"legacySvmUuid\" : \"legacySvmUuid\" } ] } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 even when the example was set.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/datastores/{moref} : Api to get Datastore by MORef.
     * Api to get Datastore by MORef.
     *
     * @param moref moref (required)
     * @return OK (status code 200)
     *         or API request failed Internal Server Error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Api to get Datastore by MORef.", nickname = "getDatastoreUUIDByMORef", notes = "Api to get Datastore by MORef.", response = Datastore.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = Datastore.class),
        @ApiResponse(code = 500, message = "API request failed Internal Server Error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/datastores/{moref}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Datastore> getDatastoreUUIDByMORef(@ApiParam(value = "", required = true) @PathVariable("moref") String moref
    ) throws Exception {
        // moref binds to a single path segment, so a value containing '/' does not reach this
        // method at all. Beyond that, no format check runs before this point.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"moref\" : \"moref\", \"name\" : \"name\", \"uuid\" : \"uuid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 for every moref, known or not; the documented 500 and 200 error replies come only
        // from an override.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/{vcguid}/hosts : Get Hosts information list.
     * Get list of hosts and their information. If targetMoref and datastoreMoref are passed and datastoreMoref is mounted on one of the targetMorefs in request. Then the union of the hosts will be returned in response. **Examples** &#x60;&#x60;&#x60; GET /api/v1/vcenters/43992a79-ff87-42cf-93bd-6b946c1d89fb/hosts?target_morefs&#x3D;host-13 &#x60;&#x60;&#x60; &#x60;&#x60;&#x60; GET /api/v1/vcenters/43992a79-ff87-42cf-93bd-6b946c1d89fb/hosts?target_morefs&#x3D;host-13&amp;datastore_moref&#x3D;datastore-1 &#x60;&#x60;&#x60;
     *
     * @param vcguid vCenter guid (required)
     * @param targetMorefs targetMorefs (optional)
     * @param datastoreMoref datastoreMoref (optional)
     * @param svmUuid svm_uuid (optional)
     * @return OK (status code 200)
     *         or API request failed with bad request (status code 400)
     *         or API request failed with internal server error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get Hosts information list.", nickname = "getHostDetails", notes = "Get list of hosts and their information. If targetMoref and datastoreMoref are passed and datastoreMoref is mounted on one of the targetMorefs in request. Then the union of the hosts will be returned in response. **Examples** ``` GET /api/v1/vcenters/43992a79-ff87-42cf-93bd-6b946c1d89fb/hosts?target_morefs=host-13 ``` ``` GET /api/v1/vcenters/43992a79-ff87-42cf-93bd-6b946c1d89fb/hosts?target_morefs=host-13&datastore_moref=datastore-1 ```", response = HostInfoResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = HostInfoResponse.class),
        @ApiResponse(code = 400, message = "API request failed with bad request", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with internal server error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/hosts",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<HostInfoResponse> getHostDetails(@ApiParam(value = "", required = true) @PathVariable("vcguid") UUID vcguid,
        @ApiParam(value = "") @Valid @RequestParam(value = "target_morefs", required = false) List<String> targetMorefs,
        @ApiParam(value = "") @Valid @RequestParam(value = "datastore_moref", required = false) String datastoreMoref,
        @ApiParam(value = "") @Valid @RequestParam(value = "svm_uuid", required = false) UUID svmUuid
    ) throws Exception {
        // vcguid and svmUuid are typed UUID, so Spring converts them before this body runs. Text
        // that is not a UUID fails binding with a 400 and never gets here. target_morefs binds
        // from repeated parameters or a comma-separated value: target_morefs=host-13,host-14 gives
        // two entries, and leaving it out gives null, not an empty list.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Two hosts with two initiators each, so list handling is visible at both
                    // levels.
                    String exampleString = "{ \"HostInfo\" : [ { \"datastore_moref\" : \"datastore_moref\", \"moref\" : \"moref\", \"parent_cluster_moref\" : \"parent_cluster_moref\", \"name\" : \"name\", \"initiators\" : [ { \"initiator\" : \"initiator\", \"alua\" : true }, { \"initiator\" : \"initiator\", \"alua\" : true } ], \"ips\" : [ \"ips\", \"ips\" ], \"parent_cluster_name\" : \"parent_cluster_name\" }, { \"datastore_moref\" : \"datastore_moref\", \"moref\" : \"moref\", \"parent_cluster_moref\" : \"parent_cluster_moref\", \"name\" : \"name\", \"initiators\" : [ { \"initiator\" : \"initiator\", \"alua\" : true }, { \"initiator\" : \"initiator\", \"alua\" : true } ], \"ips\" : [ \"ips\", \"ips\" ], \"parent_cluster_name\" : \"parent_cluster_name\" } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 regardless of which optional filters were passed.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/hosts/mountable-hosts : Get Hosts information list.
     * Get Host Ip list.
     *
     * @param allHosts allHosts (required)
     * @param entityMoref entityMoref (optional)
     * @param datastoreMoref datastoreMoref (optional)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get Hosts information list.", nickname = "getHostsInfo", notes = "Get Host Ip list.", response = HostInfoResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = HostInfoResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/hosts/mountable-hosts",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<HostInfoResponse> getHostsInfo(@NotNull @ApiParam(value = "", required = true) @Valid @RequestParam(value = "allHosts", required = true) Boolean allHosts,
        @ApiParam(value = "") @Valid @RequestParam(value = "entityMoref", required = false) List<String> entityMoref,
        @ApiParam(value = "") @Valid @RequestParam(value = "datastoreMoref", required = false) String datastoreMoref
    ) throws Exception {
        // allHosts is required. A request without it, or with a value Spring cannot read as
        // Boolean, is rejected with 400 before this body runs. The query names here are camelCase
        // (allHosts, entityMoref, datastoreMoref), unlike the snake_case datastore_moref of
        // getHostDetails, so each endpoint must be called with its own spelling.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same body as getHostDetails, since both declare HostInfoResponse; keep the
                    // two examples in step if that shape changes.
                    String exampleString = "{ \"HostInfo\" : [ { \"datastore_moref\" : \"datastore_moref\", \"moref\" : \"moref\", \"parent_cluster_moref\" : \"parent_cluster_moref\", \"name\" : \"name\", \"initiators\" : [ { \"initiator\" : \"initiator\", \"alua\" : true }, { \"initiator\" : \"initiator\", \"alua\" : true } ], \"ips\" : [ \"ips\", \"ips\" ], \"parent_cluster_name\" : \"parent_cluster_name\" }, { \"datastore_moref\" : \"datastore_moref\", \"moref\" : \"moref\", \"parent_cluster_moref\" : \"parent_cluster_moref\", \"name\" : \"name\", \"initiators\" : [ { \"initiator\" : \"initiator\", \"alua\" : true }, { \"initiator\" : \"initiator\", \"alua\" : true } ], \"ips\" : [ \"ips\", \"ips\" ], \"parent_cluster_name\" : \"parent_cluster_name\" } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 whatever allHosts is set to.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/{vcguid}/managed-objects/{moref}/virtual-machines : Get VMs for a datastore
     * Get virtual-machine names and morefs for a datastore. **Examples** &#x60;&#x60;&#x60; GET /api/v1/vcenters/43992a79-ff87-42cf-93bd-6b946c1d89fb/managed-objects/datastore-43/virtual-machines &#x60;&#x60;&#x60;
     *
     * @param vcguid vCenter guid (required)
     * @param moref moref (required)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 404)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get VMs for a datastore", nickname = "getVMsForDatastore", notes = "Get virtual-machine names and morefs for a datastore. **Examples** ``` GET /api/v1/vcenters/43992a79-ff87-42cf-93bd-6b946c1d89fb/managed-objects/datastore-43/virtual-machines ```", response = VirtualMachinesResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VirtualMachinesResponse.class),
        @ApiResponse(code = 404, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/managed-objects/{moref}/virtual-machines",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VirtualMachinesResponse> getVMsForDatastore(@ApiParam(value = "", required = true) @PathVariable("vcguid") UUID vcguid,
        @ApiParam(value = "", required = true) @PathVariable("moref") String moref
    ) throws Exception {
        // vcguid is a UUID path variable, so any other text fails binding with 400 before this
        // body runs. moref binds to one path segment.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Two records, so clients see the records list with more than one entry.
                    String exampleString = "{ \"records\" : [ { \"vmName\" : \"vmName\", \"hostMoref\" : \"hostMoref\", \"vmMoref\" : \"vmMoref\" }, { \"vmName\" : \"vmName\", \"hostMoref\" : \"hostMoref\", \"vmMoref\" : \"vmMoref\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 even for a moref that does not exist; the documented 404 comes only from an
        // override.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * POST /api/v1/vcenters/mount-on-additional-host : Mount Datastore on Additionl Hosts.
     * Mount Datastore on Additional Hosts.
     *
     * @param mountDatastoreRequest  (required)
     * @return Mount datastore on additional hosts request accepted (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Mount Datastore on Additionl Hosts.", nickname = "mountDatastoreOnHost", notes = "Mount Datastore on Additional Hosts.", response = TaskStatusResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Mount datastore on additional hosts request accepted", response = TaskStatusResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/mount-on-additional-host",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<TaskStatusResponse> mountDatastoreOnHost(@ApiParam(value = "" ,required=true )  @Valid @RequestBody MountDatastoreRequest mountDatastoreRequest
    ) throws Exception {
        // @Valid makes Spring check mountDatastoreRequest against whatever constraints it declares
        // before this body runs. A failing or missing body is rejected with 400.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // This task-status example is repeated in every method that returns
                    // TaskStatusResponse. Keep all copies identical if the shape changes.
                    String exampleString = "{ \"id\" : 1000001, \"statusMessage\" : \"The API operation started\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501, not the documented 200, until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * POST /api/v1/vcenters/{vcguid}/certificates : publish certificates for vCenter
     * publish certificates for the vCenter
     *
     * @param vcguid vCenterGuid (required)
     * @return CREATED (status code 201)
     *         or API request failed with an error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "publish certificates for vCenter", nickname = "publishCertificates", notes = "publish certificates for the vCenter", response = TaskStatusResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "CREATED", response = TaskStatusResponse.class),
        @ApiResponse(code = 400, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/certificates",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<TaskStatusResponse> publishCertificates(@ApiParam(value = "", required = true) @PathVariable("vcguid") String vcguid
    ) throws Exception {
        // No body and no consumes, so any Content-Type is accepted. POST, PATCH and DELETE on
        // /certificates are told apart only by HTTP method. Giving two of them the same method
        // makes Spring fail at startup with an ambiguous mapping.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same task-status example as the other TaskStatusResponse endpoints.
                    String exampleString = "{ \"id\" : 1000001, \"statusMessage\" : \"The API operation started\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501, not the documented 201, until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * PATCH /api/v1/vcenters/{vcguid}/certificates : RefreshCertificate on Hosts
     * Refresh the vCenter certificates on its respective hosts
     *
     * @param vcguid vCenterGuid (required)
     * @return CREATED (status code 202)
     *         or API request failed with an error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "RefreshCertificate on Hosts", nickname = "refreshCertsOnHosts", notes = "Refresh the vCenter certificates on its respective hosts", response = TaskStatusResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 202, message = "CREATED", response = TaskStatusResponse.class),
        @ApiResponse(code = 400, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/certificates",
        produces = { "application/json" }, 
        method = RequestMethod.PATCH)
    default ResponseEntity<TaskStatusResponse> refreshCertsOnHosts(@ApiParam(value = "", required = true) @PathVariable("vcguid") String vcguid
    ) throws Exception {
        // Shares the /certificates path with the POST and DELETE mappings and differs only by
        // PATCH; vcguid is a plain String with no format check.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same task-status example as the other TaskStatusResponse endpoints.
                    String exampleString = "{ \"id\" : 1000001, \"statusMessage\" : \"The API operation started\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501, not the documented 202, until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * POST /api/v1/vcenters/registration : Register vCenter with VASA
     * Register the vCenter with VASA Provider
     *
     * @param vasaRegistrationRequest  (required)
     * @return CREATED (status code 201)
     *         or API request failed with an error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Register vCenter with VASA", nickname = "registerVasaProviderWithVcenter", notes = "Register the vCenter with VASA Provider", response = TaskStatusResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "CREATED", response = TaskStatusResponse.class),
        @ApiResponse(code = 400, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/registration",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<TaskStatusResponse> registerVasaProviderWithVcenter(@ApiParam(value = "" ,required=true )  @Valid @RequestBody VasaRegistrationRequest vasaRegistrationRequest
    ) throws Exception {
        // /registration is shared with the DELETE mapping below. Both consume a
        // VasaRegistrationRequest and are separated only by HTTP method. The body is checked with
        // @Valid before this point, so an invalid or missing body gives 400 here.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same task-status example as the other TaskStatusResponse endpoints.
                    String exampleString = "{ \"id\" : 1000001, \"statusMessage\" : \"The API operation started\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501, not the documented 201, until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * POST /api/v1/vcenters/hosts/rescan : Rescan ESXi host.
     * Rescan ESXi host.
     *
     * @param entityMoref Host Moref (required)
     * @param protocol Protocol (required)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Rescan ESXi host.", nickname = "rescanHostHba", notes = "Rescan ESXi host.", tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/hosts/rescan",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<Void> rescanHostHba(@NotNull @ApiParam(value = "", required = true) @Valid @RequestParam(value = "entityMoref", required = true) String entityMoref,
        @NotNull @ApiParam(value = "", required = true, allowableValues = "nfs, nfs41, iscsi, fcp") @Valid @RequestParam(value = "protocol", required = true) Protocol protocol
    ) throws Exception {
        // No example is set, and neither parameter is read; the answer is always 501 with no body.
        // Both are required. protocol must already have converted to a Protocol constant, or
        // Spring rejects the request with 400 before this line.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * POST /api/v1/vcenters/hosts/adapters/rescan : Rescan ESXi host HBA Adapter.
     * Rescan ESXi host HBA Adapter
     *
     * @param hosts List of hosts (required)
     * @param protocol Protocol (required)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Rescan ESXi host HBA Adapter.", nickname = "rescanHostHbaAdapter", notes = "Rescan ESXi host HBA Adapter", response = String.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = String.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/hosts/adapters/rescan",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<String> rescanHostHbaAdapter(@NotNull @ApiParam(value = "", required = true) @Valid @RequestParam(value = "hosts", required = true) List<String> hosts,
        @NotNull @ApiParam(value = "", required = true, allowableValues = "nfs, nfs41, iscsi, fcp") @Valid @RequestParam(value = "protocol", required = true) Protocol protocol
    ) throws Exception {
        // hosts is required and binds from repeated or comma-separated values. hosts=h1,h2 gives
        // two entries. A request without hosts, or with a protocol that does not convert to
        // Protocol, never reaches this body.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The example is a quoted JSON string, so the body is the valid JSON text
                    // "success" rather than a bare word, matching the application/json label.
                    String exampleString = "\"success\"";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 even though the example claims success.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/storage-arrays : Get vCenter and associated storageArray details for a given vCenter.
     * Api to get vCenter and associated storageArray details, by vCenter Guid.
     *
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get vCenter and associated storageArray details for a given vCenter.", nickname = "getVcenterStorageArrayAssociations", notes = "Api to get vCenter and associated storageArray details, by vCenter Guid.", response = VcenterStorageArrayAssociationResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VcenterStorageArrayAssociationResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/storage-arrays",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VcenterStorageArrayAssociationResponse> getVcenterStorageArrayAssociations() throws Exception {
        // No parameters are bound. Only the Accept header affects this default.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same storage_arrays shape as each record of the all-associations example;
                    // keep the two in step.
                    String exampleString = "{ \"vcguid\" : \"vcguid\", \"storage_arrays\" : [ { \"name\" : \"name\", \"ontapSvmUuid\" : \"ontapSvmUuid\", \"legacySvmUuid\" : \"legacySvmUuid\" }, { \"name\" : \"name\", \"ontapSvmUuid\" : \"ontapSvmUuid\", \"legacySvmUuid\" : \"legacySvmUuid\" } ] }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 regardless of Accept.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters : Get vCenter details.
     * Api to get vcenterDetails by vcGuid.
     *
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get vCenter details.", nickname = "getVcenterDetails", notes = "Api to get vcenterDetails by vcGuid.", response = VCenterDetails.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VCenterDetails.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VCenterDetails> getVcenterDetails() throws Exception {
        // No parameters are bound here either.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Two records in the example so clients see the records list with more than
                    // one entry.
                    String exampleString = "{ \"records\" : [ { \"ip\" : \"ip\", \"vcguid\" : \"vcguid\" }, { \"ip\" : \"ip\", \"vcguid\" : \"vcguid\" } ], \"num_records\" : 0 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/vasa-provider : Get Vasa Provider information.
     * Api to get Vasa provider information, check status at vCenter by vcGuid. &lt;br&gt;If vc_guid is null or empty, default vc_guid will be picked based on the current session
     *
     * @param vcGuid vcenter guid (optional)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Vasa Provider not found (status code 404)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Get Vasa Provider information.", nickname = "getVasaProvider", notes = "Api to get Vasa provider information, check status at vCenter by vcGuid. <br>If vc_guid is null or empty, default vc_guid will be picked based on the current session", response = VasaProvider.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = VasaProvider.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 404, message = "Vasa Provider not found", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/vasa-provider",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<VasaProvider> getVasaProvider(@ApiParam(value = "") @Valid @RequestParam(value = "vc_guid", required = false) String vcGuid
    ) throws Exception {
        // vcGuid is optional and null when vc_guid is absent. This default never reads it, so it
        // never produces the documented 404.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Unlike the other fields, certificateStatus and status hold sample values
                    // ("expired", "connected") rather than repeating their own names.
                    String exampleString = "{ \"certificateExpiryDate\" : \"certificateExpiryDate\", \"lastSyncTime\" : \"lastSyncTime\", \"certificateStatus\" : \"expired\", \"vasaVersion\" : \"vasaVersion\", \"namespace\" : \"namespace\", \"url\" : \"url\", \"status\" : \"connected\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 for every vcGuid.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * DELETE /api/v1/vcenters/registration : Unregister VASA Provider from vCenter
     * Unregister VASA Provider from vCenter
     *
     * @param vasaRegistrationRequest  (required)
     * @return CREATED (status code 201)
     *         or API request failed with an error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Unregister VASA Provider from vCenter", nickname = "unregisterVasaProviderWithVcenter", notes = "Unregister VASA Provider from vCenter", response = TaskStatusResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "CREATED", response = TaskStatusResponse.class),
        @ApiResponse(code = 400, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/registration",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.DELETE)
    default ResponseEntity<TaskStatusResponse> unregisterVasaProviderWithVcenter(@ApiParam(value = "" ,required=true )  @Valid @RequestBody VasaRegistrationRequest vasaRegistrationRequest
    ) throws Exception {
        // This DELETE takes a JSON body. Because of consumes, the Content-Type must be
        // application/json even on DELETE, and a missing or invalid body is rejected with 400
        // before this line.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same task-status example as the other TaskStatusResponse endpoints.
                    String exampleString = "{ \"id\" : 1000001, \"statusMessage\" : \"The API operation started\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501, not the documented 201, until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * DELETE /api/v1/vcenters/{vcguid}/certificates : delete certificates of the vcenter
     * delete certificates
     *
     * @param vcguid vCenterGuid (required)
     * @return CREATED (status code 201)
     *         or API request failed with an error (status code 400)
     *         or API request failed with unauthorised error (status code 401)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "delete certificates of the vcenter", nickname = "unPublishCertificates", notes = "delete certificates", response = TaskStatusResponse.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "CREATED", response = TaskStatusResponse.class),
        @ApiResponse(code = 400, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 401, message = "API request failed with unauthorised error", response = ErrorResponse.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/{vcguid}/certificates",
        produces = { "application/json" }, 
        method = RequestMethod.DELETE)
    default ResponseEntity<TaskStatusResponse> unPublishCertificates(@ApiParam(value = "", required = true) @PathVariable("vcguid") String vcguid
    ) throws Exception {
        // Unlike the /registration DELETE, this one takes no body and sets no consumes; only
        // vcguid from the path identifies the target.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Same task-status example as the other TaskStatusResponse endpoints.
                    String exampleString = "{ \"id\" : 1000001, \"statusMessage\" : \"The API operation started\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501, not the documented 201, until overridden.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * PATCH /api/v1/vcenters/migration/svm : Update only the SVM uuid. This is an internal API
     * Internal Api to Update only the SVM uuid.
     *
     * @param vcenterGuid vCenter GUID (required)
     * @param updateSVMRequest  (required)
     * @param vmwareApiSessionId vCenter session ID (optional)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Update only the SVM uuid. This is an internal API", nickname = "updateSvmUUID", notes = "Internal Api to Update only the SVM uuid.", tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK"),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/migration/svm",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.PATCH)
    default ResponseEntity<Void> updateSvmUUID(@ApiParam(value = "", required = true) @RequestHeader(value="vcenter-guid", required=true) String vcenterGuid,
        @ApiParam(value = "" ,required=true )  @Valid @RequestBody UpdateSVMRequest updateSVMRequest,
        @ApiParam(value = "") @RequestHeader(value="vmware-api-session-id", required=false) String vmwareApiSessionId
    ) throws Exception {
        // The vcenter-guid header is required, so a request without it is rejected with 400 before
        // this line. vmware-api-session-id is optional and null when absent. Neither header nor
        // the body is read, no example is set, and the answer is always 501 with no body.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * GET /api/v1/vcenters/DatastoreAndVmValidation : Validation of DS and VM.
     * Api to get the validity of the DS and VM. Checks both their accessibility and also whether the VM is part of the DS. &lt;br&gt;check status at vCenter by vcGuid. &lt;br&gt;If vc_guid is null or empty, default vc_guid will be picked based on the current session
     *
     * @param vcGuid vcenter guid (optional)
     * @param datastoreName Datastore Name (optional)
     * @param vmName VM Name (optional)
     * @param vmConfigUuid VM Config UUID (optional)
     * @return OK (status code 200)
     *         or API request failed with an error (status code 500)
     *         or Error (status code 200)
     */
    @ApiOperation(value = "Validation of DS and VM.", nickname = "validateDSandVM", notes = "Api to get the validity of the DS and VM. Checks both their accessibility and also whether the VM is part of the DS. <br>check status at vCenter by vcGuid. <br>If vc_guid is null or empty, default vc_guid will be picked based on the current session", response = DSandVMStatus.class, tags={ "vcenter", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = DSandVMStatus.class),
        @ApiResponse(code = 500, message = "API request failed with an error", response = ErrorResponse.class),
        @ApiResponse(code = 200, message = "Error", response = ErrorResponse.class) })
    @RequestMapping(value = "/api/v1/vcenters/DatastoreAndVmValidation",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<DSandVMStatus> validateDSandVM(@ApiParam(value = "") @Valid @RequestParam(value = "vc_guid", required = false) String vcGuid,
        @ApiParam(value = "") @Valid @RequestParam(value = "datastore_name", required = false) String datastoreName,
        @ApiParam(value = "") @Valid @RequestParam(value = "vm_name", required = false) String vmName,
        @ApiParam(value = "") @Valid @RequestParam(value = "vm_config_uuid", required = false) String vmConfigUuid
    ) throws Exception {
        // All four query parameters are optional, so any of them may be null. This default reads
        // none of them; the accessibility and membership checks described above exist only in an
        // override.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // isAccessible is a boolean and error is text, so a client can branch on the
                    // flag and show the message.
                    String exampleString = "{ \"isAccessible\" : true, \"error\" : \"error\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 regardless of which parameters were given.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

}

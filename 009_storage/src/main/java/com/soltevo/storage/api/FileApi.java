/*
 * Declares the Spring MVC contract for files inside a volume of a storage SVM: cloning, deleting
 * and retrieving a file, each addressed by svm and volume identifiers plus a path segment.
 * Implementing controllers inherit the mappings and override the default bodies. The clone and
 * retrieve defaults follow the same pattern as the export policy interface: if getRequest() yields
 * a request whose Accept header admits JSON, a fixed sample body goes to
 * ApiUtil.setExampleResponse. Every default then returns 501 Not Implemented.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.CloneFileRequest;
import com.soltevo.storage.model.FileResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Optional;

import javax.validation.Valid;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "File", description = "the File API")
public interface FileApi {

    /**
     * Returns empty, so the sample branches in cloneFile and getFile stay inactive unless an
     * implementer overrides this to return the current request.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * POST /api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/files/{path}/clones Clone file
     *
     * @param svmUuid Unique identifier of the svm (required)
     * @param volumeUuid Unique identifier of the volume. (required)
     * @param path Path of the file or directory. (required)
     * @param cloneFileRequest Cloned file body (required)
     * @return Created (status code 201)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "cloneFile", notes = "", response = FileResponse.class, tags={ "file", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Bad Request"),
        @ApiResponse(code = 500, message = "Internal Server Error"),
        @ApiResponse(code = 404, message = "Not Found"),
        @ApiResponse(code = 401, message = "Unauthorized Error"),
        @ApiResponse(code = 201, message = "Created", response = FileResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/files/{path}/clones",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<FileResponse> cloneFile(@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true ) @PathVariable("volume.uuid") String volumeUuid,@ApiParam(value = "",required=true ) @PathVariable("path") String path,@ApiParam(value = "" ,required=true )  @Valid @RequestBody CloneFileRequest cloneFileRequest) throws Exception{
        // The {path} template variable matches a single URL segment, so a path with unencoded
        // slashes does not reach this method. The Accept loop below stops at the first
        // JSON-compatible entry, as in the export policy endpoints.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // The sample wraps two identical file records in a records array with a
                    // num_records field. It is the same text getFile uses, and it ignores the
                    // clone request entirely.
                    String exampleString = "{ \"records\" : [ { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"path\" : \"/vol/volname/filename\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"size\" : 0, \"qos\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"thinProvisioning\" : true, \"permission\" : \"permission\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"type\" : \"file\" }, { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"path\" : \"/vol/volname/filename\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"size\" : 0, \"qos\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"thinProvisioning\" : true, \"permission\" : \"permission\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"type\" : \"file\" } ], \"num_records\" : 6 }";
                     ApiUtil.setExampleResponse(request, "application/json", exampleString); 
                     break;
                }
            }
        });
        // Answers 501 with no body, even though the mapping advertises 201 Created.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }


    /**
     * DELETE /api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/files/{path} Delete the file
     *
     * @param svmUuid Unique identifier of the svm (required)
     * @param volumeUuid Unique identifier of the volume. (required)
     * @param path Path of the file or directory. (required)
     * @return No Content (status code 204)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "deleteFile", notes = "", tags={ "file", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "No Content"),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volumes/{volume.uuid}/files/{path}",
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteFile(@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true ) @PathVariable("volume.uuid") String volumeUuid,@ApiParam(value = "",required=true ) @PathVariable("path") String path) throws Exception{
        // Declares no response body, so there is no sample step. The default returns 501 for any
        // svm, volume and path.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }


    /**
     * GET /api/v1/storage/svms/{svm.uuid}/volume/{volumeUuid}/files/{path} Retrieve file from the volume
     *
     * @param svmUuid Unique identifier of the svm (required)
     * @param volumeUuid Unique identifier of the volume. (required)
     * @param path Path of the file or directory. (required)
     * @return OK (status code 200)
     *         or Unexpected error. (status code 200)
     */
    @ApiOperation(value = "", nickname = "getFile", notes = "", response = FileResponse.class, tags={ "file", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK", response = FileResponse.class),
        @ApiResponse(code = 200, message = "") })
    @RequestMapping(value = "/api/v1/storage/svms/{svm.uuid}/volume/{volumeUuid}/files/{path}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<FileResponse> getFile(@ApiParam(value = "",required=true ) @PathVariable("svm.uuid") String svmUuid,@ApiParam(value = "",required=true ) @PathVariable("volumeUuid") String volumeUuid,@ApiParam(value = "",required=true ) @PathVariable("path") String path) throws Exception{
        // This mapping takes the volume id from {volumeUuid} under a volume segment, unlike the
        // volumes/{volume.uuid} form used by clone and delete. Each @PathVariable name must match
        // its own template exactly, or binding fails.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"records\" : [ { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"path\" : \"/vol/volname/filename\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"size\" : 0, \"qos\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"thinProvisioning\" : true, \"permission\" : \"permission\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"type\" : \"file\" }, { \"volume\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"path\" : \"/vol/volname/filename\", \"cluster\" : { \"name\" : \"name\", \"uuid\" : \"046b6c7f-0b8a-43b9-b35d-6489e6daee91\" }, \"size\" : 0, \"qos\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"thinProvisioning\" : true, \"permission\" : \"permission\", \"svm\" : { \"name\" : \"name\", \"uuid\" : \"uuid\" }, \"type\" : \"file\" } ], \"num_records\" : 6 }";
                     ApiUtil.setExampleResponse(request, "application/json", exampleString); 
                     break;
                }
            }
        });
        // Returns 501 whether or not the sample was registered.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);

    }

}

/*
 * Declares the auth service's HTTP contract as a Spring MVC interface: each default method binds
 * one route, names the headers, path variables, query parameters and bodies it reads, and answers
 * 501 Not Implemented until a controller overrides it. Callers reach an override through the
 * mappings declared here, and Spring resolves and validates the arguments before any method body
 * runs. Several defaults first check an optional current request and, if the client accepts JSON,
 * pass a canned example body to ApiUtil.setExampleResponse. getRequest is the only shared hook,
 * and because it returns empty by default, no example is produced unless an implementer overrides
 * it.
 */
package com.soltevo.auth.api;

import com.soltevo.auth.model.AdminUiCredentials;
import com.soltevo.auth.model.AuthAdminPasswordChangeRequest;
import com.soltevo.auth.model.AuthBatchPrivilegesRequest;
import com.soltevo.auth.model.AuthBatchPrivilegesResponse;
import com.soltevo.auth.model.AuthResetPasswordRequest;
import com.soltevo.auth.model.AuthResetPasswordTokenRequest;
import com.soltevo.auth.model.AuthResetPasswordTokenResponse;
import com.soltevo.auth.model.Certificate;
import com.soltevo.auth.model.Credentials;
import com.soltevo.auth.model.Error;
import com.soltevo.auth.model.JwtResponse;
import com.soltevo.auth.model.Nguser;
import com.soltevo.auth.model.NguserRequest;
import com.soltevo.auth.model.Ngusers;
import com.soltevo.auth.model.Privileges;
import com.soltevo.auth.model.SecretResponse;
import com.soltevo.auth.model.Session;
import com.soltevo.auth.model.Token;
import com.soltevo.auth.model.VaultDetails;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.context.request.NativeWebRequest;

@Validated
@Api(value = "Auth", description = "the Auth API")
public interface AuthApi {

    /**
     * Supplies the current request to the example-response blocks in the default methods;
     * returning empty here makes every such block a no-op, so an implementer must override this to
     * get example bodies written.
     */
    default Optional<NativeWebRequest> getRequest() {
        return Optional.empty();
    }

    /**
     * Checks privileges for a batch of objects against a client session; the three headers are
     * required, so a request missing any of them fails argument resolution before the body runs,
     * and vcguid must parse as a UUID or conversion fails the same way.
     */
    @ApiOperation(value = "", nickname = "batchPrivileges", notes = "", response = AuthBatchPrivilegesResponse.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 201, message = "CREATED", response = AuthBatchPrivilegesResponse.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/batch-privileges",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<AuthBatchPrivilegesResponse> batchPrivileges(@ApiParam(value = "" ,required=true )  @RequestHeader(value="vcguid", required=true) UUID vcguid
,@ApiParam(value = "" ,required=true )  @RequestHeader(value="vmware-api-session-id", required=true) String vmwareApiSessionId
,@ApiParam(value = "" ,required=true )  @RequestHeader(value="vmware-api-ui-endpoint-url", required=true) String vmwareApiUiEndpointUrl
,@ApiParam(value = "" ,required=true )  @Valid @RequestBody AuthBatchPrivilegesRequest authBatchPrivilegesRequest
) throws Exception {
        // The lambda runs only when getRequest yields a request, and nothing it does changes the
        // 501 status returned afterwards.
        getRequest().ifPresent(request -> {
            // Spring's parseMediaTypes returns an empty list for a missing or empty Accept header,
            // so such a request skips the loop and gets no example body.
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    // Example body: a records array in which each entry pairs an object reference
                    // and name with its required, satisfied and unsatisfied privilege lists, plus
                    // a num_records count.
                    String exampleString = "{ \"records\" : [ { \"privileges\" : { \"unsatisfied\" : [ \"netappOTV.vcenter.manage\" ], \"satisfied\" : [ \"netappOTV.datastore.view\" ], \"required\" : [ \"netappOTV.datastore.view\", \"netappOTV.vcenter.manage\" ] }, \"moref\" : \"host-20\", \"name\" : \"esxi1.host.example\" }, { \"privileges\" : { \"unsatisfied\" : [ \"netappOTV.vcenter.manage\" ], \"satisfied\" : [ \"netappOTV.datastore.view\" ], \"required\" : [ \"netappOTV.datastore.view\", \"netappOTV.vcenter.manage\" ] }, \"moref\" : \"host-20\", \"name\" : \"esxi1.host.example\" } ], \"num_records\" : 3 }";
                    // Passes the request, the content type and the example JSON to ApiUtil; what
                    // is written to the response is decided there.
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    // Stops after the first compatible media type, so the example is handed over
                    // at most once even when several Accept entries match.
                    break;
                }
            }
        });
        // Returned whether or not an example was handed over; the ResponseEntity has no body of
        // its own, only the 501 status.
        return new ResponseEntity<AuthBatchPrivilegesResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Creates a user from the validated body on POST to the users collection, which shares its
     * path with getUsers and is told apart only by HTTP method; both token headers are optional
     * here, so either may arrive as null.
     */
    @ApiOperation(value = "Create user", nickname = "createNGUser", notes = "**Examples** ```     Request :  POST     {     \"username\" : \"administrator\",     \"password\" : \"Netapp@456\",     \"role\" : \"application\"   }   Response :  201    {     \"id\": \"13c09e53-252d-4dd8-b30c-862fed4a2527\",     \"username\": \"administrator\",     \"role\" : \"application\"     \"credential_id\": \"vasausernamepassword\"   }  ``` ", response = Nguser.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "CREATED", response = Nguser.class),
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 409, message = "Conflict", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<Nguser> createNGUser(@ApiParam(value = "" ,required=true )  @Valid @RequestBody NguserRequest nguserRequest
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="authorization", required=false) String authorization
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Same Accept check as in batchPrivileges: an example is passed along only when getRequest
        // is overridden and a JSON-compatible type is accepted.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"id\" : \"13c09e53-252d-4dd8-b30c-862fed4a2527\", \"username\" : \"username\", \"credential_id\" : \"credential_id\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The 501 is returned unconditionally, so an implementer who wants the documented 201 must
        // override this method rather than getRequest.
        return new ResponseEntity<Nguser>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Deletes the certificate for the client id in the path; credentials come in the username and
     * password headers, both required, so a request without either fails before the body runs.
     */
    @ApiOperation(value = "", nickname = "deleteCertificate", notes = "", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "deleted success"),
        @ApiResponse(code = 400, message = "bad input parameters"),
        @ApiResponse(code = 401, message = "unauthorized access"),
        @ApiResponse(code = 500, message = "internal server error"),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/certificate/{client-id}",
        produces = { "application/json" }, 
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteCertificate(@ApiParam(value = "" ,required=true) @PathVariable("client-id") String clientId
,@ApiParam(value = "" ,required=true )  @RequestHeader(value="username", required=true) String username
,@ApiParam(value = "" ,required=true )  @RequestHeader(value="password", required=true) String password
) throws Exception {
        // No example block here, since the declared response has no body type; the default only
        // reports 501.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Deletes a user by id; this path is also mapped by getUserById (GET) and updateAdminPassword
     * (PATCH), so DELETE alone routes the call here.
     */
    @ApiOperation(value = "Delete the application user", nickname = "deleteUser", notes = "**Examples** ```     Request :  DELETE /api/v1/auth/users/13c09e53-252d-4dd8-b30c-862fed4a2527   Response :  204          ``` ", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "deleted success"),
        @ApiResponse(code = 400, message = "bad input parameters"),
        @ApiResponse(code = 401, message = "unauthorized access"),
        @ApiResponse(code = 500, message = "internal server error"),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users/{id}",
        produces = { "application/json" }, 
        method = RequestMethod.DELETE)
    default ResponseEntity<Void> deleteUser(@ApiParam(value = "" ,required=true) @PathVariable("id") String id
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="authorization", required=false) String authorization
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Both token headers are optional, so an override receives null for any header the client
        // left out and has to handle that case itself.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Returns privileges for a session; unlike batchPrivileges, all three headers are optional
     * Strings here, so vcguid is not parsed as a UUID and a missing header arrives as null instead
     * of failing the call.
     */
    @ApiOperation(value = "", nickname = "fetchPrivileges", notes = "", response = Privileges.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "OK, Privileges are returned for the session id passed", response = Privileges.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/privileges",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Privileges> fetchPrivileges(@ApiParam(value = "" )  @RequestHeader(value="vmware-api-session-id", required=false) String vmwareApiSessionId
,@ApiParam(value = "" )  @RequestHeader(value="vcguid", required=false) String vcguid
,@ApiParam(value = "" )  @RequestHeader(value="vmware-api-ui-endpoint-url", required=false) String vmwareApiUiEndpointUrl
) throws Exception {
        // Example shape is a records array of privilege names plus num_records; it is offered only
        // for a JSON-compatible Accept header.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"records\" : [ \"Host.Local.CreateVM\", \"Host.Local.CreateVM\" ], \"num_records\" : 10 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Status is fixed at 501 whatever headers were supplied, including when all three are
        // null.
        return new ResponseEntity<Privileges>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Issues a reset token for the named user from the validated body; the method takes only the
     * path variable and the body, with no token headers.
     */
    @ApiOperation(value = "API returns the token to reset manager UI password from maint password", nickname = "generateAdminResetPasswordToken", notes = "**Examples** ``` manager UI Password Reset token Request:   POST   {     \"console_password\" : \"Netapp@456\"   } Response:   200   {     \"token\": \"12345678\"   }  ``` ", response = AuthResetPasswordTokenResponse.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "OK, 8 digit token is returned to reset password.", response = AuthResetPasswordTokenResponse.class),
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users/{user_name}/reset-password-token",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<AuthResetPasswordTokenResponse> generateAdminResetPasswordToken(@ApiParam(value = "" ,required=true) @PathVariable("user_name") String userName
,@ApiParam(value = "" ,required=true )  @Valid @RequestBody AuthResetPasswordTokenRequest authResetPasswordTokenRequest
) throws Exception {
        // Example response holds a single token field, written only when the request is available
        // and accepts JSON.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"token\" : \"12341234\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // 501 is returned after the optional example step, so a client sees Not Implemented even
        // when an example was set.
        return new ResponseEntity<AuthResetPasswordTokenResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Fetches one user by path id through GET on the same path as deleteUser and
     * updateAdminPassword; the id is taken as a String, so no UUID format check happens during
     * binding.
     */
    @ApiOperation(value = "Get user by id", nickname = "getUserById", notes = "**Examples** ```     Request :  GET  /api/v1/auth/users/13c09e53-252d-4dd8-b30c-862fed4a2527    Response :  200   {     \"id\": \"13c09e53-252d-4dd8-b30c-862fed4a2527\",     \"username\": \"appUser\",     \"role\" : \"application\"     \"credential_id\": \"vasausernamepassword\"   }  ``` ", response = Nguser.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 404, message = "Resource doesnot exist", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "OK, Returns the application and admin users provisioned", response = Nguser.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users/{id}",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Nguser> getUserById(@ApiParam(value = "" ,required=true) @PathVariable("id") String id
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="authorization", required=false) String authorization
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Uses the same example user object as createNGUser, with id, username and credential_id
        // fields.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"id\" : \"13c09e53-252d-4dd8-b30c-862fed4a2527\", \"username\" : \"username\", \"credential_id\" : \"credential_id\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The default gives 501 for every id, so the 404 case listed above can only come from an
        // override.
        return new ResponseEntity<Nguser>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Lists all users through GET on the collection path shared with createNGUser; no filter or
     * paging parameters are bound, so an override gets only the two optional token headers.
     */
    @ApiOperation(value = "Get all the users", nickname = "getUsers", notes = "**Examples** ```     Request :  GET  /api/v1/auth/users    Response :  200   {       \"num_records\" : 3       \"records\" : [                     {                       \"id\": \"13c09e53-252d-4dd8-b30c-862fed4a2527\",                       \"username\": \"administrator\",                       \"role\" : \"admin\"                       \"credential_id\": \"adminusernamepassword\"                     },                     {                       \"id\": \"13c09e53-252d-4dd8-b30c-862fed4a2528\",                       \"username\": \"appUser\",                       \"role\" : \"application\"                       \"credential_id\": \"vasausernamepassword\"                     },                     {                       \"id\": \"13c09e53-252d-4dd8-b30c-862fed4a2528\",                       \"username\": \"appUser\",                       \"role\" : \"vcenter-admin\"                       \"credential_id\": \"vcenterusernamepassword\"                     }                   ]   }  ``` ", response = Ngusers.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "OK, Returns the application, vcenter-admin and admin users provisioned", response = Ngusers.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Ngusers> getUsers(@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="authorization", required=false) String authorization
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Example wraps two user objects in records alongside num_records; the count in it does
        // not have to match the array length.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"records\" : [ { \"id\" : \"13c09e53-252d-4dd8-b30c-862fed4a2527\", \"username\" : \"username\", \"credential_id\" : \"credential_id\" }, { \"id\" : \"13c09e53-252d-4dd8-b30c-862fed4a2527\", \"username\" : \"username\", \"credential_id\" : \"credential_id\" } ], \"num_records\" : 3 }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Ends with 501 like the other defaults; the list body is never built here.
        return new ResponseEntity<Ngusers>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Runs a user migration through POST; admin is an optional query parameter, so it is null when
     * omitted, and a value that cannot convert to Boolean fails binding before the body runs.
     */
    @ApiOperation(value = "Migrate users to work on the new collection", nickname = "migrateUsers", notes = "", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success"),
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users/migration/migrate-users",
        produces = { "application/json" }, 
        method = RequestMethod.POST)
    default ResponseEntity<Void> migrateUsers(@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @Valid @RequestParam(value = "admin", required = false) Boolean admin
) throws Exception {
        // No body type is declared, so the default goes straight to 501 with no example step.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Requests an SSL context refresh through PATCH with no body; the token headers are optional,
     * and an override decides what happens when both are null.
     */
    @ApiOperation(value = "Triggers ssl context refresh", nickname = "refreshSSLContext", notes = "This API triggers an ssl context refresh within the pod.", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "No Content"),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/ssl-context",
        produces = { "application/json" }, 
        method = RequestMethod.PATCH)
    default ResponseEntity<Void> refreshSSLContext(@ApiParam(value = "Either authorization or x-auth header is required. JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="authorization", required=false) String authorization
,@ApiParam(value = "Either authorization or x-auth header is required. JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Gives 501 here, where 204 is the listed success code; nothing is refreshed by the
        // default.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Refreshes an access token through GET; X-Refresh-Token is required, so a call without it is
     * rejected during argument binding.
     */
    @ApiOperation(value = "Refresh access token", nickname = "refreshToken", notes = "", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Token refreshed successfully"),
        @ApiResponse(code = 400, message = "Invalid request"),
        @ApiResponse(code = 401, message = "Unauthorized"),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/token-refresh",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Void> refreshToken(@ApiParam(value = "" ,required=true )  @RequestHeader(value="X-Refresh-Token", required=true) String xRefreshToken
) throws Exception {
        // Only the 501 status is returned; no new token is produced in the default.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Resets the named user's password from the validated body; x-auth is the only token header
     * and is optional, so the body and any checks in an override decide which reset case applies.
     */
    @ApiOperation(value = "Reset Password for admin, vcenter admin, console admin and application user", nickname = "resetUserPassword", notes = "**Examples** ```    Admin user Password Reset  Request :  POST     {     \"token\" : \"werwerqwerwer\",     \"new_password\" : \"Netapp@456\",     \"role\" : \"admin\"   }   Response   200  Application user Password Reset  Request :  Below header needs to be passed. Header: x-auth  POST     {     \"new_password\" : \"Netapp@456\",     \"role\" : \"application\"   }  Response   200  Vcenter admin user Password Reset  Request :  Below header needs to be passed. Header: x-auth  POST     {     \"new_password\" : \"Netapp@456\",     \"role\" : \"vcenter-admin\"   }  Response   200  Console admin user Password Reset  Request : Below header needs to be passed. Header: x-auth  POST    {     \"new_password\" : \"Netapp@456\",     \"role\" : \"console-admin\"   }  Response  200   ``` ", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 200, message = "Success"),
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users/{user_name}/password-resets",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.POST)
    default ResponseEntity<Void> resetUserPassword(@ApiParam(value = "" ,required=true) @PathVariable("user_name") String userName
,@ApiParam(value = "" ,required=true )  @Valid @RequestBody AuthResetPasswordRequest authResetPasswordRequest
,@ApiParam(value = "JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Returns 501 before any role or token handling, so every reset case described above needs
        // an override.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Changes a user's password through PATCH on the same per-id path as getUserById and
     * deleteUser; the body must pass validation, and both token headers are optional.
     */
    @ApiOperation(value = "Update manager UI password. This is the change password where existing password is also asked", nickname = "updateAdminPassword", notes = "**Examples** ```     Request :  PATCH /api/v1/auth/users/13c09e53-252d-4dd8-b30c-862fed4a2527   The username is optional in the request body and is passed if the username needs to be changed.   {     \"username\" : \"admin\",     \"old_password\" : \"Netapp@123\",     \"new_password\" : \"Netapp@456\",   }   Response   204          ``` ", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 204, message = "Success"),
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/users/{id}",
        produces = { "application/json" }, 
        consumes = { "application/json" },
        method = RequestMethod.PATCH)
    default ResponseEntity<Void> updateAdminPassword(@ApiParam(value = "" ,required=true) @PathVariable("id") String id
,@ApiParam(value = "" ,required=true )  @Valid @RequestBody AuthAdminPasswordChangeRequest authAdminPasswordChangeRequest
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="authorization", required=false) String authorization
,@ApiParam(value = "Either authorization or x-auth header is required.JWT Token obtained from Auth Service login API using manager credentials." )  @RequestHeader(value="x-auth", required=false) String xAuth
) throws Exception {
        // Always 501 in the default; a successful change is listed as 204, not 200.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Checks UI login credentials; the body may be JSON, XML or plain text per the consumes list,
     * but the reply is produced only as JSON.
     */
    @ApiOperation(value = "", nickname = "validateAdminLogin", notes = "", response = JwtResponse.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 404, message = "Resource doesnot exist", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "OK, JWT is returned containing the username.", response = JwtResponse.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/login",
        produces = { "application/json" }, 
        consumes = { "application/json", "application/xml", "text/plain" },
        method = RequestMethod.POST)
    default ResponseEntity<JwtResponse> validateAdminLogin(@ApiParam(value = "Api to validate the Admin UI credentials" ,required=true )  @Valid @RequestBody AdminUiCredentials adminUiCredentials
) throws Exception {
        // Example holds access-token, refresh-token and id fields, offered only when the request
        // is available and accepts JSON.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"refresh-token\" : \"refresh-token\", \"access-token\" : \"access-token\", \"id\" : \"id\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Whatever the credentials, the default returns 501 with no token.
        return new ResponseEntity<JwtResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Checks admin credentials and returns a stored secret; the body is taken from JSON or plain
     * text and must pass validation first.
     */
    @ApiOperation(value = "", nickname = "validateAdminLoginAndFetchSecret", notes = "", response = SecretResponse.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "Input could not be parse or values are invalid", response = Error.class),
        @ApiResponse(code = 401, message = "Unauthorized access error", response = Error.class),
        @ApiResponse(code = 404, message = "Resource doesnot exist", response = Error.class),
        @ApiResponse(code = 500, message = "Internal error", response = Error.class),
        @ApiResponse(code = 200, message = "OK, JWT is returned containing the username.", response = SecretResponse.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/vault/secrets",
        produces = { "application/json" }, 
        consumes = { "application/json", "text/plain" },
        method = RequestMethod.POST)
    default ResponseEntity<SecretResponse> validateAdminLoginAndFetchSecret(@ApiParam(value = "Api to fetch the secrets from vault validating the admin credentials" ,required=true )  @Valid @RequestBody VaultDetails vaultDetails
) throws Exception {
        // Example response has one value field, produced under the same Accept rule as the other
        // examples.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"value\" : \"value\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Returns 501 without touching any secret store.
        return new ResponseEntity<SecretResponse>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Validates a client certificate taken from the certificate and client-id headers, which are
     * required; vcenter-guid and x-tenant-id are optional and arrive as null when absent.
     */
    @ApiOperation(value = "", nickname = "validateCertificate", notes = "", response = Token.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 400, message = "bad input parameters"),
        @ApiResponse(code = 401, message = "unauthorized access"),
        @ApiResponse(code = 500, message = "internal server error"),
        @ApiResponse(code = 200, message = "OK, JWT is returned containing vcenter-guid", response = Token.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/validate-certificate",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Token> validateCertificate(@ApiParam(value = "" ,required=true )  @RequestHeader(value="certificate", required=true) String certificate
,@ApiParam(value = "" ,required=true )  @RequestHeader(value="client-id", required=true) String clientId
,@ApiParam(value = "" )  @RequestHeader(value="vcenter-guid", required=false) String vcenterGuid
,@ApiParam(value = "" )  @RequestHeader(value="x-tenant-id", required=false) String xTenantId
) throws Exception {
        // Example reply carries a single jwt-token field, the same shape used by validateSession,
        // validateToken and vcenterLogin.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"jwt-token\" : \"jwt-token\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The 501 is returned after the example step, so no token is issued by default.
        return new ResponseEntity<Token>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Adds a certificate for the client in the required client-id header; the body is bound from
     * JSON, XML or plain text and validated before the method runs.
     */
    @ApiOperation(value = "", nickname = "validateCredentialsAndAddCertificate", notes = "", tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 201, message = "created success"),
        @ApiResponse(code = 400, message = "bad input parameters"),
        @ApiResponse(code = 401, message = "unauthorized access"),
        @ApiResponse(code = 500, message = "internal server error"),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/v1/auth/certificate",
        produces = { "application/json" }, 
        consumes = { "application/json", "application/xml", "text/plain" },
        method = RequestMethod.POST)
    default ResponseEntity<Void> validateCredentialsAndAddCertificate(@ApiParam(value = "" ,required=true )  @RequestHeader(value="client-id", required=true) String clientId
,@ApiParam(value = "Api to validate SRA" ,required=true )  @Valid @RequestBody Certificate certificate
) throws Exception {
        // No example step because no body type is declared; 501 is returned in place of the 201
        // listed above.
        return new ResponseEntity<Void>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Logs in with the validated credentials body; its route sits under /api/auth without the v1
     * segment that most other routes here carry.
     */
    @ApiOperation(value = "", nickname = "validateLogin", notes = "", response = Session.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 401, message = "Unauthorized user"),
        @ApiResponse(code = 200, message = "OK", response = Session.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/auth/login",
        produces = { "application/json" }, 
        consumes = { "application/json", "application/xml", "text/plain" },
        method = RequestMethod.POST)
    default ResponseEntity<Session> validateLogin(@ApiParam(value = "Optional description in *Markdown*" ,required=true )  @Valid @RequestBody Credentials credentials
) throws Exception {
        // Example reply pairs a session id with a guid field and is offered only for a
        // JSON-compatible Accept header.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"vmware-api-session-id\" : \"vmware-api-session-id\", \"vcenter-guid\" : \"vcenter-guid\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Always 501 in the default, so no session is created here.
        return new ResponseEntity<Session>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Validates a session under /api/auth; all six headers are optional, so an override receives
     * null for each one the client omits and must choose which combination it accepts.
     */
    @ApiOperation(value = "", nickname = "validateSession", notes = "", response = Token.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 401, message = "Unauthorized user"),
        @ApiResponse(code = 200, message = "OK, Jwt is returned in the header", response = Token.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/auth/validate-session",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Token> validateSession(@ApiParam(value = "" )  @RequestHeader(value="vmware-api-session-id", required=false) String vmwareApiSessionId
,@ApiParam(value = "" )  @RequestHeader(value="vcenter-guid", required=false) String vcenterGuid
,@ApiParam(value = "" )  @RequestHeader(value="api-key", required=false) String apiKey
,@ApiParam(value = "" )  @RequestHeader(value="vmware-api-ui-endpoint-url", required=false) String vmwareApiUiEndpointUrl
,@ApiParam(value = "" )  @RequestHeader(value="x-tenant-id", required=false) String xTenantId
,@ApiParam(value = "Do not use only for vsa team")  @RequestHeader(value="host-name-vsa", required=false) String hostNameVsa
) throws Exception {
        // Uses the same single-field jwt-token example as validateCertificate.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"jwt-token\" : \"jwt-token\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Returns 501 regardless of which of the six headers were supplied.
        return new ResponseEntity<Token>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Validates a token from the required Authorization header; header lookup ignores case, so
     * this is the same header that other methods bind as lowercase authorization, here made
     * mandatory.
     */
    @ApiOperation(value = "", nickname = "validateToken", notes = "", response = Token.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 401, message = "Unauthorized user"),
        @ApiResponse(code = 200, message = "OK", response = Token.class),
        @ApiResponse(code = 200, message = "Error", response = Error.class) })
    @RequestMapping(value = "/api/auth/validate-token",
        produces = { "application/json" }, 
        method = RequestMethod.GET)
    default ResponseEntity<Token> validateToken(@ApiParam(value = "" ,required=true )  @RequestHeader(value="Authorization", required=true) String authorization
) throws Exception {
        // Same jwt-token example and Accept rule as validateSession.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"jwt-token\" : \"jwt-token\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // The token is not inspected; the default replies 501.
        return new ResponseEntity<Token>(HttpStatus.NOT_IMPLEMENTED);
    }


    /**
     * Logs in against a vCenter from the validated credentials body, taken as JSON or plain text;
     * only 401 and 200 are listed as responses.
     */
    @ApiOperation(value = "", nickname = "vcenterLogin", notes = "", response = Token.class, tags={ "auth", })
    @ApiResponses(value = { 
        @ApiResponse(code = 401, message = "Unauthorized user"),
        @ApiResponse(code = 200, message = "OK", response = Token.class) })
    @RequestMapping(value = "/api/v1/auth/vcenter-login",
        produces = { "application/json" }, 
        consumes = { "application/json", "text/plain" },
        method = RequestMethod.POST)
    default ResponseEntity<Token> vcenterLogin(@ApiParam(value = "Optional description in *Markdown*" ,required=true )  @Valid @RequestBody Credentials credentials
) throws Exception {
        // Example is the single jwt-token field again, written only when getRequest is overridden
        // and the client accepts JSON.
        getRequest().ifPresent(request -> {
            for (MediaType mediaType: MediaType.parseMediaTypes(request.getHeader("Accept"))) {
                if (mediaType.isCompatibleWith(MediaType.valueOf("application/json"))) {
                    String exampleString = "{ \"jwt-token\" : \"jwt-token\" }";
                    ApiUtil.setExampleResponse(request, "application/json", exampleString);
                    break;
                }
            }
        });
        // Ends like every other default here: a bodiless 501 response that an implementing
        // controller must replace.
        return new ResponseEntity<Token>(HttpStatus.NOT_IMPLEMENTED);
    }

}

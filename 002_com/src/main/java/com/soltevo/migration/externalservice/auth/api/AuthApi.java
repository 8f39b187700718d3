package com.soltevo.migration.externalservice.auth.api;

import com.soltevo.migration.externalservice.auth.ApiClient;
import com.soltevo.migration.externalservice.auth.EncodingUtils;
import com.soltevo.migration.externalservice.auth.model.AdminUiCredentials;
import com.soltevo.migration.externalservice.auth.model.AuthAdminPasswordChangeRequest;
import com.soltevo.migration.externalservice.auth.model.AuthBatchPrivilegesRequest;
import com.soltevo.migration.externalservice.auth.model.AuthBatchPrivilegesResponse;
import com.soltevo.migration.externalservice.auth.model.AuthResetPasswordRequest;
import com.soltevo.migration.externalservice.auth.model.AuthResetPasswordTokenRequest;
import com.soltevo.migration.externalservice.auth.model.AuthResetPasswordTokenResponse;
import com.soltevo.migration.externalservice.auth.model.Certificate;
import com.soltevo.migration.externalservice.auth.model.Credentials;
import com.soltevo.migration.externalservice.auth.model.JwtResponse;
import com.soltevo.migration.externalservice.auth.model.Nguser;
import com.soltevo.migration.externalservice.auth.model.NguserRequest;
import com.soltevo.migration.externalservice.auth.model.Ngusers;
import com.soltevo.migration.externalservice.auth.model.Privileges;
import com.soltevo.migration.externalservice.auth.model.SecretResponse;
import com.soltevo.migration.externalservice.auth.model.Session;
import com.soltevo.migration.externalservice.auth.model.Token;
import com.soltevo.migration.externalservice.auth.model.VaultDetails;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@SuppressWarnings("unused")
public interface AuthApi extends ApiClient.Api {


    /**
     * Adds a new Certificate for client id
     *
     * @param clientId client-id (required)
     * @param certificate Certificate (optional)
     */
    @RequestLine("POST /api/v1/auth/certificate")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "client-id: {clientId}"
    })
    void validateCredentialsAndAddCertificate(@Param("clientId") String clientId, Certificate certificate);
    /**
     * Calls Auth Service to retrieve and validate Batch Privileges
     *
     * @param vcguid Vcguid (optional)
     * @param vmwareApiSessionId Vmwareapisessionid (optional)
     * @param vmwareApiUiEndpointUrl VmwareApiUiEndPointURl (optional)
     * @param authBatchPrivilegesRequest AuthBatchPrivilegesRequest (optional)
     * @return AuthBatchPrivilegesResponse
     */
    @RequestLine("POST /api/v1/auth/batch-privileges")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "vcguid: {vcguid}",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    AuthBatchPrivilegesResponse batchPrivileges(@Param("vcguid") UUID vcguid, @Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, AuthBatchPrivilegesRequest authBatchPrivilegesRequest);
    /**
     * api to create a new user in auth service
     *
     * @param nguserRequest UserRequest (required)
     * @param authorization JWT Token (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     * @return Nguser
     */
    @RequestLine("POST /api/v1/auth/users")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "authorization: {authorization}",
        "x-auth: {xAuth}"
    })
    Nguser createNGUser(NguserRequest nguserRequest, @Param("authorization") String authorization, @Param("xAuth") String xAuth);
    /**
     * Deletes a certificate for client id
     *
     * @param clientId client-id (required)
     * @param username username (optional)
     * @param password password (optional)
     */
    @RequestLine("DELETE /api/v1/auth/certificate/{clientId}")
    @Headers({
        "Accept: application/json",
        "username: {username}",
        "password: {password}"
    })
    void deleteCertificate(@Param("clientId") String clientId, @Param("username") String username, @Param("password") String password);
    /**
     * Api to delete a  user in auth service
     *
     * @param id Id of the user (required)
     * @param authorization JWT Token (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     */
    @RequestLine("DELETE /api/v1/auth/users/{id}")
    @Headers({
        "Accept: application/json",
        "authorization: {authorization}",
        "x-auth: {xAuth}"
    })
    void deleteUser(@Param("id") String id, @Param("authorization") String authorization, @Param("xAuth") String xAuth);
    /**
     * Retrieves the vcenter(s) privileges for the user
     *
     * @param vmwareApiSessionId Vmwareapisessionid (optional)
     * @param vcguid Vcguid (optional)
     * @param vmwareApiUiEndpointUrl VmwareApiUiEndPointURl (optional)
     * @return Privileges
     */
    @RequestLine("GET /api/v1/auth/privileges")
    @Headers({
        "Accept: application/json",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcguid: {vcguid}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}"
    })
    Privileges fetchPrivileges(@Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcguid") String vcguid, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl);
    /**
     * api to generate reset password token for an user in auth service
     *
     * @param userName admin user name (required)
     * @param authResetPasswordTokenRequest AuthResetPasswordTokenRequest (required)
     * @return AuthResetPasswordTokenResponse
     */
    @RequestLine("POST /api/v1/auth/users/{userName}/reset-password-token")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    AuthResetPasswordTokenResponse generateAdminResetPasswordToken(@Param("userName") String userName, AuthResetPasswordTokenRequest authResetPasswordTokenRequest);
    /**
     * api to get a user by user id in auth service
     *
     * @param id Id of the user (required)
     * @param authorization JWT Token (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     * @return Nguser
     */
    @RequestLine("GET /api/v1/auth/users/{id}")
    @Headers({
        "Accept: application/json",
        "authorization: {authorization}",
        "x-auth: {xAuth}"
    })
    Nguser getUserById(@Param("id") String id, @Param("authorization") String authorization, @Param("xAuth") String xAuth);
    /**
     * api to get list of users in auth service
     *
     * @param authorization JWT Token (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     * @return Ngusers
     */
    @RequestLine("GET /api/v1/auth/users")
    @Headers({
        "Accept: application/json",
        "authorization: {authorization}",
        "x-auth: {xAuth}"
    })
    Ngusers getUsers(@Param("authorization") String authorization, @Param("xAuth") String xAuth);
    /**
     * api to migrate users
     *
     * @param admin Migrate admin if true else non-admin users (required)
     */
    @RequestLine("POST /api/v1/auth/users/migration/migrate-users?admin={admin}")
    @Headers({
        "Accept: application/json"
    })
    void migrateUsers(@Param("admin") Boolean admin);
    /**
     * api to migrate users
     * Note, this is equivalent to the other <code>migrateUsers</code> method,
     * but with the query parameters collected into a single Map parameter. This
     * is convenient for services with optional query parameters, especially when
     * used with the {@link MigrateUsersQueryParams} class that allows for
     * building up this map in a fluent style.
     *
     * @param queryParams Map of query parameters as name-value pairs
     *
     */
    @RequestLine("POST /api/v1/auth/users/migration/migrate-users?admin={admin}")
    @Headers({
        "Accept: application/json"
    })
    void migrateUsers(@QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * Query parameter map for migrateUsers
     */
    class MigrateUsersQueryParams extends HashMap<String, Object> {
        /**
         * Builds the map for the QueryMap overload of migrateUsers, for example new
         * MigrateUsersQueryParams().admin(true). Calling it twice keeps only the last value,
         * because HashMap.put replaces the entry under the same key.
         */
        public MigrateUsersQueryParams admin(final Boolean value) {
            // The value is encoded here because the overload declares @QueryMap(encoded=true),
            // which tells Feign the map values are already encoded and must not be encoded again.
            // Putting a raw value in the map would skip encoding entirely.
            put("admin", EncodingUtils.encode(value));
            // Returns this so further parameters can be chained in the fluent style described on
            // the overload.
            return this;
        }
    }

    /**
     * api to refresh the ssl-context
     *
     * @param authorization JWT Token (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     */
    @RequestLine("PATCH /api/v1/auth/ssl-context")
    @Headers({
        "Accept: application/json",
        "authorization: {authorization}",
        "x-auth: {xAuth}"
    })
    void refreshSSLContext(@Param("authorization") String authorization, @Param("xAuth") String xAuth);
    /**
     * api to refresh JWT and refresh tokens
     *
     * @param xRefreshToken Refresh Token sent with key 'X-Refresh-Token' (required)
     */
    @RequestLine("GET /api/v1/auth/token-refresh")
    @Headers({
        "Accept: application/json",
        "X-Refresh-Token: {xRefreshToken}"
    })
    void refreshToken(@Param("xRefreshToken") String xRefreshToken);
    /**
     * api to reset an user password in auth service
     *
     * @param userName admin user name (required)
     * @param authResetPasswordRequest AuthResetPasswordRequest (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     */
    @RequestLine("POST /api/v1/auth/users/{userName}/password-resets")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}"
    })
    void resetUserPassword(@Param("userName") String userName, AuthResetPasswordRequest authResetPasswordRequest, @Param("xAuth") String xAuth);
    /**
     * api to update admin password in auth service
     *
     * @param id Id of the user (required)
     * @param authAdminPasswordChangeRequest AuthAdminPasswordChangeRequest (required)
     * @param authorization JWT Token (required)
     * @param xAuth X-Auth: &lt;access-token&gt; (required)
     */
    @RequestLine("PATCH /api/v1/auth/users/{id}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "authorization: {authorization}",
        "x-auth: {xAuth}"
    })
    void updateAdminPassword(@Param("id") String id, AuthAdminPasswordChangeRequest authAdminPasswordChangeRequest, @Param("authorization") String authorization, @Param("xAuth") String xAuth);
    /**
     * api to validate admin login in auth service
     *
     * @param adminUiCredentials AdminUiCredentials (required)
     * @return JwtResponse
     */
    @RequestLine("POST /api/v1/auth/login")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    JwtResponse validateAdminLogin(AdminUiCredentials adminUiCredentials);
    /**
     * api to validate admin login and retrieve secrets for the given vault details
     *
     * @param vaultDetails VaultDetails (required)
     * @return SecretResponse
     */
    @RequestLine("POST /api/v1/auth/vault/secrets")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    SecretResponse validateAdminLoginAndFetchSecret(VaultDetails vaultDetails);
    /**
     * Calls Auth Service to retrieve certificate and validate
     *
     * @param certificate Certificate base64encode string (optional)
     * @param clientId client-id (optional)
     * @param vcenterGuid vcguid (optional)
     * @param xTenantId tenant Id (optional)
     * @return Token
     */
    @RequestLine("GET /api/v1/auth/validate-certificate")
    @Headers({
        "Accept: application/json",
        "certificate: {certificate}",
        "vcenter-guid: {vcenterGuid}",
        "x-tenant-id: {xTenantId}",
        "client-id: {clientId}"
    })
    Token validateCertificate(@Param("certificate") String certificate, @Param("clientId") String clientId, @Param("vcenterGuid") String vcenterGuid, @Param("xTenantId") String xTenantId);
    /**
     * Validate Login for the provide creds
     *
     * @param credentials Credentials (optional)
     * @return Session
     */
    @RequestLine("POST /api/auth/login")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    Session validateLogin(Credentials credentials);
    /**
     * Calls Auth Service to retrieve session and validate
     *
     * @param vmwareApiSessionId Vmwareapisession (optional)
     * @param vcenterGuid vcguid (optional)
     * @param apiKey Apikey (optional)
     * @param vmwareApiUiEndpointUrl VmwareApiUiEndPointURl (optional)
     * @param xTenantId tenant Id (optional)
     * @param hostNameVsa HostNameVsa (optional)
     * @return Token
     */
    @RequestLine("GET /api/auth/validate-session")
    @Headers({
        "Accept: application/json",
        "vmware-api-session-id: {vmwareApiSessionId}",
        "vcenter-guid: {vcenterGuid}",
        "api-key: {apiKey}",
        "vmware-api-ui-endpoint-url: {vmwareApiUiEndpointUrl}",
        "x-tenant-id: {xTenantId}",
        "host-name-vsa: {hostNameVsa}"
    })
    Token validateSession(@Param("vmwareApiSessionId") String vmwareApiSessionId, @Param("vcenterGuid") String vcenterGuid, @Param("apiKey") String apiKey, @Param("vmwareApiUiEndpointUrl") String vmwareApiUiEndpointUrl, @Param("xTenantId") String xTenantId, @Param("hostNameVsa") String hostNameVsa);
    /**
     * Validate Token
     *
     * @param authorization Token (optional)
     * @return Token
     */
    @RequestLine("GET /api/auth/validate-token")
    @Headers({
        "Accept: application/json",
        "Authorization: {authorization}"
    })
    Token validateToken(@Param("authorization") String authorization);
    /**
     * Validate the vCenter user name and password
     *
     * @param credentials Credentials (optional)
     * @return Token
     */
    @RequestLine("POST /api/v1/auth/vcenter-login")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json"
    })
    Token vcenterLogin(Credentials credentials);
}

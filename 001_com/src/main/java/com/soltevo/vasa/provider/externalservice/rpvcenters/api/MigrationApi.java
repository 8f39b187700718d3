/*
 * Plain Feign interface for a vCenter's migration jobs in rpvcenters: POST creates a job, PATCH
 * updates one and DELETE removes one. Each call sends the x-auth header from its xAuth argument.
 */
package com.soltevo.vasa.provider.externalservice.rpvcenters.api;

import com.soltevo.vasa.provider.externalservice.rpvcenters.ApiClient;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersMigrationRequest;
import com.soltevo.vasa.provider.externalservice.rpvcenters.model.VcentersMigrationResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.UUID;

public interface MigrationApi extends ApiClient.Api {


    /**
     * Returns nothing. migrationId is a UUID and goes into the path as its string form.
     */
    @RequestLine("DELETE /api/v1/vcenters/{vcguid}/migration-jobs/{migrationId}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
    })
    void apiV1VcentersVcguidMigrationJobsMigrationIdDelete(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("migrationId") UUID migrationId);

    /**
     * Sends no body and no Content-Type header, only the ids in the path, and returns the
     * migration response.
     */
    @RequestLine("PATCH /api/v1/vcenters/{vcguid}/migration-jobs/{migrationId}")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}",
    })
    VcentersMigrationResponse apiV1VcentersVcguidMigrationJobsMigrationIdPatch(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, @Param("migrationId") UUID migrationId);

    @RequestLine("POST /api/v1/vcenters/{vcguid}/migration-jobs")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "x-auth: {xAuth}",
    })
    VcentersMigrationResponse apiV1VcentersVcguidMigrationJobsPost(@Param("xAuth") String xAuth, @Param("vcguid") String vcguid, VcentersMigrationRequest migrationRequest);
}

package com.soltevo.vasa.commons.externalservice.jobmanager.api;

import com.soltevo.vasa.commons.externalservice.jobmanager.ApiClient;
import com.soltevo.vasa.commons.externalservice.jobmanager.model.Settings;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for the job manager settings. The version argument fills the {version} path
 * segment, so "1" calls /api/jobmanager/v1/settings. The PUT sends the Settings body under the
 * JSON Patch content type.
 */
public interface SettingsApi extends ApiClient.Api {


  /**
   * Gets Job manager settings
   *
   * @param version The requested API version (required)
   * @return Settings
   */
  @RequestLine("GET /api/jobmanager/v{version}/settings")
  @Headers({
    "Accept: application/hal+json",
  })
  Settings apiJobmanagerVversionSettingsGet(@Param("version") String version);

  /**
   * Updates Job manager settings
   *
   * @param version The requested API version (required)
   * @param settings Job manager settings json (optional)
   */
  @RequestLine("PUT /api/jobmanager/v{version}/settings")
  @Headers({
    "Content-Type: application/json-patch+json",
    "Accept: application/hal+json",
  })
  void apiJobmanagerVversionSettingsPut(@Param("version") String version, Settings settings);
  

}

package com.soltevo.vcenter.service.externalservice.commons.service.api;

import com.soltevo.vcenter.service.externalservice.commons.service.ApiClient;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsGateway;
import com.soltevo.vcenter.service.externalservice.commons.service.model.CommonsGateways;
import com.soltevo.vcenter.service.externalservice.commons.service.model.Job;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface GatewayApi extends ApiClient.Api {

    /**
     * 
     * Register a new vCSA entity
     * @param body Gateway information (required)
     * @return CommonsGateway
     */
    @RequestLine("POST /api/v1/commons/gateways")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
    })
    public CommonsGateway createGateway(@Param("xAuth") String xAuth, CommonsGateway body);

    /**
     * 
     * Fetch Gateway metadata
     * @return CommonsGateways
     */
    @RequestLine("GET /api/v1/commons/gateways")
    @Headers({
        "Accept: application/json",
        "x-auth: {xAuth}",
    })
    public CommonsGateways getGatewayMetadata(@Param("xAuth") String xAuth);

    /**
     * 
     * Update gateway metadata
     * @param id Gateway identifier (required)
     * @param body Gateway information (required)
     * @return Job
     */
    @RequestLine("PATCH /api/v1/commons/gateways/{id}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "x-auth: {xAuth}",
    })
    public Job updateGatewayMetadata(@Param("id") String id, @Param("xAuth") String xAuth, CommonsGateway body);

}

package com.soltevo.vasa.provider.externalservice.commons.api;

import com.soltevo.vasa.provider.externalservice.commons.ApiClient;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsGateway;
import com.soltevo.vasa.provider.externalservice.commons.model.CommonsGateways;
import com.soltevo.vasa.provider.externalservice.commons.model.Job;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Gateway calls send only the x-auth header, with no vcguid or VMware session headers.
 * createGateway takes xAuth before the body, while updateGatewayMetadata takes the id, then xAuth,
 * then the body. In every method here the unannotated parameter is the body. getGatewayMetadata
 * returns every gateway as CommonsGateways, and the update answers with a Job rather than the
 * updated gateway.
 */
public interface GatewayApi extends ApiClient.Api {

    /**
     * Create the gateway
     * This endpoint creates a new Gateway with the Commons Service.
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param body Create Gateway (required)
     * @return CommonsGateway
     */
    @RequestLine("POST /api/v1/commons/gateways")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "x-auth: {xAuth}"
    })
    CommonsGateway createGateway(@Param("xAuth") String xAuth, CommonsGateway body);

    /**
     * Get all the Gateways
     * This endpoint gets all the Gateways with the Commons Service.
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @return CommonsGateways
     */
    @RequestLine("GET /api/v1/commons/gateways")
    @Headers({
            "Accept: application/json",
            "x-auth: {xAuth}"
    })
    CommonsGateways getGatewayMetadata(@Param("xAuth") String xAuth);

    /**
     * Update the Gateway with the given identifier
     * This endpoint updates the Gateway metadata with the Commons Service.
     * @param id    The VASA gateway ID (required)
     * @param xAuth NetApp-auth header (contains gw secret or ipac) (required)
     * @param body  Update Gateway (required)
     * @return Job
     */
    @RequestLine("PATCH /api/v1/commons/gateways/{id}")
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
            "x-auth: {xAuth}"
    })
    Job updateGatewayMetadata(@Param("id") String id, @Param("xAuth") String xAuth, CommonsGateway body);

}

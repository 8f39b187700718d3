/*
 * Declares GET and PATCH endpoints on the one path /api/v1/compliance/threshold-settings for
 * reading and changing volume and aggregate thresholds. Spring maps requests through these
 * annotations, and Swagger documents them from the same annotations. Both default bodies answer
 * 501 Not Implemented, so an implementing controller must override a method before that endpoint
 * returns anything else.
 */
package com.soltevo.compliance.api;

import com.soltevo.compliance.model.ThresholdSettingRequest;
import com.soltevo.compliance.model.ThresholdSettingResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import javax.validation.Valid;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Volume and aggregate space thresholds of the caller's vCenter (the vcenter-guid of its token).
 */
@Api(value = "Compliance", description = "the Compliance API")
public interface ThresholdSettingApi {

    /**
     * Both query flags are optional Booleans, so each arrives as null when omitted; the default
     * body ignores them.
     */
    @ApiOperation(value = "Get the threshold settings.", nickname = "getThresholdDetails", response = ThresholdSettingResponse.class, tags = { "compliance", })
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "OK", response = ThresholdSettingResponse.class),
        @ApiResponse(code = 400, message = "Bad Request") })
    @RequestMapping(value = "/api/v1/compliance/threshold-settings",
        produces = { "application/json" },
        method = RequestMethod.GET)
    default ResponseEntity<ThresholdSettingResponse> getThresholdDetails(@ApiParam(value = "") @Valid @RequestParam(value = "volume", required = false) Boolean volume
,@ApiParam(value = "") @Valid @RequestParam(value = "aggregate", required = false) Boolean aggregate
) {
        // Has no body, so the client gets status 501 with an empty payload.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }

    @ApiOperation(value = "Set the threshold settings.", nickname = "setThresholdDetails", response = ThresholdSettingResponse.class, tags = { "compliance", })
    @ApiResponses(value = {
        @ApiResponse(code = 200, message = "OK", response = ThresholdSettingResponse.class),
        @ApiResponse(code = 400, message = "Bad Request") })
    @RequestMapping(value = "/api/v1/compliance/threshold-settings",
        produces = { "application/json" },
        consumes = { "application/json" },
        method = RequestMethod.PATCH)
    default ResponseEntity<ThresholdSettingResponse> setThresholdDetails(@ApiParam(value = "", required = true) @Valid @RequestBody ThresholdSettingRequest thresholdSettingRequest
) {
        // Same 501 stub as the GET; overriding only one of the two leaves the other unimplemented.
        return new ResponseEntity<>(HttpStatus.NOT_IMPLEMENTED);
    }
}

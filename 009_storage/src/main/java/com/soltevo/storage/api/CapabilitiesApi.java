/*
 * Declares one GET endpoint, without parameters, that an implementing controller answers with the
 * storage capabilities as JSON.
 */
package com.soltevo.storage.api;

import com.soltevo.storage.model.Capabilities;

import org.springframework.http.ResponseEntity;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Validated
public interface CapabilitiesApi {

    @RequestMapping(value = "/api/v1/storage/capabilites", produces = { "application/json" }, method = RequestMethod.GET)
    ResponseEntity<Capabilities> getCapabilities() throws Exception;
}

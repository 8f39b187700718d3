/*
 * Single-method contract that supplies the Capabilities model without arguments.
 */
package com.soltevo.storage.service;

import com.soltevo.storage.model.Capabilities;

public interface CapabilitiesService {

    Capabilities getCapabilities();

}

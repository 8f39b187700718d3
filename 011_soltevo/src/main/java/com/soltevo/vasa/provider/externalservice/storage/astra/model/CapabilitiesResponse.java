/*
 * Wraps a list of capability records; Lombok @Data generates the accessors.
 */
package com.soltevo.vasa.provider.externalservice.storage.astra.model;

import java.util.List;
import lombok.Data;

@Data
public class CapabilitiesResponse {
    private List<Capability> records;
}

/*
 * The job uuid is parsed as java.util.UUID, so malformed text fails binding; _links maps to links.
 */
package com.soltevo.storage.ontap.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.UUID;
import lombok.Data;

@Data
public class JobLink {

    private UUID uuid;

    @JsonProperty("_links")
    private SelfLink links;
}

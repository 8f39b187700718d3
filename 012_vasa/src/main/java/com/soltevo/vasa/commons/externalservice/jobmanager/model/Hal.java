package com.soltevo.vasa.commons.externalservice.jobmanager.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import lombok.Data;

/**
 * HAL answer of a create call: the links to the created resource.
 */
@Data
public class Hal {

    @JsonProperty("_links")
    private Map<String, Object> links;
}

/*
 * Holds where data lives: a logical unit name, a qtree or a volume; Jackson skips unknown input
 * fields and omits null ones on output.
 */
package com.soltevo.storage.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import lombok.Data;

/**
 * The location of the data
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Location {


    private String logical_unit;
    private Qtree qtree;
    private Volume volume;

}

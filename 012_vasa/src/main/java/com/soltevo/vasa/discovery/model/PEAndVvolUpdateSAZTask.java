/*
 * Holds an SVM UUID and its storage availability zones, read from JSON through Jackson property
 * names.
 */
package com.soltevo.vasa.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import java.util.List;

@Data
public class PEAndVvolUpdateSAZTask {
     @JsonProperty("svmUUID")
     private String svmUUID;

     /**
      * The JSON key storageAvailabilityZones fills this field, whose Java name differs.
      */
     @JsonProperty("storageAvailabilityZones")
     private List<Saz> sazList;

}

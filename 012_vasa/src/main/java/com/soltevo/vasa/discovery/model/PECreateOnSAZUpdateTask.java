/*
 * Pairs a cluster id with its zone list; Jackson binds the snake_case key cluster_id to clusterId.
 */
package com.soltevo.vasa.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import java.util.List;

@Data
public class PECreateOnSAZUpdateTask {
     @JsonProperty("cluster_id")
     private String clusterId;

     @JsonProperty("sazs")
     private List<Saz> sazs;

}

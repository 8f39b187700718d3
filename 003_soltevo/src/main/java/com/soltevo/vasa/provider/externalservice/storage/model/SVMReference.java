/*
 * Names an SVM by uuid and name, with its cluster uuid and a disaggregated flag.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SVMReference {

  private String uuid;

  private String name;

  private String clusterUuid;

  private Boolean disaggregated;
}

/*
 * Lombok @Data holder of uuid, name, osType, protocol, Svm, the deleteOnUnmap flag and an
 * initiators list.
 */
package com.soltevo.migration.externalservice.storage.model;

import java.util.List;

import lombok.Data;

@Data
public class Igroup {

  private String uuid;

  private String name;

  private String osType;

  private String protocol;

  private Svm svm;

  private Boolean deleteOnUnmap;

  private List<String> initiators;
}

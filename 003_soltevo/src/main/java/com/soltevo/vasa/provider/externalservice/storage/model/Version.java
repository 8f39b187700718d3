/*
 * A version given as full text plus generation, major and minor numbers.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class Version {

  private String full;

  private Integer generation;

  private Integer major;

  private Integer minor;
}

/*
 * Lombok @Data holder of a moref, a name and a list of IP strings.
 */
package com.soltevo.migration.externalservice.vcenter.model;

import java.util.List;

import lombok.Data;

@Data
public class HostInfo {

  private String moref;

  private String name;

  private List<String> ips;
}

/*
 * Holds four String identifiers with plain getters and setters. It has no JSON annotations,
 * equals, hashCode or toString, so two instances compare by identity and print as the default
 * Object text.
 */
package com.soltevo.vcenter.model;

public class SvmDiscoveryModel {
  private String uuid;
  private String clusterUUID;
  private String svmUuid;
  private String volUuid;

  public SvmDiscoveryModel() {
  }

  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public String getClusterUUID() {
    return clusterUUID;
  }

  public void setClusterUUID(String clusterUUID) {
    this.clusterUUID = clusterUUID;
  }

  public String getSvmUuid() {
    return svmUuid;
  }

  public void setSvmUuid(String svmUuid) {
    this.svmUuid = svmUuid;
  }

  public String getVolUuid() {
    return volUuid;
  }

  public void setVolUuid(String volUuid) {
    this.volUuid = volUuid;
  }
}

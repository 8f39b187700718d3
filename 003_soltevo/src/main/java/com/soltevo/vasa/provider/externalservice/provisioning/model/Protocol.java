package com.soltevo.vasa.provider.externalservice.provisioning.model;

/**
 * Protocol of a provisioned container, by the value strings the provisioning service uses.
 */
public enum Protocol {
  ISCSI("iscsi"),

  FCP("fcp");

  private final String value;

  Protocol(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}

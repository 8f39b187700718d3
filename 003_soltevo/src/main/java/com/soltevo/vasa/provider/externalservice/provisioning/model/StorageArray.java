/*
 * Storage array identified by its string uuid and its name.
 */
package com.soltevo.vasa.provider.externalservice.provisioning.model;

import lombok.Data;

@Data
public class StorageArray {

  private String uuid;

  private String name;
}

/*
 * A SnapMirror policy reduced to uuid and name, without its type.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SnapmirrorPolicyConcise {

  private String uuid;

  private String name;
}

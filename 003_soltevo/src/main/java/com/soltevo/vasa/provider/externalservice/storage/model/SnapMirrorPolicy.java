/*
 * A SnapMirror policy with its uuid, name and type, all plain strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SnapMirrorPolicy {

  private String uuid;

  private String name;

  private String type;
}

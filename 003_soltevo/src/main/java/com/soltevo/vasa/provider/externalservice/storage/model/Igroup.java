/*
 * Initiator group with uuid, name, OS type, protocol and its initiators as plain strings.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class Igroup {

  private String uuid;

  private String name;

  private String osType;

  private String protocol;

  private List<String> initiators;
}

/*
 * QoS policy applied to a LUN, referenced by name and uuid.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class LunQos {

  private String policyName;

  private String policyUuid;
}

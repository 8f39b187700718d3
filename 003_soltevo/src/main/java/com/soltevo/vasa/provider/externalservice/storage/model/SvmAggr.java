/*
 * An aggregate as seen from an SVM: uuid, name and its node.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import lombok.Data;

@Data
public class SvmAggr {

  private String uuid;

  private String name;

  private AggrNode node;
}

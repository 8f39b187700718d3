/*
 * Holds a single link target as an href string.
 */
package com.soltevo.vasa.provider.externalservice.datastore.model;

import lombok.Data;

@Data
public class Hal {

  private String href;
}

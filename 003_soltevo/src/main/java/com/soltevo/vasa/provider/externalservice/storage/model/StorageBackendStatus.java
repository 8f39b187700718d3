/*
 * A status value with the list of reason strings that go with it.
 */
package com.soltevo.vasa.provider.externalservice.storage.model;

import java.util.List;
import lombok.Data;

@Data
public class StorageBackendStatus {

  private String value;

  private List<String> reasons;
}

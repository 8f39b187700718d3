/*
 * Holds only an empty nested Api interface with no members.
 */
package com.soltevo.migration.externalservice.storage;

public class ApiClient {

  public interface Api {
  }
}

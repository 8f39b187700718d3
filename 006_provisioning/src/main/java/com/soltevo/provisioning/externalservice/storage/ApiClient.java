package com.soltevo.provisioning.externalservice.storage;

/**
 * Holder of the marker that the Feign *Api interfaces of the storage client extend.
 */
public class ApiClient {

  public interface Api {
  }
}

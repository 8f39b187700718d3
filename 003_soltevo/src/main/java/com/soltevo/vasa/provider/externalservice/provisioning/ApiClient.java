package com.soltevo.vasa.provider.externalservice.provisioning;

/**
 * Holder of the marker that the Feign *Api interfaces of this client extend.
 */
public class ApiClient {

  public interface Api {
  }
}

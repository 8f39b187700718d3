package com.soltevo.vasa.commons.externalservice.jobmanager;

/**
 * Holder of the marker type the generated job manager Feign interfaces extend.
 */
public class ApiClient {

    public interface Api {
    }
}

/*
 * Holds an empty nested Api interface and declares nothing else.
 */
package com.soltevo.vcenter.service.externalservice.rpvcenters;

public class ApiClient {

    public interface Api {
    }
}

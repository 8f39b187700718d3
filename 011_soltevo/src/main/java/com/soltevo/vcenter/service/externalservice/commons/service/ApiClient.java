/*
 * Declares an empty nested Api interface inside an otherwise empty holder class.
 */
package com.soltevo.vcenter.service.externalservice.commons.service;

public class ApiClient {

    public interface Api {
    }
}

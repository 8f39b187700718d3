/*
 * Declares a stateless outer class holding a nested public interface Api with no methods; both are
 * only named types.
 */
package com.soltevo.vasa.provider.externalservice.vm.management.astra;

public class ApiClient {

    public interface Api {
    }
}

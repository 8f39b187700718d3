/*
 * Declares a stateless outer class whose nested public interface Api has no methods, so both serve
 * only as named types.
 */
package com.soltevo.vasa.provider.externalservice.vm.management;

public class ApiClient {

    public interface Api {
    }
}

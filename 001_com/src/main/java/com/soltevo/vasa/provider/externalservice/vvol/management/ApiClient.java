/*
 * Declares a stateless outer class and a nested public interface Api with no methods; both act
 * only as named types.
 */
package com.soltevo.vasa.provider.externalservice.vvol.management;

public class ApiClient {

    public interface Api {
    }
}
